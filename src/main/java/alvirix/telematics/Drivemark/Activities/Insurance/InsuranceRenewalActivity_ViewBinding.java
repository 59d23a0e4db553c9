/*
 * Binds InsuranceRenewalActivity's view fields and two click handlers to a view tree, and undoes
 * every binding in unbind. Every lookup is required, so a missing id or wrong view type throws
 * while binding. bLater and bStart keep their views so unbind can detach their listeners. unbind
 * clears the activity's fields, removes the two listeners, and only then calls the base class.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class InsuranceRenewalActivity_ViewBinding extends BaseActivity_ViewBinding
{
	/**
	 * Set to null by unbind, which also marks the binding as cleared.
	 */
	private InsuranceRenewalActivity target;

	private View bLaterView;
	private View bStartView;

	@UiThread
	public InsuranceRenewalActivity_ViewBinding(InsuranceRenewalActivity target)
	{
		// The decor view covers the whole window, so ids anywhere in the activity's layout can be
		// found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InsuranceRenewalActivity_ViewBinding(final InsuranceRenewalActivity target, View source)
	{
		super(target, source);

		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
		target.lAppBar = Utils.findRequiredViewAsType(source, R.id.lAppBar, "field 'lAppBar'", AppBarLayout.class);
		target.lProgress = Utils.findRequiredViewAsType(source, R.id.lProgress, "field 'lProgress'", LinearLayout.class);
		target.lOnboarding = Utils.findRequiredViewAsType(source, R.id.lOnboarding, "field 'lOnboarding'", FrameLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.vRenewal, "field 'viewPager'", ViewPager.class);

		target.iProgress2 = Utils.findRequiredViewAsType(source, R.id.iProgress2, "field 'iProgress2'", ImageView.class);
		target.iProgress3 = Utils.findRequiredViewAsType(source, R.id.iProgress3, "field 'iProgress3'", ImageView.class);
		target.iProgress4 = Utils.findRequiredViewAsType(source, R.id.iProgress4, "field 'iProgress4'", ImageView.class);
		target.iProgress5 = Utils.findRequiredViewAsType(source, R.id.iProgress5, "field 'iProgress5'", ImageView.class);
		target.iProgress6 = Utils.findRequiredViewAsType(source, R.id.iProgress6, "field 'iProgress6'", ImageView.class);

		target.iImage = Utils.findRequiredViewAsType(source, R.id.iImage, "field 'iImage'", ImageView.class);
		target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
		target.tDescription = Utils.findRequiredViewAsType(source, R.id.tDescription, "field 'tDescription'", TextView.class);

		// One lookup serves both the field and the click handler. The description text goes into
		// the error if the view is missing.
		View view = Utils.findRequiredView(source, R.id.bLater, "field 'bLater' and method 'onLaterClick'");
		target.bLater = Utils.castView(view, R.id.bLater, "field 'bLater'", TextView.class);

		bLaterView = view;

		// A debouncing listener drops a second click that arrives before the first has been
		// handled, so a double tap runs onLaterClick once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.onLaterClick();
			}
		});

		view = Utils.findRequiredView(source, R.id.bStart, "field 'bStart' and method 'onStartClick'");
		target.bStart = Utils.castView(view, R.id.bStart, "field 'bStart'", Button.class);

		bStartView = view;

		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.onStartClick();
			}
		});

		target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
	}

	@Override
	public void unbind()
	{
		InsuranceRenewalActivity target = this.target;
		// A second unbind throws instead of silently clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.toolbar = null;
		target.lAppBar = null;
		target.lProgress = null;
		target.lOnboarding = null;
		target.viewPager = null;

		target.iProgress2 = null;
		target.iProgress3 = null;
		target.iProgress4 = null;
		target.iProgress5 = null;
		target.iProgress6 = null;

		target.iImage = null;
		target.tTitle = null;
		target.tDescription = null;
		target.bLater = null;
		target.bStart = null;

		target.pLoading = null;

		bLaterView.setOnClickListener(null);
		bLaterView = null;

		bStartView.setOnClickListener(null);
		bStartView = null;

		// The base class is unbound last, after this class has cleared its own fields and
		// listeners.
		super.unbind();
	}
}
