/*
 * Collects the first page of a PA insurance form: full name, IC number, birthday and insurer.
 * onCreateView binds the views with ButterKnife, prefills them from the PAInsuranceActivity's
 * user, and wires the focus, click and text listeners. The birthday comes from a date dialog, and
 * the insurer comes from VehicleSelectorActivity, which returns its choice through
 * onActivityResult. State is shared with the activity rather than kept here: birthday, insurerID,
 * insurerName and userData live on it. On Next, the checked values are written into userData
 * before viewDetails() is called.
 */
package alvirix.telematics.Drivemark.Fragments.PAInsurance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import alvirix.telematics.Drivemark.Activities.PAInsurance.PAInsuranceActivity;
import alvirix.telematics.Drivemark.Activities.Profile.VehicleSelectorActivity;
import alvirix.telematics.Drivemark.DataSources.InsuranceDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.R;
import alvirix.telematics.utils.DateFormatter;

import org.joda.time.DateTime;

public class PAInsurance1Fragment extends Fragment {
    /**
     * The parsed birthday is set by populateUser or by the date dialog. It seeds the dialog's
     * starting day and is converted for the server on Next.
     */
    private DateTime bDate;
    private PAInsuranceActivity activity;
    /**
     * These are display labels that populateUser puts in place of two specific insurer names.
     */
    public static final String COVERAGE_INSURANCE = "Insurance by Allianz";
    public static final String COVERAGE_TAKAFUL = "Takaful by Etiqa Takaful";

    @BindView(R.id.lFullName)
    LinearLayout lFullName;
    @BindView(R.id.lIc)
    LinearLayout lIc;
    @BindView(R.id.lBdate)
    LinearLayout lBdate;
    @BindView(R.id.lInsurance)
    LinearLayout lInsurance;
    @BindView(R.id.tFullName)
    TextInputLayout tFullName;
    @BindView(R.id.tIc)
    TextInputLayout tIc;
    @BindView(R.id.tBdate)
    TextInputLayout tBdate;
    @BindView(R.id.tInsurance)
    TextInputLayout tInsurance;
    @BindView(R.id.tFullNameError)
    TextView tFullNameError;
    @BindView(R.id.tIcError)
    TextView tIcError;
    @BindView(R.id.tBdateError)
    TextView tBdateError;
    @BindView(R.id.tInsuranceError)
    TextView tInsuranceError;
    @BindView(R.id.eIc)
    EditText eIc;
    @BindView(R.id.eBdate)
    EditText eBdate;
    @BindView(R.id.eInsurance)
    EditText eInsurance;

    /**
     * DatePickerDialog counts months from 0 and Joda counts from 1, hence month+1. Choosing day 5
     * of the third month of year Y arrives as (Y, 2, 5) and becomes midnight on 5 March Y.
     */
    final DatePickerDialog.OnDateSetListener datePicker = (view1, year, month, day) -> {
        bDate = new DateTime(year, month+1, day, 0, 0);
        activity.birthday = DateFormatter.format(bDate, "d MMMM YYYY");
        tBdate.getEditText().setText(activity.birthday);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pa_insurance_1, container, false);
        ButterKnife.bind(this, view);
        activity = (PAInsuranceActivity) getActivity();

        populateUser(activity.user);
        // A click opens the dialog even when the field already has focus, a case where the focus
        // listener does not fire again.
        tBdate.getEditText().setOnClickListener(v->showDatePicker());
        setEditText();
        setTextListener();

        return view;
    }

    /**
     * Leaves every field empty when there is no user or the user has no data.
     */
    private void populateUser(User user) {
        if(user == null || user.getUserData() == null) return;

        UserUserData userData = user.getUserData();

        tFullName.getEditText().setText(userData.getFullname());
        tIc.getEditText().setText(userData.getIcNo());

        bDate = DateFormatter.getBirthdayInDateTime(userData.getBirthday());
        // When the birthday can't be turned into a DateTime, bDate stays null and the shared
        // birthday becomes an empty string. The field is then empty, so Next flags it.
        activity.birthday = bDate != null ? DateFormatter.format(bDate, "d MMMM yyyy") : "";
        tBdate.getEditText().setText(activity.birthday);

        // An insurerID of 0 means no insurer is chosen. Otherwise the insurer's name is looked up,
        // two known names are swapped for the coverage labels, and any other name is shown as
        // stored.
        if(activity.insurerID != 0) {
            Insurance insurance = InsuranceDataSource.get(activity.insurerID);
            activity.insurerName = insurance.getName();
            if(insurance.getName().equals("Allianz Malaysia Berhad"))
                activity.insurerName = COVERAGE_INSURANCE;
            else if(insurance.getName().equals("Etiqa Takaful Berhad"))
                activity.insurerName = COVERAGE_TAKAFUL;
            tInsurance.getEditText().setText(activity.insurerName);
        }
    }

    /**
     * Opens the dialog on the saved birthday. Without one, it opens on today's day and month
     * twenty years back. Calendar months start at 0, hence the -1 on Joda's month.
     */
    private void showDatePicker(){
        final Calendar calendar = Calendar.getInstance();

        if(bDate == null){
            DateTime dt = new DateTime();
            calendar.set(dt.getYear()-20, dt.getMonthOfYear()-1, dt.getDayOfMonth());
        }
        else
            calendar.set(bDate.getYear(), bDate.getMonthOfYear()-1, bDate.getDayOfMonth());

        DatePickerDialog dialog = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT, datePicker,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * Adds focus styling to all four rows and hands the IC field to the activity's setIcFormat.
     */
    private void setEditText(){
        onFocusListener(tFullName.getEditText(), lFullName);
        onFocusListener(tIc.getEditText(), lIc);
        onFocusListener(tBdate.getEditText(), lBdate);
        onFocusListener(tInsurance.getEditText(), lInsurance);
        activity.setIcFormat(eIc);
    }

    /**
     * Swaps background drawables to mark the focused row. Gaining focus on the birthday or insurer
     * field also opens its picker right away.
     */
    private void onFocusListener(EditText editText, LinearLayout layout){
        editText.setOnFocusChangeListener((view, b) -> {
            if(b) {
                Drawable selectBackground = activity.getDrawable(R.drawable.edit_text_select);
                layout.setBackground(selectBackground);
                if(editText == eBdate) showDatePicker();
                if(editText == eInsurance) openInsuranceList();
            }
            else{
                layout.setBackground(activity.getDrawable(R.drawable.edit_text_unselect));
            }
        });
    }

    /**
     * Each field is paired with its error label through the activity's setTextChangeListener.
     */
    protected void setTextListener(){
        activity.setTextChangeListener(tFullName, tFullNameError);
        activity.setTextChangeListener(tIc, tIcError);
        activity.setTextChangeListener(tBdate, tBdateError);
        activity.setTextChangeListener(tInsurance, tInsuranceError);
    }

    /**
     * Request code 3 ties the result to onActivityResult. The current insurer text is passed as
     * "select" together with the type "insurance_pa".
     */
    @OnClick({R.id.lInsurance, R.id.eInsurance})
    void openInsuranceList(){
        Intent intent = new Intent(getContext(), VehicleSelectorActivity.class);
        intent.putExtra("type","insurance_pa");
        intent.putExtra("select",tInsurance.getEditText().getText().toString());
        startActivityForResult(intent, 3);
    }

    @OnClick(R.id.bNext)
    void onNextClick(){
        boolean error = false;

        if(TextUtils.isEmpty(tFullName.getEditText().getText().toString())){
            error = true;
            tFullNameError.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(tIc.getEditText().getText().toString())){
            error = true;
            tIcError.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(tBdate.getEditText().getText().toString())){
            error = true;
            tBdateError.setVisibility(View.VISIBLE);
        }
        // The insurer fails when its text is empty or no id was chosen. The text is then cleared
        // so that the field matches the missing selection.
        if(TextUtils.isEmpty(tInsurance.getEditText().getText().toString()) || activity.insurerID == 0){
            error = true;
            tInsurance.getEditText().setText("");
            tInsuranceError.setVisibility(View.VISIBLE);
        }
        if(!error) {
            activity.userData.setFullname(tFullName.getEditText().getText().toString());
            activity.userData.setIcNo(tIc.getEditText().getText().toString());
            // The IC type is always recorded as "nric" on this form.
            activity.userData.setIcType("nric");
            activity.userData.setBirthday(DateFormatter.toServerDate(bDate));

            activity.viewDetails();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the insurer list uses code 3, and a pick that doesn't return RESULT_OK leaves the
        // previous insurer unchanged. If "selected_id" is missing the id becomes 0, which Next
        // then treats as no insurer.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                activity.insurerID = data.getLongExtra("selected_id", 0);
                activity.insurerName = data.getStringExtra("selected");

                tInsurance.getEditText().setText(activity.insurerName);
            }
        }
    }
}
