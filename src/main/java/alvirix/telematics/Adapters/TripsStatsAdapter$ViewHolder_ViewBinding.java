/*
 * Connects a TripsStatsAdapter.ViewHolder to the views of its inflated row, and later disconnects
 * them. The constructor looks up each view by id in the source view and writes it into the
 * holder's field. unbind clears those fields and can succeed only once.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.widget.CircularDrivingScore;

public class TripsStatsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TripsStatsAdapter.ViewHolder target;

    @UiThread
    public TripsStatsAdapter$ViewHolder_ViewBinding(TripsStatsAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not in the inflated layout or the view is not
        // of the given class. A layout change that drops or retypes a view therefore fails here,
        // when the row is bound.
        target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
        target.tDescription = Utils.findRequiredViewAsType(source, R.id.tDescription, "field 'tDescription'", TextView.class);
        target.iIndicator = Utils.findRequiredViewAsType(source, R.id.iIndicator, "field 'iIndicator'", ImageView.class);
        target.cScore = Utils.findRequiredViewAsType(source, R.id.cScore, "field 'cScore'", CircularDrivingScore.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TripsStatsAdapter.ViewHolder target = this.target;
        // Because target is cleared first, a second unbind throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tTitle = null;
        target.tDescription = null;
        target.iIndicator = null;
        target.cScore = null;
    }
}
