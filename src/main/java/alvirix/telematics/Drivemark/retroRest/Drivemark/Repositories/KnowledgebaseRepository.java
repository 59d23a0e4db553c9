/*
 * Lists knowledgebase entries, pairing every locally stored entry with the server's list and
 * writing server records back.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.DataSources.KnowledgebaseDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Knowledgebase;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class KnowledgebaseRepository extends BaseRepository<Knowledgebase> {
    public void list(RepositoryResponse<ArrayList<Knowledgebase>> repositoryResponse) {
        // The service comes from getKnowledgebaseService, which always targets the URL_MY site.
        callManyResponse(
                KnowledgebaseDataSource.all(),
                DrivemarkRest.getKnowledgebaseService().list(),
                repositoryResponse
        );
    }

    @Override
    protected void toCache(Knowledgebase knowledgebase) {
        KnowledgebaseDataSource.create(knowledgebase);
    }
}
