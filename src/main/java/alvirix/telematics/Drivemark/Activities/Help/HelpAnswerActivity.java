/*
 * Shows one question and its answer, read from the intent when the screen is created; a missing
 * extra leaves that text empty.
 */
package alvirix.telematics.Drivemark.Activities.Help;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

/**
 * One question with its answer, as HelpAdapter passes them in the extras "question" and "answer".
 */
public class HelpAnswerActivity extends BaseActivity {

    @BindView(R.id.lParent) FrameLayout lParent;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tQuestion) TextView tQuestion;
    @BindView(R.id.tAnswer) TextView tAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_answer);
        ButterKnife.bind(this);
        enableBack(toolbar);
        // The extras are read only in onCreate, so a new question needs a new launch of the
        // activity.
        tQuestion.setText(getIntent().getStringExtra("question"));
        tAnswer.setText(getIntent().getStringExtra("answer"));
    }

    /**
     * Errors appear as a snackbar anchored on lParent.
     */
    @Override
    public void showError(String message) {
        showError(lParent, message);
    }
}
