/*
 * Connects AddLoyaltyCardActivity's toolbar, root layout and card list fields to views found by
 * id, and sets them back to null on unbind. The one-argument constructor searches from the
 * window's decor view, and the two-argument one searches from any root the caller passes in. Each
 * lookup fails if the view is missing or is of another type.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class AddLoyaltyCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddLoyaltyCardActivity target;

    @UiThread
    public AddLoyaltyCardActivity_ViewBinding (AddLoyaltyCardActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's layout
        // are found.
        this (target, target.getWindow ().getDecorView ());
    }

    @UiThread
    public AddLoyaltyCardActivity_ViewBinding (AddLoyaltyCardActivity target, View source) {
        // The base class binds its own views before this class assigns the fields.
        super (target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType (source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.lParent = Utils.findRequiredViewAsType (source, R.id.lParent, "field 'lParent'",
                FrameLayout.class);
        target.rCards =
                Utils.findRequiredViewAsType (source, R.id.rCards, "field 'rCards'", RecyclerView.class);
    }

    @Override
    public void unbind () {
        AddLoyaltyCardActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound at
        // most once.
        if (target == null) throw new IllegalStateException ("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.lParent = null;
        target.rCards = null;

        // The base class is cleared last, after this class has cleared its own fields.
        super.unbind ();
    }
}
