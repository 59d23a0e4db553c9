/*
 * Shows a feedback screen made of an onboarding panel that the submit button hides, a thumbs up or
 * down choice passed to FeedbackSender.setDocuments, and message fields sent through
 * FeedbackSender.send. ButterKnife binds the fields after setContentView in onCreate. A send sets
 * isSubmit, and the next onResume switches the screen to its success look.
 */
package alvirix.telematics.Drivemark.Activities.PAInsurance;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsFeedbackClickedEvent;
import alvirix.telematics.utils.FeedbackSender;

import pl.tajchert.nammu.Nammu;

public class SubmitClaimActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.lParent)
  FrameLayout lParent;

  @BindView(R.id.lSuccess)
  FrameLayout lSuccess;

  @BindView(R.id.lOnboarding)
  ScrollView lOnboarding;

  @BindView(R.id.iThumbsUp)
  ImageView iThumbsUp;

  @BindView(R.id.iThumbsDown)
  ImageView iThumbsDown;

  @BindView(R.id.eMsgType)
  EditText eMsgType;

  @BindView(R.id.tMsgContent)
  TextInputLayout tMsgContent;

  @BindView(R.id.eMsgContent)
  EditText eMsgContent;

  /**
   * Set only by OnSendFeedback and never cleared, so once it is true every later resume shows the
   * success panel.
   */
  private boolean isSubmit = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_submit_claim);
    // Must follow setContentView, because binding looks views up in the inflated layout.
    ButterKnife.bind(this);

    setWhiteStatusBar();

    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(v -> onBackPressed());
  }

  @Override
  public void showError(String message) {
    // Routes to the base class overload, with the root layout as the view the message is shown in.
    showError(lParent, message);
  }

  @OnClick(R.id.bSubmit)
  void onSubmitClick() {
    this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    // GONE removes the onboarding panel from layout so it takes no space, and the status bar is
    // switched to the primary dark color first.
    lOnboarding.setVisibility(View.GONE);
  }

  @OnClick(R.id.bSend)
  void OnSendFeedback() {
    Analytics.addEvent(new AnalyticsFeedbackClickedEvent());

    FeedbackSender.send(this,
        eMsgType.getText().toString(),
        eMsgContent.getText().toString(),
        getString(R.string.help_drivemark_email));

    // Set after send returns, so onResume shows the success state on the next resume.
    isSubmit = true;
  }

  @OnClick({R.id.bDone, R.id.bBack})
  void OnDoneClick() {
    finish();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Nammu gets every result first. Only request code 200 is handled here, and it retries the
    // send with the current field text if the first permission was granted.
    if (requestCode == 200) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        FeedbackSender.send(this,
            eMsgType.getText().toString(),
            eMsgContent.getText().toString(),
            getString(R.string.help_drivemark_email));
      } else {
        showError(getString(R.string.error_require_external_storage_permission));
      }
    }
  }

  @OnClick(R.id.iThumbsUp)
  void OnThumbsUpClick() {
    // The chosen icon gets the blue drawable and the other gets the plain one, so exactly one
    // looks selected.
    iThumbsUp.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up_blue));
    iThumbsDown.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up));

    FeedbackSender.setDocuments(true);
    hideKeyboard();
  }

  @OnClick(R.id.iThumbsDown)
  void OnThumbsDownClick() {
    iThumbsDown.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up_blue));
    iThumbsUp.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up));

    FeedbackSender.setDocuments(false);
    hideKeyboard();
  }

  @Override
  protected void onResume() {
    super.onResume();

    if (isSubmit == true) {
      setWhiteStatusBar();
      lSuccess.setVisibility(View.VISIBLE);
      toolbar.setBackgroundColor(Color.WHITE);
      toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    }
  }
}
