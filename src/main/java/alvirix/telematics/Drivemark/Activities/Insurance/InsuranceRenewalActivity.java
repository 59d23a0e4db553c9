/*
 * Runs an insurance renewal flow of seven pager pages behind an onboarding overlay. onCreate binds
 * the views and may switch the overlay to its not-ready state from an intent extra, then asks the
 * server for the renewal list. The pager is built only when that answer arrives, and an empty list
 * also leaves the overlay not-ready. Public viewX methods jump the pager forward, back steps one
 * page at a time, and each page change repaints the progress dots and re-runs onResume on the
 * cached fragment for that page. Public fields hold the flow's state at activity scope.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewal1Fragment;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewal2Fragment;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewalSuccess;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewalSummary1Fragment;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewalSummary2Fragment;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewalSummary3Fragment;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewalSummary4Fragment;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Amount;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Contribution;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.InsuranceQuotation;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Renewals;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.InsuranceRenewalRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsInsuranceQuoteRequested;
import alvirix.telematics.utils.Logger;

public class InsuranceRenewalActivity extends BaseActivity
{
	public static String ETIQA_INSURANCE = "MI";
	public static String ETIQA_TAKAFUL = "MT";
	public boolean isSelectWindscreen;

	@BindView(R.id.main_toolbar)Toolbar toolbar;
	@BindView(R.id.lAppBar)AppBarLayout lAppBar;
	@BindView(R.id.lProgress)LinearLayout lProgress;
	@BindView(R.id.lOnboarding)FrameLayout lOnboarding;
	@BindView(R.id.vRenewal)ViewPager viewPager;

	@BindView(R.id.iProgress2)ImageView iProgress2;
	@BindView(R.id.iProgress3)ImageView iProgress3;
	@BindView(R.id.iProgress4)ImageView iProgress4;
	@BindView(R.id.iProgress5)ImageView iProgress5;
	@BindView(R.id.iProgress6)ImageView iProgress6;

	@BindView(R.id.iImage)ImageView iImage;
	@BindView(R.id.tTitle)TextView tTitle;
	@BindView(R.id.tDescription)TextView tDescription;
	@BindView(R.id.bLater)TextView bLater;
	@BindView(R.id.bStart)Button bStart;

	@BindView(R.id.pLoading)ProgressBar pLoading;

	private String TAG = InsuranceRenewalActivity.class.getSimpleName();
	/**
	 * Decides what the overlay buttons do: true means Start dismisses the overlay and Later
	 * closes, false means Start reads OK and closes while Later opens the update form. It starts
	 * true so that onStartClick can catch taps made before the list has loaded.
	 */
	private boolean isReady = true;
	/**
	 * Null until the server answers, and onStartClick relies on that. An empty list switches the
	 * overlay to not-ready.
	 */
	public ArrayList<Renewals> renewals;
	public double windscreenSumCovered;
	public InsuranceQuotation selectedQuotation;

	/**
	 * Returning true consumes every touch, so nothing under the overlay receives it.
	 */
	private View.OnTouchListener avoidTouch = (v, event) -> true;
	/**
	 * These five fragments are returned by the adapter and replaced by any instances the pager
	 * restores, so onPageSelected can call into the same instances the pager shows.
	 */
	private InsuranceRenewal2Fragment insuranceRenewal2Fragment = new InsuranceRenewal2Fragment();
	private InsuranceRenewalSummary1Fragment insuranceRenewalSummary1Fragment = new InsuranceRenewalSummary1Fragment();
	private InsuranceRenewalSummary2Fragment insuranceRenewalSummary2Fragment = new InsuranceRenewalSummary2Fragment();
	private InsuranceRenewalSummary3Fragment insuranceRenewalSummary3Fragment = new InsuranceRenewalSummary3Fragment();
	private InsuranceRenewalSummary4Fragment insuranceRenewalSummary4Fragment = new InsuranceRenewalSummary4Fragment();
	
	/**
	 * These start as empty instances rather than null.
	 */
	public Amount latestAmount = new Amount();
	public Contribution latestContribution = new Contribution();
	
	public boolean isBasicFlood = false;
	public boolean isExtFlood = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurance_renewal);
		ButterKnife.bind(this);

		setWhiteStatusBar();
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());

		// Block touches from passing through the onboarding overlay
		lOnboarding.setOnTouchListener(avoidTouch);

		// This extra can put the overlay in its not-ready state before the network call returns.
		String status = getIntent().getStringExtra(InsurancePaymentActivity.STATUS);

		if (status != null && status.equals("notReady"))
		{
			showNotReady();
		}

		// The pager has no adapter until this call's success callback runs setViewPager.
		renewalList();
	}

	/**
	 * Called once, from onServerData, so the listener below is added only once.
	 */
	private void setViewPager()
	{
		SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(sectionsPagerAdapter);
		// A limit of 6 with seven pages keeps every page attached from any position, so no page is
		// torn down and rebuilt while the user moves through the flow.
		viewPager.setOffscreenPageLimit(6);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
				// During a drag, position is the page on the left. The dots therefore update as a
				// swipe passes each page, not only when it settles.
				showProgress(position);
			}

			@Override
			public void onPageSelected(int position)
			{
				// All pages stay attached, so selecting one fires no lifecycle call of its own.
				// onResume is called directly on the cached instance so it can refresh. Pages 0
				// and 6 are not cached and get no call.
				if (position == 1){
					insuranceRenewal2Fragment.onResume();
				}

				if (position == 2){
					insuranceRenewalSummary1Fragment.onResume();
				}

				if (position == 3){
					insuranceRenewalSummary2Fragment.onResume();
				}

				if (position == 4){
					insuranceRenewalSummary3Fragment.onResume();
				}

				if (position == 5){
					insuranceRenewalSummary4Fragment.onResume();
				}

				showProgress(position);
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
		});
	}

	/**
	 * Shows the processing message. From here bStart reads OK and finishes, and bLater opens the
	 * update form.
	 */
	private void showNotReady()
	{
		isReady = false;

		iImage.setImageResource(R.drawable.illustration_notification);
		tTitle.setText(R.string.onboarding_processing_title);
		tDescription.setText(R.string.onboarding_processing_description);
		bStart.setText(R.string.common_ok);
		bLater.setText(R.string.onboarding_update_info);
	}

	private void showReady()
	{
		isReady = true;

		iImage.setImageResource(R.drawable.illustration_detective);
		tTitle.setText(R.string.onboarding_quotation_title);
		tDescription.setText(R.string.onboarding_quotation_description);
		bStart.setText(R.string.onboarding_start_now);
		bLater.setText(R.string.onboarding_remind_later);
	}

	/**
	 * Dots iProgress2 to iProgress6 stand for pages 1 to 5. Page p tints its own dot with the
	 * accent and resets later dots, but leaves earlier dots alone, since moving forward has
	 * already tinted them. For example, page 3 tints iProgress4 as accent, resets iProgress5 and
	 * iProgress6, and leaves iProgress2 and iProgress3 untouched. Page 0 resets all five dots.
	 */
	private void showProgress(int position)
	{
		if (position == 0){
			iProgress2.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
			iProgress3.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
			iProgress4.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
			iProgress5.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
			iProgress6.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
		}

		if (position == 1){
			iProgress2.setImageTintList(getResources().getColorStateList(R.color.colorAccent));
			iProgress3.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
			iProgress4.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
			iProgress5.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
			iProgress6.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
		}

		if (position == 2){
			iProgress3.setImageTintList(getResources().getColorStateList(R.color.colorAccent));
			iProgress4.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
			iProgress5.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
			iProgress6.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
		}

		if (position == 3){
			iProgress4.setImageTintList(getResources().getColorStateList(R.color.colorAccent));
			iProgress5.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
			iProgress6.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
		}

		if (position == 4){
			iProgress5.setImageTintList(getResources().getColorStateList(R.color.colorAccent));
			iProgress6.setImageTintList(getResources().getColorStateList(R.color.tab_unselect));
		}

		// Page 5 makes the bar visible again in case the user has come back from page 6, which hid
		// it.
		if (position == 5){
			lProgress.setVisibility(View.VISIBLE);
			iProgress6.setImageTintList(getResources().getColorStateList(R.color.colorAccent));
		}

		if (position == 6){
			lProgress.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.bStart)
	void onStartClick()
	{
		// Ready: dismiss the overlay and start the flow. Not ready: the button reads OK and just
		// closes. While the list is still loading the tap is ignored.
		if (isReady && renewals == null)
		{
			return;
		}

		// Hides the overlay, shows the progress bar over the page already under it, and logs a
		// quote-requested event.
		if (isReady)
		{
			lOnboarding.setVisibility(View.GONE);
			lProgress.setVisibility(View.VISIBLE);

			Analytics.addEvent(new AnalyticsInsuranceQuoteRequested());
		}
		else
		{
			finish();
		}
	}

	@OnClick(R.id.bLater)
	void onLaterClick()
	{
		if (isReady)
		{
			finish();
		}
		else
		{
			Intent updateIntent = new Intent(this, InsuranceFormActivity.class);
			startActivityForResult(updateIntent, 4);
		}
	}

	@Override public void showError(String message)
	{
		// Error messages are anchored to the pager view.
		showError(viewPager, message);
	}

	/**
	 * Each of these methods maps to a fixed page index: coverage is 1, summaries 1 to 4 are pages
	 * 2 to 5, and success is 6.
	 */
	public void viewCoverage(){
		viewPager.setCurrentItem(1, true);
	}

	public void viewSummary1(){
		viewPager.setCurrentItem(2, true);
	}

	public void viewSummary2(){
		viewPager.setCurrentItem(3, true);
	}

	public void viewSummary3(){
		viewPager.setCurrentItem(4, true);
	}

	public void viewSummary4(){
		viewPager.setCurrentItem(5, true);
	}

	public void viewSuccess(){
		// The app bar, along with the toolbar's back arrow, is hidden for the success page.
		// onBackPressed has no branch for page 6, so a back press there does nothing.
		lAppBar.setVisibility(View.GONE);
		viewPager.setCurrentItem(6, true);
	}

	/**
	 * Only fresh server data is acted on. onCacheData is empty, so cached data neither builds the
	 * pager nor changes the overlay.
	 */
	private void renewalList()
	{
		new InsuranceRenewalRepository().renewalList(new RepositoryResponse<ArrayList<Renewals>>()
		{
			@Override
			public void onServerData(ArrayList<Renewals> data)
			{
				renewals = data;
				// The adapter is set before the size check, so the pager exists even when the list
				// is empty and the overlay switches to not-ready.
				setViewPager();
				pLoading.setVisibility(View.GONE);
				if (renewals.size() == 0)
				{
					showNotReady();
				}
				else
				{
					showReady();
				}
			}

			@Override
			public void onCacheData(ArrayList<Renewals> oldData)
			{
			}

			@Override
			public void onFailure(alvirix.telematics.Drivemark.Model.Error error)
			{
				// On failure the pager is never built. The overlay goes to not-ready, so Start
				// reads OK and only closes the screen.
				pLoading.setVisibility(View.GONE);

				showNotReady();
				showError(error.getMessage());
				Logger.e(TAG, "Failed to load renewal list: " + error.getMessageForLog());
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		// Pages 1 to 5 step back one page and page 0 closes the activity. There is no branch for
		// page 6.
		if (viewPager.getCurrentItem() == 0)
			finish();
		else if (viewPager.getCurrentItem() == 1)
			viewPager.setCurrentItem(0, true);
		else if (viewPager.getCurrentItem() == 2)
			viewPager.setCurrentItem(1, true);
		else if (viewPager.getCurrentItem() == 3)
			viewPager.setCurrentItem(2, true);
		else if (viewPager.getCurrentItem() == 4)
			viewPager.setCurrentItem(3, true);
		else if (viewPager.getCurrentItem() == 5)
			viewPager.setCurrentItem(4, true);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// A result with the summary page's pay code is passed on to the cached summary-1 instance,
		// the one the pager shows because instantiateItem refreshes that field.
		if (requestCode == InsuranceRenewalSummary1Fragment.PAY_CODE)
		{
			insuranceRenewalSummary1Fragment.onActivityResult(requestCode, resultCode, data);
		}

		// Code 4 is the update form started by onLaterClick. A RESULT_OK is passed on to this
		// activity's caller with "update" set to true, and this activity finishes whatever the
		// result.
		if (requestCode == 4)
		{
			if (resultCode == RESULT_OK)
			{
				Intent nexIntent = new Intent();
				nexIntent.putExtra("update", true);
				setResult(RESULT_OK, nexIntent);
			}

			finish();
		}
	}

	/**
	 * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for a
	 * position. instantiateItem returns the restored or new fragment either way.
	 */
	private class SectionsPagerAdapter extends FragmentPagerAdapter
	{
		private SectionsPagerAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override public CharSequence getPageTitle(int position)
		{
			return null;
		}

		@Override public Object instantiateItem(ViewGroup container, int position)
		{
			// The super call returns either the fragment the manager already holds or the one
			// getItem just built. Reassigning the fields keeps them pointing at the instances on
			// screen.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			switch (position)
			{
				case 1:
					insuranceRenewal2Fragment = (InsuranceRenewal2Fragment) fragment;
					break;
				case 2:
					insuranceRenewalSummary1Fragment = (InsuranceRenewalSummary1Fragment) fragment;
					break;
				case 3:
					insuranceRenewalSummary2Fragment = (InsuranceRenewalSummary2Fragment) fragment;
					break;
				case 4:
					insuranceRenewalSummary3Fragment = (InsuranceRenewalSummary3Fragment) fragment;
					break;
				case 5:
					insuranceRenewalSummary4Fragment = (InsuranceRenewalSummary4Fragment) fragment;
					break;
			}
			return fragment;
		}

		@Override public Fragment getItem(int position)
		{
			switch (position)
			{
				case 0:
					// Pages 0 and 6 get fresh instances that are kept in no field, so nothing in
					// this activity calls into them afterwards.
					return new InsuranceRenewal1Fragment();
				case 1:
					return insuranceRenewal2Fragment;
				case 2:
					return insuranceRenewalSummary1Fragment;
				case 3:
					return insuranceRenewalSummary2Fragment;
				case 4:
					return insuranceRenewalSummary3Fragment;
				case 5:
					return insuranceRenewalSummary4Fragment;
				case 6:
					return new InsuranceRenewalSuccess();

				default:
					return null;
			}
		}

		@Override public int getCount()
		{
			// Seven pages, indices 0 to 6, matching the cases in getItem. Any other index returns
			// null.
			return 7;
		}
	}
}
