/*
 * Binds HelpAnswerActivity's four views by id onto its fields and clears them in unbind.
 */
package alvirix.telematics.Drivemark.Activities.Help;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class HelpAnswerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HelpAnswerActivity target;

    /**
     * The one-argument form searches the activity's decor view, so it must run after
     * setContentView.
     */
    @UiThread
    public HelpAnswerActivity_ViewBinding(HelpAnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpAnswerActivity_ViewBinding(HelpAnswerActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the layout lacks the id or the view is of another type; the quoted field name
        // goes into that message.
        target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tQuestion = Utils.findRequiredViewAsType(source, R.id.tQuestion, "field 'tQuestion'", TextView.class);
        target.tAnswer = Utils.findRequiredViewAsType(source, R.id.tAnswer, "field 'tAnswer'", TextView.class);
    }

    /**
     * A second unbind throws; otherwise the fields are nulled before the base binding releases its
     * own.
     */
    @Override
    public void unbind() {
        HelpAnswerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lParent = null;
        target.toolbar = null;
        target.tQuestion = null;
        target.tAnswer = null;
        super.unbind();
    }
}
