/*
 * Connects CoverageInfoActivity's layout to its code: it looks up four required views under the
 * given root, stores the container in the activity, and attaches debouncing click listeners that
 * call the activity's close, document, submit and background handlers. The one-argument
 * constructor searches the whole window decor view. unbind detaches every listener and clears the
 * references, and it can run only once per binding.
 */
package alvirix.telematics.Drivemark.Activities.PAInsurance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class CoverageInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Holds the activity until unbind; null marks bindings that are already cleared.
     */
    private CoverageInfoActivity target;

    /**
     * Each bound view is kept so unbind can remove its listener later.
     */
    private View viewContainer;
    private View viewClose;
    private View viewPds;
    private View viewSubmitClaim;

    @UiThread
    public CoverageInfoActivity_ViewBinding(CoverageInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoverageInfoActivity_ViewBinding(final CoverageInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Background
        view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onBackgroundClick'");
        target.container = Utils.castView(view, R.id.container, "field 'container'", LinearLayout.class);
        viewContainer = view;
        // ButterKnife's debouncing listener ignores repeated taps in quick succession, so a double
        // tap calls finish only once.
        viewContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackgroundClick();
            }
        });

        viewClose = Utils.findRequiredView(source, R.id.bClose, "method 'onCloseClick'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClick();
            }
        });

        viewPds = Utils.findRequiredView(source, R.id.lPDS, "method 'onPDSClick'");
        viewPds.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPDSClick();
            }
        });

        viewSubmitClaim = Utils.findRequiredView(source, R.id.lSubmitClaim, "method 'onSubmitClick'");
        viewSubmitClaim.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled before the views are cleared.
        CoverageInfoActivity target = this.target;
        // A second unbind call fails here rather than dereferencing null views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.container = null;

        // Listeners are removed so the views can no longer call into an activity that has been
        // released.
        viewContainer.setOnClickListener(null);
        viewContainer = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewPds.setOnClickListener(null);
        viewPds = null;
        viewSubmitClaim.setOnClickListener(null);
        viewSubmitClaim = null;

        // The base class releases its own bindings last.
        super.unbind();
    }
}
