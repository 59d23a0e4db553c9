package alvirix.telematics.Drivemark.Activities.Insurance;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

/**
 * Shows the plain text of one of the quotation's documents (product disclosure, notice of
 * declaration, PDPA), handed in as the extra "terms".
 */
public class TermsActivity extends BaseActivity {
    public static final String TERMS = "terms";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        setWhiteStatusBar();
        enableBackBlack((Toolbar) findViewById(R.id.main_toolbar));

        ((TextView) findViewById(R.id.tText)).setText(getIntent().getStringExtra(TERMS));
    }

    @Override
    public void showError(String message) {
        showError(findViewById(R.id.tText), message);
    }
}
