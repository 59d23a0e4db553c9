/*
 * Receives a repository call's results: cached data, server data, or an Error.
 */
package alvirix.telematics.Drivemark.retroRest;

import alvirix.telematics.Drivemark.Model.Error;

public interface RepositoryResponse<T> {
    void onCacheData(T data);
    void onServerData(T data);
    void onFailure(Error error);
}
