/*
 * Collects the beneficiary's name, IC, optional email, phone and relationship, and writes them
 * into the beneficiary object held by the hosting PAInsuranceActivity. onCreateView binds the
 * views, caches the activity and the relationship labels, attaches focus highlighting and the
 * activity's text-change listeners, then refills the fields from any beneficiary already stored.
 * The relationship is picked in WheelSelectionActivity, and the chosen index comes back through
 * onActivityResult. Next checks every field in one pass and, only if all pass, copies the values
 * to the activity and asks it to show the summary.
 */
package alvirix.telematics.Drivemark.Fragments.PAInsurance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.Drivemark.Activities.PAInsurance.PAInsuranceActivity;
import alvirix.telematics.Drivemark.Activities.WheelSelectionActivity;
import alvirix.telematics.R;

public class PAInsurance3Fragment extends Fragment {

    /**
     * Host activity, cast once in onCreateView; it owns the beneficiary and the shared formatting
     * and error listeners, so every other method needs onCreateView to have run first.
     */
    private PAInsuranceActivity activity;

    @BindView(R.id.lBeneficiaryName)
    LinearLayout lBeneficiaryName;
    @BindView(R.id.lBeneficiaryIc)
    LinearLayout lBeneficiaryIc;
    @BindView(R.id.lBeneficiaryEmail)
    LinearLayout lBeneficiaryEmail;
    @BindView(R.id.lBeneficiaryCode)
    LinearLayout lBeneficiaryCode;
    @BindView(R.id.lBeneficiaryPhone)
    LinearLayout lBeneficiaryPhone;
    @BindView(R.id.lRelationship)
    LinearLayout lRelationship;

    @BindView(R.id.tBeneficiaryName)
    TextInputLayout tBeneficiaryName;
    @BindView(R.id.tBeneficiaryIc)
    TextInputLayout tBeneficiaryIc;
    @BindView(R.id.tBeneficiaryEmail)
    TextInputLayout tBeneficiaryEmail;
    @BindView(R.id.tBeneficiaryCountryCode)
    TextInputLayout tBeneficiaryCountryCode;
    @BindView(R.id.tBeneficiaryPhoneNumber)
    TextInputLayout tBeneficiaryPhoneNumber;
    @BindView(R.id.tRelationship)
    TextInputLayout tRelationship;

    @BindView(R.id.tBeneficiaryNameError)
    TextView tBeneficiaryNameError;
    @BindView(R.id.tBeneficiaryIcError)
    TextView tBeneficiaryIcError;
    @BindView(R.id.tBeneficiaryEmailError)
    TextView tBeneficiaryEmailError;
    @BindView(R.id.tBeneficiaryPhoneNumberError)
    TextView tBeneficiaryPhoneNumberError;
    @BindView(R.id.tRelationshipError)
    TextView tRelationshipError;

    @BindView(R.id.eBeneficiaryIc)
    EditText eBeneficiaryIc;
    @BindView(R.id.eRelationship)
    EditText eRelationship;

    /**
     * Relationship labels from R.array.relationship_spinner; the same array is sent to the picker
     * and indexed by the position it returns, so both sides rely on one order.
     */
    private String[] listRelationship;
    /**
     * Request code given to startActivityForResult and matched again in onActivityResult.
     */
    private int RELATIONSHIP_CODE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pa_insurance_3, container, false);
        ButterKnife.bind(this, view);

        // The cast throws if the host is any other activity; every later call depends on this
        // reference.
        activity = (PAInsuranceActivity) getActivity();
        listRelationship = getResources().getStringArray(R.array.relationship_spinner);

        setEditText();
        setTextListener();
        populateBeneficiary();
        return view;
    }

    private void populateBeneficiary() {
        // A null relationship is read as "no beneficiary entered yet", because onNextClick always
        // sets it together with the other fields; in that case the fields stay empty.
        if (activity.beneficiary == null || activity.beneficiary.getRelationship() == null) {
            return;
        }

        tBeneficiaryName.getEditText().setText(activity.beneficiary.getFullname());
        tBeneficiaryIc.getEditText().setText(activity.beneficiary.getIcNo());
        tBeneficiaryEmail.getEditText().setText(activity.beneficiary.getEmail());
        tBeneficiaryCountryCode.getEditText().setText(activity.beneficiary.getPhoneCountryCode());

        // Stored number includes the country code; show only the local part
        String phoneNumber = activity.beneficiary.getPhoneNumber();
        if (phoneNumber != null && !phoneNumber.equals("")) {
            // The country code is removed only as a prefix; later occurrences stay in the number.
            String countryCode = activity.beneficiary.getPhoneCountryCode();
            if (countryCode != null && phoneNumber.startsWith(countryCode)) {
                // For example, code "+60" and stored number "+60123456789" leave "123456789",
                // which undoes the joining done in onNextClick.
                phoneNumber = phoneNumber.substring(countryCode.length());
            }
        }

        tBeneficiaryPhoneNumber.getEditText().setText(phoneNumber);
        tRelationship.getEditText().setText(activity.beneficiary.getRelationship());
    }

    private void setEditText(){
        onFocusListener(tBeneficiaryName.getEditText(), lBeneficiaryName);
        onFocusListener(tBeneficiaryIc.getEditText(), lBeneficiaryIc);
        onFocusListener(tBeneficiaryEmail.getEditText(), lBeneficiaryEmail);
        onFocusListener(tBeneficiaryCountryCode.getEditText(), lBeneficiaryCode);
        onFocusListener(tBeneficiaryPhoneNumber.getEditText(), lBeneficiaryPhone);
        onFocusListener(tRelationship.getEditText(), lRelationship);
        // eBeneficiaryIc also gets the activity's IC input formatting, on top of the focus
        // highlight.
        activity.setIcFormat(eBeneficiaryIc);
    }

    /**
     * Switches the row's background between the selected and unselected drawables as its field
     * gains or loses focus. If the field is the eRelationship EditText, gaining focus also opens
     * the relationship picker.
     */
    private void onFocusListener(EditText editText, LinearLayout layout){
        editText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                Drawable d = activity.getDrawable(R.drawable.edit_text_select);
                layout.setBackground(d);

                if (editText == eRelationship)
                    openRelationship();

            } else
                layout.setBackground(activity.getDrawable(R.drawable.edit_text_unselect));
        });
    }

    /**
     * Pairs each input with the error TextView handled by the activity's listener; the country
     * code and phone number both report to tBeneficiaryPhoneNumberError, so they share one error
     * line.
     */
    protected void setTextListener() {
        activity.setTextChangeListener(tBeneficiaryName, tBeneficiaryNameError);
        activity.setTextChangeListener(tBeneficiaryIc, tBeneficiaryIcError);
        activity.setTextChangeListener(tBeneficiaryEmail, tBeneficiaryEmailError);
        activity.setTextChangeListener(tBeneficiaryCountryCode, tBeneficiaryPhoneNumberError);
        activity.setTextChangeListener(tBeneficiaryPhoneNumber, tBeneficiaryPhoneNumberError);
        activity.setTextChangeListener(tRelationship, tRelationshipError);
    }

    /**
     * Opens the wheel picker with the relationship labels; the chosen index returns through
     * onActivityResult. Both a click on the field and focus handled in onFocusListener lead here.
     */
    @OnClick(R.id.eRelationship)
    void openRelationship() {
        Intent wheel = new Intent(getContext(), WheelSelectionActivity.class);
        wheel.putExtra("wheel_list", listRelationship);
        startActivityForResult(wheel, RELATIONSHIP_CODE);
    }

    @OnClick(R.id.bNext)
    void onNextClick() {
        // Every check runs even after an earlier one fails, so all invalid fields show their
        // errors at once; error only decides whether anything is saved.
        boolean error = false;

        if (TextUtils.isEmpty(tBeneficiaryName.getEditText().getText().toString())) {
            tBeneficiaryNameError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(tBeneficiaryIc.getEditText().getText().toString())) {
            tBeneficiaryIcError.setVisibility(View.VISIBLE);
            error = true;
        }

        // Email is optional: an empty value passes, and only a non-empty one must match
        // Patterns.EMAIL_ADDRESS, in which case the error text is switched to the invalid-email
        // message.
        if (!TextUtils.isEmpty(tBeneficiaryEmail.getEditText().getText().toString())) {
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(tBeneficiaryEmail.getEditText().getText().toString()).matches()){
                tBeneficiaryEmailError.setVisibility(View.VISIBLE);
                tBeneficiaryEmailError.setText(R.string.error_invalid_email);
                error = true;
            }
        }

        if (TextUtils.isEmpty(tBeneficiaryCountryCode.getEditText().getText().toString())) {
            tBeneficiaryPhoneNumberError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(tBeneficiaryPhoneNumber.getEditText().getText().toString())) {
            tBeneficiaryPhoneNumberError.setVisibility(View.VISIBLE);
            error = true;
        }

        if (TextUtils.isEmpty(tRelationship.getEditText().getText().toString())) {
            tRelationshipError.setVisibility(View.VISIBLE);
            error = true;
        }

        // activity.beneficiary must be non-null here. Nothing is written unless every check
        // passed, so a failed attempt leaves the stored beneficiary unchanged.
        if (!error) {
            activity.beneficiary.setFullname(tBeneficiaryName.getEditText().getText().toString());
            activity.beneficiary.setIcNo(tBeneficiaryIc.getEditText().getText().toString());
            // The IC type is always stored as "nric", whatever was typed.
            activity.beneficiary.setIcType("nric");
            activity.beneficiary.setEmail(tBeneficiaryEmail.getEditText().getText().toString());
            activity.beneficiary.setPhoneCountryCode(tBeneficiaryCountryCode.getEditText().getText().toString());
            // The stored number is the country code followed by the local number, e.g. "+60" and
            // "123456789" give "+60123456789"; populateBeneficiary strips that prefix again when
            // it refills the screen.
            activity.beneficiary.setPhoneNumber(tBeneficiaryCountryCode.getEditText().getText().toString()+tBeneficiaryPhoneNumber.getEditText().getText().toString());
            activity.beneficiary.setRelationship(tRelationship.getEditText().getText().toString());

            activity.viewSummary();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RELATIONSHIP_CODE && resultCode == Activity.RESULT_OK) {
            // A result without "selected_item" falls back to index 0, the first label; a result
            // other than RESULT_OK leaves the field as it was.
            int pos = data.getIntExtra("selected_item", 0);
            tRelationship.getEditText().setText(listRelationship[pos]);
        }
    }
}
