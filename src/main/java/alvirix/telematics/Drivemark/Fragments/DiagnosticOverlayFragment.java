/*
 * Guides the user to a phone maker's settings screen through a short series of overlay layouts,
 * chosen from the "manufacturer" string in the fragment arguments. onCreateView binds the layouts
 * and calls checkDevice, which makes the first layout of the matching flow visible. Each button
 * hides the current layout and shows the next one. The last button clears the stacker's stack and
 * starts a settings activity, and any launch failure is logged and shown through the stacker.
 * Flows run one step (Vivo), three steps (Oppo battery) or two steps (the rest).
 */
package alvirix.telematics.Drivemark.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alvirix.telematics.Drivemark.DataSources.AppDiagnosticDataSource;
import alvirix.telematics.R;
import alvirix.telematics.core.StackFragment;
import alvirix.telematics.utils.Logger;

public class DiagnosticOverlayFragment extends StackFragment {
    /**
     * Log tag used when a settings screen fails to open.
     */
    private static final String TAG = "DiagnosticOverlayFragment";

    /**
     * Layouts are grouped by flow in step order. Step 1 is shown by checkDevice and later steps by
     * the click handlers. The lNeffos pair serves the TP-Link flow.
     */
    @BindView (R.id.lHuaweiOverlay1) ConstraintLayout lHuaweiOverlay1;
    @BindView (R.id.lHuaweiOverlay2) ConstraintLayout lHuaweiOverlay2;
    @BindView(R.id.lRedmiOVerlay1) ConstraintLayout lRedmiOVerlay1;
    @BindView(R.id.lRedmiOverlay2) ConstraintLayout lRedmiOVerlay2;
    @BindView(R.id.lOppoOVerlay1) ConstraintLayout lOppoOVerlay1;
    @BindView(R.id.lOppoOVerlay2) ConstraintLayout lOppoOVerlay2;
    @BindView(R.id.lOppoBatteryOverlay1) ConstraintLayout lOppoBatteryOverlay1;
    @BindView(R.id.lOppoBatteryOVerlay2) ConstraintLayout lOppoBatteryOverlay2;
    @BindView(R.id.lOppoBatteryOVerlay3) ConstraintLayout lOppoBatteryOverlay3;
    @BindView(R.id.lVivoOVerlay1) ConstraintLayout lVivoOVerlay1;
    @BindView(R.id.lNeffosOverlay1) ConstraintLayout lNeffosOverlay1;
    @BindView(R.id.lNeffosOverlay2) ConstraintLayout lNeffosOverlay2;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnostic_overlay, container, false);
        // Binding must happen before checkDevice, because checkDevice and the show methods set
        // visibility on the bound fields.
        ButterKnife.bind(this, view);

        checkDevice();

        return view;
    }

    /**
     * With no arguments nothing is made visible. The first matching constant wins, and Xiaomi and
     * Redmi share one flow. A name that matches none leaves every overlay as inflated.
     */
    private void checkDevice() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String device = bundle.getString("manufacturer");
            if (device.equals(AppDiagnosticDataSource.DEVICE_HUAWEI)) {
                showHuaweiOverlay();
            } else if (device.equals(AppDiagnosticDataSource.DEVICE_XIAOMI) || device.equals(AppDiagnosticDataSource.DEVICE_REDMI)) {
                showRedmiOverlay();
            } else if (device.equals(AppDiagnosticDataSource.DEVICE_VIVO)) {
                showVivoOverlay();
            } else if (device.equals(AppDiagnosticDataSource.DEVICE_OPPO)) {
                showOppoOverlay();
            } else if (device.equals(AppDiagnosticDataSource.DEVICE_OPPO_BATTERY)) {
                showOppoBatteryOverlay();
            } else if (device.equals(AppDiagnosticDataSource.DEVICE_TPLINK)) {
                showTPLinkOverlay();
            }
        }
    }

    private void showHuaweiOverlay() {
        lHuaweiOverlay1.setVisibility(View.VISIBLE);
    }

    @OnClick (R.id.bGoToHuaweiSettings1)
    void OnHuaweiOverlay1Click() {
        lHuaweiOverlay1.setVisibility(View.GONE);
        lHuaweiOverlay2.setVisibility(View.VISIBLE);
    }

    @OnClick (R.id.bGoToHuaweiSettings2)
    void OnHuaweiOverlay2Click() {
        lHuaweiOverlay2.setVisibility(View.GONE);
        // The stack is cleared before the launch is tried. So on failure the error is shown
        // through the stacker after its stack is already empty.
        getStacker().clearStack();

        try {
            // Explicit component in the Huawei package. If that activity does not exist,
            // startActivity throws. The broad catch turns this, or any other launch exception,
            // into a log entry plus an on-screen error.
            Intent intent = new Intent();
            intent.setClassName(AppDiagnosticDataSource.HUAWEI_PACKAGE, AppDiagnosticDataSource.HUAWEI_CLASS);
            startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to open Huawei settings: " + e.getMessage());
            getStacker().showError("Failed to open Huawei settings: " + e.getMessage());
        }
    }

    private void showRedmiOverlay() {
        lRedmiOVerlay1.setVisibility(View.VISIBLE);
    }

    @OnClick (R.id.bGoToXiaomiSettings1)
    void OnRedmiOverlay1Click() {
        lRedmiOVerlay1.setVisibility(View.GONE);
        lRedmiOVerlay2.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.bGoToXiaomiSettings2)
    void OnRedmiOverlay2Click() {
        lRedmiOVerlay2.setVisibility(View.GONE);
        getStacker().clearStack();

        try {
            Intent intent = new Intent();
            // Same launch-and-report pattern as Huawei, using the Redmi package and class for both
            // Xiaomi and Redmi devices.
            intent.setClassName(AppDiagnosticDataSource.REDMI_PACKAGE, AppDiagnosticDataSource.REDMI_CLASS);
            startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to open Xiaomi settings: " + e.getMessage());
            getStacker().showError("Failed to open Xiaomi settings: " + e.getMessage());
        }
    }

    private void showVivoOverlay() {
        lVivoOVerlay1.setVisibility(View.VISIBLE);
    }

    /**
     * The Vivo flow has a single step, so its first button already clears the stack and launches
     * the settings activity.
     */
    @OnClick (R.id.bGoToVivoSettings1)
    void OnVivoOverlay1Click() {
        lVivoOVerlay1.setVisibility(View.GONE);
        getStacker().clearStack();

        try {
            Intent intent = new Intent();
            intent.setClassName(AppDiagnosticDataSource.VIVO_PACKAGE, AppDiagnosticDataSource.VIVO_CLASS);
            startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to open Vivo settings: " + e.getMessage());
            getStacker().showError("Failed to open Vivo settings: " + e.getMessage());
        }
    }

    private void showOppoOverlay() {
        lOppoOVerlay1.setVisibility(View.VISIBLE);
    }

    @OnClick (R.id.bGoToOppoSettings1)
    void OnOppoOVerlay1Click() {
        lOppoOVerlay1.setVisibility(View.GONE);
        lOppoOVerlay2.setVisibility(View.VISIBLE);
    }

    /**
     * Final Oppo step. The launch uses the same package as the battery flow below but a different
     * class.
     */
    @OnClick (R.id.bGoToOppoSettings2)
    void OnOppoOverlay2Click() {
        lOppoOVerlay2.setVisibility(View.GONE);
        getStacker().clearStack();

        try {
            Intent intent = new Intent();
            intent.setClassName(AppDiagnosticDataSource.OPPO_PACKAGE, AppDiagnosticDataSource.OPPO_CLASS);
            startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to open Oppo settings: " + e.getMessage());
            getStacker().showError("Failed to open Oppo settings: " + e.getMessage());
        }

    }

    private void showOppoBatteryOverlay() {
        lOppoBatteryOverlay1.setVisibility(View.VISIBLE);
    }

    @OnClick (R.id.bGoToOppoBatterySettings1)
    void OnOppoBatteryOverlay1Click() {
        lOppoBatteryOverlay1.setVisibility(View.GONE);
        lOppoBatteryOverlay2.setVisibility(View.VISIBLE);
    }

    /**
     * The battery flow's second step is advanced by bGoToOppoSettings, which moves it from layout
     * 2 to layout 3.
     */
    @OnClick (R.id.bGoToOppoSettings)
    void OnOppoBatteryOVerlay2Click() {
        lOppoBatteryOverlay2.setVisibility(View.GONE);
        lOppoBatteryOverlay3.setVisibility(View.VISIBLE);
    }

    @OnClick (R.id.bGoToOppoSettings3)
    void OnOppoBatteryOverlay3Click() {
        lOppoBatteryOverlay3.setVisibility(View.GONE);
        getStacker().clearStack();

        try {
            Intent intent = new Intent();
            // Opens OPPO_BATTERY_CLASS inside OPPO_PACKAGE rather than the general Oppo class.
            intent.setClassName(AppDiagnosticDataSource.OPPO_PACKAGE, AppDiagnosticDataSource.OPPO_BATTERY_CLASS);
            startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to open Oppo settings: " + e.getMessage());
            getStacker().showError("Failed to open Oppo settings: " + e.getMessage());
        }
    }

    /**
     * The TP-Link flow reuses the layouts named lNeffos.
     */
    private void showTPLinkOverlay() {
        lNeffosOverlay1.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.bGoToTPLinkBatterySettings1) void OnNeffosOverlay1Click() {
        lNeffosOverlay1.setVisibility(View.GONE);
        lNeffosOverlay2.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.bGoToTPLinkBatterySettings2) void OnNeffosOverlay2Click() {
        lNeffosOverlay2.setVisibility(View.GONE);
        getStacker().clearStack();

        try {
            // Unlike the other flows, this one opens the standard system app-details screen for
            // the package named in the Uri. It does not use a maker-specific component.
            Intent mIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.setData(Uri.parse("package:alvirix.telematics"));
            startActivity(mIntent);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to open TP-Link settings: " + e.getMessage());
            getStacker().showError("Failed to open TP-Link settings: " + e.getMessage());
        }
    }
}
