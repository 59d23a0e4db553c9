/*
 * Binds the views of FriendsProfileActivity by resource id onto its fields and releases them again
 * in unbind.
 */
package alvirix.telematics.Drivemark.Activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class FriendsProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FriendsProfileActivity target;

    /**
     * The one-argument form searches the activity's window, so it only finds the views once
     * setContentView has run.
     */
    @UiThread
    public FriendsProfileActivity_ViewBinding(FriendsProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsProfileActivity_ViewBinding(FriendsProfileActivity target, View source) {
        // The base binding fills the fields inherited from BaseActivity before this class fills
        // its own.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the quoted name is used in that error message.
        target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iPhoto = Utils.findRequiredViewAsType(source, R.id.iPhoto, "field 'iPhoto'", ImageView.class);
        target.tName = Utils.findRequiredViewAsType(source, R.id.tName, "field 'tName'", TextView.class);
        target.tLocation = Utils.findRequiredViewAsType(source, R.id.tLocation, "field 'tLocation'", TextView.class);
        target.tScore = Utils.findRequiredViewAsType(source, R.id.tScore, "field 'tScore'", TextView.class);
        target.tTotalTrips = Utils.findRequiredViewAsType(source, R.id.tTotalTrips, "field 'tTotalTrips'", TextView.class);
        target.tSafeTrips = Utils.findRequiredViewAsType(source, R.id.tSafeTrips, "field 'tSafeTrips'", TextView.class);
        target.tDistance = Utils.findRequiredViewAsType(source, R.id.tDistance, "field 'tDistance'", TextView.class);
    }

    /**
     * A second call throws, because target is cleared on the first; super.unbind then releases the
     * base class fields.
     */
    @Override
    public void unbind() {
        FriendsProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lParent = null;
        target.toolbar = null;
        target.iPhoto = null;
        target.tName = null;
        target.tLocation = null;
        target.tScore = null;
        target.tTotalTrips = null;
        target.tSafeTrips = null;
        target.tDistance = null;
        super.unbind();
    }
}
