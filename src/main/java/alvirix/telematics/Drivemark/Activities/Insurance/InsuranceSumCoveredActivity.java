/*
 * Lets the user pick a sum covered from a wheel of strings sent by the caller, and returns the
 * chosen index. The text field starts with the formatted SUM_COVERED amount. Focusing or tapping
 * it shows the wheel, and each wheel change writes the chosen string into the field. Save returns
 * RESULT_OK with the index under SELECTED_ITEM, while Cancel closes without setting any result.
 */
package alvirix.telematics.Drivemark.Activities.Insurance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.StatsFormatter;

public class InsuranceSumCoveredActivity extends BaseActivity
{
	public static final String SUM_COVERED = "sum_covered";
	public static final String WHEEL_LIST = "wheel_list";
	public static final String SELECTED_ITEM = "selected_item";
	private String[] list;

	@BindView(R.id.container)
	FrameLayout container;

	@BindView(R.id.lMargin)
	LinearLayout lMargin;
	@BindView(R.id.lWheel)
	LinearLayout lWheel;

	@BindView(R.id.eSumCovered)
	EditText eSumCovered;
	@BindView(R.id.wheelSelection)
	NumberPicker wheelSelection;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sum_covered);
		ButterKnife.bind(this);

		getWindow().setStatusBarColor(Color.TRANSPARENT);
		setWheelSelection();
		setEditText();
	}

	private void setWheelSelection(){
		// The caller must send WHEEL_LIST, and the list needs at least one entry, because the
		// maximum is length minus one.
		list = getIntent().getExtras().getStringArray(WHEEL_LIST);
		wheelSelection.setMinValue(0);
		wheelSelection.setMaxValue(list.length - 1);
		wheelSelection.setDisplayedValues(list);
		// SELECTED_ITEM defaults to 0 when absent, which is the first entry.
		wheelSelection.setValue(getIntent().getExtras().getInt(SELECTED_ITEM));
		wheelSelection.setWrapSelectorWheel(false);
		// Without wrapping, scrolling stops at the first and last entries.
		wheelSelection.setOnValueChangedListener((picker, oldVal, newVal) -> eSumCovered.setText(list[newVal]));
	}

	private void setEditText(){
		// Sum Covered
		double defaultAmount = 0.0;
		// An absent SUM_COVERED shows as 0.0 formatted by toRM.
		eSumCovered.setText(StatsFormatter.toRM(getIntent().getExtras().getDouble(SUM_COVERED, defaultAmount)));
		eSumCovered.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus){
				showWheel();
			}
		});
	}

	private void hideWheel(){
		lWheel.setVisibility(View.GONE);
		lMargin.setVisibility(View.GONE);
	}

	@OnClick(R.id.eSumCovered)
	void showWheel(){
		lWheel.setVisibility(View.VISIBLE);
		lMargin.setVisibility(View.VISIBLE);
	}

	/**
	 * Tapping either of these views closes the wheel again.
	 */
	@OnClick({R.id.dashboard, R.id.lMarginWheel})
	void onWheelSelect(){
		hideWheel();
	}

	@OnClick(R.id.bCancel)
	void onCancel(){
		finish();
	}

	@OnClick(R.id.bSave)
	void onSave(){
		Intent returnIntent = new Intent();
		// The result is the wheel index, not the text. The caller maps it back to its own list.
		returnIntent.putExtra(SELECTED_ITEM, wheelSelection.getValue());
		setResult(RESULT_OK, returnIntent);
		finish();
	}

	@Override public void showError(String message)
	{
		showError(container, message);
	}
}
