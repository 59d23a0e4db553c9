/*
 * Connects PAInsurance3Fragment's annotated fields and click methods to the views under a given
 * layout root, and undoes that connection in unbind. The constructor looks up each view by id,
 * assigns it to the matching fragment field and installs listeners that call openRelationship and
 * onNextClick. The two clickable views are kept in fields so unbind can remove their listeners.
 * The binding holds the fragment until unbind, which may run only once.
 */
package alvirix.telematics.Drivemark.Fragments.PAInsurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class PAInsurance3Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private PAInsurance3Fragment target;

  /**
   * The eRelationship view, kept so unbind can remove its click listener.
   */
  private View view2131296507;

  /**
   * The R.id.bNext view, kept for the same reason.
   */
  private View view2131296337;

  @UiThread
  public PAInsurance3Fragment_ViewBinding(final PAInsurance3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type, and names the field in the message, so a layout mismatch fails here rather than later
    // as a null field.
    target.lBeneficiaryName = Utils.findRequiredViewAsType(source, R.id.lBeneficiaryName, "field 'lBeneficiaryName'", LinearLayout.class);
    target.lBeneficiaryIc = Utils.findRequiredViewAsType(source, R.id.lBeneficiaryIc, "field 'lBeneficiaryIc'", LinearLayout.class);
    target.lBeneficiaryEmail = Utils.findRequiredViewAsType(source, R.id.lBeneficiaryEmail, "field 'lBeneficiaryEmail'", LinearLayout.class);
    target.lBeneficiaryCode = Utils.findRequiredViewAsType(source, R.id.lBeneficiaryCode, "field 'lBeneficiaryCode'", LinearLayout.class);
    target.lBeneficiaryPhone = Utils.findRequiredViewAsType(source, R.id.lBeneficiaryPhone, "field 'lBeneficiaryPhone'", LinearLayout.class);
    target.lRelationship = Utils.findRequiredViewAsType(source, R.id.lRelationship, "field 'lRelationship'", LinearLayout.class);
    target.tBeneficiaryName = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryName, "field 'tBeneficiaryName'", TextInputLayout.class);
    target.tBeneficiaryIc = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryIc, "field 'tBeneficiaryIc'", TextInputLayout.class);
    target.tBeneficiaryEmail = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryEmail, "field 'tBeneficiaryEmail'", TextInputLayout.class);
    target.tBeneficiaryCountryCode = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryCountryCode, "field 'tBeneficiaryCountryCode'", TextInputLayout.class);
    target.tBeneficiaryPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryPhoneNumber, "field 'tBeneficiaryPhoneNumber'", TextInputLayout.class);
    target.tRelationship = Utils.findRequiredViewAsType(source, R.id.tRelationship, "field 'tRelationship'", TextInputLayout.class);
    target.tBeneficiaryNameError = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryNameError, "field 'tBeneficiaryNameError'", TextView.class);
    target.tBeneficiaryIcError = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryIcError, "field 'tBeneficiaryIcError'", TextView.class);
    target.tBeneficiaryEmailError = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryEmailError, "field 'tBeneficiaryEmailError'", TextView.class);
    target.tBeneficiaryPhoneNumberError = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryPhoneNumberError, "field 'tBeneficiaryPhoneNumberError'", TextView.class);
    target.tRelationshipError = Utils.findRequiredViewAsType(source, R.id.tRelationshipError, "field 'tRelationshipError'", TextView.class);
    target.eBeneficiaryIc = Utils.findRequiredViewAsType(source, R.id.eBeneficiaryIc, "field 'eBeneficiaryIc'", EditText.class);
    // eRelationship is looked up once and used both as a field and as a click source, so its
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.eRelationship, "field 'eRelationship' and method 'openRelationship'");
    target.eRelationship = Utils.castView(view, R.id.eRelationship, "field 'eRelationship'", EditText.class);
    view2131296507 = view;
      // DebouncingOnClickListener is ButterKnife's wrapper that drops a click arriving before the
      // previous debounced click has been handled; it then calls back into the captured target.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.openRelationship();
          }
      });
    // bNext has no field in the fragment, only a click method, so the view is kept here alone.
    view = Utils.findRequiredView(source, R.id.bNext, "method 'onNextClick'");
    view2131296337 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onNextClick();

          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second call finds
    // null and throws IllegalStateException.
    PAInsurance3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no reference to views from a layout that is
    // gone.
    target.lBeneficiaryName = null;
    target.lBeneficiaryIc = null;
    target.lBeneficiaryEmail = null;
    target.lBeneficiaryCode = null;
    target.lBeneficiaryPhone = null;
    target.lRelationship = null;
    target.tBeneficiaryName = null;
    target.tBeneficiaryIc = null;
    target.tBeneficiaryEmail = null;
    target.tBeneficiaryCountryCode = null;
    target.tBeneficiaryPhoneNumber = null;
    target.tRelationship = null;
    target.tBeneficiaryNameError = null;
    target.tBeneficiaryIcError = null;
    target.tBeneficiaryEmailError = null;
    target.tBeneficiaryPhoneNumberError = null;
    target.tRelationshipError = null;
    target.eBeneficiaryIc = null;
    target.eRelationship = null;

    // Removing the listeners breaks each view's link back to the fragment through the anonymous
    // listener classes.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
