/*
 * RecyclerView adapter that lists diagnostic checks from Knowledgebase items, each shown with a
 * title, a description and either a check mark or an arrow. Binding picks the row's look from the
 * item's enabled flag and its id. Tapping an unchecked row dispatches by id to a system settings
 * screen, a permission request or an overlay on the owning AppDiagnosticActivity. For id 1 a
 * switch can replace the arrow, and turning it on enables beacon auto start.
 */
package alvirix.telematics.Adapters;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvirix.beaconsdk.BeaconSDK;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Activities.Help.AppDiagnosticActivity;
import alvirix.telematics.Drivemark.DataSources.AppDiagnosticDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Knowledgebase;
import alvirix.telematics.R;

public class AppDiagnosticAdapter extends RecyclerView.Adapter<AppDiagnosticAdapter.ViewHolder> {

    public ArrayList<Knowledgebase> helpList;
    public AppDiagnosticActivity activity;
    private static final String TAG = "AppDiagnosticAdapter";

    public AppDiagnosticAdapter(ArrayList<Knowledgebase> helpList, AppDiagnosticActivity activity) {
        this.helpList = helpList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_help, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Knowledgebase knowledgebase = helpList.get(position);
        holder.tTitle.setText(knowledgebase.getName());
        holder.tDescription.setText(knowledgebase.getDescription());

        // Only the last row hides its divider. The else branch is needed because recycled holders
        // keep the visibility from their earlier position: with five items, position 4 hides it
        // and positions 0 to 3 show it.
        if (position == helpList.size() - 1) {
            holder.vBottomBorder.setVisibility(View.GONE);
        } else {
            holder.vBottomBorder.setVisibility(View.VISIBLE);
        }

        // if switch tracking onclick
        holder.sTracking.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Switching off does nothing. The listener is replaced on every bind, so a recycled
            // holder never keeps the callback of its earlier item.
            if (isChecked) {
                enableBeacon(holder);
            }
        });

        // This runs before the id checks below so that their visibility and text changes override
        // the default check-or-arrow state.
        setSettings(knowledgebase.isEnabled(), holder);

        if (knowledgebase.getId() == 1) {
            if (!BeaconSDK.config.autoStart) {
                holder.iArrow.setVisibility(View.GONE);
                holder.sTracking.setVisibility(View.VISIBLE);
            }
        }

        // Replaces the title and description set above with string resources chosen by the enabled
        // flag, instead of the item's own text.
        if (knowledgebase.getId() == 7) {
            if (knowledgebase.isEnabled()) {
                holder.tTitle.setText(activity.getString(R.string.diagnostic_battery_optimization_disabled_title));
                holder.tDescription.setText(activity.getString(R.string.diagnostic_battery_optimization_disabled_description));
            } else {
                holder.tTitle.setText(activity.getString(R.string.diagnostic_battery_optimization_enabled_title));
                holder.tDescription.setText(activity.getString(R.string.diagnostic_battery_optimization_enabled_description));
            }
        }

        holder.itemView.setOnClickListener(view -> {
            // A visible check mark means the condition is already met, so the tap is ignored.
            if (holder.iChecked.getVisibility() == View.VISIBLE) return;
            setOnClick(knowledgebase.getId());
        });

    }

    private void setOnClick(int id) {
        // The name is lowercased and then compared with the manufacturer constants through equals,
        // so those constants must be lower case to ever match.
        String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
        if (id == 2) { // open location settings
            Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(viewIntent);
        } else if (id == 3) {
            // 99 is the request code the activity gets back in its permission result callback.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    99);
        } else if (id == 4) {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (id == 5) {
            activity.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
        } else if (id == 6) {
            if (manufacturer.equals(AppDiagnosticDataSource.DEVICE_SAMSUNG)) {
                // If starting the vendor battery activity throws, for example because that
                // component does not exist on the device, the generic battery saver screen opens
                // instead.
                try {
                    Intent pmSamsung = new Intent();
                    pmSamsung.setClassName(AppDiagnosticDataSource.SAMSUNG_BATTERY_PACKAGE,
                            AppDiagnosticDataSource.SAMSUNG_BATTERY_CLASS);
                    activity.startActivity(pmSamsung);
                } catch (Exception e) {
                    activity.startActivity(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS));
                }
            } else {
                activity.startActivity(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS));
            }
        } else if (id == 7) {
            try {
                // Below API 23 no request is sent and the tap has no effect. If startActivity
                // throws, only one manufacturer gets an overlay and the others see nothing.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                if (manufacturer.equals(AppDiagnosticDataSource.DEVICE_OPPO)) {
                    activity.showOverlay(AppDiagnosticDataSource.DEVICE_OPPO_BATTERY);
                }
            }
        } else if (id == 8) {
            activity.showOverlay(manufacturer);
        }
    }

    private void setSettings(boolean value, ViewHolder holder) {
        if (value) {
            holder.iChecked.setVisibility(View.VISIBLE);
            holder.iArrow.setVisibility(View.GONE);
        } else {
            holder.iChecked.setVisibility(View.GONE);
            holder.iArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The switch is hidden after enabling so the row looks like any other satisfied check.
     */
    private void enableBeacon(ViewHolder holder) {
        BeaconSDK.enableAutoStart(activity);
        // show icon checked
        setSettings(true, holder);
        holder.sTracking.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return helpList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field from the row view before the
     * adapter reads them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tTitle)
        TextView tTitle;
        @BindView(R.id.tDescription)
        TextView tDescription;
        @BindView(R.id.iChecked)
        ImageView iChecked;
        @BindView(R.id.iArrow)
        ImageView iArrow;
        @BindView(R.id.sTracking)
        Switch sTracking;
        @BindView(R.id.vBottomBorder)
        View vBottomBorder;

        View view;

        ViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, view);
        }
    }


}
