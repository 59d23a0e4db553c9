/*
 * Looks up TripDetailsActivity's summary views, the score widget, the stats list and the spinner,
 * checks each view's type and stores it in the activity's fields. The thumbs-up and thumbs-down
 * images are both fields and click targets, so each is looked up once, cast, and given a listener.
 * The feedback link only gets a listener and has no field. The three clickable views are kept in
 * their own fields so unbind can detach them after clearing the activity's fields; a second unbind
 * throws.
 */
package alvirix.telematics.Drivemark.Activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;
import alvirix.telematics.widget.CircularTripScore;

/**
 * Binds TripDetailsActivity's trip summary views, the thumbs and the feedback link.
 */
public class TripDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private TripDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View iThumbsUpView;

  private View iThumbsDownView;

  /**
   * The feedback view has no activity field, so this reference is the only way to detach it later.
   */
  private View tSendFeedbackView;

  @UiThread
  public TripDetailsActivity_ViewBinding(TripDetailsActivity target) {
    // Looked up from the window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripDetailsActivity_ViewBinding(final TripDetailsActivity target, View source) {
    // The base binding runs first with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its view is missing or of another type, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tDate = Utils.findRequiredViewAsType(source, R.id.tDate, "field 'tDate'", TextView.class);
    target.tStartAddress = Utils.findRequiredViewAsType(source, R.id.tStartAddress, "field 'tStartAddress'", TextView.class);
    target.tStartAddressFull = Utils.findRequiredViewAsType(source, R.id.tStartAddressFull, "field 'tStartAddressFull'", TextView.class);
    target.tEndAddress = Utils.findRequiredViewAsType(source, R.id.tEndAddress, "field 'tEndAddress'", TextView.class);
    target.tEndAddressFull = Utils.findRequiredViewAsType(source, R.id.tEndAddressFull, "field 'tEndAddressFull'", TextView.class);
    target.pScore = Utils.findRequiredViewAsType(source, R.id.pScore, "field 'pScore'", CircularTripScore.class);
    target.tScore = Utils.findRequiredViewAsType(source, R.id.tScore, "field 'tScore'", TextView.class);
    target.tGoodScore = Utils.findRequiredViewAsType(source, R.id.tGoodScore, "field 'tGoodScore'", TextView.class);
    target.tDistance = Utils.findRequiredViewAsType(source, R.id.tDistance, "field 'tDistance'", TextView.class);
    target.tDuration = Utils.findRequiredViewAsType(source, R.id.tDuration, "field 'tDuration'", TextView.class);
    target.tStartTime = Utils.findRequiredViewAsType(source, R.id.tStartTime, "field 'tStartTime'", TextView.class);
    target.tEndTime = Utils.findRequiredViewAsType(source, R.id.tEndTime, "field 'tEndTime'", TextView.class);
    target.rTripStats = Utils.findRequiredViewAsType(source, R.id.rTripStats, "field 'rTripStats'", RecyclerView.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    // One lookup serves both the field and the handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.iThumbsUp, "field 'iThumbsUp' and method 'OnThumbsUpClick'");
    target.iThumbsUp = Utils.castView(view, R.id.iThumbsUp, "field 'iThumbsUp'", ImageView.class);
    iThumbsUpView = view;
    // Debounced, so a quick double tap sends a single thumbs-up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnThumbsUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iThumbsDown, "field 'iThumbsDown' and method 'OnThumbsDownClick'");
    target.iThumbsDown = Utils.castView(view, R.id.iThumbsDown, "field 'iThumbsDown'", ImageView.class);
    iThumbsDownView = view;
    // Debounced like the thumbs-up listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnThumbsDownClick();
      }
    });
    // Looked up only as a click target; no type is checked because no field receives it.
    view = Utils.findRequiredView(source, R.id.tSendFeedback, "method 'onClickSendFeedback'");
    tSendFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendFeedback();
      }
    });
  }

  @Override
  public void unbind() {
    TripDetailsActivity target = this.target;
    // Fails on a second unbind instead of dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tDate = null;
    target.tStartAddress = null;
    target.tStartAddressFull = null;
    target.tEndAddress = null;
    target.tEndAddressFull = null;
    target.pScore = null;
    target.tScore = null;
    target.tGoodScore = null;
    target.tDistance = null;
    target.tDuration = null;
    target.tStartTime = null;
    target.tEndTime = null;
    target.rTripStats = null;
    target.pLoading = null;
    target.iThumbsUp = null;
    target.iThumbsDown = null;

    // Listeners are removed through the stored views, because the activity fields were nulled
    // above and the feedback link never had one.
    iThumbsUpView.setOnClickListener(null);
    iThumbsUpView = null;
    iThumbsDownView.setOnClickListener(null);
    iThumbsDownView = null;
    tSendFeedbackView.setOnClickListener(null);
    tSendFeedbackView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
