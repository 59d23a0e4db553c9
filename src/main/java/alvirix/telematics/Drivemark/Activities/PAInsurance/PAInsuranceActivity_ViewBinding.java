/*
 * Connects PAInsuranceActivity to its inflated layout. The two-argument constructor looks up each
 * required view by id and stores it in the activity's fields. It then attaches click listeners
 * that forward four buttons to the activity's handler methods. The one-argument constructor
 * searches from the window's decor view. unbind() reverses the work by nulling the fields and
 * detaching the listeners, and it can succeed only once per binding. The button views are kept in
 * private fields only so unbind can reach them.
 */
package alvirix.telematics.Drivemark.Activities.PAInsurance;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class PAInsuranceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private PAInsuranceActivity target;

  /**
   * Kept so unbind can remove the listener set in the constructor; the activity itself has no
   * field for these buttons.
   */
  private View bUpdateView;
  private View bLearnMoreView;
  private View bExtendView;
  private View bReviewView;

  @UiThread
  public PAInsuranceActivity_ViewBinding(PAInsuranceActivity target) {
    // Uses the whole window's decor view as the search root, so every id below may be anywhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PAInsuranceActivity_ViewBinding(final PAInsuranceActivity target, View source) {
    // Lets the base binding bind its own views before this class's lookups run.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.lAppBar = Utils.findRequiredViewAsType(source, R.id.lAppBar, "field 'lAppBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vPAClaim, "field 'viewPager'", ViewPager.class);
    target.lProgress = Utils.findRequiredViewAsType(source, R.id.lProgress, "field 'lProgress'", LinearLayout.class);
    target.lOnboarding = Utils.findRequiredViewAsType(source, R.id.lOnboarding, "field 'lOnboarding'", FrameLayout.class);
    target.iProgress2 = Utils.findRequiredViewAsType(source, R.id.iProgress2, "field 'iProgress2'", ImageView.class);
    target.iProgress3 = Utils.findRequiredViewAsType(source, R.id.iProgress3, "field 'iProgress3'", ImageView.class);
    target.iShieldPulse = Utils.findRequiredViewAsType(source, R.id.iShieldPulse, "field 'iShieldPulse'", ImageView.class);
    target.iShieldPulseSmall = Utils.findRequiredViewAsType(source, R.id.iShieldPulseSmall, "field 'iShieldPulseSmall'", ImageView.class);
    target.lClaim = Utils.findRequiredViewAsType(source, R.id.lClaim, "field 'lClaim'", LinearLayout.class);
    target.lExtend = Utils.findRequiredViewAsType(source, R.id.lExtend, "field 'lExtend'", LinearLayout.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.bUpdate, "method 'onStartClick'");
    bUpdateView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a fast double tap calls onStartClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bLearnMore, "method 'onLearnMoreClick'");
    bLearnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearnMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bExtend, "method 'onExtendClick'");
    bExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bReview, "method 'onReviewDetailsClick'");
    bReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewDetailsClick();
      }
    });
  }

  @Override
  public void unbind() {
    PAInsuranceActivity target = this.target;
    // A second call fails here rather than touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lAppBar = null;
    target.viewPager = null;
    target.lProgress = null;
    target.lOnboarding = null;
    target.iProgress2 = null;
    target.iProgress3 = null;
    target.iShieldPulse = null;
    target.iShieldPulseSmall = null;
    target.lClaim = null;
    target.lExtend = null;
    target.pLoading = null;

    // Detaching listeners stops a later click from reaching the activity through the anonymous
    // listener, which holds a reference to it.
    bUpdateView.setOnClickListener(null);
    bUpdateView = null;
    bLearnMoreView.setOnClickListener(null);
    bLearnMoreView = null;
    bExtendView.setOnClickListener(null);
    bExtendView = null;
    bReviewView.setOnClickListener(null);
    bReviewView = null;

    // The base class is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
