package alvirix.telematics.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.R;

/**
 * Base of the app's screens: holds the application as {@code pref}, shows messages as snackbars
 * and sets up the toolbar's back arrow and the white status bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AppPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = (AppPreferences) getApplication();
    }

    /**
     * Each screen shows the message on its own root view, through showError(View, String).
     */
    public abstract void showError(String message);

    public void showError(View parent, String message) {
        Snackbar snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.red_drive_start));
        snackbar.show();
    }

    /**
     * White status bar with dark icons, for the screens with a white toolbar.
     */
    protected void setWhiteStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.WHITE);
    }

    /**
     * The toolbar is not made the action bar, so menus that screens inflate into it stay.
     */
    protected void enableBack(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    protected void enableBackBlack(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    protected void enableTitle(@StringRes int title, Activity activity, Toolbar toolbar) {
        toolbar.setTitle(activity.getString(title));
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
