/*
 * The send button records an analytics event and passes the subject and message fields and a help
 * address from resources to FeedbackSender.send. The thumbs icons swap which one is highlighted
 * and report the vote through FeedbackSender's static setter. When the answer to permission
 * request 200 arrives, a grant runs send again with the fields' current text and a refusal shows
 * an error. Errors are shown against the root layout lParent.
 */
package alvirix.telematics.Drivemark.Activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsFeedbackClickedEvent;
import alvirix.telematics.utils.FeedbackSender;

/**
 * Feedback by e-mail: subject and message go to FeedbackSender, which attaches the diagnostic
 * files. With extra "feedback_type" = "feedback_trip" (from a trip's details) the user also votes
 * whether the trip was recorded correctly.
 */
public class FeedbackActivity extends BaseActivity {
    public static final String FEEDBACK_TRIP = "feedback_trip";

    @BindView(R.id.lParent) FrameLayout lParent;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.lAccurate) LinearLayout lAccurate;
    @BindView(R.id.iThumbsUp) ImageView iThumbsUp;
    @BindView(R.id.iThumbsDown) ImageView iThumbsDown;
    @BindView(R.id.eMsgType) EditText eMsgType;
    @BindView(R.id.eMsgContent) EditText eMsgContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        enableBack(toolbar);
        // For any other type, or no extra at all, lAccurate keeps the visibility its layout gives
        // it.
        if (FEEDBACK_TRIP.equals(getIntent().getStringExtra("feedback_type"))) {
            lAccurate.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bSend)
    void onSendClick() {
        Analytics.addEvent(new AnalyticsFeedbackClickedEvent());
        // send is kept separate from the click, so the permission callback can retry without
        // recording a second analytics event.
        send();
    }

    private void send() {
        // The fields are read when send runs, so a retry after the permission grant uses whatever
        // text they hold then.
        FeedbackSender.send(this,
                eMsgType.getText().toString(),
                eMsgContent.getText().toString(),
                getString(R.string.help_drivemark_email));
    }

    @OnClick(R.id.iThumbsUp)
    void onThumbsUpClick() {
        // The chosen icon gets the blue drawable and the other the plain one. For example, tapping
        // down after up turns up plain and down blue.
        iThumbsUp.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up_blue));
        iThumbsDown.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up));
        // The vote is kept as static state in FeedbackSender, not in this activity.
        FeedbackSender.setInformationAccurate(true);
    }

    @OnClick(R.id.iThumbsDown)
    void onThumbsDownClick() {
        iThumbsDown.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up_blue));
        iThumbsUp.setImageDrawable(getDrawable(R.drawable.icon_thumbs_up));
        FeedbackSender.setInformationAccurate(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200: the storage permission FeedbackSender asks for before it writes the files.
        if (requestCode == 200) {
            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                send();
            } else {
                showError(getString(R.string.error_require_external_storage_permission));
            }
        }
    }

    @Override
    public void showError(String message) {
        // Shows the message through the base class's view-based showError, anchored to lParent.
        showError(lParent, message);
    }
}
