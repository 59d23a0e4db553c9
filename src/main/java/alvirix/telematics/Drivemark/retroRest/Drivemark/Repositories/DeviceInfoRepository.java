/*
 * Reads and updates the device information record, pairing the locally stored record with each
 * server call and writing server records back to the local store.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import alvirix.telematics.Drivemark.DataSources.DeviceInfoDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo.DeviceInfo;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class DeviceInfoRepository extends BaseRepository<DeviceInfo> {
    public void getDeviceInfo(RepositoryResponse<DeviceInfo> repositoryResponse) {
        callOneResponse(
                DeviceInfoDataSource.get(),
                DrivemarkRest.getDeviceInfoService().getDeviceInfo(),
                repositoryResponse
        );
    }

    /**
     * The cache side supplies the record stored before this update, not the deviceInfo being sent.
     */
    public void updateDeviceInfo(DeviceInfo deviceInfo, RepositoryResponse<DeviceInfo> repositoryResponse) {
        callOneResponse(
                DeviceInfoDataSource.get(),
                DrivemarkRest.getDeviceInfoService().updateDeviceInfo(deviceInfo),
                repositoryResponse
        );
    }

    @Override
    protected void toCache(DeviceInfo deviceInfo) {
        DeviceInfoDataSource.create(deviceInfo);
    }
}
