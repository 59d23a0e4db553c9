/*
 * Connects the fragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each id in the source view, assigns it to the matching field, and wires
 * click listeners that call onPayNowClick, onPDSClick, onINDClick, onPDPAClick and onLapseClick.
 * Each view that carries a listener is also kept here, so unbind can detach it. unbind nulls every
 * view field on the fragment, removes those listeners and drops the target; a second call throws.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class InsuranceRenewalSummary4Fragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private InsuranceRenewalSummary4Fragment target;

    /**
     * Views holding click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131297245;
    private View view2131297242;
    private View view2131297244;
    private View view2131296345;
    private View view2131297243;

    @UiThread
    public InsuranceRenewalSummary4Fragment_ViewBinding(final InsuranceRenewalSummary4Fragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is absent or the
        // view has another type, so removing or retyping one of these views in the layout breaks
        // binding at once.
        target.tTotalPayable = Utils.findRequiredViewAsType(source, R.id.tTotalPayable, "field 'tTotalPayable'", TextView.class);
        target.tCashback = Utils.findRequiredViewAsType(source, R.id.tCashback, "field 'tCashback'", TextView.class);
        target.cPds = Utils.findRequiredViewAsType(source, R.id.cPds, "field 'cPds'", CheckBox.class);
        target.cInd = Utils.findRequiredViewAsType(source, R.id.cInd, "field 'cInd'", CheckBox.class);
        target.cPdpa = Utils.findRequiredViewAsType(source, R.id.cPdpa, "field 'cPdpa'", CheckBox.class);
        target.cLapse = Utils.findRequiredViewAsType(source, R.id.cLapse, "field 'cLapse'", CheckBox.class);
        // Pay Now is both a field and a click target, so its view is looked up once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.bPayNow, "field 'bPayNow' and method 'onPayNowClick'");
        target.bPayNow = Utils.castView(view, R.id.bPayNow, "field 'bPayNow'", Button.class);
        view2131296345 = view;
        // The debouncing listener ignores a click that arrives before the previous click has been
        // handled on the main thread, so a fast double tap does not run onPayNowClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayNowClick();
            }
        });
        target.bNextIncomplete = Utils.findRequiredViewAsType(source, R.id.bNextIncomplete, "field 'bNextIncomplete'", Button.class);
        // vLapse is bound as a plain View because the fragment only changes its visibility.
        target.vLapse = Utils.findRequiredView(source, R.id.vLapse, "field 'vLapse'");
        target.lLapse = Utils.findRequiredViewAsType(source, R.id.lLapse, "field 'lLapse'", FrameLayout.class);
        target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
        // The read links have no field on the fragment; only their listeners are bound.
        view = Utils.findRequiredView(source, R.id.tReadPDS, "method 'onPDSClick'");
        view2131297245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPDSClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tReadIND, "method 'onINDClick'");
        view2131297242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onINDClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tReadPDPA, "method 'onPDPAClick'");
        view2131297244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPDPAClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tReadLapse, "method 'onLapseClick'");
        view2131297243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLapseClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying the target to a local lets the null check and the clearing below use one
        // reference.
        InsuranceRenewalSummary4Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields means any later unbind call hits the exception
        // above.
        this.target = null;

        target.tTotalPayable = null;
        target.tCashback = null;
        target.cPds = null;
        target.cInd = null;
        target.cPdpa = null;
        target.cLapse = null;
        target.bPayNow = null;
        target.bNextIncomplete = null;
        target.vLapse = null;
        target.lLapse = null;
        target.pLoading = null;

        // Removing each listener from its kept view stops that view from holding the fragment
        // after unbind.
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131297245.setOnClickListener(null);
        view2131297245 = null;
        view2131297242.setOnClickListener(null);
        view2131297242 = null;
        view2131297244.setOnClickListener(null);
        view2131297244 = null;
        view2131297243.setOnClickListener(null);
        view2131297243 = null;
    }
}
