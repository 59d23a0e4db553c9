/*
 * Runs the personal accident flow for claiming new cover or extending it. An onboarding overlay
 * shows either a claim panel or an extend panel, chosen from the intent's type extra. While the
 * overlay shows, the current user (keyed by the Firebase uid) and the previous month's record are
 * loaded, and any missing profile or beneficiary field or a missing insurer switches the overlay
 * to the claim panel. Behind it, a five-page ViewPager holds the form steps, reached through
 * viewProfile, viewDetails, viewBeneficiary, viewSummary and viewSuccess, while progress icons
 * track the page. The public fields carry data between pages, setData turns them into a request,
 * and extendPA submits that request and jumps to the success page.
 */
package alvirix.telematics.Drivemark.Activities.PAInsurance;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import alvirix.telematics.Drivemark.DataSources.InsuranceDataSource;
import alvirix.telematics.Drivemark.Fragments.PAInsurance.PAInsurance1Fragment;
import alvirix.telematics.Drivemark.Fragments.PAInsurance.PAInsurance2Fragment;
import alvirix.telematics.Drivemark.Fragments.PAInsurance.PAInsurance3Fragment;
import alvirix.telematics.Drivemark.Fragments.PAInsurance.PAInsurance4Fragment;
import alvirix.telematics.Drivemark.Fragments.PAInsurance.PAInsurance5Fragment;
import alvirix.telematics.Drivemark.Fragments.ProfileFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.PersonalAccident;
import alvirix.telematics.Drivemark.Model.Drivemak.User.Beneficiary;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.PersonalAccidentsRepository;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;

import org.joda.time.DateTime;

public class PAInsuranceActivity extends BaseActivity {

    final String TAG = ProfileFragment.class.getSimpleName();

    @BindView(R.id.pLoading)
    ProgressBar pLoading;

    @BindView(R.id.lProgress)
    LinearLayout lProgress;

    @BindView(R.id.lOnboarding)
    FrameLayout lOnboarding;

    @BindView(R.id.lExtend)
    LinearLayout lExtend;

    @BindView(R.id.lClaim)
    LinearLayout lClaim;

    @BindView(R.id.vPAClaim)
    ViewPager viewPager;

    @BindView(R.id.iProgress2)
    ImageView iProgress2;

    @BindView(R.id.iProgress3)
    ImageView iProgress3;

    @BindView(R.id.iShieldPulse)
    ImageView iShieldPulse;

    @BindView(R.id.iShieldPulseSmall)
    ImageView iShieldPulseSmall;

    @BindView(R.id.main_toolbar)
    Toolbar toolbar;

    @BindView(R.id.lAppBar)
    AppBarLayout lAppBar;

    /**
     * TYPE is the key of the intent extra, and viewOnboarding compares its value with CLAIM and
     * EXTEND.
     */
    public static String TYPE = "type";
    public static String CLAIM = "claim";
    public static String EXTEND = "extend";

    /**
     * Starts as an empty object, so setData has data to send even when no user has loaded.
     */
    public UserUserData userData = new UserUserData();
    public Beneficiary beneficiary = new Beneficiary();
    public User user;
    /**
     * 0 means no insurer is known. setData looks up insurerName only for a non-zero id.
     */
    public long insurerID = 0L;
    public String insurerName, birthday;

    /**
     * Created up front and served as page 3. onAttachFragment swaps in whichever instance the
     * FragmentManager actually attaches, so the adapter and the page listener keep pointing at the
     * live fragment.
     */
    private PAInsurance4Fragment paInsurance4Fragment = new PAInsurance4Fragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pa_insurance);
        ButterKnife.bind(this);
        setWhiteStatusBar();

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener((view)->{
            onBackPressed();
        });

        // The overlay consumes every touch, so the pager underneath cannot be touched while
        // onboarding is visible.
        lOnboarding.setOnTouchListener(avoidTouch);

        viewOnboarding();

        setViewPager();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PAInsurance4Fragment) {
            paInsurance4Fragment = (PAInsurance4Fragment) fragment;
        }
    }

    private void setViewPager() {
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mSectionsPagerAdapter);
        // ViewPager raises limits below 1 to 1, so neighbouring pages are still created and
        // resumed early. Page 3 is therefore refreshed explicitly when it is selected.
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the page on the left, so the indicator changes as the
                // user swipes.
                showProgress(position);
            }

            @Override
            public void onPageSelected(int position) {

                if(position == 3) {
                    // onResume is called directly so the summary page rereads the data that
                    // setData filled in before the jump.
                    paInsurance4Fragment.onResume();
                }
                showProgress(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void animateShield() {
        iShieldPulse.setVisibility(View.VISIBLE);
        iShieldPulseSmall.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shield_pulse);
        iShieldPulse.startAnimation(animation);

        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.shield_pulse_2);
        // The small ring starts 300 ms after the large one, so the two pulses are staggered.
        animation2.setStartOffset(300);
        iShieldPulseSmall.startAnimation(animation2);
    }

    private void fetchUser() {

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // The lookup is keyed by the signed-in Firebase user's uid.
        new UserRepository().get(firebaseUser.getUid(), new RepositoryResponse<User>() {
            @Override
            public void onCacheData(User userCache) {
                // Cached data is only stored here; the completeness check waits for the server
                // copy.
                user = userCache;
            }

            @Override
            public void onServerData(User userServer) {
                user = userServer;
                // Only the server copy triggers the profile check, which may switch the overlay to
                // the claim panel.
                checkUserData();
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to load user: " + error.getMessageForLog());
            }
        });
    }

    private void getPA() {
        new PersonalAccidentsRepository().getPreviousMonth(new RepositoryResponse<PersonalAccident>() {
            @Override
            public void onCacheData(PersonalAccident paCache) {
                if (paCache != null) {
                    // The cache path copies the id even when it is 0. The server path keeps an
                    // earlier non-zero id if the server reports 0.
                    insurerID = paCache.getInsurerId();

                    if(paCache.getBeneficiary() != null && paCache.getBeneficiary().getFullname() != null) {
                        beneficiary = paCache.getBeneficiary();
                    }
                }
            }

            @Override
            public void onServerData(PersonalAccident paServer) {
                if (paServer != null) {

                    if (paServer.getInsurerId() != 0L) {
                        insurerID = paServer.getInsurerId();
                    }

                    // If neither the cache nor the server supplied an insurer, only claiming is
                    // offered.
                    if (insurerID == 0L) {
                        showClaim();
                    }

                    // A beneficiary is accepted only if it has a full name, and then its remaining
                    // fields are checked. Without a full name, the claim panel is shown and the
                    // default empty Beneficiary stays in place.
                    if(paServer.getBeneficiary() != null && paServer.getBeneficiary().getFullname() != null) {
                        beneficiary = paServer.getBeneficiary();
                        checkBeneficiaryData();
                    } else {
                        showClaim();
                    }
                }
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to load PA current month : " + error.getMessageForLog());
            }
        });
    }

    private void checkUserData() {

        // Without a loaded profile, extending is not offered.
        if (user == null || user.getUserData() == null) {
            showClaim();
            return;
        }

        UserUserData userData = user.getUserData();

        // TextUtils.isEmpty treats both null and "" as empty. If any of these twelve profile
        // fields is blank, for example line2, the claim panel is shown.
        if (TextUtils.isEmpty(userData.getFullname())
                || TextUtils.isEmpty(userData.getIcNo())
                || TextUtils.isEmpty(userData.getBirthday())
                || TextUtils.isEmpty(userData.getEmail())
                || TextUtils.isEmpty(userData.getPhoneCountryCode())
                || TextUtils.isEmpty(userData.getPhoneNumber())
                || TextUtils.isEmpty(userData.getCountry())
                || TextUtils.isEmpty(userData.getState())
                || TextUtils.isEmpty(userData.getCity())
                || TextUtils.isEmpty(userData.getLine1())
                || TextUtils.isEmpty(userData.getLine2())
                || TextUtils.isEmpty(userData.getPostcode())
        ) {
            showClaim();
        }
    }

    private void checkBeneficiaryData() {

        // All six beneficiary fields must be present; a missing relationship alone is enough to
        // force the claim panel.
        if (TextUtils.isEmpty(beneficiary.getFullname())
                || TextUtils.isEmpty(beneficiary.getIcNo())
                || TextUtils.isEmpty(beneficiary.getEmail())
                || TextUtils.isEmpty(beneficiary.getPhoneCountryCode())
                || TextUtils.isEmpty(beneficiary.getPhoneNumber())
                || TextUtils.isEmpty(beneficiary.getRelationship())
        ) {
            showClaim();
        }
    }

    /**
     * Builds the request from the loaded user and also fills insurerName and birthday for display.
     * Without a loaded user, the values already in userData are used.
     */
    private PersonalAccident setData() {

        if (user != null && user.getUserData() != null) {
            userData = user.getUserData();
        }
        // The IC type is set to "nric" on every call. When userData was just taken from the loaded
        // user, this also changes that user's own data object.
        userData.setIcType("nric");

        if(insurerID != 0) {
            insurerName = InsuranceDataSource.get(insurerID).getName();
        }

        // A birthday that cannot be parsed or is missing leaves birthday as an empty string.
        // Otherwise it is formatted with an unpadded day, the full month name and a four-digit
        // year.
        DateTime userBirthday = DateFormatter.getBirthdayInDateTime(userData.getBirthday());
        if(userBirthday != null) {
            birthday = DateFormatter.format(userBirthday, "d MMMM yyyy");
        } else {
            birthday = "";
        }

        PersonalAccident personalAccident = new PersonalAccident();
        personalAccident.setUser(userData);
        personalAccident.setBeneficiary(beneficiary);
        personalAccident.setInsurerId(insurerID);
        return personalAccident;
    }

    private void extendPA() {

        // The loader stays visible until the server callback or the failure callback hides it; the
        // cache callback leaves it alone.
        pLoading.setVisibility(View.VISIBLE);

        PersonalAccident personalAccident = setData();

        new PersonalAccidentsRepository().claimCoverage(personalAccident, new RepositoryResponse<PersonalAccident>() {
            @Override
            public void onCacheData(PersonalAccident paCache) {
            }

            @Override
            public void onServerData(PersonalAccident paServer) {
                // The loader and overlay are hidden so the success page is visible.
                pLoading.setVisibility(View.GONE);
                lOnboarding.setVisibility(View.GONE);
                viewSuccess();
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                pLoading.setVisibility(View.GONE);

                new AlertDialog.Builder(PAInsuranceActivity.this)
                        .setTitle(R.string.common_opps)
                        .setMessage(error.getMessage())
                        .setPositiveButton(R.string.common_ok, (dialog, i) -> {
                            dialog.dismiss();

                            // HTTP 422 means the server rejected the submitted data. After the
                            // dialog closes, onStartClick hides the overlay so the forms behind it
                            // can be edited.
                            if(error.getHttpCode() ==  422) {
                                onStartClick();
                            }

                        })
                        .show();

                Logger.e(TAG, "Failed to extend coverage: " + error.getMessageForLog());
            }
        });
    }

    private void showProgress(int position) {
        // Page 0 greys both icons, page 1 lights the second icon, page 2 lights the third and
        // shows the bar again, and page 3 hides the bar. Page 4 leaves the indicator as it was.
        if (position == 0) {
            iProgress2.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
            iProgress3.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
        }

        if (position == 1) {
            iProgress2.setImageTintList(getResources().getColorStateList(R.color.colorAccent));
            iProgress3.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
        }

        if (position == 2) {
            lProgress.setVisibility(View.VISIBLE);
            iProgress3.setImageTintList(getResources().getColorStateList(R.color.colorAccent));
        }

        if (position == 3) {
            lProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String input) {
        // Error messages are anchored to the pager.
        showError(viewPager, input);
    }

    @OnClick(R.id.bStart)
    void onStartClick() {
        // The pager keeps whatever page it was on; only the overlay and the progress bar change.
        lOnboarding.setVisibility(View.GONE);
        lProgress.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lLearnMore)
    void onLearnMoreClick() {

        String url = "https://www.vendor.example/my/now-protects-the-life-of-safe-drivers/";

        // The page opens in a Custom Tab with a share item and the page title shown.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setShowTitle(true);

        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    @OnClick(R.id.bExtend)
    void onExtendClick() {
        extendPA();
    }

    @OnClick(R.id.bReviewDetails)
    void onReviewDetailsClick() {
        lOnboarding.setVisibility(View.GONE);

        // setData fills insurerName and birthday before the summary page reads them. Its returned
        // request is discarded here.
        setData();

        viewSummary();
    }

    /**
     * Page order is fixed: pages 0 to 2 are new fragments, page 3 is the shared instance, and page
     * 4 is the last page.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0:
                    return new PAInsurance1Fragment();
                case 1:
                    return new PAInsurance2Fragment();
                case 2:
                    return new PAInsurance3Fragment();
                case 3:
                    // The shared instance is returned instead of a new one so the activity can
                    // refresh it directly. FragmentPagerAdapter calls getItem only when the
                    // FragmentManager does not already hold a fragment for that position.
                    return paInsurance4Fragment;
                case 4:
                    return new PAInsurance5Fragment();
            }

            // Positions outside 0 to 4 give null, which getCount keeps the pager from requesting.
            return null;
        }

        @Override
        public int getCount() {
            // Show 5 total pages.
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Runs from onCreate and again when Back is pressed on page 0 with the overlay hidden, so the
     * user and the record are fetched again each time.
     */
    public void viewOnboarding() {
        lOnboarding.setVisibility(View.VISIBLE);
        lProgress.setVisibility(View.GONE);

        // Any other value of the extra leaves both panels as they were. The fetches below may
        // still switch to the claim panel once they return.
        if (getIntent().getStringExtra(TYPE).equals(CLAIM)) {
            showClaim();
        } else if (getIntent().getStringExtra(TYPE).equals(EXTEND)) {
            showExtend();
        }

        animateShield();
        fetchUser();
        getPA();
    }

    private void showClaim() {
        lClaim.setVisibility(View.VISIBLE);
        lExtend.setVisibility(View.GONE);
    }

    private void showExtend() {
        lClaim.setVisibility(View.GONE);
        lExtend.setVisibility(View.VISIBLE);
    }

    public void viewProfile() {
        viewPager.setCurrentItem(0, true);
    }

    public void viewDetails() {
        viewPager.setCurrentItem(1, true);
    }

    public void viewBeneficiary() {
        viewPager.setCurrentItem(2, true);
    }

    public void viewSummary() {
        viewPager.setCurrentItem(3, true);
    }

    public void viewSuccess() {
        // The app bar is hidden only on the success page.
        lAppBar.setVisibility(View.GONE);
        viewPager.setCurrentItem(4, true);
    }

    @Override
    public void onBackPressed() {
        // On page 0, Back reopens onboarding if the overlay is hidden and finishes if it is
        // showing. Pages 1 to 3 step back one page. On page 4, Back does nothing.
        if (viewPager.getCurrentItem() == 0) {
            if(lOnboarding.getVisibility() == View.GONE) {
                viewOnboarding();
            } else {
                finish();
            }
        } else if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0, true);
        } else if (viewPager.getCurrentItem() == 2) {
            viewPager.setCurrentItem(1, true);
        } else if (viewPager.getCurrentItem() == 3) {
            viewPager.setCurrentItem(2, true);
        }
    }

    /**
     * Returning true marks every touch as handled.
     */
    private android.view.View.OnTouchListener avoidTouch = (view, motionEvent) -> true;

    public void setTextChangeListener(TextInputLayout inputTextLayout, TextView errorMessage) {
        inputTextLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears both the separate error label and the layout's built-in error.
                errorMessage.setVisibility(View.GONE);
                inputTextLayout.setErrorEnabled(false);
            }
        });
    }

    /**
     * Formats the IC number as 6-2-4 digits by inserting dashes, and hides the keyboard once it is
     * complete.
     */
    public void setIcFormat(EditText icNumber) {
        icNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // This covers deleting back to a dash, or typing one yourself. For example, after
                // Backspace "123456-7" becomes "123456-"; the trailing dash is removed here,
                // leaving "123456", and the next check then skips because the length is 6.
                if ((editable.length() == 7) || (editable.length() == 10)) {

                    char c = editable.charAt(editable.length() - 1);
                    if ('-' == (c)) {
                        editable.delete(editable.length() - 1, editable.length());

                    }
                }
                if ((editable.length() == 7) || (editable.length() == 10)) {
                    // When the 7th or 10th character is typed, a dash goes before it. For example,
                    // "1234567" becomes "123456-7", and "123456-789" becomes "123456-78-9". The
                    // insert triggers this watcher again, but the new length of 8 or 11 matches no
                    // case.
                    editable.insert(editable.length() - 1, String.valueOf('-'));

                }

                // 14 characters means 12 digits plus two dashes, which is a complete number, so
                // the soft keyboard is closed.
                if (editable.length() == 14) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(icNumber.getWindowToken(), 0);
                }
            }
        });
    }
}
