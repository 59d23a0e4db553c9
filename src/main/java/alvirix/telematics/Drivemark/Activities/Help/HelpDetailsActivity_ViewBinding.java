/*
 * Connects HelpDetailsActivity's lParent, toolbar and rHelp fields to views found by id, and
 * unbind releases them again. The one-argument constructor searches the activity's window decor
 * view, so it must run after setContentView.
 */
package alvirix.telematics.Drivemark.Activities.Help;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class HelpDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HelpDetailsActivity target;

    @UiThread
    public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        // Required lookups fail with the quoted field description if the id is missing or the view
        // has another type.
        target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rHelp = Utils.findRequiredViewAsType(source, R.id.rHelp, "field 'rHelp'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HelpDetailsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lParent = null;
        target.toolbar = null;
        target.rHelp = null;
        super.unbind();
    }
}
