package alvirix.telematics.Drivemark.Activities;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Activities.Profile.CountryCodeActivity;
import alvirix.telematics.Drivemark.Activities.Profile.VehicleSelectorActivity;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.CarModelRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Logger;

/**
 * Base of the multi-page forms: slides pages in and out, clears field errors on typing, and opens
 * the pickers whose results the forms read in onActivityResult. Request codes: 2 phone country
 * code (extra PHONE_CODE), 3 country (COUNTRY), 4 state (STATE), 5 car maker, 6 car model and 7
 * insurer (extras "selected" and "selected_id").
 */
public abstract class FormActivity extends BaseActivity {
    private static final String TAG = "FormActivity";

    public static final String LIST = "list";
    public static final String PHONE_CODE = "phone_code";
    public static final String COUNTRY = "country";
    public static final String STATE = "state";
    public static final String MALAYSIA = "malaysia";

    private static final long PAGE_ANIMATION_MS = 300;

    /**
     * Assigned by the subclasses' bindings, which live in other packages.
     */
    public EditText ePhoneNumber;

    protected long makerId;
    protected String phoneCountryCode = "";

    /**
     * Slides the current page out to the left; it is gone at once.
     */
    protected void hideViewLeft(View view) {
        view.startAnimation(slide(0, -1));
        view.setVisibility(View.GONE);
    }

    /**
     * Slides the next page in from the right.
     */
    protected void showViewRight(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(slide(1, 0));
    }

    /**
     * Going back: the current page slides out to the right and the previous one in from the left.
     */
    protected void reversePage(View current, View previous) {
        current.startAnimation(slide(0, 1));
        current.setVisibility(View.GONE);
        previous.setVisibility(View.VISIBLE);
        previous.startAnimation(slide(-1, 0));
    }

    private static Animation slide(float fromX, float toX) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(PAGE_ANIMATION_MS);
        return animation;
    }

    /**
     * Any edit hides the field's error text.
     */
    protected void setTextChangeListener(TextInputLayout inputTextLayout, TextView errorMessage) {
        inputTextLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                errorMessage.setVisibility(View.GONE);
                inputTextLayout.setErrorEnabled(false);
            }
        });
    }

    /**
     * Loads the models of makerId into the local cache, for the signed-in user's country ("MY"
     * without one), so the model picker opened next can show them.
     */
    protected void fetchCarModel() {
        new CarModelRepository().modelList(makerId, UserDataSource.getCurrent(), new RepositoryResponse<ArrayList<Insurance>>() {
            @Override
            public void onCacheData(ArrayList<Insurance> data) {
            }

            @Override
            public void onServerData(ArrayList<Insurance> data) {
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to load car model list: " + makerId + " " + error.getMessageForLog());
            }
        });
    }

    /**
     * Country list with dial codes; returns PHONE_CODE (and COUNTRY).
     */
    protected void openPhoneCountryList(Activity activity) {
        Intent intent = new Intent(activity, CountryCodeActivity.class);
        intent.putExtra(LIST, COUNTRY);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Country list without dial codes; returns COUNTRY.
     */
    protected void openCountryList(Activity activity) {
        Intent intent = new Intent(activity, CountryCodeActivity.class);
        intent.putExtra(LIST, COUNTRY);
        intent.putExtra(COUNTRY, true);
        activity.startActivityForResult(intent, 3);
    }

    protected void openStateList(Activity activity) {
        Intent intent = new Intent(activity, CountryCodeActivity.class);
        intent.putExtra(LIST, STATE);
        activity.startActivityForResult(intent, 4);
    }

    protected void openCarMakerList(Activity activity, String selected) {
        Intent intent = new Intent(activity, VehicleSelectorActivity.class);
        intent.putExtra(VehicleSelectorActivity.ITEM_TYPE, VehicleSelectorActivity.CAR_MAKE);
        intent.putExtra(VehicleSelectorActivity.ITEM_SELECTED, selected);
        activity.startActivityForResult(intent, 5);
    }

    /**
     * Lists the models of makerId, the maker picked last.
     */
    protected void openCarModelList(Activity activity, String selected, String makerName, String country) {
        Intent intent = new Intent(activity, VehicleSelectorActivity.class);
        intent.putExtra(VehicleSelectorActivity.ITEM_TYPE, VehicleSelectorActivity.CAR_MODEL);
        intent.putExtra(VehicleSelectorActivity.ITEM_SELECTED, selected);
        intent.putExtra(VehicleSelectorActivity.CAR_MAKER_ID, makerId);
        intent.putExtra(VehicleSelectorActivity.CAR_MAKER_NAME, makerName);
        intent.putExtra(VehicleSelectorActivity.COUNTRY, country);
        activity.startActivityForResult(intent, 6);
    }

    protected void openInsuranceList(Activity activity, String selected, String country) {
        Intent intent = new Intent(activity, VehicleSelectorActivity.class);
        intent.putExtra(VehicleSelectorActivity.ITEM_TYPE, VehicleSelectorActivity.INSURANCE);
        intent.putExtra(VehicleSelectorActivity.ITEM_SELECTED, selected);
        intent.putExtra(VehicleSelectorActivity.COUNTRY, country);
        activity.startActivityForResult(intent, 7);
    }
}
