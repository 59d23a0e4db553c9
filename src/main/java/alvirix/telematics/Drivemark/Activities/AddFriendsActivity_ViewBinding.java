/*
 * Connects AddFriendsActivity's view fields and click methods to the views of its layout, after
 * the base binding has done its own part. Both constructors lead to the second one. It finds every
 * field's view in source and wires the contact sync, Facebook disconnect and share-code buttons to
 * OnSyncContact, OnDisconnectFacebook and OnShareClick. unbind undoes this in the same order and
 * then calls the base unbind.
 */
package alvirix.telematics.Drivemark.Activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

/**
 * Binds AddFriendsActivity's Facebook and contact sync views and its three click handlers.
 */
public class AddFriendsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddFriendsActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View bConnectContactView;

  private View bDisconnectFacebookView;

  private View bShareCodeView;

  @UiThread
  public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
    // Looked up from the window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
    // The base binding runs first, against the same source view.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // text names the field in that error.
    target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lConnectFacebook = Utils.findRequiredViewAsType(source, R.id.lConnectFacebook, "field 'lConnectFacebook'", FrameLayout.class);
    target.lDisconnectFacebook = Utils.findRequiredViewAsType(source, R.id.lDisconnectFacebook, "field 'lDisconnectFacebook'", FrameLayout.class);
    target.bFacebook = Utils.findRequiredViewAsType(source, R.id.bFacebook, "field 'bFacebook'", LoginButton.class);
    target.tTotalFacebook = Utils.findRequiredViewAsType(source, R.id.tTotalFacebook, "field 'tTotalFacebook'", TextView.class);
    target.lSyncContactEmpty = Utils.findRequiredViewAsType(source, R.id.lSyncContactEmpty, "field 'lSyncContactEmpty'", FrameLayout.class);
    target.lSyncContactFilled = Utils.findRequiredViewAsType(source, R.id.lSyncContactFilled, "field 'lSyncContactFilled'", FrameLayout.class);
    target.tSyncDate = Utils.findRequiredViewAsType(source, R.id.tSyncDate, "field 'tSyncDate'", TextView.class);
    target.tTotalContacts = Utils.findRequiredViewAsType(source, R.id.tTotalContacts, "field 'tTotalContacts'", TextView.class);
    // Click targets only need to exist, so findRequiredView checks presence without casting. The
    // text names the method in the error.
    view = Utils.findRequiredView(source, R.id.bConnectContact, "method 'OnSyncContact'");
    bConnectContactView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // the activity method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSyncContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.bDisconnectFacebook, "method 'OnDisconnectFacebook'");
    bDisconnectFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDisconnectFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.bShareCode, "method 'OnShareClick'");
    bShareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendsActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lParent = null;
    target.toolbar = null;
    target.lConnectFacebook = null;
    target.lDisconnectFacebook = null;
    target.bFacebook = null;
    target.tTotalFacebook = null;
    target.lSyncContactEmpty = null;
    target.lSyncContactFilled = null;
    target.tSyncDate = null;
    target.tTotalContacts = null;

    // Each anonymous listener holds the activity, so removing it stops the views from calling into
    // the activity after unbind.
    bConnectContactView.setOnClickListener(null);
    bConnectContactView = null;
    bDisconnectFacebookView.setOnClickListener(null);
    bDisconnectFacebookView = null;
    bShareCodeView.setOnClickListener(null);
    bShareCodeView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
