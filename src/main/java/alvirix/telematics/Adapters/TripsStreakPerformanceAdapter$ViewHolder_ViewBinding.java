/*
 * Connects a TripsStreakPerformanceAdapter.ViewHolder to the date text, the two count texts, the
 * nested streak list and the bottom border of its row. The constructor looks up each view by id in
 * the source view and stores it in the holder. unbind sets every field back to null and throws if
 * called a second time.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class TripsStreakPerformanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TripsStreakPerformanceAdapter.ViewHolder target;

    @UiThread
    public TripsStreakPerformanceAdapter$ViewHolder_ViewBinding(TripsStreakPerformanceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tDate = Utils.findRequiredViewAsType(source, R.id.tDate, "field 'tDate'", TextView.class);
        target.tSafeTrips = Utils.findRequiredViewAsType(source, R.id.tSafeTrips, "field 'tSafeTrips'", TextView.class);
        target.tTotalTrips = Utils.findRequiredViewAsType(source, R.id.tTotalTrips, "field 'tTotalTrips'", TextView.class);
        // rStreakCount is looked up as a RecyclerView, so the layout must hold a RecyclerView
        // under that id or binding fails.
        target.rStreakCount = Utils.findRequiredViewAsType(source, R.id.rStreakCount, "field 'rStreakCount'", RecyclerView.class);
        // The border is used only as a plain View, so findRequiredView checks just that the id is
        // present, with no cast.
        target.vBottomBorder = Utils.findRequiredView(source, R.id.vBottomBorder, "field 'vBottomBorder'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TripsStreakPerformanceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tDate = null;
        target.tSafeTrips = null;
        target.tTotalTrips = null;
        target.rStreakCount = null;
        target.vBottomBorder = null;
    }
}
