/*
 * Connects a fragment to twelve setting rows in its layout and later undoes that connection, using
 * the Butter Knife Unbinder and DebouncingOnClickListener types. The constructor handles one row
 * at a time. It looks up the row's layout by resource id, casts it to ConstraintLayout and stores
 * it in the fragment. Then it finds the row's button, keeps it in a private holder and attaches a
 * listener that calls one handler method on the fragment. unbind() reverses this: it nulls the
 * fragment's fields, detaches every listener and can succeed only once per binding object.
 */
package alvirix.telematics.Drivemark.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

/**
 * Binds twelve ConstraintLayout rows of the fragment's layout to its fields and routes a click on
 * each row's button to a matching handler on the fragment. The rows come in pairs of field and
 * button, and unbind() has to clear the same set that the constructor assigns.
 */
public class DiagnosticOverlayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(), which nulls it; a null here is how a
   * repeated unbind() call is detected.
   */
  private DiagnosticOverlayFragment target;

  /**
   * The constructor stores each row's button in one of these holders, so unbind() can still reach
   * the button to detach its listener after the fragment fields are nulled.
   */
  private View huaweiOverlay1ClickView;
  private View huaweiOverlay2ClickView;
  private View redmiOverlay1ClickView;
  private View redmiOverlay2ClickView;
  private View vivoOverlay1ClickView;
  private View oppoOverlay1ClickView;
  private View oppoOverlay2ClickView;
  private View oppoBatteryOverlay1ClickView;
  private View oppoBatteryOverlay2ClickView;
  private View oppoBatteryOverlay3ClickView;
  private View neffosOverlay1ClickView;
  private View neffosOverlay2ClickView;

  /**
   * Runs on the UI thread because it reads the view tree and sets listeners. If any id is absent
   * from source, or any row is not a ConstraintLayout, construction throws and no binding object
   * is returned. Fragment fields assigned before the failure keep their views.
   */
  @UiThread
  public DiagnosticOverlayFragment_ViewBinding(final DiagnosticOverlayFragment target, View
      source) {
    this.target = target;

    // One local is reused for every lookup; each value is stored in a fragment field or a holder
    // before the next lookup overwrites it.
    View view;
    // The description string names the field or the handler so that a failed lookup reports
    // which binding caused it. It has no effect on how the lookup resolves the view.
    view = Utils.findRequiredView(source, R.id.lHuaweiOverlay1, "field 'lHuaweiOverlay1'");
    target.lHuaweiOverlay1 = Utils.castView(view, R.id.lHuaweiOverlay1, "field 'lHuaweiOverlay1'",
        ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bGoToHuaweiSettings1, "method " +
        "'OnHuaweiOverlay1Click'");
    // The fragment has no field for this button, so the holder is the only reference unbind() can
    // use to remove the listener.
    huaweiOverlay1ClickView = view;
    // Each click goes through DebouncingOnClickListener before reaching doClick. Clicks on any of
    // these buttons that arrive before it re-enables clicking are dropped, so a quick double tap
    // runs a handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the final constructor parameter, not this.target. Nulling this.target
        // in unbind() therefore does not cut the link, which is why unbind() must also detach each
        // listener.
        target.OnHuaweiOverlay1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lHuaweiOverlay2, "field 'lHuaweiOverlay2'");
    target.lHuaweiOverlay2 = Utils.castView(view, R.id.lHuaweiOverlay2, "field 'lHuaweiOverlay2'",
        ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bGoToHuaweiSettings2, "method " +
        "'OnHuaweiOverlay2Click'");
    huaweiOverlay2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnHuaweiOverlay2Click();
      }
    });
    // Lookup, cast and field assignment all use the identifier exactly as spelled, capital V
    // included; renaming either side requires changing this line.
    view = Utils.findRequiredView(source, R.id.lRedmiOVerlay1, "field 'lRedmiOVerlay1'");
    target.lRedmiOVerlay1 = Utils.castView(view, R.id.lRedmiOVerlay1, "field 'lRedmiOVerlay1'",
        ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bGoToXiaomiSettings1, "method " +
        "'OnRedmiOverlay1Click'");
    redmiOverlay1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRedmiOverlay1Click();
      }
    });
    // The resource id is spelled lRedmiOverlay2 while the field and description use
    // lRedmiOVerlay2. Only R.id takes part in the lookup.
    view = Utils.findRequiredView(source, R.id.lRedmiOverlay2, "field 'lRedmiOVerlay2'");
    target.lRedmiOVerlay2 = Utils.castView(view, R.id.lRedmiOverlay2, "field 'lRedmiOVerlay2'",
        ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bGoToXiaomiSettings2, "method " +
        "'OnRedmiOverlay2Click'");
    redmiOverlay2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRedmiOverlay2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lVivoOVerlay1, "field 'lVivoOVerlay1'");
    target.lVivoOVerlay1 = Utils.castView(view, R.id.lVivoOVerlay1, "field 'lVivoOVerlay1'",
        ConstraintLayout.class);
    // Vivo has a single row, so only one Vivo handler is bound.
    view = Utils.findRequiredView(source, R.id.bGoToVivoSettings1, "method 'OnVivoOverlay1Click'");
    vivoOverlay1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnVivoOverlay1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lOppoOVerlay1, "field 'lOppoOVerlay1'");
    target.lOppoOVerlay1 = Utils.castView(view, R.id.lOppoOVerlay1, "field 'lOppoOVerlay1'",
        ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bGoToOppoSettings1, "method 'OnOppoOVerlay1Click'");
    oppoOverlay1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOppoOVerlay1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lOppoOVerlay2, "field 'lOppoOVerlay2'");
    target.lOppoOVerlay2 = Utils.castView(view, R.id.lOppoOVerlay2, "field 'lOppoOVerlay2'",
        ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bGoToOppoSettings2, "method 'OnOppoOverlay2Click'");
    oppoOverlay2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOppoOverlay2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lOppoBatteryOverlay1, "field " +
        "'lOppoBatteryOverlay1'");
    target.lOppoBatteryOverlay1 = Utils.castView(view, R.id.lOppoBatteryOverlay1,
        "field 'lOppoBatteryOverlay1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bGoToOppoBatterySettings1, "method " +
        "'OnOppoBatteryOverlay1Click'");
    oppoBatteryOverlay1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOppoBatteryOverlay1Click();
      }
    });
    // The button id bGoToOppoSettings breaks the battery naming used by its neighbours. Which
    // handler a button triggers is decided solely by this pairing, not by any naming rule.
    view = Utils.findRequiredView(source, R.id.lOppoBatteryOVerlay2, "field " +
        "'lOppoBatteryOverlay2'");
    target.lOppoBatteryOverlay2 = Utils.castView(view, R.id.lOppoBatteryOVerlay2,
        "field 'lOppoBatteryOverlay2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bGoToOppoSettings, "method " +
        "'OnOppoBatteryOVerlay2Click'");
    oppoBatteryOverlay2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOppoBatteryOVerlay2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lOppoBatteryOVerlay3, "field " +
        "'lOppoBatteryOverlay3'");
    target.lOppoBatteryOverlay3 = Utils.castView(view, R.id.lOppoBatteryOVerlay3,
        "field 'lOppoBatteryOverlay3'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bGoToOppoSettings3, "method " +
        "'OnOppoBatteryOverlay3Click'");
    oppoBatteryOverlay3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOppoBatteryOverlay3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lNeffosOverlay1, "field 'lNeffosOverlay1'");
    target.lNeffosOverlay1 = Utils.castView(view, R.id.lNeffosOverlay1, "field " +
        "'lNeffosOverlay1'", ConstraintLayout.class);
    // The Neffos rows use buttons with TPLink battery ids. Swapping ids between these two blocks
    // would swap which handler each button runs.
    view = Utils.findRequiredView(source, R.id.bGoToTPLinkBatterySettings1, "method " +
        "'OnNeffosOverlay1Click'");
    neffosOverlay1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNeffosOverlay1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lNeffosOverlay2, "field 'lNeffosOverlay2'");
    target.lNeffosOverlay2 = Utils.castView(view, R.id.lNeffosOverlay2, "field " +
        "'lNeffosOverlay2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bGoToTPLinkBatterySettings2, "method " +
        "'OnNeffosOverlay2Click'");
    neffosOverlay2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNeffosOverlay2Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnosticOverlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the other steps means any later call fails at the check above
    // instead of running the cleanup twice.
    this.target = null;

    // The fragment stops referring to views from the bound layout, so each of these twelve fields
    // reads null until a new binding is made.
    target.lHuaweiOverlay1 = null;
    target.lHuaweiOverlay2 = null;
    target.lRedmiOVerlay1 = null;
    target.lRedmiOVerlay2 = null;
    target.lVivoOVerlay1 = null;
    target.lOppoOVerlay1 = null;
    target.lOppoOVerlay2 = null;
    target.lOppoBatteryOverlay1 = null;
    target.lOppoBatteryOverlay2 = null;
    target.lOppoBatteryOverlay3 = null;
    target.lNeffosOverlay1 = null;
    target.lNeffosOverlay2 = null;

    // Each holder was set by a constructor that either completed or returned nothing, so none of
    // these calls meets null. Removing the listener drops the button's path to the fragment
    // through the captured parameter. Nulling the holder afterwards releases the button from this
    // object.
    huaweiOverlay1ClickView.setOnClickListener(null);
    huaweiOverlay1ClickView = null;
    huaweiOverlay2ClickView.setOnClickListener(null);
    huaweiOverlay2ClickView = null;
    redmiOverlay1ClickView.setOnClickListener(null);
    redmiOverlay1ClickView = null;
    redmiOverlay2ClickView.setOnClickListener(null);
    redmiOverlay2ClickView = null;
    vivoOverlay1ClickView.setOnClickListener(null);
    vivoOverlay1ClickView = null;
    oppoOverlay1ClickView.setOnClickListener(null);
    oppoOverlay1ClickView = null;
    oppoOverlay2ClickView.setOnClickListener(null);
    oppoOverlay2ClickView = null;
    oppoBatteryOverlay1ClickView.setOnClickListener(null);
    oppoBatteryOverlay1ClickView = null;
    oppoBatteryOverlay2ClickView.setOnClickListener(null);
    oppoBatteryOverlay2ClickView = null;
    oppoBatteryOverlay3ClickView.setOnClickListener(null);
    oppoBatteryOverlay3ClickView = null;
    neffosOverlay1ClickView.setOnClickListener(null);
    neffosOverlay1ClickView = null;
    // This is the last of the twelve holders; any row added to the constructor must also be added
    // to both clearing sequences here.
    neffosOverlay2ClickView.setOnClickListener(null);
    neffosOverlay2ClickView = null;
  }
}
