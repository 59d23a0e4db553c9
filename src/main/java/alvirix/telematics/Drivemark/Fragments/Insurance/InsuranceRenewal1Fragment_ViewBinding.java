/*
 * Binds InsuranceRenewal1Fragment's list and two buttons and routes clicks on bNext to
 * onNextClick. It keeps the clicked view in bNextView so unbind can detach the listener after the
 * fragment fields are cleared.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class InsuranceRenewal1Fragment_ViewBinding implements Unbinder {
  private InsuranceRenewal1Fragment target;

  private View bNextView;

  @UiThread
  public InsuranceRenewal1Fragment_ViewBinding(final InsuranceRenewal1Fragment target,
      View source) {
    this.target = target;

    View view;
    target.rInsurer = Utils.findRequiredViewAsType(source, R.id.rInsurer, "field 'rInsurer'", RecyclerView.class);
    // bNext is looked up once and used both as the field and as the click source; the message
    // names both uses so a missing view reports either.
    view = Utils.findRequiredView(source, R.id.bNext, "field 'bNext' and method 'onNextClick'");
    target.bNext = Utils.castView(view, R.id.bNext, "field 'bNext'", Button.class);
    bNextView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps trigger onNextClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.bNextIncomplete = Utils.findRequiredViewAsType(source, R.id.bNextIncomplete, "field 'bNextIncomplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceRenewal1Fragment target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rInsurer = null;
    target.bNext = null;
    target.bNextIncomplete = null;

    // Removing the listener stops the button from keeping a reference to the fragment through the
    // anonymous listener.
    bNextView.setOnClickListener(null);
    bNextView = null;
  }
}
