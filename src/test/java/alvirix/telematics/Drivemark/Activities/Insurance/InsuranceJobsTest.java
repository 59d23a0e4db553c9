/*
 * Walks car-insurance renewal and personal-accident cover end to end through Robolectric, starting
 * from the app's launch intent with a signed-in Malaysian user and switching to the Profile tab.
 * openApp sets the three fields every other helper reads (the AppStart driver, the main activity
 * and the profile view), so each test must call openProfile or openRenewal first. click opens a
 * new screen by following the app and casting the last activity, returnResult hands a finished
 * screen's result back to its caller, and tap clicks and idles for in-place changes. Assertions
 * compare the UI with values from the app's own insurance formula and with records read from the
 * test API store kept in System properties.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import static alvirix.telematics.AppStart.holds;
import static alvirix.telematics.AppStart.map;
import static alvirix.telematics.AppStart.returnResult;
import static alvirix.telematics.AppStart.row;
import static alvirix.telematics.AppStart.table;
import static alvirix.telematics.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import com.google.firebase.auth.FirebaseAuth;

import alvirix.telematics.AppStart;
import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.PAInsurance.CoverageInfoActivity;
import alvirix.telematics.Drivemark.Activities.PAInsurance.PAInsuranceActivity;
import alvirix.telematics.Drivemark.Activities.PAInsurance.SubmitClaimActivity;
import alvirix.telematics.Drivemark.Activities.Profile.CountryCodeActivity;
import alvirix.telematics.Drivemark.Activities.Profile.VehicleSelectorActivity;
import alvirix.telematics.Drivemark.Activities.WheelSelectionActivity;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewal1Fragment;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewal2Fragment;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewalSuccess;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewalSummary1Fragment;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewalSummary2Fragment;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewalSummary3Fragment;
import alvirix.telematics.Drivemark.Fragments.Insurance.InsuranceRenewalSummary4Fragment;
import alvirix.telematics.Drivemark.Fragments.PAInsurance.PAInsurance1Fragment;
import alvirix.telematics.Drivemark.Fragments.PAInsurance.PAInsurance2Fragment;
import alvirix.telematics.Drivemark.Fragments.PAInsurance.PAInsurance3Fragment;
import alvirix.telematics.Drivemark.Fragments.PAInsurance.PAInsurance4Fragment;
import alvirix.telematics.Drivemark.Fragments.PAInsurance.PAInsurance5Fragment;
import alvirix.telematics.Drivemark.Fragments.ProfileFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.InsuranceQuotation;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.Quotation;
import alvirix.telematics.Drivemark.Model.Drivemak.Insurance.SumCovered;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Insurer;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.UserRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.SignedIn;
import alvirix.telematics.utils.InsuranceFormula;
import alvirix.telematics.utils.StatsFormatter;

/** Car and personal-accident insurance from the Profile tab, from the app's start with a signed-in Malaysian user. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceJobsTest {
    /**
     * These three are reset by openApp in every test and stay null until then, so every helper
     * that uses them needs openApp to have run.
     */
    private AppStart app;
    private MainActivity main;
    private View profile;

    /**
     * Saves the form twice from the banner's button: first with a lapsed expiry and every field
     * typed, then with a near expiry that reuses the stored fields. Checks the banner text and
     * buttons that each expiry brings.
     */
    @Test
    public void formSavesTheProfileAndTheBannerFollowsTheStoredExpiry() {
        openProfile("form@example.com");
        TextView banner = profile.findViewById(R.id.tRenew);
        // Lapsed for over 30 days: the lapse banner, with the button to update the insurance.
        saveForm(LocalDate.now().minusDays(40), true);
        // Forty days past expiry; the wait is needed because the profile only shows the new state
        // after the form screens return.
        assertTrue(AppStart.until(() -> banner.getText().toString().equals(main.getString(R.string.profile_lapse_insurance_title)), 10000));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.bUpdateInsurance).getVisibility());

        // Renewed elsewhere, now expiring within 60 days: the stand-in offers a renewal and the banner its renew button.
        saveForm(LocalDate.now().plusDays(30), false);
        // The banner text and the renew button are awaited together, since they can update at
        // different moments.
        assertTrue(AppStart.until(() -> banner.getText().toString().equals(main.getString(R.string.profile_expiring_insurance_title))
                && profile.findViewById(R.id.bRenew).getVisibility() == View.VISIBLE, 10000));
        // The stored phone number is the Malaysian country code picked in the first run joined to
        // the typed 123456789, and the second save kept it.
        assertEquals("+60123456789", map(standInUser().get("userData")).get("phoneNumber"));
    }

    /**
     * Checks that the quote lists one row per insurer quotation. It then follows the chosen cover
     * through the flood add-on, a larger sum covered, the four summaries and the disclosure terms.
     */
    @Test
    public void quoteHasOneQuotationPerInsurerAndPricesTheChosenCover() {
        InsuranceRenewalActivity renewal = openRenewal("quote@example.com");
        RecyclerView insurers = page(renewal, InsuranceRenewal1Fragment.class).findViewById(R.id.rInsurer);
        // The first renewal's quotations back the insurer list, and there must be exactly two.
        ArrayList<InsuranceQuotation> quotations = renewal.renewals.get(0).getQuotations();
        assertEquals(2, quotations.size());
        for (InsuranceQuotation q : quotations) {
            // The quotation with the insurer code constant from InsuranceRenewalActivity is
            // expected in row 0 and the other in row 1, so the list order is fixed by insurer.
            int row = q.getInsurerCode().equals(InsuranceRenewalActivity.ETIQA_TAKAFUL) ? 0 : 1;
            // holds checks that the row shows the proposed total formatted by StatsFormatter.toRM.
            assertTrue(holds(insurers.getChildAt(row), StatsFormatter.toRM(q.getQuotation().getProposed().getAmount().getTotal())));
        }
        // Choosing row 0 makes it the selectedQuotation, which the coverage page reads.
        tap(insurers.getChildAt(0));
        tap(page(renewal, InsuranceRenewal1Fragment.class).findViewById(R.id.bNext));

        // A flood add-on, then a larger sum covered, each priced by the app's formula.
        View coverage = page(renewal, InsuranceRenewal2Fragment.class);
        TextView total = coverage.findViewById(R.id.tTotalPayable);
        // q is the quotation the app edits, so later reads of its proposed sum covered see what
        // the app wrote.
        Quotation q = renewal.selectedQuotation.getQuotation();
        assertEquals(StatsFormatter.toRM(q.getProposed().getAmount().getTotal()), total.getText().toString());
        // The first weather row is the flood add-on; with it on, the total must equal the
        // formula's figure for the row of the current proposed sum.
        tap(((RecyclerView) coverage.findViewById(R.id.rWeather)).getChildAt(0));
        assertEquals(StatsFormatter.toRM(premium(q, sumCovered(q, q.getProposed().getSumCovered()))), total.getText().toString());
        InsuranceSumCoveredActivity sums = click(coverage.findViewById(R.id.tSumCovered), InsuranceSumCoveredActivity.class);
        NumberPicker wheel = sums.findViewById(R.id.wheelSelection);
        // The highest wheel index is later used as an index into the sum covered options, so the
        // wheel and the options list are expected to share their order.
        wheel.setValue(wheel.getMaxValue());
        tap(sums.findViewById(R.id.bSave));
        // returnResult hands the picker's result back to the renewal activity, as the framework
        // would when the picker finishes.
        returnResult(renewal, sums);
        SumCovered largest = q.getOptions().getSumCovered().get(wheel.getMaxValue());
        // A delta of 0 means the proposed sum must equal the chosen row exactly, which shows the
        // app wrote the choice into the quotation.
        assertEquals(largest.getSumCovered(), q.getProposed().getSumCovered(), 0);
        String priced = StatsFormatter.toRM(premium(q, largest));
        assertEquals(priced, total.getText().toString());

        // The info window's button moves on to the summaries, which show the cover chosen.
        InsuranceInfoWindowActivity info = click(coverage.findViewById(R.id.iInfoPA), InsuranceInfoWindowActivity.class);
        // The info window's next button returns a result that moves the renewal pager to item 2,
        // the first summary page.
        tap(info.findViewById(R.id.bNext));
        returnResult(renewal, info);
        assertEquals(2, ((ViewPager) renewal.findViewById(R.id.vRenewal)).getCurrentItem());

        // The summary's vehicle edit opens the form on its vehicle page: the personal details stay, the new plate shows on return.
        View summary1 = page(renewal, InsuranceRenewalSummary1Fragment.class);
        InsuranceFormActivity form = click(summary1.findViewById(R.id.btnEditVehicle), InsuranceFormActivity.class);
        // Waits for the form to fill the plate from the stored profile before the plate is
        // replaced.
        AppStart.until(() -> text(form, R.id.tPlateNumber).length() > 0, 5000);
        text(form, R.id.tPlateNumber).setText("WXY 5678");
        tap(form.findViewById(R.id.bVehicleNext));
        tap(form.findViewById(R.id.bConfirm));
        assertTrue(AppStart.until(() -> form.findViewById(R.id.lSuccess).getVisibility() == View.VISIBLE, 10000));
        // The full name saved by the fixture is still on the stored user after an edit made from
        // the vehicle page.
        assertEquals("Ann Tester", map(standInUser().get("userData")).get("fullname"));
        tap(form.findViewById(R.id.bDone));
        returnResult(renewal, form);
        // The summary refreshes from the returned form and shows the model followed by the new
        // plate in brackets.
        assertTrue(AppStart.until(() -> shown(summary1, R.id.tModelPlateComplete).endsWith("(WXY 5678)"), 10000));
        tap(summary1.findViewById(R.id.bNext));
        View summary2 = page(renewal, InsuranceRenewalSummary2Fragment.class);
        assertEquals(StatsFormatter.toRM(largest.getSumCovered()), shown(summary2, R.id.tSumCoveredComplete));
        // Only the flood add-on was picked, so the add-ons line is just the basic flood label.
        assertEquals(renewal.getString(R.string.insurance_coverage_basic_flood), shown(summary2, R.id.tAddOnsComplete));
        assertEquals(priced, shown(summary2, R.id.tTotalPayable));
        tap(summary2.findViewById(R.id.bNext));
        View summary3 = page(renewal, InsuranceRenewalSummary3Fragment.class);
        // The basic contribution is the chosen row's own price, the figure that premium feeds into
        // the formula.
        assertEquals(StatsFormatter.toRM(largest.getPrice()), shown(summary3, R.id.tBasicContribution));
        tap(summary3.findViewById(R.id.bNext));
        View summary4 = page(renewal, InsuranceRenewalSummary4Fragment.class);
        // The cover expires in 30 days rather than having lapsed, so the lapse block stays hidden.
        assertEquals(View.GONE, summary4.findViewById(R.id.lLapse).getVisibility());
        TermsActivity terms = click(summary4.findViewById(R.id.tReadPDS), TermsActivity.class);
        assertEquals(renewal.getString(R.string.insurance_quotation_product_disclosure), ((TextView) terms.findViewById(R.id.tText)).getText().toString());
    }

    @Test
    public void paymentStaysUnpaidUntilTheBillIsPaidThenRenewsTheVehicle() throws Exception {
        InsuranceRenewalActivity renewal = openRenewal("pay@example.com");
        // A snapshot of the vehicle's stored insurance map, compared again after the failed
        // payment.
        Map<String, Object> before = map(map(vehicle().get("profile")).get("insurance"));
        tap(((RecyclerView) page(renewal, InsuranceRenewal1Fragment.class).findViewById(R.id.rInsurer)).getChildAt(0));
        tap(page(renewal, InsuranceRenewal1Fragment.class).findViewById(R.id.bNext));
        // The tap on the first page's next moved the pager from 0 to 1; four more next taps bring
        // it to item 5, the last summary.
        for (Class<? extends Fragment> step : Arrays.asList(InsuranceRenewal2Fragment.class, InsuranceRenewalSummary1Fragment.class,
                InsuranceRenewalSummary2Fragment.class, InsuranceRenewalSummary3Fragment.class)) {
            tap(page(renewal, step).findViewById(R.id.bNext));
        }
        View summary4 = page(renewal, InsuranceRenewalSummary4Fragment.class);
        // Each consent box is tapped exactly once, since a second tap would untick it.
        for (int box : new int[] {R.id.cPds, R.id.cInd, R.id.cPdpa}) tap(summary4.findViewById(box));

        // The billing stand-in answers unpaid: the payment fails and nothing changes.
        InsurancePaymentActivity payment = click(summary4.findViewById(R.id.bPayNow), InsurancePaymentActivity.class);
        // browse replays the redirect the web view would follow and reports the page finished at
        // the redirect target.
        browse(payment);
        returnResult(renewal, payment);
        // Still item 5: the failed payment leaves the user on the last summary.
        assertEquals(5, ((ViewPager) renewal.findViewById(R.id.vRenewal)).getCurrentItem());
        assertEquals(before, map(map(vehicle().get("profile")).get("insurance")));

        // Paid only once the test pays the bill: the success page renews the vehicle's cover.
        payment = click(summary4.findViewById(R.id.bPayNow), InsurancePaymentActivity.class);
        // Marks the bill named by the page's loaded URL as paid before the page is browsed, so the
        // redirect reports a paid bill.
        standin.api.Insurance.markPaid(shadowOf((WebView) payment.findViewById(R.id.webView)).getLastLoadedUrl());
        browse(payment);
        // The 3100 idle runs the app's queued work past three seconds before the payment result is
        // handed back.
        AppStart.idle(3100);
        returnResult(renewal, payment);
        assertEquals(6, ((ViewPager) renewal.findViewById(R.id.vRenewal)).getCurrentItem());
        // The first ten characters are the date part of an ISO timestamp, so only the day is
        // compared, whatever time the stored value carries.
        String endsAt = renewal.selectedQuotation.getEndsAt().substring(0, 10);
        assertTrue(AppStart.until(() -> endsAt.equals(String.valueOf(map(map(vehicle().get("profile")).get("insurance")).get("expiredBy")).substring(0, 10)), 10000));
        // The insurer is stored as a number and read with intValue, as the store may hold any
        // numeric type.
        assertEquals(1, ((Number) map(map(vehicle().get("profile")).get("insurance")).get("insurer")).intValue());
        tap(page(renewal, InsuranceRenewalSuccess.class).findViewById(R.id.bComplete));
        returnResult(main, renewal);
        // After the success page's complete button returns to main, the profile banner shows the
        // renewed title.
        assertEquals(main.getString(R.string.profile_renewed_insurance_title), ((TextView) profile.findViewById(R.id.tRenew)).getText().toString());
    }

    /**
     * Fills the four pages of the personal-accident claim wizard, confirms, and checks the stored
     * claim, the profile card and the disclosure link.
     */
    @Test
    public void personalAccidentClaimWithABeneficiaryMovesTheCardToClaimed() {
        openProfile("pa@example.com");
        // The claim card is awaited because it only appears once the profile has loaded.
        assertTrue(AppStart.until(() -> profile.findViewById(R.id.lClaim).getVisibility() == View.VISIBLE, 10000));
        // The wizard's shield pulses for ever, which would keep a looper that draws every frame busy for ever.
        ShadowChoreographer.setPaused(true);
        PAInsuranceActivity pa = click(profile.findViewById(R.id.btnClaimPA), PAInsuranceActivity.class);
        // Clearing both pulse animations lets idling end once the choreographer runs again.
        pa.findViewById(R.id.iShieldPulse).clearAnimation();
        pa.findViewById(R.id.iShieldPulseSmall).clearAnimation();
        ShadowChoreographer.setPaused(false);
        tap(pa.findViewById(R.id.bUpdate));

        View you = paPage(pa, PAInsurance1Fragment.class);
        input(you, R.id.tFullName).setText("Ann Tester");
        input(you, R.id.tIc).setText("900101-01-1234");
        tap(you.findViewById(R.id.eBdate));
        // The tap on eBdate shows a DatePickerDialog; its months are zero-based, so 0 is January.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 0, 1);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // pick opens the list activity, taps the named row and returns the list's result to the
        // caller.
        pick(pa, you.findViewById(R.id.eInsurance), "Takaful by Etiqa Takaful");
        tap(you.findViewById(R.id.bNext));

        View contact = paPage(pa, PAInsurance2Fragment.class);
        input(contact, R.id.tCountryCode).setText("+60");
        input(contact, R.id.tPhoneNumber).setText("123456789");
        input(contact, R.id.tUnit).setText("12");
        input(contact, R.id.tStreet).setText("Jalan Langgar");
        input(contact, R.id.tCity).setText("Alor Setar");
        input(contact, R.id.tPostcode).setText("05000");
        input(contact, R.id.tCountry).setText("Malaysia");
        input(contact, R.id.tState).setText("Kedah");
        tap(contact.findViewById(R.id.bNext));

        View beneficiary = paPage(pa, PAInsurance3Fragment.class);
        input(beneficiary, R.id.tBeneficiaryName).setText("Ben Tester");
        input(beneficiary, R.id.tBeneficiaryIc).setText("900202-02-2345");
        input(beneficiary, R.id.tBeneficiaryCountryCode).setText("+60");
        input(beneficiary, R.id.tBeneficiaryPhoneNumber).setText("198765432");
        // Index 2 of the relationship wheel is expected to read Parent once Done returns it.
        WheelSelectionActivity wheel = click(beneficiary.findViewById(R.id.eRelationship), WheelSelectionActivity.class);
        ((NumberPicker) wheel.findViewById(R.id.wheelSelection)).setValue(2);
        tap(wheel.findViewById(R.id.bDone));
        returnResult(pa, wheel);
        assertEquals("Parent", input(beneficiary, R.id.tRelationship).getText().toString());
        tap(beneficiary.findViewById(R.id.bNext));

        View summary = paPage(pa, PAInsurance4Fragment.class);
        assertEquals("Ben Tester", shown(summary, R.id.tBeneficiaryNameComplete));
        tap(summary.findViewById(R.id.bConfirm));
        // Confirm saves the claim, so the pager's move to item 4, the final page, is waited for
        // rather than checked at once.
        assertTrue(AppStart.until(() -> ((ViewPager) pa.findViewById(R.id.vPAClaim)).getCurrentItem() == 4, 10000));
        Map<String, Object> claim = null;
        // Keeps the last claim whose userId is the current user; with no match claim stays null
        // and the next line fails.
        for (Map<String, Object> c : list("claims")) if (uid().equals(c.get("userId"))) claim = c;
        assertEquals("Parent", map(claim.get("beneficiary")).get("relationship"));
        assertEquals(1, ((Number) claim.get("insurerId")).intValue());
        tap(paPage(pa, PAInsurance5Fragment.class).findViewById(R.id.bComplete));
        returnResult(main, pa);
        TextView title = profile.findViewById(R.id.tPATitle);
        // The PA card's title switches to the pending title once the claim is saved.
        assertTrue(AppStart.until(() -> title.getText().toString().equals(main.getString(R.string.pa_pending_title)), 10000));

        // The cover's information links to the chosen insurer's product disclosure sheet.
        CoverageInfoActivity info = click(profile.findViewById(R.id.lCoverageInfo), CoverageInfoActivity.class);
        // Each round taps the link again and takes the next queued intent, so an unrelated intent
        // is used up and the loop tries again until one points at the expected PDF.
        assertTrue(AppStart.until(() -> {
            tap(info.findViewById(R.id.lPDS));
            Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return view != null && String.valueOf(view.getData()).endsWith("Etiqa_Policy_Schedule.pdf");
        }, 10000));
    }

    /**
     * Sends a claim by mail from the coverage info screen and checks that the chooser wraps a
     * multi-attachment send to the app's help address.
     */
    @Test
    public void claimSubmittedByEmailOpensTheChooserWithTheThreeAttachments() throws Exception {
        // FileProvider keeps the roots it resolved in a static cache, which still names an earlier test's folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is static, so it is read with get(null); clearing it makes the roots resolve
        // again under this test's storage folder.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "Android/data").mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openProfile("claim@example.com");
        CoverageInfoActivity info = click(profile.findViewById(R.id.lCoverageInfo), CoverageInfoActivity.class);
        SubmitClaimActivity claim = click(info.findViewById(R.id.lSubmitClaim), SubmitClaimActivity.class);
        tap(claim.findViewById(R.id.bSubmit));
        ((EditText) claim.findViewById(R.id.eMsgType)).setText("Accident claim");
        ((EditText) claim.findViewById(R.id.eMsgContent)).setText("Rear-ended at a junction.");
        tap(claim.findViewById(R.id.iThumbsUp));
        tap(claim.findViewById(R.id.bSend));

        // Takes only the next queued started intent and requires it to be the chooser.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // The first recipient must be the help address from the app's resources.
        assertEquals(claim.getString(R.string.help_drivemark_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("] Accident claim"));
        assertEquals(3, mail.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    /**
     * Unlike page, fragments without a view are skipped, so a viewless instance of the class is
     * never returned; if none match, the error names the class.
     */
    private static View paPage(PAInsuranceActivity pa, Class<? extends Fragment> cls) {
        for (Fragment f : pa.getSupportFragmentManager().getFragments()) if (cls.isInstance(f) && f.getView() != null) return f.getView();
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    private static EditText input(View parent, int inputLayout) {
        // The ids name TextInputLayouts; the EditText inside each one takes the text.
        return ((TextInputLayout) parent.findViewById(inputLayout)).getEditText();
    }

    /** What the payment page's browser would do: load the pay URL, follow the billing stand-in's redirect, finish there. */
    private static void browse(InsurancePaymentActivity payment) throws Exception {
        WebView web = payment.findViewById(R.id.webView);
        // Opens the URL the web view last loaded over a real HTTP connection.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        // Calling the web view client's onPageFinished with the redirect target makes the app
        // react as if the browser had finished on that page.
        shadowOf(web).getWebViewClient().onPageFinished(web, c.getHeaderField("Location"));
        AppStart.idle(100);
    }

    /** The total payable the app's formula gives for a sum covered row with the flood add-on. */
    private static double premium(Quotation q, SumCovered row) {
        // Passes the quotation's stamp duty and its SST, rebate and NCD percentages, the row's
        // price and flood add-on, and 0 as the last argument.
        return InsuranceFormula.totalPayable(q.getStampDuty(), q.getSstPercent(), q.getRebatePercent(), row.getPrice(),
                q.getNcdPercent(), row.getAddons().getFlood(), 0);
    }

    private static SumCovered sumCovered(Quotation q, double sum) {
        // Matches the sum by exact equality and returns null when no row has it.
        for (SumCovered row : q.getOptions().getSumCovered()) if (row.getSumCovered() == sum) return row;
        return null;
    }

    /** From the app's start, a signed-in user whose car cover expires in 30 days opens the renewal quote. */
    private InsuranceRenewalActivity openRenewal(String email) {
        SignedIn.user(email, "secret12", "Ann", "Malaysia");
        // insured runs after sign-in but before openApp, so the app first loads the user with the
        // cover already stored.
        insured(LocalDate.now().plusDays(30));
        openApp();
        TextView banner = profile.findViewById(R.id.tRenew);
        assertTrue(AppStart.until(() -> banner.getText().toString().equals(main.getString(R.string.profile_expiring_insurance_title)), 10000));
        InsuranceRenewalActivity renewal = click(profile.findViewById(R.id.bReview), InsuranceRenewalActivity.class);
        // The quote has to finish loading before the start button is tapped.
        assertTrue(AppStart.until(() -> renewal.findViewById(R.id.pLoading).getVisibility() == View.GONE, 10000));
        tap(renewal.findViewById(R.id.bStart));
        return renewal;
    }

    /**
     * Fixture: the signed-in user's insurance details complete and the current vehicle, a 2018 Perodua Myvi, insured
     * with Etiqa Takaful until {@code expiry}; saved through the app's own repository, as the insurance form does.
     */
    private static void insured(LocalDate expiry) {
        // Reads the user for the signed-in id and changes it in place before sending it.
        User user = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid());
        UserUserData data = user.getUserData();
        data.setFullname("Ann Tester");
        data.setIcNo("900101-01-1234");
        data.setPhoneCountryCode("+60");
        data.setPhoneNumber("+60123456789");
        data.setState("Kedah");
        data.setCity("Alor Setar");
        data.setPostcode("05000");
        data.setLine1("12");
        data.setLine2("Jalan Langgar");
        DrivemarkVehicle vehicle = DrivemarkVehicleDataSource.getCurrent();
        VehicleProfile profile = new VehicleProfile();
        profile.setMaker(1);
        profile.setModel(1);
        profile.setYear(2018);
        profile.setPlateNumber("WXY 1234");
        Insurer insurer = new Insurer();
        insurer.setInsurance(1);
        insurer.setExpiredBy(expiry.toString());
        profile.setInsurance(insurer);
        vehicle.setProfile(profile);
        // A one-element array lets the callback flag the save. Only onServerData sets it, so a
        // failure or a cache-only answer ends in the 10000 timeout.
        boolean[] saved = {false};
        new UserRepository().updateWithVehicle(user, vehicle, new RepositoryResponse<User>() {
            @Override
            public void onCacheData(User data) {}

            @Override
            public void onServerData(User data) {
                saved[0] = true;
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {}
        });
        assertTrue(AppStart.until(() -> saved[0], 10000));
    }

    /** The view of the pager page that holds this fragment. */
    private static View page(InsuranceRenewalActivity renewal, Class<? extends Fragment> cls) {
        // Returns the first fragment of the class even if its view is null.
        for (Fragment f : renewal.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    private static String shown(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The insurance intro and form from the banner's button; the second time the form comes filled from the stored profile. */
    private void saveForm(LocalDate expiry, boolean fill) {
        Activity onboarding = click(profile.findViewById(R.id.bUpdateInsurance), InsuranceOnboardingActivity.class);
        InsuranceFormActivity form = click(onboarding.findViewById(R.id.bUpdate), InsuranceFormActivity.class);
        // Waits until the form shows the email, which comes from the stored user, before typing
        // anything.
        AppStart.until(() -> text(form, R.id.tEmail).length() > 0, 5000);
        if (fill) {
            text(form, R.id.tFullName).setText("Ann Tester");
            text(form, R.id.tIc).setText("900101-01-1234");
        }
        // The first page's next is tapped on both runs; the second run relies on the stored name
        // and IC.
        tap(form.findViewById(R.id.bNameNext));
        if (fill) {
            CountryCodeActivity codes = click(form.findViewById(R.id.eCountryCode), CountryCodeActivity.class);
            // The same picker activity lists countries for the phone code and states for eState.
            row(codes.findViewById(R.id.rCountry), "Malaysia").performClick();
            returnResult(form, codes);
            text(form, R.id.tPhoneNumber).setText("123456789");
            CountryCodeActivity states = click(form.findViewById(R.id.eState), CountryCodeActivity.class);
            row(states.findViewById(R.id.rCountry), "Kedah").performClick();
            returnResult(form, states);
            text(form, R.id.tCity).setText("Alor Setar");
            text(form, R.id.tPostcode).setText("05000");
            text(form, R.id.tUnit).setText("12");
            text(form, R.id.tStreet).setText("Jalan Langgar");
        }
        tap(form.findViewById(R.id.bProfileNext));
        if (fill) {
            pick(form, form.findViewById(R.id.eVehicleMake), "Perodua");
            // After the make is picked, the app opens the model list itself; follow and last then
            // pick that list up.
            app.follow(500);
            VehicleSelectorActivity models = (VehicleSelectorActivity) app.last();
            assertTrue(AppStart.until(() -> row(models.findViewById(R.id.recyclerView), "Myvi") != null, 10000));
            row(models.findViewById(R.id.recyclerView), "Myvi").performClick();
            returnResult(form, models);
            text(form, R.id.tYear).setText("2018");
            text(form, R.id.tPlateNumber).setText("WXY 1234");
            pick(form, form.findViewById(R.id.eInsurance), "Etiqa Takaful Berhad");
        }
        tap(form.findViewById(R.id.eExpiry));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run 1 to 12 and DatePickerDialog's run 0 to 11, so March (3) becomes 2.
        date.updateDate(expiry.getYear(), expiry.getMonthValue() - 1, expiry.getDayOfMonth());
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(form.findViewById(R.id.bVehicleNext));
        // lComplete is visible only when the form accepts every page as complete.
        assertEquals(View.VISIBLE, form.findViewById(R.id.lComplete).getVisibility());

        tap(form.findViewById(R.id.bConfirm));
        assertTrue(AppStart.until(() -> form.findViewById(R.id.lSuccess).getVisibility() == View.VISIBLE, 10000));
        Map<String, Object> insurance = map(map(vehicle().get("profile")).get("insurance"));
        // Compares only the date part of the stored expiry with LocalDate's ISO string, such as
        // 2024-03-05 against 2024-03-05T00:00.
        assertEquals(expiry.toString(), String.valueOf(insurance.get("expiredBy")).substring(0, 10));
        tap(form.findViewById(R.id.bDone));
        // Results are returned innermost first: the form to onboarding, then onboarding to main.
        returnResult(onboarding, form);
        returnResult(main, onboarding);
    }

    private void pick(Activity caller, View field, String name) {
        VehicleSelectorActivity list = click(field, VehicleSelectorActivity.class);
        assertTrue(AppStart.until(() -> row(list.findViewById(R.id.recyclerView), name) != null, 10000));
        row(list.findViewById(R.id.recyclerView), name).performClick();
        returnResult(caller, list);
    }

    private void openProfile(String email) {
        SignedIn.user(email, "secret12", "Ann", "Malaysia");
        openApp();
    }

    private void openApp() {
        app = new AppStart();
        // start returns the first activity, cast to MainActivity, so the signed-in user must land
        // on the main screen.
        main = (MainActivity) app.start(AppStart.launchIntent());
        ((ViewPager) main.findViewById(R.id.vMain)).setCurrentItem(3);
        // Item 3 of the main pager is the Profile tab; after the switch, its fragment's view is
        // found by type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) profile = f.getView();
        }
        TextView name = profile.findViewById(R.id.tName);
        // Waits until the profile shows the signed-in user's first name, which shows the user data
        // has loaded.
        assertTrue(AppStart.until(() -> name.getText().toString().startsWith("Ann"), 10000));
    }

    /** Clicks and lets the click's work (and ButterKnife's debounce) settle. */
    private static void tap(View view) {
        view.performClick();
        AppStart.idle(100);
    }

    private <T extends Activity> T click(View view, Class<T> expected) {
        view.performClick();
        // Assumes the newest activity after follow(500) has the expected type; the cast throws
        // ClassCastException otherwise.
        app.follow(500);
        return expected.cast(app.last());
    }

    private static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static Map<String, Object> standInUser() {
        // table and map come from AppStart; users are keyed by uid.
        return map(table("users").get(uid()));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String name) {
        // A list-valued entry of the store, such as claims, cast unchecked.
        return (List<Map<String, Object>>) map(System.getProperties().get("standin.api.store")).get(name);
    }

    private static Map<String, Object> vehicle() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Scans every vehicle for the one whose userId is the current user and returns null if
        // none matches.
        for (Object v : table("vehicles").values()) if (uid.equals(map(v).get("userId"))) return map(v);
        return null;
    }
}
