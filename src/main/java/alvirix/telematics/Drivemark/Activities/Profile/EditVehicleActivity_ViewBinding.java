/*
 * Looks up every view EditVehicleActivity declares with BindView, checks its type and stores it in
 * the activity's field. A missing view, or one of the wrong type, throws with the description
 * passed alongside it. The five clickable views are kept in one array in a fixed order, and their
 * listeners are set by index into it. unbind undoes all of this exactly once and throws if called
 * a second time.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

/**
 * Binds the fields of EditVehicleActivity and wires the pickers and the update button.
 */
public class EditVehicleActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind and used there to detect a second call.
     */
    private EditVehicleActivity target;
    /**
     * Order is maker, model, insurer, expiry, update; the listener indexes below depend on it.
     */
    private View[] clickViews;

    @UiThread
    public EditVehicleActivity_ViewBinding(EditVehicleActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditVehicleActivity_ViewBinding(final EditVehicleActivity target, View source) {
        // The base binding runs first with the same target and root.
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
        target.tVehicleMake = Utils.findRequiredViewAsType(source, R.id.tVehicleMake, "field 'tVehicleMake'", TextInputLayout.class);
        target.tVehicleModel = Utils.findRequiredViewAsType(source, R.id.tVehicleModel, "field 'tVehicleModel'", TextInputLayout.class);
        target.tYear = Utils.findRequiredViewAsType(source, R.id.tYear, "field 'tYear'", TextInputLayout.class);
        target.tPlateNumber = Utils.findRequiredViewAsType(source, R.id.tPlateNumber, "field 'tPlateNumber'", TextInputLayout.class);
        target.tInsurance = Utils.findRequiredViewAsType(source, R.id.tInsurance, "field 'tInsurance'", TextInputLayout.class);
        target.tExpiry = Utils.findRequiredViewAsType(source, R.id.tExpiry, "field 'tExpiry'", TextInputLayout.class);
        target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);

        // Each lookup throws if the view is absent; the string names the handler method for that
        // error message.
        clickViews = new View[] {
                Utils.findRequiredView(source, R.id.eVehicleMake, "method 'openCarMakerList'"),
                Utils.findRequiredView(source, R.id.eVehicleModel, "method 'openCarModelList'"),
                Utils.findRequiredView(source, R.id.eInsurance, "method 'openInsuranceList'"),
                Utils.findRequiredView(source, R.id.eExpiry, "method 'showDatePicker'"),
                Utils.findRequiredView(source, R.id.bUpdate, "method 'onSubmit'")};
        // DebouncingOnClickListener drops a repeat click that arrives before the previous click
        // has been handled, so a double tap does not open two lists or submit twice.
        clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCarMakerList();
            }
        });
        clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCarModelList();
            }
        });
        clickViews[2].setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openInsuranceList();
            }
        });
        clickViews[3].setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDatePicker();
            }
        });
        clickViews[4].setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Runs the submit handler, which saves locally and then sends the update.
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        EditVehicleActivity target = this.target;
        // A second unbind fails here instead of dereferencing the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.lParent = null;
        target.tVehicleMake = null;
        target.tVehicleModel = null;
        target.tYear = null;
        target.tPlateNumber = null;
        target.tInsurance = null;
        target.tExpiry = null;
        target.pLoading = null;
        // Detaches every click handler at once through the array that was filled in the
        // constructor.
        for (View view : clickViews) view.setOnClickListener(null);
        clickViews = null;

        // Base bindings are cleared last, after this class's own.
        super.unbind();
    }
}
