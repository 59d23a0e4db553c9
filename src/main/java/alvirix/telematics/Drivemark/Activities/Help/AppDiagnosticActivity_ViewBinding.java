/*
 * Binds AppDiagnosticActivity's views by id and routes taps on the done button to onDoneClick,
 * undoing both in unbind.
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

public class AppDiagnosticActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AppDiagnosticActivity target;
    /**
     * Held so unbind can detach the click listener from the same view.
     */
    private View bDoneView;

    @UiThread
    public AppDiagnosticActivity_ViewBinding(AppDiagnosticActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppDiagnosticActivity_ViewBinding(final AppDiagnosticActivity target, View source) {
        super(target, source);
        this.target = target;
        target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rDiagnostic = Utils.findRequiredViewAsType(source, R.id.rDiagnostic, "field 'rDiagnostic'", RecyclerView.class);
        bDoneView = Utils.findRequiredView(source, R.id.bDone, "method 'onDoneClick'");
        // DebouncingOnClickListener drops a tap that follows another too closely, so a double tap
        // does not finish the activity twice.
        bDoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick();
            }
        });
    }

    @Override
    public void unbind() {
        AppDiagnosticActivity target = this.target;
        // Unbinding twice is a usage error and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lParent = null;
        target.toolbar = null;
        target.rDiagnostic = null;
        bDoneView.setOnClickListener(null);
        bDoneView = null;
        super.unbind();
    }
}
