/*
 * Binds the TabLayout with id tabCommunity into CommunityFragment's tabCommunity field, throwing
 * if that view is missing or of another type, and clears the field on unbind.
 */
package alvirix.telematics.Drivemark.Fragments.Community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.tabCommunity = Utils.findRequiredViewAsType(source, R.id.tabCommunity, "field 'tabCommunity'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCommunity = null;
  }
}
