/*
 * Connects SubmitClaimActivity to its layout. The constructor fills the activity's view fields by
 * id and attaches debounced click listeners that call the activity's handlers, and unbind() undoes
 * both exactly once. The thumbs icons are both fields and click targets, so they are found once
 * and then cast, while the four buttons only get listeners. Back and done both route to
 * OnDoneClick. Every view with a listener is kept in a private field so unbind can detach it.
 */
package alvirix.telematics.Drivemark.Activities.PAInsurance;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class SubmitClaimActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind uses null to detect a repeated call.
   */
  private SubmitClaimActivity target;

  private View iThumbsUpView;
  private View iThumbsDownView;
  private View bSubmitView;
  private View bSendView;
  private View bBackView;
  private View bDoneView;

  @UiThread
  public SubmitClaimActivity_ViewBinding(SubmitClaimActivity target) {
    // Searches from the decor view, so the ids may be anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitClaimActivity_ViewBinding(final SubmitClaimActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
    target.lSuccess = Utils.findRequiredViewAsType(source, R.id.lSuccess, "field 'lSuccess'", FrameLayout.class);
    target.lOnboarding = Utils.findRequiredViewAsType(source, R.id.lOnboarding, "field 'lOnboarding'", ScrollView.class);
    // findRequiredView is used instead of the typed lookup because the same view also needs a
    // listener; castView then checks it is an ImageView and throws with the quoted description
    // otherwise.
    view = Utils.findRequiredView(source, R.id.iThumbsUp, "field 'iThumbsUp' and method 'OnThumbsUpClick'");
    target.iThumbsUp = Utils.castView(view, R.id.iThumbsUp, "field 'iThumbsUp'", ImageView.class);
    iThumbsUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnThumbsUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iThumbsDown, "field 'iThumbsDown' and method 'OnThumbsDownClick'");
    target.iThumbsDown = Utils.castView(view, R.id.iThumbsDown, "field 'iThumbsDown'", ImageView.class);
    iThumbsDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnThumbsDownClick();
      }
    });
    // These three are fields only, so the typed lookup is enough and no view is saved for unbind.
    target.eMsgType = Utils.findRequiredViewAsType(source, R.id.eMsgType, "field 'eMsgType'", EditText.class);
    target.tMsgContent = Utils.findRequiredViewAsType(source, R.id.tMsgContent, "field 'tMsgContent'", TextInputLayout.class);
    target.eMsgContent = Utils.findRequiredViewAsType(source, R.id.eMsgContent, "field 'eMsgContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bSubmit, "method 'onSubmitClick'");
    bSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bSend, "method 'OnSendFeedback'");
    bSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSendFeedback();
      }
    });
    // bBack and bDone share OnDoneClick, but each needs its own listener and its own saved view.
    view = Utils.findRequiredView(source, R.id.bBack, "method 'OnDoneClick'");
    bBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bDone, "method 'OnDoneClick'");
    bDoneView = view;
    // The debouncing base class ignores clicks until the main thread has handled the current one,
    // so a double tap on done calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitClaimActivity target = this.target;
    // Fails on a second call rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lParent = null;
    target.lSuccess = null;
    target.lOnboarding = null;
    target.iThumbsUp = null;
    target.iThumbsDown = null;
    target.eMsgType = null;
    target.tMsgContent = null;
    target.eMsgContent = null;

    // Listeners are removed before the base unbind, so no click reaches the activity after its
    // fields are null.
    iThumbsUpView.setOnClickListener(null);
    iThumbsUpView = null;
    iThumbsDownView.setOnClickListener(null);
    iThumbsDownView = null;
    bSubmitView.setOnClickListener(null);
    bSubmitView = null;
    bSendView.setOnClickListener(null);
    bSendView = null;
    bBackView.setOnClickListener(null);
    bBackView = null;
    bDoneView.setOnClickListener(null);
    bDoneView = null;

    super.unbind();
  }
}
