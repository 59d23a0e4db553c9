/*
 * Binds the fragment's annotated view fields to views in an inflated layout and wires the feedback
 * button to onClickSendFeedback. The constructor looks up each view by id in source and assigns it
 * to the target's package-private field. unbind reverses this by clearing those fields and
 * removing the click listener. The target reference is dropped on unbind, so a second unbind
 * throws.
 */
package alvirix.telematics.Drivemark.Fragments.Trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.widget.MeterGauge;
import alvirix.telematics.widget.SplineGraph;

public class TripDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private TripDetailsFragment target;

    /**
     * Feedback button, kept so that unbind can remove its click listener.
     */
    private View view2131296353;

    @UiThread
    public TripDetailsFragment_ViewBinding(final TripDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type, so a layout must contain every one of these ids to bind.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rPreviousTrips, "field 'recyclerView'", RecyclerView.class);
        target.tDistance = Utils.findRequiredViewAsType(source, R.id.tDistance, "field 'tDistance'", TextView.class);
        target.tDuration = Utils.findRequiredViewAsType(source, R.id.tDuration, "field 'tDuration'", TextView.class);
        target.tDuration2 = Utils.findRequiredViewAsType(source, R.id.tDuration2, "field 'tDuration2'", TextView.class);
        target.tDurationUnit = Utils.findRequiredViewAsType(source, R.id.tDurationUnit, "field 'tDurationUnit'", TextView.class);
        target.tDurationUnit2 = Utils.findRequiredViewAsType(source, R.id.tDurationUnit2, "field 'tDurationUnit2'", TextView.class);
        target.tMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tMaxSpeed, "field 'tMaxSpeed'", TextView.class);
        target.tIncidents = Utils.findRequiredViewAsType(source, R.id.tIncidents, "field 'tIncidents'", TextView.class);
        target.meterGauge = Utils.findRequiredViewAsType(source, R.id.meter, "field 'meterGauge'", MeterGauge.class);
        target.speedGraph = Utils.findRequiredViewAsType(source, R.id.speedGraph, "field 'speedGraph'", SplineGraph.class);
        target.meterLoading = Utils.findRequiredViewAsType(source, R.id.meterLoading, "field 'meterLoading'", MeterGauge.class);
        target.summary_cardview = Utils.findRequiredViewAsType(source, R.id.summary_cardview, "field 'summary_cardview'", LinearLayout.class);
        target.incident_cardView = Utils.findRequiredViewAsType(source, R.id.incident_cardView, "field 'incident_cardView'", CardView.class);
        target.tDrivingSummary = Utils.findRequiredViewAsType(source, R.id.tDrivingSummary, "field 'tDrivingSummary'", TextView.class);
        target.pSpeeding = Utils.findRequiredViewAsType(source, R.id.progress_bar_speeding, "field 'pSpeeding'", ProgressBar.class);
        target.pAcceleration = Utils.findRequiredViewAsType(source, R.id.progress_bar_acceleration, "field 'pAcceleration'", ProgressBar.class);
        target.pBraking = Utils.findRequiredViewAsType(source, R.id.progress_bar_braking, "field 'pBraking'", ProgressBar.class);
        target.pCornering = Utils.findRequiredViewAsType(source, R.id.progress_bar_cornering, "field 'pCornering'", ProgressBar.class);
        target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvAddressStop = Utils.findRequiredViewAsType(source, R.id.tv_address_stop, "field 'tvAddressStop'", TextView.class);
        target.tvTimeStop = Utils.findRequiredViewAsType(source, R.id.tv_time_stop, "field 'tvTimeStop'", TextView.class);
        target.tToolbarDetails = Utils.findRequiredViewAsType(source, R.id.tToolbarDetails, "field 'tToolbarDetails'", TextView.class);
        target.pLoadingDriving = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoadingDriving'", ProgressBar.class);
        target.pLoadingTrip = Utils.findRequiredViewAsType(source, R.id.pLoadingTrip, "field 'pLoadingTrip'", ProgressBar.class);
        target.lTrip = Utils.findRequiredViewAsType(source, R.id.lTrip, "field 'lTrip'", LinearLayout.class);
        // A plain View is enough here, because the button is used only for its click listener.
        view = Utils.findRequiredView(source, R.id.bSendFeedback, "method 'onClickSendFeedback'");
        view2131296353 = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap
        // calls onClickSendFeedback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSendFeedback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fragment's fields can still be
        // nulled afterward.
        TripDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views while the fragment object lives on; any later use
        // of them sees null.
        target.recyclerView = null;
        target.tDistance = null;
        target.tDuration = null;
        target.tDuration2 = null;
        target.tDurationUnit = null;
        target.tDurationUnit2 = null;
        target.tMaxSpeed = null;
        target.tIncidents = null;
        target.meterGauge = null;
        target.speedGraph = null;
        target.meterLoading = null;
        target.summary_cardview = null;
        target.incident_cardView = null;
        target.tDrivingSummary = null;
        target.pSpeeding = null;
        target.pAcceleration = null;
        target.pBraking = null;
        target.pCornering = null;
        target.tvAddressStart = null;
        target.tvTimeStart = null;
        target.tvAddressStop = null;
        target.tvTimeStop = null;
        target.tToolbarDetails = null;
        target.pLoadingDriving = null;
        target.pLoadingTrip = null;
        target.lTrip = null;

        // Removing the listener drops the button's hold on the target through the anonymous
        // listener.
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
    }
}
