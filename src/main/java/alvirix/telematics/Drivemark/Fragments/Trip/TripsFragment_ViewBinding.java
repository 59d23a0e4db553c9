/*
 * Wires `TripsFragment` to its layout. The constructor looks up the tab strip and pager, and
 * routes clicks on the help icon to `OnHelpClick`. `unbind` clears all of this once.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class TripsFragment_ViewBinding implements Unbinder {
  private TripsFragment target;

  /**
   * The help icon is kept so `unbind` can detach its listener.
   */
  private View view2131296589;

  @UiThread
  public TripsFragment_ViewBinding(final TripsFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, when the binding is created.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vTrips, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iHelp, "method 'OnHelpClick'");
    view2131296589 = view;
    // Debouncing stops a quick double tap from opening the help screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnHelpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripsFragment target = this.target;
    // A second `unbind` throws, because `target` was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener releases the captured `target`.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
