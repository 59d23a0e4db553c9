/*
 * Connects FeedbackActivity's fields and click methods to its layout, after the base binding has
 * done its part. The send button and the two thumbs icons get debounced listeners that call
 * onSendClick, onThumbsUpClick and onThumbsDownClick. The thumbs views also fill the icon fields.
 * unbind sets every field to null, removes the three listeners and then calls the base unbind.
 */
package alvirix.telematics.Drivemark.Activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedbackActivity target;
    /**
     * The click views are kept so unbind can remove their listeners. Only the thumbs views are
     * also activity fields.
     */
    private View bSendView;
    private View iThumbsUpView;
    private View iThumbsDownView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Looks views up in the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        // The base binding handles its own views first, against the same source.
        super(target, source);
        this.target = target;
        target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lAccurate = Utils.findRequiredViewAsType(source, R.id.lAccurate, "field 'lAccurate'", LinearLayout.class);
        target.eMsgType = Utils.findRequiredViewAsType(source, R.id.eMsgType, "field 'eMsgType'", EditText.class);
        target.eMsgContent = Utils.findRequiredViewAsType(source, R.id.eMsgContent, "field 'eMsgContent'", EditText.class);
        // The send button is only a click target, so it is checked for presence without a type
        // cast.
        bSendView = Utils.findRequiredView(source, R.id.bSend, "method 'onSendClick'");
        bSendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
        // Each thumbs view is found once and used twice. Utils.castView stores it in the field and
        // throws if it is not an ImageView, and then it receives the click listener.
        iThumbsUpView = Utils.findRequiredView(source, R.id.iThumbsUp, "field 'iThumbsUp' and method 'onThumbsUpClick'");
        target.iThumbsUp = Utils.castView(iThumbsUpView, R.id.iThumbsUp, "field 'iThumbsUp'", ImageView.class);
        iThumbsUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThumbsUpClick();
            }
        });
        iThumbsDownView = Utils.findRequiredView(source, R.id.iThumbsDown, "field 'iThumbsDown' and method 'onThumbsDownClick'");
        target.iThumbsDown = Utils.castView(iThumbsDownView, R.id.iThumbsDown, "field 'iThumbsDown'", ImageView.class);
        iThumbsDownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThumbsDownClick();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so a repeated unbind throws.
        this.target = null;
        target.lParent = null;
        target.toolbar = null;
        target.lAccurate = null;
        target.iThumbsUp = null;
        target.iThumbsDown = null;
        target.eMsgType = null;
        target.eMsgContent = null;
        // The anonymous listeners capture the activity; removing them stops the views from calling
        // back into it after unbind.
        bSendView.setOnClickListener(null);
        bSendView = null;
        iThumbsUpView.setOnClickListener(null);
        iThumbsUpView = null;
        iThumbsDownView.setOnClickListener(null);
        iThumbsDownView = null;
        // The base unbind runs last, once this class has released everything it set.
        super.unbind();
    }
}
