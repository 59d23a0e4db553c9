/*
 * Shows the terms page from a bundled asset in a WebView. The accept button finishes with
 * RESULT_OK, which PDPAFBActivity uses to tick its checkbox, while leaving by Back returns no OK
 * result. An analytics event is logged each time onCreate runs.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.Button;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsShowPDPAEvent;

public class PDPATermsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdpa_terms);

        setWhiteStatusBar();

        Toolbar toolbar = (Toolbar)findViewById(R.id.main_toolbar);
        enableTitle(R.string.title_activity_pdpa, this, toolbar);
        enableBackBlack(toolbar);

        WebView webView = (WebView)findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/PDPA.html");
        final PDPATermsActivity activity = this;
        Button bPDPA = (Button)findViewById(R.id.bPDPA);
        bPDPA.setOnClickListener(v -> {
            // The intent carries no data, since the caller checks only the request and result
            // codes.
            activity.setResult(RESULT_OK, new Intent());
            activity.finish();
        });

        Analytics.addEvent(new AnalyticsShowPDPAEvent());
    }

    @Override
    public void showError(String str) {
    }
}
