/*
 * Stores the registered vehicle identity (vehicle id, IMEI and password) as rows of the vehicles
 * table, and fetches one from a remote registration call when none is stored. The instance block
 * gives the inherited repository its table name, creation statement and id column. The three
 * overrides map between DeviceModel and those columns. getCurrent treats the first row from all()
 * as the current vehicle, and register checks it first, so a stored row means no request is made.
 */
package com.alvirix.beaconsdk.repositories;

import android.content.ContentValues;
import android.database.Cursor;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.beacon.DriveMarkClient;
import com.alvirix.beaconsdk.beacon.RegisterDevice;
import com.alvirix.beaconsdk.callbacks.BeaconRegisterCallback;
import com.alvirix.beaconsdk.models.DeviceModel;
import com.alvirix.beaconsdk.utilities.SQLiteHelper;

import java.util.ArrayList;

import rx.Subscriber;

public class VehicleRepository extends BaseRepository<DeviceModel> {
    private String TAG = this.getClass().getSimpleName();

    {
        tableName = "vehicles";
        tableCreation = SQLiteHelper.CREATE_VEHICLES;
        // Index 0 of each SQLiteHelper column array is the column name, here and in cursorToItem
        // and toContentValues, so that element must stay the name.
        idField = SQLiteHelper.VEHICLE_COLUMN_VEHICLE_ID[0];
    }

    @Override
    protected DeviceModel newModel(){
        return new DeviceModel();
    }

    @Override
    protected DeviceModel cursorToItem(Cursor cursor) {
        DeviceModel device = new DeviceModel();

        // getColumnIndex returns -1 for a column the cursor lacks, so the query feeding this
        // method must select all three columns.
        device.setVehicleId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_VEHICLE_ID[0])));
        device.setImei(cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_IMEI[0])));
        device.setPassword(cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_PASSWORD[0])));

        return device;
    }

    @Override
    protected ContentValues toContentValues(DeviceModel device) {
        ContentValues values = new ContentValues();
        // The id is written as an ordinary column value next to IMEI and password, so every value
        // map built here carries it.
        values.put(SQLiteHelper.VEHICLE_COLUMN_VEHICLE_ID[0],device.getVehicleId());
        values.put(SQLiteHelper.VEHICLE_COLUMN_IMEI[0],device.getImei());
        values.put(SQLiteHelper.VEHICLE_COLUMN_PASSWORD[0],device.getPassword());

        return values;
    }

    /**
     * Returns the first row of all(), or null when all() gives null or an empty list; any further
     * rows are ignored.
     */
    public DeviceModel getCurrent() {
         ArrayList<DeviceModel> data = this.all();
         if (data != null && data.size() > 0) {
             return data.get(0);
         }

         return null;
    }

    public void register(final BeaconRegisterCallback callback) {
        LogRepository.d(TAG,"Registering BeaconSDK");
        final DeviceModel current = getCurrent();

        // A stored vehicle goes straight to onCreated, so the callback fires in both the cached
        // and the freshly registered case.
        if (current != null) {
            LogRepository.e(TAG,"BeaconSDK already registered.");
             callback.onCreated(current);
             return;
        }
        // Endpoint, port and secret are read from BeaconSDK.config at call time, not cached.
        RegisterDevice reg = new RegisterDevice(
                new DriveMarkClient(),
                BeaconSDK.config.jejakaUrl,
                BeaconSDK.config.jejakaPort,
                BeaconSDK.config.jejakaSecret
        );

        // The callback is notified only from onError or onNext; onCompleted does nothing.
        reg.execute(new Subscriber<DriveMarkClient.RegisterResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogRepository.e(TAG,"Failed to register BeaconSDK: " + e.getMessage());
                callback.onFailed(e);
            }

            @Override
            public void onNext(DriveMarkClient.RegisterResult result) {
                LogRepository.i(TAG,"BeaconSDK registered. Vehicle ID: " + result.vehicleId);
                 DeviceModel device = new DeviceModel();
                 device.setImei(result.imei);
                 device.setPassword(result.password);
                 device.setVehicleId(result.vehicleId);
                 // create is called before onCreated, so the row has been written by the time the
                 // callback runs and a later register returns it from getCurrent.
                 create(device);
                 callback.onCreated(device);
            }
        });

    }
}
