/*
 * Loads knowledgebase articles for one category, pairing cached rows from the local article store
 * with a server request, and writes server records back to that store.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;
import java.util.HashMap;

import alvirix.telematics.Drivemark.DataSources.ArticleDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Article;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

public class ArticleRepository extends BaseRepository<Article> {
    public void getArticles(int category_id, RepositoryResponse<ArrayList<Article>> repositoryResponse) {
        HashMap<String, String> filter = new HashMap<>();
        // The server filters on this query key, e.g. category 12 is sent as
        // knowledgebase_category=12, and the cache is read with the same id.
        filter.put("knowledgebase_category", String.valueOf(category_id));

        callManyResponse(
                ArticleDataSource.getArticles(category_id),
                DrivemarkRest.getKnowledgebaseService().getArticles(filter),
                repositoryResponse
        );
    }

    @Override
    protected void toCache(Article article) {
        ArticleDataSource.create(article);
    }
}
