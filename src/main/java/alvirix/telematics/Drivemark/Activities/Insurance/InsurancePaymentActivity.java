/*
 * Hosts a payment page in a WebView and turns its outcome into an activity result. The page comes
 * from the PAY_URL extra, and each finished load hides the spinner and is checked against the
 * COMPLETION_URL extra. A completion URL carrying the paid flag ends with RESULT_OK after a
 * 3-second pause. Any other completion URL ends with RESULT_CANCELED and STATUS "failed", and back
 * presses walk the WebView history before leaving.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

public class InsurancePaymentActivity extends BaseActivity
{
    //UI REFERENCES
    @BindView(R.id.lAppBar) AppBarLayout lAppBar;
    @BindView(R.id.main_toolbar) Toolbar toolbar;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.pLoading) ProgressBar pLoading;

    //VARIABLES
    public static String PAY_URL = "pay_url";
    public static String COMPLETION_URL = "completion_url";
    public static String NEW_INSURER = "new_insurer";
    public static String NEW_EXPIRY = "new_expiry";
    public static String STATUS = "status"; //Set when RESULT_OK is not returned, to tell why the payment did not complete

    private static final String TAG = InsurancePaymentActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_payment);
        ButterKnife.bind(this);
        setWhiteStatusBar();

        //TOOLBAR
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        webView.loadUrl(getIntent().getStringExtra(PAY_URL));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a client keeps navigation inside this WebView, so each redirect reaches
        // onPageFinished and checkStatus.
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                pLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);

                pLoading.setVisibility(View.GONE);
                checkStatus(url);
            }
        });
    }

    private void checkStatus(String url)
    {
        // This is a substring test, so a URL matches wherever the completion URL appears in it,
        // for example with query parameters appended. A null COMPLETION_URL passed to contains
        // throws NullPointerException.
        if(url.contains(getIntent().getStringExtra(COMPLETION_URL)))
        {
            if(url.contains("billplz[paid]=true")) //Completion URL and is already paid
            {
                // The result is set only after 3000 ms, leaving the confirmation page on screen.
                // The Handler is created on the UI thread, where onPageFinished runs, so it posts
                // there.
                new Handler().postDelayed(() ->
                {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }, 3000);
            }

            else //Cancelled
            {
                Intent data = new Intent();
                // A completion URL without the paid flag counts as not paid and closes at once.
                data.putExtra(STATUS, "failed");
                setResult(RESULT_CANCELED, data);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() //In the webView, if can "go back", back
    {
        // The toolbar arrow calls this too. Back first steps through pages visited inside the
        // WebView, and only with no history left does the activity close, without setting a
        // result.
        if(webView.canGoBack())
        {
            webView.goBack();
        }

        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void showError(String message)
    {
        showError(lAppBar, message);
    }
}
