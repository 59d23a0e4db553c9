/*
 * Saves a loyalty card number for a user: it stores the user locally, sends the card to the server
 * and passes on the single response.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.LoyaltyCard;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class PetronasMesraRepository extends BaseRepository<LoyaltyCard> {

    public void updateMesraCard(User user, String number, RepositoryResponse<LoyaltyCard> repositoryResponse) {
        // The local write happens before the server call and whatever its outcome.
        UserDataSource.update(user);

        LoyaltyCard card = new LoyaltyCard();
        // number must be non-null; every space is removed, e.g. "1234 5678" becomes "12345678".
        card.setNumber(number.replace(" ", ""));

        callOneResponse(
                DrivemarkRest.getUserService().updateMesraCard(
                        user.getId(),
                        card
                ),
                repositoryResponse);
    }
}
