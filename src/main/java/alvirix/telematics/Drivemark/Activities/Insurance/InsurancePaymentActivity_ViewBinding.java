/*
 * Assigns InsurancePaymentActivity's four view fields from required id lookups on the source view,
 * and clears them again in unbind. No click listeners are attached here, so there are no extra
 * view fields to release.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class InsurancePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsurancePaymentActivity target;

  @UiThread
  public InsurancePaymentActivity_ViewBinding(InsurancePaymentActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsurancePaymentActivity_ViewBinding(InsurancePaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted description if the id is missing or the view is of another
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.lAppBar = Utils.findRequiredViewAsType(source, R.id.lAppBar, "field 'lAppBar'", AppBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InsurancePaymentActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call and acts as the bound
    // flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lAppBar = null;
    target.webView = null;
    target.pLoading = null;

    super.unbind();
  }
}
