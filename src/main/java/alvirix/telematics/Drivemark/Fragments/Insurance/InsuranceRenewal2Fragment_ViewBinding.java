/*
 * Binds the renewal fragment's layout views to its fields by id and attaches its click handlers.
 * The constructor does all the lookups against the inflated view, and unbind later clears the
 * fields and listeners. tSumCovered is not handled here, since the fragment binds it itself.
 */
package alvirix.telematics.Drivemark.Fragments.Insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;

public class InsuranceRenewal2Fragment_ViewBinding implements Unbinder {
  private InsuranceRenewal2Fragment target;

  /**
   * Kept so that unbind can detach the listeners from these views.
   */
  private View viewWindsheildMinus;
  private View viewWindsheildPlus;
  private View viewInfoPA;
  private View viewNext;

  @UiThread
  public InsuranceRenewal2Fragment_ViewBinding(final InsuranceRenewal2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type; the string names the field in that error.
    target.iSelectPA = Utils.findRequiredViewAsType(source, R.id.iSelectPA, "field 'iSelectPA'", ImageView.class);
    target.iUnselectPA = Utils.findRequiredViewAsType(source, R.id.iUnselectPA, "field 'iUnselectPA'", ImageView.class);
    target.lPA = Utils.findRequiredViewAsType(source, R.id.lPA, "field 'lPA'", FrameLayout.class);
    target.tWindshieldPrice = Utils.findRequiredViewAsType(source, R.id.tWindshieldPrice, "field 'tWindshieldPrice'", TextView.class);
    target.tWindshieldSumCovered = Utils.findRequiredViewAsType(source, R.id.tWindshieldSumCovered, "field 'tWindshieldSumCovered'", TextView.class);
    target.tWindshieldSumCoveredTitle = Utils.findRequiredViewAsType(source, R.id.tWindshieldSumCoveredTitle, "field 'tWindshieldSumCoveredTitle'", TextView.class);
    target.tTotalPayable = Utils.findRequiredViewAsType(source, R.id.tTotalPayable, "field 'tTotalPayable'", TextView.class);
    target.rWeather = Utils.findRequiredViewAsType(source, R.id.rWeather, "field 'rWeather'", RecyclerView.class);
    // One lookup serves both the field and its click handler.
    view = Utils.findRequiredView(source, R.id.lWindsheildMinus, "field 'lWindsheildMinus' and method 'onWindsheildMinus'");
    target.lWindsheildMinus = Utils.castView(view, R.id.lWindsheildMinus, "field 'lWindsheildMinus'", FrameLayout.class);
    viewWindsheildMinus = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap steps the
    // windscreen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWindsheildMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.lWindsheildPlus, "field 'lWindsheildPlus' and method 'onWindsheildPlus'");
    target.lWindsheildPlus = Utils.castView(view, R.id.lWindsheildPlus, "field 'lWindsheildPlus'", FrameLayout.class);
    viewWindsheildPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWindsheildPlus();
      }
    });
    // Only a click handler is bound for this view and bNext; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.iInfoPA, "method 'onInfoPAClick'");
    viewInfoPA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoPAClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bNext, "method 'onNextClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceRenewal2Fragment target = this.target;
    // A second call throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iSelectPA = null;
    target.iUnselectPA = null;
    target.lPA = null;
    target.tWindshieldPrice = null;
    target.tWindshieldSumCovered = null;
    target.tWindshieldSumCoveredTitle = null;
    target.tTotalPayable = null;
    target.rWeather = null;
    target.lWindsheildMinus = null;
    target.lWindsheildPlus = null;

    // Listeners are removed so the views stop referencing the fragment's handlers after unbinding.
    viewWindsheildMinus.setOnClickListener(null);
    viewWindsheildMinus = null;
    viewWindsheildPlus.setOnClickListener(null);
    viewWindsheildPlus = null;
    viewInfoPA.setOnClickListener(null);
    viewInfoPA = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
