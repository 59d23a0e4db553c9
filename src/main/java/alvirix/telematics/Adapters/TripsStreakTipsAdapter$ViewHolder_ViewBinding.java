/*
 * Connects a TripsStreakTipsAdapter.ViewHolder to the title and description texts and the two
 * layout sections of its row. The constructor looks up each view by id and casts it to its
 * declared type. unbind clears the fields and refuses a second call.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class TripsStreakTipsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TripsStreakTipsAdapter.ViewHolder target;

    @UiThread
    public TripsStreakTipsAdapter$ViewHolder_ViewBinding(TripsStreakTipsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
        target.tDescription = Utils.findRequiredViewAsType(source, R.id.tDescription, "field 'tDescription'", TextView.class);
        // lFirst and lSecond must be LinearLayouts in the row layout, because they are bound by
        // that type.
        target.lFirst = Utils.findRequiredViewAsType(source, R.id.lFirst, "field 'lFirst'", LinearLayout.class);
        target.lSecond = Utils.findRequiredViewAsType(source, R.id.lSecond, "field 'lSecond'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TripsStreakTipsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tTitle = null;
        target.tDescription = null;
        target.lFirst = null;
        target.lSecond = null;
    }
}
