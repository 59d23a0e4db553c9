/*
 * Shows one vehicle's profile as a single RecyclerView row: maker and model names, plate number,
 * insurer and insurance renewal date, plus an edit button that opens the vehicle editor.
 * onBindViewHolder turns the numeric ids in the profile into names through the three data sources.
 * Each text goes through setVehicleData, so an empty value shows a muted "--" placeholder. The
 * edit result is sent back to the owning ProfileFragment, not to the activity.
 */
package alvirix.telematics.Adapters;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.Profile.EditVehicleActivity;
import alvirix.telematics.Drivemark.DataSources.CarMakerDataSource;
import alvirix.telematics.Drivemark.DataSources.CarModelDataSource;
import alvirix.telematics.Drivemark.DataSources.InsuranceDataSource;
import alvirix.telematics.Drivemark.Fragments.ProfileFragment;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.R;
import alvirix.telematics.utils.DateFormatter;

import org.joda.time.DateTime;

public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.ViewHolder> {
    private DrivemarkVehicle vehicle;
    private MainActivity activity;
    private ProfileFragment fragment;

    public VehicleListAdapter(DrivemarkVehicle vehicle, MainActivity activity, ProfileFragment fragment) {
        this.vehicle = vehicle;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public VehicleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vehicle_list, parent, false);
        return new VehicleListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VehicleProfile vehicleProfile = vehicle.getProfile();
        String carMaker = "";
        String carModel = "";
        // An id of 0 means no maker is set, so the lookup is skipped and carMaker stays empty.
        if (vehicleProfile.getMaker() != 0) {
            Insurance ins = CarMakerDataSource.get(vehicleProfile.getMaker());
            if (ins.getName() != null) {
                carMaker = ins.getName();
            }
        }
        if (vehicleProfile.getModel() != 0) {
            Insurance ins = CarModelDataSource.get(vehicleProfile.getModel());
            if (ins.getName() != null) {
                carModel = ins.getName();
            }
        }

        if (vehicleProfile.getModel() != 0) {
            Insurance ins = CarModelDataSource.get(vehicleProfile.getModel());
            if (ins.getName() != null) {
                carModel = ins.getName();
            }
        }

        // Worked cases: maker "Make" with model "X" gives "Make X", and a maker alone gives
        // "Make". A model without a maker leaves tVehicleModel untouched.
        if (!carMaker.equals("") && !carModel.equals("")) {
            setVehicleData(holder.tVehicleModel, carMaker + " " + carModel);
        } else if (!carMaker.equals("")) {
            setVehicleData(holder.tVehicleModel, carMaker);
        }
        setVehicleData(holder.tPlateNumber, vehicleProfile.getPlateNumber());

        if (vehicleProfile.getInsurance().getInsurance() != 0) {
            Insurance ins = InsuranceDataSource.get(vehicleProfile.getInsurance().getInsurance());
            setVehicleData(holder.tInsurance, ins.getName());
        }

        // The expiry text is the next-renewal label followed by the date in "d MMMM yyyy" form
        // (day, full month name, four-digit year). When the conversion returns null the value
        // stays null and the field shows "--".
        DateTime expiryBy = DateFormatter.getBirthdayInDateTime(vehicleProfile.getInsurance().getExpiredBy());
        String expiredBy = expiryBy != null ? activity.getString(R.string.profile_next_renewal) + " " + DateFormatter.format(expiryBy, "d MMMM yyyy") : null;
        setVehicleData(holder.tExpiry, expiredBy);

        holder.bEdit.setOnClickListener( view -> {
            Intent intent = new Intent(activity, EditVehicleActivity.class);
            // Starting through the fragment sends the result, with request code 3, to the
            // fragment's onActivityResult.
            fragment.startActivityForResult(intent, 3);
        });
    }

    /**
     * Non-empty text is shown in the title colour. Null or empty text is replaced by "--" in the
     * muted colour, so a field passed here never stays blank.
     */
    private void setVehicleData(TextView view, String data) {
        if (data != null && data.length() > 0) {
            view.setText(data);
            view.setTextColor(ContextCompat.getColor(activity, R.color.text_color_title));
        } else {
            view.setText("--");
            view.setTextColor(ContextCompat.getColor(activity, R.color.text_color_mute));
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, since the adapter holds exactly one vehicle.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.tNumber)
        TextView tNumber;

        @BindView(R.id.tVehicleModel)
        TextView tVehicleModel;

        @BindView(R.id.tPlateNumber)
        TextView tPlateNumber;

        @BindView(R.id.tInsurance)
        TextView tInsurance;

        @BindView(R.id.tExpiry)
        TextView tExpiry;

        @BindView(R.id.bEdit)
        LinearLayout bEdit;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
