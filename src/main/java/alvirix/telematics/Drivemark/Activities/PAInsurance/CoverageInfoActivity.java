/*
 * Shows the coverage information screen for the current month's personal accident cover and lets
 * the user open its policy document or move on to filing a claim. On creation it asks
 * PersonalAccidentsRepository for the current month's record, first from cache and then from the
 * server. Each result with a non-zero insurer id is turned into an insurer name through
 * InsuranceDataSource, and that name picks one of two document URLs, which is stored in url.
 * Tapping the document row opens url in a Custom Tab. Closing, tapping the background or starting
 * a claim each finish the screen.
 */
package alvirix.telematics.Drivemark.Activities.PAInsurance;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.Drivemark.DataSources.InsuranceDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.PersonalAccident;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.PersonalAccidentsRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Logger;

public class CoverageInfoActivity extends BaseActivity {

    private final String TAG = CoverageInfoActivity.class.getSimpleName();

    /**
     * Opened only when the insurer name exactly equals the first insurer-name constant below; the
     * URL after it serves every other resolved insurer.
     */
    private final String ETIQA_PDS = "https://files.vendor.example/insurance/Etiqa_Policy_Schedule.pdf";

    private final String ALLIANZ_PDS = "https://files.vendor.example/forms/PDS EN.pdf";

    private final String INSURER_ETIQA = "Etiqa Takaful Berhad";

    private final String INSURER_ALLIANZ = "Allianz Malaysia Berhad";

    /**
     * Stays null until a repository callback resolves an insurer. Both the cache and the server
     * callbacks write it, so a later server result replaces the cached choice.
     */
    private String url;

    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coverage_info);

        ButterKnife.bind(this);

        getWindow().setStatusBarColor(Color.TRANSPARENT);

        getPA();
    }

    private void getPA() {
        new PersonalAccidentsRepository().getCurrentMonth(new RepositoryResponse<PersonalAccident>() {
            @Override
            public void onCacheData(PersonalAccident paCache) {

                // An insurer id of 0 means no insurer is assigned, so url keeps its previous value
                // and the document tap stays inactive.
                if (paCache != null && paCache.getInsurerId() != 0) {

                    String insurerName = InsuranceDataSource.get(paCache.getInsurerId()).getName();

                    if (insurerName != null) {
                        // The comparison is exact and case-sensitive. Any other non-null name,
                        // including an insurer the two constants do not cover, falls to the second
                        // document.
                        if(insurerName.equals(INSURER_ETIQA)) {
                            url = ETIQA_PDS;
                        } else {
                            url = ALLIANZ_PDS;
                        }
                    }
                }
            }

            @Override
            public void onServerData(PersonalAccident paServer) {

                // Uses the same mapping as the cache path. Because it usually runs later, its
                // choice is the one that sticks.
                if (paServer != null && paServer.getInsurerId() != 0) {

                    String insurerName = InsuranceDataSource.get(paServer.getInsurerId()).getName();

                    if (insurerName != null) {
                        if(insurerName.equals(INSURER_ETIQA)) {
                            url = ETIQA_PDS;
                        } else {
                            url = ALLIANZ_PDS;
                        }
                    }
                }
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to load PA current month : " + error.getMessageForLog());
            }
        });
    }

    @OnClick(R.id.bClose)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.lPDS)
    void onPDSClick() {
        // Taps before a callback has set url, or for a record without an insurer, do nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The document opens in a Custom Tab with a share menu item and the page title shown, not
        // in a separate browser app.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setShowTitle(true);

        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    @OnClick(R.id.lSubmitClaim)
    void onSubmitClick() {
        startActivity(new Intent(this, SubmitClaimActivity.class));
        // This screen is finished after the claim screen starts, so Back from the claim screen
        // does not return here.
        finish();
    }

    @OnClick(R.id.container)
    void onBackgroundClick() {
        finish();
    }

    @Override
    public void showError(String error) {
        // Error messages are anchored to the root container.
        showError(container, error);
    }
}
