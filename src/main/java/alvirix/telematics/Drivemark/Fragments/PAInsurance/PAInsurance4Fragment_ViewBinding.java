/*
 * Puts the views of a PAInsurance4Fragment layout into the fragment's fields and connects its
 * buttons to the fragment's handlers. unbind undoes both. The constructor looks up fifteen
 * TextViews and one ProgressBar in the source view and stores each one straight into a field of
 * the target. It then gives three buttons debounced click listeners that call onNextClick,
 * onEditProfileClick and onEditBeneficiaryClick on the target. The button views are kept in fields
 * so unbind can remove their listeners later. The fragment must not read these fields before the
 * constructor has run, and each binding can be unbound only once.
 */
package alvirix.telematics.Drivemark.Fragments.PAInsurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class PAInsurance4Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and a null value here is how a
   * second unbind call is detected.
   */
  private PAInsurance4Fragment target;

  /**
   * Holds the confirm button until unbind, so its listener can be removed without looking the view
   * up again.
   */
  private View view2131296309;

  /**
   * Holds the edit-profile button for the same reason.
   */
  private View view2131296391;

  /**
   * Holds the edit-beneficiary button for the same reason.
   */
  private View view2131296388;

  @UiThread
  public PAInsurance4Fragment_ViewBinding(final PAInsurance4Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.tFullNameComplete = Utils.findRequiredViewAsType(source, R.id.tNameComplete, "field 'tFullNameComplete'", TextView.class);
    target.tIcComplete = Utils.findRequiredViewAsType(source, R.id.tIcComplete, "field 'tIcComplete'", TextView.class);
    target.tEmailComplete = Utils.findRequiredViewAsType(source, R.id.tEmailComplete, "field 'tEmailComplete'", TextView.class);
    target.tPhoneNumberComplete = Utils.findRequiredViewAsType(source, R.id.tPhoneNumberComplete, "field 'tPhoneNumberComplete'", TextView.class);
    target.tUnitComplete = Utils.findRequiredViewAsType(source, R.id.tUnitComplete, "field 'tUnitComplete'", TextView.class);
    target.tStreetComplete = Utils.findRequiredViewAsType(source, R.id.tStreetComplete, "field 'tStreetComplete'", TextView.class);
    target.tCityComplete = Utils.findRequiredViewAsType(source, R.id.tCityComplete, "field 'tCityComplete'", TextView.class);
    target.tAddressComplete = Utils.findRequiredViewAsType(source, R.id.tAddressComplete, "field 'tAddressComplete'", TextView.class);
    target.tBdateComplete = Utils.findRequiredViewAsType(source, R.id.tBdateComplete, "field 'tBdateComplete'", TextView.class);
    target.tInsurerComplete = Utils.findRequiredViewAsType(source, R.id.tInsurerComplete, "field 'tInsurerComplete'", TextView.class);
    target.tBeneficiaryNameComplete = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryNameComplete, "field 'tBeneficiaryNameComplete'", TextView.class);
    target.tBeneficiaryPhoneNumberComplete = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryPhoneNumberComplete, "field 'tBeneficiaryPhoneNumberComplete'", TextView.class);
    target.tBeneficiaryIcComplete = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryIcComplete, "field 'tBeneficiaryIcComplete'", TextView.class);
    target.tBeneficiaryEmailComplete = Utils.findRequiredViewAsType(source, R.id.tBeneficiaryEmailComplete, "field 'tBeneficiaryEmailComplete'", TextView.class);
    target.tRelationComplete = Utils.findRequiredViewAsType(source, R.id.tRelationComplete, "field 'tRelationComplete'", TextView.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    // Buttons only need a click listener, not a field on the fragment, so the plain View lookup is
    // enough and the quoted text names the handler method instead.
    view = Utils.findRequiredView(source, R.id.bConfirm, "method 'onNextClick'");
    view2131296309 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous click
    // has been dispatched, so a quick double tap calls onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditProfile, "method 'onEditProfileClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditBeneficiary, "method 'onEditBeneficiaryClick'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditBeneficiaryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PAInsurance4Fragment target = this.target;
    // Calling unbind twice ends here with an IllegalStateException, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field drops the fragment's references to the old view tree. Any fragment
    // code that runs afterwards sees null here.
    target.tFullNameComplete = null;
    target.tIcComplete = null;
    target.tEmailComplete = null;
    target.tPhoneNumberComplete = null;
    target.tUnitComplete = null;
    target.tStreetComplete = null;
    target.tCityComplete = null;
    target.tAddressComplete = null;
    target.tBdateComplete = null;
    target.tInsurerComplete = null;
    target.tBeneficiaryNameComplete = null;
    target.tBeneficiaryPhoneNumberComplete = null;
    target.tBeneficiaryIcComplete = null;
    target.tBeneficiaryEmailComplete = null;
    target.tRelationComplete = null;
    target.pLoading = null;

    // The anonymous listeners capture target, so each one is detached before the button reference
    // is released.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
