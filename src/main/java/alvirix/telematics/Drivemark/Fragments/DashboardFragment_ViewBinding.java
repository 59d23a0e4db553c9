/*
 * Connects a DashboardFragment to its inflated view tree. The constructor finds each required view
 * under source, checks its type and stores it in a field of the fragment. It also attaches click
 * listeners that forward to the fragment's handler methods. The eight clickable views are kept in
 * this object's own fields so that unbind can detach their listeners later. unbind is meant to run
 * once after construction: it nulls every fragment field the constructor set, removes the
 * listeners and throws if called again.
 */
package alvirix.telematics.Drivemark.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.widget.CircularDrivingScore;
import alvirix.telematics.widget.DrivemarkScore;

public class DashboardFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views. unbind sets it to null, and a null value here is how a second
     * unbind is detected.
     */
    private DashboardFragment target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners. Each
     * listener captures the fragment, so a listener left attached keeps the fragment reachable
     * from the view.
     */
    private View view2131296843;
    private View view2131296358;
    private View view2131296333;
    private View view2131296319;
    private View view2131296771;
    private View view2131296819;
    private View view2131296832;
    private View view2131296854;

    /**
     * A lookup throws if an id is missing or the view has another type, with the quoted
     * description in the message. So a layout that drops or retypes one of these views fails here,
     * not later inside the fragment.
     */
    @UiThread
    public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first because it serves both as a field and as a click source.
        // castView then checks its type before it is stored on the fragment.
        view = Utils.findRequiredView(source, R.id.lTrackToggle, "field 'lTrackToggle' and method 'OnToggleClick'");
        target.lTrackToggle = Utils.castView(view, R.id.lTrackToggle, "field 'lTrackToggle'", LinearLayout.class);
        view2131296843 = view;
        // The debouncing listener ignores clicks that arrive before its re-enable step, posted to
        // the UI thread, has run. So a fast double tap reaches OnToggleClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnToggleClick();
            }
        });
        // Display-only views are found and type-checked in one call. They get no listener and no
        // entry among this object's view fields.
        target.lMyTrips = Utils.findRequiredViewAsType(source, R.id.lMyTrips, "field 'lMyTrips'", LinearLayout.class);
        target.lDrivemarkScore = Utils.findRequiredViewAsType(source, R.id.lDrivemarkScore, "field 'lDrivemarkScore'", LinearLayout.class);
        target.lStats = Utils.findRequiredViewAsType(source, R.id.lStats, "field 'lStats'", LinearLayout.class);
        target.lTipsText = Utils.findRequiredViewAsType(source, R.id.lTipsText, "field 'lTipsText'", LinearLayout.class);
        target.lTips = Utils.findRequiredViewAsType(source, R.id.lTips, "field 'lTips'", LinearLayout.class);
        target.lLevelRebates = Utils.findRequiredViewAsType(source, R.id.lLevelRebates, "field 'lLevelRebates'", LinearLayout.class);
        target.lBackgroundScore = Utils.findRequiredViewAsType(source, R.id.lBackgroundScore, "field 'lBackgroundScore'", FrameLayout.class);
        target.lManual = Utils.findRequiredViewAsType(source, R.id.lManual, "field 'lManual'", FrameLayout.class);
        target.rTips = Utils.findRequiredViewAsType(source, R.id.rTips, "field 'rTips'", RecyclerView.class);
        target.rMyTrips = Utils.findRequiredViewAsType(source, R.id.rMyTrips, "field 'rMyTrips'", RecyclerView.class);
        target.rStories = Utils.findRequiredViewAsType(source, R.id.rStories, "field 'rStories'", RecyclerView.class);
        target.tToggleAuto = Utils.findRequiredViewAsType(source, R.id.tToggleAuto, "field 'tToggleAuto'", TextView.class);
        target.tToggleManual = Utils.findRequiredViewAsType(source, R.id.tToggleManual, "field 'tToggleManual'", TextView.class);
        target.tSafeTrips = Utils.findRequiredViewAsType(source, R.id.tSafeTrips, "field 'tSafeTrips'", TextView.class);
        target.tScore = Utils.findRequiredViewAsType(source, R.id.tScore, "field 'tScore'", TextView.class);
        target.tTracking = Utils.findRequiredViewAsType(source, R.id.tTracking, "field 'tTracking'", TextView.class);
        target.tBraking = Utils.findRequiredViewAsType(source, R.id.tBraking, "field 'tBraking'", TextView.class);
        target.tAccelerating = Utils.findRequiredViewAsType(source, R.id.tAccelerating, "field 'tAccelerating'", TextView.class);
        target.tSpeeding = Utils.findRequiredViewAsType(source, R.id.tSpeeding, "field 'tSpeeding'", TextView.class);
        target.tCornering = Utils.findRequiredViewAsType(source, R.id.tCornering, "field 'tCornering'", TextView.class);
        target.tTripsLeft = Utils.findRequiredViewAsType(source, R.id.tTripsLeft, "field 'tTripsLeft'", TextView.class);
        target.tEmptyScore = Utils.findRequiredViewAsType(source, R.id.tEmptyScore, "field 'tEmptyScore'", TextView.class);
        target.tTips = Utils.findRequiredViewAsType(source, R.id.tTips, "field 'tTips'", TextView.class);
        target.tLevel = Utils.findRequiredViewAsType(source, R.id.tLevel, "field 'tLevel'", TextView.class);
        target.tRebate = Utils.findRequiredViewAsType(source, R.id.tRebate, "field 'tRebate'", TextView.class);
        target.pBraking = Utils.findRequiredViewAsType(source, R.id.pBraking, "field 'pBraking'", CircularDrivingScore.class);
        target.pAccelerating = Utils.findRequiredViewAsType(source, R.id.pAccelerating, "field 'pAccelerating'", CircularDrivingScore.class);
        target.pSpeeding = Utils.findRequiredViewAsType(source, R.id.pSpeeding, "field 'pSpeeding'", CircularDrivingScore.class);
        target.pCornering = Utils.findRequiredViewAsType(source, R.id.pCornering, "field 'pCornering'", CircularDrivingScore.class);
        target.vTopBar = Utils.findRequiredViewAsType(source, R.id.vTopBar, "field 'vTopBar'", Button.class);
        target.vBottomBar = Utils.findRequiredViewAsType(source, R.id.vBottomBar, "field 'vBottomBar'", Button.class);
        // Same two-step pattern as the track toggle. bStartTrack is a fragment field and also the
        // source of OnClickStartTrack clicks.
        view = Utils.findRequiredView(source, R.id.bStartTrack, "field 'bStartTrack' and method 'OnClickStartTrack'");
        target.bStartTrack = Utils.castView(view, R.id.bStartTrack, "field 'bStartTrack'", Button.class);
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickStartTrack();
            }
        });
        // The manual start button and the end button below are bound the same way. Each one is
        // stored both on the fragment and here for unbinding.
        view = Utils.findRequiredView(source, R.id.bManualTracking, "field 'bManualTracking' and method 'OnManualStart'");
        target.bManualTracking = Utils.castView(view, R.id.bManualTracking, "field 'bManualTracking'", Button.class);
        view2131296333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnManualStart();
            }
        });
        view = Utils.findRequiredView(source, R.id.bEndTracking, "field 'bEndTracking' and method 'OnManualEnd'");
        target.bEndTracking = Utils.castView(view, R.id.bEndTracking, "field 'bEndTracking'", Button.class);
        view2131296319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnManualEnd();
            }
        });
        // More display-only views, including the scroll container, the tracking checkbox, the
        // score widget and the radar image.
        target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", NestedScrollView.class);
        target.trackEnableToggle = Utils.findRequiredViewAsType(source, R.id.trackEnableToggle, "field 'trackEnableToggle'", CheckBox.class);
        target.pDrivemark = Utils.findRequiredViewAsType(source, R.id.pDrivemark, "field 'pDrivemark'", DrivemarkScore.class);
        target.iRadar = Utils.findRequiredViewAsType(source, R.id.iRadar, "field 'iRadar'", ImageView.class);
        // These four views are click-only: lLevel, lRebate, lStreakHistory and lViewFriends. They
        // get listeners but are not stored on the fragment, so only this object's view fields
        // refer to them.
        view = Utils.findRequiredView(source, R.id.lLevel, "method 'onLevelClick'");
        view2131296771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLevelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lRebate, "method 'onRebateClick'");
        view2131296819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRebateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lStreakHistory, "method 'OnStreakHistoryClick'");
        view2131296832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnStreakHistoryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lViewFriends, "method 'OnViewFriendsClick'");
        view2131296854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewFriendsClick();
            }
        });
    }

    /**
     * Annotated CallSuper, so any override must call this method to clear the bindings.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local so it can be nulled before the clearing starts. Because
        // of this, a second call finds null and throws IllegalStateException instead of clearing
        // twice.
        DashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every fragment field the constructor assigned, so the fragment stops holding views
        // from a destroyed layout. Fragment code that reads these fields after unbind gets null.
        target.lTrackToggle = null;
        target.lMyTrips = null;
        target.lDrivemarkScore = null;
        target.lStats = null;
        target.lTipsText = null;
        target.lTips = null;
        target.lLevelRebates = null;
        target.lBackgroundScore = null;
        target.lManual = null;
        target.rTips = null;
        target.rMyTrips = null;
        target.rStories = null;
        target.tToggleAuto = null;
        target.tToggleManual = null;
        target.tSafeTrips = null;
        target.tScore = null;
        target.tTracking = null;
        target.tBraking = null;
        target.tAccelerating = null;
        target.tSpeeding = null;
        target.tCornering = null;
        target.tTripsLeft = null;
        target.tEmptyScore = null;
        target.tTips = null;
        target.tLevel = null;
        target.tRebate = null;
        target.pBraking = null;
        target.pAccelerating = null;
        target.pSpeeding = null;
        target.pCornering = null;
        target.vTopBar = null;
        target.vBottomBar = null;
        target.bStartTrack = null;
        target.bManualTracking = null;
        target.bEndTracking = null;
        target.lParent = null;
        target.trackEnableToggle = null;
        target.pDrivemark = null;
        target.iRadar = null;

        // Each listener is removed before its view reference is dropped. Dropping only the field
        // would leave the view holding a listener that captures the fragment.
        view2131296843.setOnClickListener(null);
        view2131296843 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131296333.setOnClickListener(null);
        view2131296333 = null;
        view2131296319.setOnClickListener(null);
        view2131296319 = null;
        view2131296771.setOnClickListener(null);
        view2131296771 = null;
        view2131296819.setOnClickListener(null);
        view2131296819 = null;
        view2131296832.setOnClickListener(null);
        view2131296832 = null;
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
    }
}
