/*
 * Connects one loyalty card row's views to the fields of its LoyaltyCardAdapter.ViewHolder. The
 * constructor looks up all six views in source by id and casts each one to its field's type.
 * unbind then nulls the same fields and drops the holder, after which the object cannot be used
 * again.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class LoyaltyCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyCardAdapter.ViewHolder target;

  @UiThread
  public LoyaltyCardAdapter$ViewHolder_ViewBinding(LoyaltyCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required; the quoted field name is what the library reports if the id is
    // missing from source.
    target.tRemove = Utils.findRequiredViewAsType(source, R.id.tRemove, "field 'tRemove'", TextView.class);
    target.tCard = Utils.findRequiredViewAsType(source, R.id.tCard, "field 'tCard'", TextView.class);
    target.tError = Utils.findRequiredViewAsType(source, R.id.tError, "field 'tError'", TextView.class);
    target.tNumber = Utils.findRequiredViewAsType(source, R.id.tNumber, "field 'tNumber'", TextInputLayout.class);
    target.eNumber = Utils.findRequiredViewAsType(source, R.id.eNumber, "field 'eNumber'", EditText.class);
    target.lNumber = Utils.findRequiredViewAsType(source, R.id.lNumber, "field 'lNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyCardAdapter.ViewHolder target = this.target;
    // Nulling the target first makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tRemove = null;
    target.tCard = null;
    target.tError = null;
    target.tNumber = null;
    target.eNumber = null;
    target.lNumber = null;
  }
}
