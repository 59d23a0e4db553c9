/*
 * Starts a mailto intent to the address in the help e-mail string, with a fixed subject and the
 * trimmed story as its text, and offers it through a chooser; an empty or blank story shows an
 * error and sends nothing.
 */
package alvirix.telematics.Drivemark.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

/**
 * "Share your story" from the dashboard's story cards: the user writes a story, which is handed to
 * an e-mail app addressed to the app's team.
 */
public class ShareStoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_story);

        setWhiteStatusBar();

        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        enableTitle(R.string.share_story_title, this, toolbar);
        enableBackBlack(toolbar);

        EditText eStory = (EditText) findViewById(R.id.eStory);
        findViewById(R.id.bSend).setOnClickListener(v -> {
            String story = eStory.getText().toString().trim();
            // A story of only spaces counts as empty once trimmed.
            if (story.isEmpty()) {
                showError(getString(R.string.share_story_empty));
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.help_drivemark_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_story_subject));
            intent.putExtra(Intent.EXTRA_TEXT, story);
            startActivity(Intent.createChooser(intent, getString(R.string.share_story_title)));
            // Closes right after starting the chooser, so the written text is not kept if the user
            // backs out of the mail app.
            finish();
        });
    }

    @Override
    public void showError(String message) {
        // Errors are anchored to the story field, since this screen has no parent layout field.
        showError(findViewById(R.id.eStory), message);
    }
}
