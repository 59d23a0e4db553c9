/*
 * Finds the insurer row's total label, price, selection icon, logo and three linear layouts inside
 * the row view, and assigns them to the holder; unbind sets them back to null. Every lookup checks
 * the type of the view it finds, so if a widget in the layout changes type, creating the binding
 * fails.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class InsurerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsurerAdapter.ViewHolder target;

  @UiThread
  public InsurerAdapter$ViewHolder_ViewBinding(InsurerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the row layout; a missing view raises an exception whose message names
    // the field.
    target.tTotalPayable = Utils.findRequiredViewAsType(source, R.id.tTotalPayable, "field 'tTotalPayable'", TextView.class);
    target.tPrice = Utils.findRequiredViewAsType(source, R.id.tPrice, "field 'tPrice'", TextView.class);
    target.iSelect = Utils.findRequiredViewAsType(source, R.id.iSelect, "field 'iSelect'", ImageView.class);
    target.iLogo = Utils.findRequiredViewAsType(source, R.id.iLogo, "field 'iLogo'", ImageView.class);
    target.lEtiqaTakaful = Utils.findRequiredViewAsType(source, R.id.lEtiqaTakaful, "field 'lEtiqaTakaful'", LinearLayout.class);
    target.lEtiqaInsurance = Utils.findRequiredViewAsType(source, R.id.lEtiqaInsurance, "field 'lEtiqaInsurance'", LinearLayout.class);
    target.lSelect = Utils.findRequiredViewAsType(source, R.id.lSelect, "field 'lSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsurerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so calling unbind a second time throws
    // instead of repeating the work.
    this.target = null;

    target.tTotalPayable = null;
    target.tPrice = null;
    target.iSelect = null;
    target.iLogo = null;
    target.lEtiqaTakaful = null;
    target.lEtiqaInsurance = null;
    target.lSelect = null;
  }
}
