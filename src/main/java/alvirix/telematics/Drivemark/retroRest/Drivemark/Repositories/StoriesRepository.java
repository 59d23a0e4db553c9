/*
 * Maps a country and a story category to one of nine remote story endpoints and pairs that call
 * with a local read of the cached stories in the category. Every branch uses the same local query,
 * StoryDataSource.all(categoryId); only the remote method differs. Indonesia uses the ID methods,
 * Thailand the TH methods, and any other country or null the plain methods. The category is kept
 * in a field so that toCache can stamp it on each stored story.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories;

import java.util.ArrayList;

import alvirix.telematics.Adapters.StoryAdapter;
import alvirix.telematics.Drivemark.DataSources.StoryDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Story;
import alvirix.telematics.Drivemark.retroRest.Drivemark.DrivemarkRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;

/**
 * Fetches stories or quotes for one category, choosing a country-specific remote endpoint; the
 * local query reads the cached stories of that category.
 */
public class StoriesRepository extends BaseRepository<Story> {

    /**
     * Holds the category of the latest stories() call, and toCache reads it, so a later call with
     * another category changes how elements cached afterwards are filed.
     */
    private String categoryId;

    /**
     * categoryId must not be null, because equals is called on it in every branch. A value
     * matching none of STORY_ID_1, STORY_ID_2 and QUOTE_ID starts no request and never passes
     * response on.
     */
    public void stories(String country, String categoryId,
                        RepositoryResponse<ArrayList<Story>> response) {

        this.categoryId = categoryId;

        if (country != null) {
            // Country names are compared exactly and case-sensitively, so for example "indonesia"
            // falls through to the default branch.
            if (country.equals("Indonesia")) {
                if (categoryId.equals(StoryAdapter.STORY_ID_1)) {
                    callManyResponse(
                            StoryDataSource.all(categoryId),
                            DrivemarkRest.getStoriesService(country).stories1ID(),
                            response
                    );
                } else if (categoryId.equals(StoryAdapter.STORY_ID_2)) {
                    callManyResponse(
                            StoryDataSource.all(categoryId),
                            DrivemarkRest.getStoriesService(country).stories2ID(),
                            response
                    );
                } else if (categoryId.equals(StoryAdapter.QUOTE_ID)) {
                    callManyResponse(
                            StoryDataSource.all(categoryId),
                            DrivemarkRest.getStoriesService(country).quotesID(),
                            response
                    );
                }
            } else if (country.equals("Thailand")) {
                if (categoryId.equals(StoryAdapter.STORY_ID_1)) {
                    callManyResponse(
                            StoryDataSource.all(categoryId),
                            DrivemarkRest.getStoriesService(country).stories1TH(),
                            response
                    );
                } else if (categoryId.equals(StoryAdapter.STORY_ID_2)) {
                    callManyResponse(
                            StoryDataSource.all(categoryId),
                            DrivemarkRest.getStoriesService(country).stories2TH(),
                            response
                    );
                } else if (categoryId.equals(StoryAdapter.QUOTE_ID)) {
                    callManyResponse(
                            StoryDataSource.all(categoryId),
                            DrivemarkRest.getStoriesService(country).quotesTH(),
                            response
                    );
                }
            } else {
                // Any other non-null country uses the plain endpoints, with the country still
                // passed to getStoriesService.
                if (categoryId.equals(StoryAdapter.STORY_ID_1)) {
                    callManyResponse(
                            StoryDataSource.all(categoryId),
                            DrivemarkRest.getStoriesService(country).stories1(),
                            response
                    );
                } else if (categoryId.equals(StoryAdapter.STORY_ID_2)) {
                    callManyResponse(
                            StoryDataSource.all(categoryId),
                            DrivemarkRest.getStoriesService(country).stories2(),
                            response
                    );
                } else if (categoryId.equals(StoryAdapter.QUOTE_ID)) {
                    callManyResponse(
                            StoryDataSource.all(categoryId),
                            DrivemarkRest.getStoriesService(country).quotes(),
                            response
                    );
                }
            }
        } else {
            // With no country, the same plain endpoints as the default branch are used, and null
            // is passed to getStoriesService.
            if (categoryId.equals(StoryAdapter.STORY_ID_1)) {
                callManyResponse(
                        StoryDataSource.all(categoryId),
                        DrivemarkRest.getStoriesService(country).stories1(),
                        response
                );
            } else if (categoryId.equals(StoryAdapter.STORY_ID_2)) {
                callManyResponse(
                        StoryDataSource.all(categoryId),
                        DrivemarkRest.getStoriesService(country).stories2(),
                        response
                );
            } else if (categoryId.equals(StoryAdapter.QUOTE_ID)) {
                callManyResponse(
                        StoryDataSource.all(categoryId),
                        DrivemarkRest.getStoriesService(country).quotes(),
                        response
                );
            }
        }
    }

    @Override
    protected void toCache(Story element) {
        // The category is written onto the story before saving, so it is filed under the category
        // this request was for, which is the key the local query all(categoryId) reads by.
        element.setCategoryId(categoryId);
        StoryDataSource.create(element);
    }
}
