/*
 * Finds the four TextViews of a country row inside the row view, stores them in the holder's
 * fields, and clears them again on unbind. The constructor is the only place that fills these
 * fields.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class CountryCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryCodeAdapter.ViewHolder target;

  @UiThread
  public CountryCodeAdapter$ViewHolder_ViewBinding(CountryCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or if the view found is not a
    // TextView.
    target.tCountry = Utils.findRequiredViewAsType(source, R.id.tCountry, "field 'tCountry'", TextView.class);
    target.tCode = Utils.findRequiredViewAsType(source, R.id.tCode, "field 'tCode'", TextView.class);
    target.tFlag = Utils.findRequiredViewAsType(source, R.id.tFlag, "field 'tFlag'", TextView.class);
    target.tFlag2 = Utils.findRequiredViewAsType(source, R.id.tFlag2, "field 'tFlag2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeAdapter.ViewHolder target = this.target;
    // The first call to unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tCountry = null;
    target.tCode = null;
    target.tFlag = null;
    target.tFlag2 = null;
  }
}
