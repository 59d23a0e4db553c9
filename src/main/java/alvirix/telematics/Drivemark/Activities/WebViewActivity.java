package alvirix.telematics.Drivemark.Activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

/**
 * The level and rebate pages of the dashboard. The extra "webviewType" ("level" or "rebate") names
 * the page, which ships with the app as an asset of the same name.
 */
public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        setWhiteStatusBar();

        String type = getIntent().getStringExtra("webviewType");

        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        enableTitle("rebate".equals(type) ? R.string.webview_title_rebate : R.string.webview_title_level, this, toolbar);
        enableBackBlack(toolbar);

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/" + type + ".html");
    }

    @Override
    public void showError(String message) {
        showError(findViewById(R.id.webView), message);
    }
}
