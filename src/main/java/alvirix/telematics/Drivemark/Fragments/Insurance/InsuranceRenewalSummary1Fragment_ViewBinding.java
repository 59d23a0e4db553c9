/*
 * Binds the summary fragment's thirteen TextView fields to their views by id. It also connects
 * three buttons to onEditProfile, onEditVehicle and onNextClick. The button views are kept in
 * fields so that unbind can remove their listeners. unbind clears the fragment's view fields and
 * this binder's references, and works only once.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class InsuranceRenewalSummary1Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and also serves as the "already unbound" check.
   */
  private InsuranceRenewalSummary1Fragment target;

  /**
   * Each button view is held only so unbind can detach its click listener.
   */
  private View btnEditProfileView;

  private View btnEditVehicleView;

  private View bNextView;

  @UiThread
  public InsuranceRenewalSummary1Fragment_ViewBinding(final InsuranceRenewalSummary1Fragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or its view is not a TextView; the
    // description string names the field in that error.
    target.tTotalPayable = Utils.findRequiredViewAsType(source, R.id.tTotalPayable, "field 'tTotalPayable'", TextView.class);
    target.tCashback = Utils.findRequiredViewAsType(source, R.id.tCashback, "field 'tCashback'", TextView.class);
    target.tFullNameComplete = Utils.findRequiredViewAsType(source, R.id.tNameComplete, "field 'tFullNameComplete'", TextView.class);
    target.tIcComplete = Utils.findRequiredViewAsType(source, R.id.tIcComplete, "field 'tIcComplete'", TextView.class);
    target.tEmailComplete = Utils.findRequiredViewAsType(source, R.id.tEmailComplete, "field 'tEmailComplete'", TextView.class);
    target.tPhoneNumberComplete = Utils.findRequiredViewAsType(source, R.id.tPhoneNumberComplete, "field 'tPhoneNumberComplete'", TextView.class);
    target.tPostcodeComplete = Utils.findRequiredViewAsType(source, R.id.tPostcodeComplete, "field 'tPostcodeComplete'", TextView.class);
    target.tStateCountryComplete = Utils.findRequiredViewAsType(source, R.id.tStateCountryComplete, "field 'tStateCountryComplete'", TextView.class);
    target.tAddressComplete = Utils.findRequiredViewAsType(source, R.id.tAddressComplete, "field 'tAddressComplete'", TextView.class);
    target.tModelPlateComplete = Utils.findRequiredViewAsType(source, R.id.tModelPlateComplete, "field 'tModelPlateComplete'", TextView.class);
    target.tYearComplete = Utils.findRequiredViewAsType(source, R.id.tYearComplete, "field 'tYearComplete'", TextView.class);
    target.tChassisComplete = Utils.findRequiredViewAsType(source, R.id.tChassisComplete, "field 'tChassisComplete'", TextView.class);
    target.tEngineComplete = Utils.findRequiredViewAsType(source, R.id.tEngineComplete, "field 'tEngineComplete'", TextView.class);
    // The same local variable is reused for each of the three buttons in turn.
    view = Utils.findRequiredView(source, R.id.btnEditProfile, "method 'onEditProfile'");
    btnEditProfileView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // posted reset has run, so a quick double tap does not start InsuranceFormActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditVehicle, "method 'onEditVehicle'");
    btnEditVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditVehicle();
      }
    });
    view = Utils.findRequiredView(source, R.id.bNext, "method 'onNextClick'");
    bNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for nulling its fields after this.target has been
    // cleared.
    InsuranceRenewalSummary1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later populate call on this fragment
    // would fail on them.
    target.tTotalPayable = null;
    target.tCashback = null;
    target.tFullNameComplete = null;
    target.tIcComplete = null;
    target.tEmailComplete = null;
    target.tPhoneNumberComplete = null;
    target.tPostcodeComplete = null;
    target.tStateCountryComplete = null;
    target.tAddressComplete = null;
    target.tModelPlateComplete = null;
    target.tYearComplete = null;
    target.tChassisComplete = null;
    target.tEngineComplete = null;

    // Removing the listeners stops the old button views from keeping the fragment reachable
    // through their click handlers.
    btnEditProfileView.setOnClickListener(null);
    btnEditProfileView = null;
    btnEditVehicleView.setOnClickListener(null);
    btnEditVehicleView = null;
    bNextView.setOnClickListener(null);
    bNextView = null;
  }
}
