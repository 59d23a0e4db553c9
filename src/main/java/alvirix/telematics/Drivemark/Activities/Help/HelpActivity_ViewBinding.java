/*
 * Binds HelpActivity's views by id and wires the feedback button to onFeedbackClick, undoing both
 * in unbind.
 */
package alvirix.telematics.Drivemark.Activities.Help;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class HelpActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HelpActivity target;
    /**
     * Kept so unbind can remove the listener from this exact view.
     */
    private View bFeedbackView;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listener below can call into it.
     */
    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        super(target, source);
        this.target = target;
        target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rCategories = Utils.findRequiredViewAsType(source, R.id.rCategories, "field 'rCategories'", RecyclerView.class);
        target.rFaq = Utils.findRequiredViewAsType(source, R.id.rFaq, "field 'rFaq'", RecyclerView.class);
        bFeedbackView = Utils.findRequiredView(source, R.id.bFeedback, "method 'onFeedbackClick'");
        // Rapid repeated taps are debounced, so one burst of taps opens the feedback screen only
        // once.
        bFeedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedbackClick();
            }
        });
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lParent = null;
        target.toolbar = null;
        target.rCategories = null;
        target.rFaq = null;
        bFeedbackView.setOnClickListener(null);
        bFeedbackView = null;
        super.unbind();
    }
}
