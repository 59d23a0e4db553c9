/*
 * Sends a user's card settings to the server and passes on the single response; nothing is read
 * from or written to a local store here.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import alvirix.telematics.Drivemark.Model.Drivemak.Cards;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.CardsServiceBody;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class CardsRepository extends BaseRepository<Cards> {
    /**
     * user must be non-null, since its id forms part of the request.
     */
    public void updateCards(User user, CardsServiceBody cardsServiceBody, RepositoryResponse<Cards> repositoryResponse) {
        callOneResponse(
                DrivemarkRest.getUserService().updateCards(
                        user.getId(),
                        cardsServiceBody
                ),
                repositoryResponse);
    }
}
