/*
 * Shows three onboarding slides in a ViewPager that advance on their own every seven seconds, with
 * a row of dot indicators. On the last slide it slides up buttons for email login, registration
 * and Facebook login. The Facebook path runs from the LoginButton result through a Graph "me"
 * request for profile fields, then a Firebase credential passed to FacebookAuthRepository. It ends
 * in RegistrationFBActivity for new users, with a flag stored in the default shared preferences,
 * or in MainActivity. The handler serves only the auto-advance timer, which every scroll event
 * reposts. onActivityResult relies on callbackManager, which is created in onCreate.
 */
package alvirix.telematics.Drivemark.Activities.Onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;

import java.util.Arrays;

import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Fragments.Onboarding.Onboarding1Fragment;
import alvirix.telematics.Drivemark.Fragments.Onboarding.Onboarding2Fragment;
import alvirix.telematics.Drivemark.Fragments.Onboarding.Onboarding3Fragment;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.retroRest.Repositories.AuthRepository;
import alvirix.telematics.Drivemark.retroRest.Repositories.FacebookAuthRepository;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsFacebookLoginClickedEvent;
import alvirix.telematics.utils.Analytics.AnalyticsLoginEvent;
import alvirix.telematics.utils.Analytics.AnalyticsShowFirstOnboardingEvent;

import org.json.JSONObject;

public class OnboardingActivity extends BaseActivity {
    private static final String TAG = OnboardingActivity.class.getSimpleName();
    /**
     * Key of the boolean written to the default SharedPreferences when a Facebook login reports a
     * new user.
     */
    public static final String fbNewUser = "newUser";

    public ViewPager viewPager;

    @BindView(R.id.layoutDots)
    LinearLayout dotsLayout;

    @BindView(R.id.lButtons)
    LinearLayout lButtons;

    @BindView(R.id.bFacebook)
    LoginButton bFacebook;
    private CallbackManager callbackManager;

    @BindView(R.id.loadingOverlay)
    FrameLayout loadingOverlay;

    @BindView(R.id.lParent)
    RelativeLayout lParent;

    @BindView(R.id.iPattern)
    ImageView iPattern;

    @BindView(R.id.lRoad)
    ImageView lRoad;

    /**
     * dots is rebuilt on every page change; layouts is read only for its length, which sets how
     * many dots are drawn.
     */
    TextView[] dots;
    int[] layouts;

    private SectionsPagerAdapter adapter;
    private Handler handler = new Handler();
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);

        setWhiteStatusBar();
        setupSlider();
        setupFacebookLogin();
        Analytics.addEvent(new AnalyticsShowFirstOnboardingEvent());
    }

    private void setupSlider() {
        layouts = new int[]{
                R.layout.fragment_onboarding_1,
                R.layout.fragment_onboarding_2,
                R.layout.fragment_onboarding_3};

        // Must run after layouts is assigned, because toggleBottomDots sizes the dot array from
        // layouts.length.
        toggleBottomDots(0);

        viewPager = findViewById(R.id.viewPager);
        adapter = new OnboardingActivity.SectionsPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        // Starts the timer for the first page: after 7000 ms the pager moves to page 1.
        pageSwitcher(0);
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    /**
     * Rebuilds every dot from scratch. All dots take the inactive colour at index currentPage,
     * then the current dot takes the active colour at that same index. For example, on page 1 the
     * three dots use inactiveColor[1] and dot 1 uses activeColor[1]. Both colour arrays therefore
     * need at least as many entries as there are pages.
     */
    private void toggleBottomDots(int currentPage) {
        dots = new TextView[layouts.length];
        int[] activeColor = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColor = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // Html.fromHtml turns the HTML entity into a bullet character, enlarged to 35 to serve
            // as the dot.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inactiveColor[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // Guards the zero-page case; currentPage must still be below layouts.length or the index
        // fails.
        if (dots.length > 0)
            dots[currentPage].setTextColor(activeColor[currentPage]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook LoginButton result arrives here and must be forwarded to callbackManager,
        // or the registered FacebookCallback never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(String message) {
        // Hides the overlay, shows the message and logs out of Facebook, so a retry starts a fresh
        // Facebook session.
        loadingOverlay.setVisibility(View.INVISIBLE);
        super.showError(lParent, message);
        LoginManager.getInstance().logOut();
    }

    private void setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        bFacebook.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Avenir-Next-DemiBold.ttf"));
        // The email and birthday permissions match the email and birthday fields asked for in the
        // Graph request below.
        bFacebook.setReadPermissions(Arrays.asList("email", "public_profile", "user_birthday"));
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);

        bFacebook.setOnClickListener(v -> Analytics.addEvent(new AnalyticsFacebookLoginClickedEvent()));

        // Callback registration
        bFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                loadingOverlay.setVisibility(View.VISIBLE);
                // When the Graph "me" request completes, the access token and the returned profile
                // JSON are handed to loginToFirebase.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> loginToFirebase(loginResult.getAccessToken(), object));
                Bundle parameters = new Bundle();
                // The fields parameter limits the Graph response to the listed profile fields.
                parameters.putString("fields", "id,email,name,first_name,last_name,gender,birthday,picture");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // A cancelled login is reported with the same message as a failed one.
                showError(getString(R.string.error_failed_login_facebook));
            }

            @Override
            public void onError(FacebookException error) {
                showError(getString(R.string.error_failed_login_facebook));
            }
        });
    }

    /**
     * Turns the Facebook token into a Firebase credential and passes it, with the Graph profile
     * JSON, to the repository. The repository's callback then decides between the registration
     * screen and the main screen, or an error.
     */
    final void loginToFirebase(AccessToken token, JSONObject object) {
        FacebookAuthRepository repo = new FacebookAuthRepository(this, pref);
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());

        OnboardingActivity activity = this;
        repo.login(credential, object, this, new AuthRepository.AuthResponse() {
            @Override
            public void onSuccess(boolean newUser) {
                // After a successful login the current user from UserDataSource is used to
                // identify the session in analytics before navigating.
                User user = UserDataSource.getCurrent();
                Analytics.setUser(user);
                Analytics.setMixpanelProfile(user);
                Analytics.addEvent(new AnalyticsLoginEvent("Facebook", user));

                // New users go to RegistrationFBActivity and existing users to MainActivity. In
                // both branches NEW_TASK with CLEAR_TASK clears the existing task, so Back cannot
                // return to onboarding.
                if (newUser) {
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(OnboardingActivity.this);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean(fbNewUser, newUser);
                    editor.apply();
                    Intent intent = new Intent(OnboardingActivity.this, RegistrationFBActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(OnboardingActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error, boolean dirty) {
                // A failure is logged to Answers as an unsuccessful Facebook login, then showError
                // hides the overlay and logs out of Facebook.
                Answers.getInstance().logLogin(new LoginEvent()
                        .putMethod("Facebook")
                        .putSuccess(false));
                activity.showError(error.getMessage());
            }
        });
    }

    /**
     * Every scroll callback restarts the auto-advance timer from the reported position, and page
     * selection redraws the dots and shows or hides the buttons.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        boolean scrollStarted, checkDirection;
        final static float thresholdOffset = .5f;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (checkDirection) {
                checkDirection = false;
            }
            // onPageScrolled fires repeatedly during any scroll, user-driven or programmatic. Each
            // call cancels the pending timer and schedules a new one, so auto-advance waits seven
            // seconds after scrolling stops.
            pageSwitcher(position);
        }

        @Override
        public void onPageSelected(int position) {
            toggleBottomDots(position);
            // Index 2 is the last page. There the buttons slide up and the road image is hidden.
            // On other pages the buttons slide down only if they are visible, so the animation
            // does not play when they are already gone.
            if (position == 2) {
                animateButtonsUp();
                lRoad.setVisibility(View.INVISIBLE);
            } else {
                lRoad.setVisibility(View.VISIBLE);
                if (lButtons.getVisibility() == View.VISIBLE) {
                    animateButtonsDown();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The current item is recorded only on the first drag state; any other state change
            // clears scrollStarted for the next drag.
            if (!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING) {
                scrollStarted = true;
                checkDirection = true;
                currentPage = viewPager.getCurrentItem();
            } else {
                scrollStarted = false;
            }
        }
    };

    private void animateButtonsUp() {
        // The view is made visible before the animation starts so the slide-up is drawn, and it is
        // set again at the end.
        lButtons.setVisibility(View.VISIBLE);
        Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        lButtons.startAnimation(bottomUp);
        bottomUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lButtons.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void animateButtonsDown() {
        Animation bottomDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        lButtons.startAnimation(bottomDown);
        bottomDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set only when the slide-down ends, so the animation stays visible while
                // it runs.
                lButtons.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @OnClick(R.id.bLogin)
    void OnClickLogin() {
        startActivity(new Intent(OnboardingActivity.this, EmailLoginActivity.class));
    }

    @OnClick(R.id.bRegister)
    void OnClickRegister() {
        startActivity(new Intent(OnboardingActivity.this, RegistrationActivity.class));
    }

    @OnClick(R.id.tSkip)
    void OnClickSkip() {
        // Jumping to the last page fires onPageSelected(2), which reveals the buttons, unless the
        // pager is already there.
        viewPager.setCurrentItem(2);
    }

    /**
     * removeCallbacksAndMessages(null) clears every pending post on this handler, so at most one
     * timer is pending. After 7000 ms it advances only from pages 0 and 1. For example, page 1
     * moves to page 2, and page 2 stays put.
     */
    private void pageSwitcher(int page) {
        handler.removeCallbacksAndMessages(null);
        OnboardingActivity activity = this;
        handler.postDelayed(() -> {
            if (page < 2) {
                activity.viewPager.setCurrentItem(page + 1);
            }
        }, 7000);
    }

    /**
     * Creates a new fragment per position. The default branch returns null and is reached only for
     * positions at or beyond getCount.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Onboarding1Fragment();
                case 1:
                    return new Onboarding2Fragment();
                case 2:
                    return new Onboarding3Fragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // This count must stay in step with the layouts array and with the hard-coded index 2
            // in onPageSelected, pageSwitcher and OnClickSkip.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
