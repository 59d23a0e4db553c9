/*
 * Wires the full-screen trip map fragment to its layout. The constructor looks up the four trip
 * labels and the close button, routing clicks on the button to `onCloseClicked9`. `unbind`
 * reverses this and may run only once per binding.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class TripDetailsMapFullScreenFragment_ViewBinding implements Unbinder {
  private TripDetailsMapFullScreenFragment target;

  /**
   * The close button is kept so `unbind` can detach its listener.
   */
  private View view2131296307;

  @UiThread
  public TripDetailsMapFullScreenFragment_ViewBinding(final TripDetailsMapFullScreenFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately if the id is missing from the layout or the view has
    // the wrong type.
    target.tDistance = Utils.findRequiredViewAsType(source, R.id.tDistance, "field 'tDistance'", TextView.class);
    target.tDuration = Utils.findRequiredViewAsType(source, R.id.tDuration, "field 'tDuration'", TextView.class);
    target.tSpeed = Utils.findRequiredViewAsType(source, R.id.tSpeed, "field 'tSpeed'", TextView.class);
    target.tMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tMaxSpeed, "field 'tMaxSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bClose, "method 'onCloseClicked9'");
    view2131296307 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not pop the stack
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked9();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailsMapFullScreenFragment target = this.target;
    // A second `unbind` throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tDistance = null;
    target.tDuration = null;
    target.tSpeed = null;
    target.tMaxSpeed = null;

    // Removing the listener drops the anonymous class that captured `target`, so the button no
    // longer keeps the fragment reachable.
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}
