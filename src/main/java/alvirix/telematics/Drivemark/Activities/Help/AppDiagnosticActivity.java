package alvirix.telematics.Drivemark.Activities.Help;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvirix.beaconsdk.BeaconSDK;

import java.util.ArrayList;

import alvirix.telematics.Adapters.AppDiagnosticAdapter;
import alvirix.telematics.Drivemark.DataSources.AppDiagnosticDataSource;
import alvirix.telematics.Drivemark.Fragments.DiagnosticOverlayFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.Knowledgebase;
import alvirix.telematics.R;
import alvirix.telematics.core.FragmentStackerActivity;

/**
 * App checkup: the checks of AppDiagnosticDataSource, each marked done when the phone's state
 * meets it; a check that is not met opens its fix (AppDiagnosticAdapter), the phone makers' own
 * settings through the DiagnosticOverlayFragment steps. The states are read again on every resume,
 * so they follow what the user changed in the settings. Done returns RESULT_OK to the caller.
 */
public class AppDiagnosticActivity extends FragmentStackerActivity {

    @BindView(R.id.lParent) FrameLayout lParent;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rDiagnostic) RecyclerView rDiagnostic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_diagnostic);
        ButterKnife.bind(this);
        enableBack(toolbar);
        rDiagnostic.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadChecks();
    }

    private void loadChecks() {
        ArrayList<Knowledgebase> checks = AppDiagnosticDataSource.list(this, Build.MANUFACTURER.toLowerCase());
        for (Knowledgebase check : checks) {
            check.setEnabled(isMet(check.getId()));
        }
        rDiagnostic.setAdapter(new AppDiagnosticAdapter(checks, this));
    }

    /**
     * Whether the check with this id (AppDiagnosticDataSource) is met; the maker checks (8) can't
     * be read, so they always offer their steps.
     */
    private boolean isMet(int id) {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        switch (id) {
            case 1:
                return BeaconSDK.config.autoStart;
            case 2:
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                return locationManager != null
                        && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            case 3:
                return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
            case 4:
                NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                return network != null && network.isConnected();
            case 5:
                return Settings.Global.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 0;
            case 6:
                return powerManager != null && !powerManager.isPowerSaveMode();
            case 7:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && powerManager != null
                        && powerManager.isIgnoringBatteryOptimizations(getPackageName());
            default:
                return false;
        }
    }

    /**
     * Shows the steps to the settings of the given maker (an AppDiagnosticDataSource.DEVICE_*
     * value) over the list.
     */
    public void showOverlay(String deviceName) {
        DiagnosticOverlayFragment fragment = new DiagnosticOverlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("manufacturer", deviceName);
        fragment.setArguments(bundle);
        addStack(fragment);
    }

    @OnClick(R.id.bDone)
    void onDoneClick() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 99: the location permission that the adapter asks for.
        if (requestCode == 99) {
            loadChecks();
        }
    }

    @Override
    public void showError(String message) {
        showError(lParent, message);
    }

    @Override
    public void showSuccess(String message) {
        showSuccess(lParent, message);
    }
}
