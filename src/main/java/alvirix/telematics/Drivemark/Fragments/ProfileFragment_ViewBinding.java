/*
 * Binds the profile screen's layout to ProfileFragment in two steps. The constructor first fills
 * fifty view fields on the fragment through typed, required lookups. It then attaches debounced
 * click listeners to twenty-three views that call the fragment's handler methods; five handlers
 * can be reached from two different views each. Each clicked view is also kept in a field of this
 * binder, so that unbind can detach every listener and clear every reference. unbind must be
 * called exactly once. Until then the fragment and its views refer to each other; after it, every
 * bound field on the fragment is null.
 */
package alvirix.telematics.Drivemark.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

/**
 * Binds ProfileFragment's views and click handlers. The clicked ids are the literal numbers the
 * fragment gives, pinned in res/values/public.xml.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private ProfileFragment target;

  /**
   * Each of these fields holds the clicked view found under the literal id in its name. They are
   * kept only so that unbind can detach that view's listener.
   */
  private View view2131297136;

  private View view2131297122;

  private View view2131297123;

  private View view2131297085;

  private View view2131297086;

  private View view2131296383;

  private View view2131296393;

  private View view2131296382;

  private View view2131296391;

  private View view2131296381;

  private View view2131296389;

  private View view2131296361;

  private View view2131296589;

  private View view2131296364;

  private View view2131296365;

  private View view2131296349;

  private View view2131297278;

  private View view2131296331;

  private View view2131296770;

  private View view2131296727;

  private View view2131297120;

  private View view2131296385;

  private View view2131296386;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent from the layout or the view is
    // not of the stated type. Every one of the fifty ids must therefore stay in the layout, and
    // the fragment's fields must not be private.
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", LinearLayout.class);
    target.lCards = Utils.findRequiredViewAsType(source, R.id.lCards, "field 'lCards'", LinearLayout.class);
    target.lFriends = Utils.findRequiredViewAsType(source, R.id.lFriends, "field 'lFriends'", LinearLayout.class);
    target.lFindFriends = Utils.findRequiredViewAsType(source, R.id.lFindFriends, "field 'lFindFriends'", FrameLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.iAlert = Utils.findRequiredViewAsType(source, R.id.iAlert, "field 'iAlert'", ImageView.class);
    target.iHelp = Utils.findRequiredViewAsType(source, R.id.iHelp, "field 'iHelp'", ImageView.class);
    target.iImage = Utils.findRequiredViewAsType(source, R.id.iImage, "field 'iImage'", ImageView.class);
    target.tContactDriveMark = Utils.findRequiredViewAsType(source, R.id.tContactDriveMark, "field 'tContactDriveMark'", TextView.class);
    target.tDistance = Utils.findRequiredViewAsType(source, R.id.tDistance, "field 'tDistance'", TextView.class);
    target.tDuration = Utils.findRequiredViewAsType(source, R.id.tDuration, "field 'tDuration'", TextView.class);
    target.tSafeTrips = Utils.findRequiredViewAsType(source, R.id.tSafeTrips, "field 'tSafeTrips'", TextView.class);
    target.tPADescription = Utils.findRequiredViewAsType(source, R.id.tPADescription, "field 'tPADescription'", TextView.class);
    target.tClaimDate = Utils.findRequiredViewAsType(source, R.id.tClaimDate, "field 'tClaimDate'", TextView.class);
    target.tMember = Utils.findRequiredViewAsType(source, R.id.tMember, "field 'tMember'", TextView.class);
    target.tAge = Utils.findRequiredViewAsType(source, R.id.tAge, "field 'tAge'", TextView.class);
    target.tGender = Utils.findRequiredViewAsType(source, R.id.tGender, "field 'tGender'", TextView.class);
    target.tAddress = Utils.findRequiredViewAsType(source, R.id.tAddress, "field 'tAddress'", TextView.class);
    target.tCity = Utils.findRequiredViewAsType(source, R.id.tCity, "field 'tCity'", TextView.class);
    target.tPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tPhoneNumber, "field 'tPhoneNumber'", TextView.class);
    // The field tTitleName is filled from the view with id tName; renaming either side must keep
    // this pairing.
    target.tTitleName = Utils.findRequiredViewAsType(source, R.id.tName, "field 'tTitleName'", TextView.class);
    target.tEmail = Utils.findRequiredViewAsType(source, R.id.tEmail, "field 'tEmail'", TextView.class);
    target.tRenew = Utils.findRequiredViewAsType(source, R.id.tRenew, "field 'tRenew'", TextView.class);
    target.tTotalFriends = Utils.findRequiredViewAsType(source, R.id.tTotalFriends, "field 'tTotalFriends'", TextView.class);
    target.tPATitle = Utils.findRequiredViewAsType(source, R.id.tPATitle, "field 'tPATitle'", TextView.class);
    target.tPADuration = Utils.findRequiredViewAsType(source, R.id.tPADuration, "field 'tPADuration'", TextView.class);
    // Both RecyclerViews are bound here only as views; their adapters and layout managers are not
    // set in this class.
    target.rCards = Utils.findRequiredViewAsType(source, R.id.rCards, "field 'rCards'", RecyclerView.class);
    target.rVehicleList = Utils.findRequiredViewAsType(source, R.id.rVehicleList, "field 'rVehicleList'", RecyclerView.class);
    target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    target.bRenew = Utils.findRequiredViewAsType(source, R.id.bRenew, "field 'bRenew'", Button.class);
    target.bUpdateInsurance = Utils.findRequiredViewAsType(source, R.id.bUpdateInsurance, "field 'bUpdateInsurance'", Button.class);
    target.lClaim = Utils.findRequiredViewAsType(source, R.id.lClaim, "field 'lClaim'", FrameLayout.class);
    target.lMember = Utils.findRequiredViewAsType(source, R.id.lMember, "field 'lMember'", LinearLayout.class);
    target.lAddCardEmpty = Utils.findRequiredViewAsType(source, R.id.lAddCardEmpty, "field 'lAddCardEmpty'", FrameLayout.class);
    target.lProfileComplete = Utils.findRequiredViewAsType(source, R.id.lProfileComplete, "field 'lProfileComplete'", LinearLayout.class);
    target.lUserProfile = Utils.findRequiredViewAsType(source, R.id.lUserProfile, "field 'lUserProfile'", LinearLayout.class);
    target.lVehicleProfileEmpty = Utils.findRequiredViewAsType(source, R.id.lVehicleProfileEmpty, "field 'lVehicleProfileEmpty'", LinearLayout.class);
    target.lVehicleProfile = Utils.findRequiredViewAsType(source, R.id.lVehicleProfile, "field 'lVehicleProfile'", LinearLayout.class);
    target.lVehicleComplete = Utils.findRequiredViewAsType(source, R.id.lVehicleComplete, "field 'lVehicleComplete'", LinearLayout.class);
    target.lPA = Utils.findRequiredViewAsType(source, R.id.lPA, "field 'lPA'", LinearLayout.class);
    target.lPAActive = Utils.findRequiredViewAsType(source, R.id.lPAActive, "field 'lPAActive'", LinearLayout.class);
    target.lLearnMore = Utils.findRequiredViewAsType(source, R.id.lLearnMore, "field 'lLearnMore'", FrameLayout.class);
    target.lUserProfileEmpty = Utils.findRequiredViewAsType(source, R.id.lUserProfileEmpty, "field 'lUserProfileEmpty'", FrameLayout.class);
    target.lClaimActive = Utils.findRequiredViewAsType(source, R.id.lClaimActive, "field 'lClaimActive'", FrameLayout.class);
    target.lCoverageInfo = Utils.findRequiredViewAsType(source, R.id.lCoverageInfo, "field 'lCoverageInfo'", FrameLayout.class);
    target.lRenewEmpty = Utils.findRequiredViewAsType(source, R.id.lRenewEmpty, "field 'lRenewEmpty'", FrameLayout.class);
    target.lRenewFilled = Utils.findRequiredViewAsType(source, R.id.lRenewFilled, "field 'lRenewFilled'", FrameLayout.class);
    // The three line views are typed as plain View, so any widget class in the layout passes the
    // type check.
    target.lLineProfile = Utils.findRequiredViewAsType(source, R.id.lLineProfile, "field 'lLineProfile'", View.class);
    target.lLineRenewEmpty = Utils.findRequiredViewAsType(source, R.id.lLineRenewEmpty, "field 'lLineRenewEmpty'", View.class);
    target.lLineRenewFilled = Utils.findRequiredViewAsType(source, R.id.lLineRenewFilled, "field 'lLineRenewFilled'", View.class);
    // From here each clickable view is found by literal id rather than an R.id constant. If the
    // resource table assigns ids differently, a lookup throws or attaches the handler to whatever
    // view now carries that number.
    view = Utils.findRequiredView(source, 2131297136, "method 'onDefault'");
    view2131297136 = view;
    // DebouncingOnClickListener lets one click through and ignores further taps until the main
    // thread has processed it. Its enabled flag is shared by all such listeners, so a second tap
    // on any bound view in that moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefault();
      }
    });
    // This view and the next three each reach their own handler, and no other view calls
    // onClaimable, onClaimed, onActive or onActiveClaimable.
    view = Utils.findRequiredView(source, 2131297122, "method 'onClaimable'");
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClaimable();
      }
    });
    view = Utils.findRequiredView(source, 2131297123, "method 'onClaimed'");
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClaimed();
      }
    });
    view = Utils.findRequiredView(source, 2131297085, "method 'onActive'");
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActive();
      }
    });
    view = Utils.findRequiredView(source, 2131297086, "method 'onActiveClaimable'");
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActiveClaimable();
      }
    });
    // OnEditVehicle is reached from this view and the next; both share one handler, so a change to
    // it affects both entry points.
    view = Utils.findRequiredView(source, 2131296383, "method 'OnEditVehicle'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnEditVehicle();
      }
    });
    // Second entry to OnEditVehicle; both lookups are required, so removing either view from the
    // layout makes construction throw.
    view = Utils.findRequiredView(source, 2131296393, "method 'OnEditVehicle'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnEditVehicle();
      }
    });
    // OnEditProfile likewise has two views wired to it, this one and the next.
    view = Utils.findRequiredView(source, 2131296382, "method 'OnEditProfile'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnEditProfile();
      }
    });
    view = Utils.findRequiredView(source, 2131296391, "method 'OnEditProfile'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnEditProfile();
      }
    });
    // onAddCards also has two entry points, this view and the next.
    view = Utils.findRequiredView(source, 2131296381, "method 'onAddCards'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCards();
      }
    });
    view = Utils.findRequiredView(source, 2131296389, "method 'onAddCards'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCards();
      }
    });
    // Handlers are called directly by name, so the fragment's methods must stay non-private and
    // keep these exact names for this class to compile.
    view = Utils.findRequiredView(source, 2131296361, "method 'OnSyncFriends'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSyncFriends();
      }
    });
    view = Utils.findRequiredView(source, 2131296589, "method 'OnHelpClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnHelpClick();
      }
    });
    // OnUpdateInsuranceClick is wired twice as well; a tap on either view runs the same method.
    view = Utils.findRequiredView(source, 2131296364, "method 'OnUpdateInsuranceClick'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnUpdateInsuranceClick();
      }
    });
    view = Utils.findRequiredView(source, 2131296365, "method 'OnUpdateInsuranceClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnUpdateInsuranceClick();
      }
    });
    // OnQuotation and OnQuotationTest are separate handlers, each on its own view.
    view = Utils.findRequiredView(source, 2131296349, "method 'OnQuotation'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnQuotation();
      }
    });
    view = Utils.findRequiredView(source, 2131297278, "method 'OnQuotationTest'");
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnQuotationTest();
      }
    });
    // The logout handler shares the common debounce, so one quick double tap triggers at most one
    // call.
    view = Utils.findRequiredView(source, 2131296331, "method 'OnLogoutClick'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, 2131296770, "method 'onLearnMoreClick'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearnMoreClick();
      }
    });
    // onCoverageInfoClick is the fifth handler with two views, this one and the next.
    view = Utils.findRequiredView(source, 2131296727, "method 'onCoverageInfoClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverageInfoClick();
      }
    });
    view = Utils.findRequiredView(source, 2131297120, "method 'onCoverageInfoClick'");
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverageInfoClick();
      }
    });
    // OnPAClaimClick and OnPAExtendNowClick, in this binding and the next, each have a single
    // view.
    view = Utils.findRequiredView(source, 2131296385, "method 'OnPAClaimClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPAClaimClick();
      }
    });
    view = Utils.findRequiredView(source, 2131296386, "method 'OnPAExtendNowClick'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPAExtendNowClick();
      }
    });
  }

  /**
   * Nulls the fragment's fifty view fields, then detaches and drops the twenty-three clicked
   * views. After this, the fragment must not touch any bound field until a new binding is made.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lParent = null;
    target.lCards = null;
    target.lFriends = null;
    target.lFindFriends = null;
    target.ivAvatar = null;
    target.iAlert = null;
    target.iHelp = null;
    target.iImage = null;
    target.tContactDriveMark = null;
    target.tDistance = null;
    target.tDuration = null;
    target.tSafeTrips = null;
    target.tPADescription = null;
    target.tClaimDate = null;
    target.tMember = null;
    target.tAge = null;
    target.tGender = null;
    target.tAddress = null;
    target.tCity = null;
    target.tPhoneNumber = null;
    target.tTitleName = null;
    target.tEmail = null;
    target.tRenew = null;
    target.tTotalFriends = null;
    target.tPATitle = null;
    target.tPADuration = null;
    target.rCards = null;
    target.rVehicleList = null;
    target.pLoading = null;
    target.bRenew = null;
    target.bUpdateInsurance = null;
    target.lClaim = null;
    target.lMember = null;
    target.lAddCardEmpty = null;
    target.lProfileComplete = null;
    target.lUserProfile = null;
    target.lVehicleProfileEmpty = null;
    target.lVehicleProfile = null;
    target.lVehicleComplete = null;
    target.lPA = null;
    target.lPAActive = null;
    target.lLearnMore = null;
    target.lUserProfileEmpty = null;
    target.lClaimActive = null;
    target.lCoverageInfo = null;
    target.lRenewEmpty = null;
    target.lRenewFilled = null;
    target.lLineProfile = null;
    target.lLineRenewEmpty = null;
    target.lLineRenewFilled = null;

    // Detaching each listener matters because every anonymous listener captures the fragment; a
    // view outliving the fragment would otherwise keep it reachable.
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
