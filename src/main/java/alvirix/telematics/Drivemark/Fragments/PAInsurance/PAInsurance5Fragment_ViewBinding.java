/*
 * Connects the complete button of a PAInsurance5Fragment to its onComplete method through a
 * debounced click listener, and removes that listener in unbind. No view fields on the fragment
 * are assigned. Only the button is kept, so its listener can be detached later. A second unbind
 * call throws.
 */
package alvirix.telematics.Drivemark.Fragments.PAInsurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class PAInsurance5Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private PAInsurance5Fragment target;

  private View view2131296308;

  @UiThread
  public PAInsurance5Fragment_ViewBinding(final PAInsurance5Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bComplete, "method 'onComplete'");
    view2131296308 = view;
    // The listener calls onComplete, which finishes the activity, so the debouncing also stops a
    // double tap from setting the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PAInsurance5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listener holds the final target, so it is removed before the button reference
    // is dropped.
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
