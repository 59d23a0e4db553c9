/*
 * Shows a full-screen info window filled from three string extras: title, description and total
 * payable. It then reports back to the caller: tapping the background or the close button finishes
 * with no result set, while Next finishes with RESULT_OK.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

public class InsuranceInfoWindowActivity extends BaseActivity
{
    //UI REFERENCES
    @BindView(R.id.container) LinearLayout container;
    @BindView(R.id.tTitle) TextView tTitle;
    @BindView(R.id.tDescription) TextView tDescription;
    @BindView(R.id.tTotalPayable) TextView tTotalPayable;
    
    //VARIABLES
    public static String TITLE = "title";
    public static String DESCRIPTION = "description";
    public static String TOTAL_PAYABLE = "total_payable";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_info_window);
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // A missing extra makes getStringExtra return null, and TextView.setText(null) shows empty
        // text.
        tTitle.setText(getIntent().getStringExtra(TITLE));
        tDescription.setText(getIntent().getStringExtra(DESCRIPTION));
        tTotalPayable.setText(getIntent().getStringExtra(TOTAL_PAYABLE));
    }

    /**
     * The container is the backdrop, so a tap outside the content dismisses the window just like
     * close does. The caller then gets RESULT_CANCELED, the default when setResult is never
     * called.
     */
    @OnClick({R.id.container, R.id.bClose}) void onBackgroundClick()
    {
        finish();
    }

    //Next always returns RESULT_OK
    @OnClick(R.id.bNext) void onNextClick()
    {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showError(String message)
    {
        // Errors are anchored to the root container view.
        showError(container,message);
    }
}
