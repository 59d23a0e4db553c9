/*
 * Handles friend links. The friend list pairs the local friend store with the server. Requesting,
 * accepting, removing and looking up a friend by code go to the server only and each return one
 * friend record. Server records handed to toCache go to the local store, and a failing write is
 * dropped.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.DataSources.FriendDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class FriendRepository extends BaseRepository<Friend> {
    public void friendList(RepositoryResponse<ArrayList<Friend>> repositoryResponse) {
        callManyResponse(
                FriendDataSource.all(),
                DrivemarkRest.getFriendsService().list(),
                repositoryResponse);
    }

    /**
     * userId names the other user; acceptFriend and deleteFriend take it the same way.
     */
    public void requestFriend(String userId, RepositoryResponse<Friend> repositoryResponse) {
        callOneResponse(
                DrivemarkRest.getFriendsService().request(userId),
                repositoryResponse
        );
    }

    public void acceptFriend(String userId, RepositoryResponse<Friend> repositoryResponse) {
        callOneResponse(
                DrivemarkRest.getFriendsService().accept(userId),
                repositoryResponse
        );
    }

    public void deleteFriend(String userId, RepositoryResponse<Friend> repositoryResponse) {
        callOneResponse(
                DrivemarkRest.getFriendsService().unfriend(userId),
                repositoryResponse
        );
    }

    /**
     * Looks a friend up by code instead of by user id, with no local lookup.
     */
    public void friendByCode(String code, RepositoryResponse<Friend> repositoryResponse) {
        callOneResponse(
                DrivemarkRest.getFriendsService().friendsByCode(code),
                repositoryResponse
        );
    }

    @Override
    protected void toCache(Friend friend) {
        try {
            FriendDataSource.create(friend);
        } catch (Exception ignored) {

        }
    }
}
