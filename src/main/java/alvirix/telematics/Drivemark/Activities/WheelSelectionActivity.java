/*
 * Shows a list of labels on a wheel and returns the chosen position. The caller passes the labels
 * and can pass a starting index. onCreate maps the labels onto a NumberPicker that runs from 0 to
 * length-1, and the Done button puts the picker's current index into the result.
 */
package alvirix.telematics.Drivemark.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.NumberPicker;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

/**
 * Picker wheel over the String[] extra "wheel_list"; Done returns the chosen index as the int
 * extra "selected_item", a tap outside the wheel cancels.
 */
public class WheelSelectionActivity extends BaseActivity {
    public static final String WHEEL_LIST = "wheel_list";
    public static final String SELECTED_ITEM = "selected_item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_selection);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        String[] list = getIntent().getStringArrayExtra(WHEEL_LIST);
        NumberPicker wheelSelection = (NumberPicker) findViewById(R.id.wheelSelection);
        wheelSelection.setMinValue(0);
        // The list must be non-null and non-empty; with three labels the wheel spans 0..2, and the
        // start index should fall in that range.
        wheelSelection.setMaxValue(list.length - 1);
        wheelSelection.setDisplayedValues(list);
        // A missing start index defaults to 0, the first label; the same key carries the chosen
        // index back to the caller.
        wheelSelection.setValue(getIntent().getIntExtra(SELECTED_ITEM, 0));
        wheelSelection.setWrapSelectorWheel(false);

        // Finishing without setResult leaves the result as RESULT_CANCELED with no data, so
        // callers must check the result code before reading the index.
        findViewById(R.id.lMarginWheel).setOnClickListener(v -> finish());
        findViewById(R.id.bDone).setOnClickListener(v -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(SELECTED_ITEM, wheelSelection.getValue());
            setResult(RESULT_OK, returnIntent);
            finish();
        });
    }

    @Override
    public void showError(String message) {
        showError(findViewById(R.id.lWheel), message);
    }
}
