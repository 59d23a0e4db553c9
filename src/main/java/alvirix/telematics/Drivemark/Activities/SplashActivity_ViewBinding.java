/*
 * Looks up the splash image and the version text by id under the activity's decor view, or under a
 * given root, and assigns them to the activity's fields. unbind clears them again and refuses a
 * second call.
 */
package alvirix.telematics.Drivemark.Activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType is expected to fail when the id is missing or the view is of
        // another type, with the field name in the message.
        target.splash = Utils.findRequiredViewAsType(source, R.id.iSplash, "field 'splash'", ImageView.class);
        target.tVersion = Utils.findRequiredViewAsType(source, R.id.tVersion, "field 'tVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // target is nulled on the first unbind, so any later call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splash = null;
        target.tVersion = null;

        super.unbind();
    }
}
