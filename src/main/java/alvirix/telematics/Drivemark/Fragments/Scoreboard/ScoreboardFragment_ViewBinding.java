/*
 * Connects ScoreboardFragment's tab layout and pager fields to views in its layout, throwing at
 * bind time if either id is missing or has another type; unbind clears them and refuses a second
 * call.
 */
package alvirix.telematics.Drivemark.Fragments.Scoreboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class ScoreboardFragment_ViewBinding implements Unbinder {
  private ScoreboardFragment target;


  @UiThread
  public ScoreboardFragment_ViewBinding(ScoreboardFragment target, View source) {
    this.target = target;

    target.tabScoreboard = Utils.findRequiredViewAsType(source, R.id.tabScoreboard, "field 'tabScoreboard'", TabLayout.class);
    target.vScoreboard = Utils.findRequiredViewAsType(source, R.id.vScoreboard, "field 'vScoreboard'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment no longer holds the destroyed views.
    target.tabScoreboard = null;
    target.vScoreboard = null;
  }
}
