/*
 * Fetches the first item of a YouTube playlist through the YouTube Data API client and returns its
 * id, title and description as a VideoItem. The constructor builds the client once and picks the
 * playlist from the user's country. Each getLatestVideo call builds a new playlist-items request
 * keyed with the caller's API key.
 */
package alvirix.telematics.utils;

import android.content.Context;
import android.util.Log;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItemListResponse;

import java.io.IOException;

import alvirix.telematics.Drivemark.Model.VideoItem;
import alvirix.telematics.R;

public class YoutubeConnector {
    /**
     * Logcat tag taken from the class's simple name.
     */
    private final String TAG = YoutubeConnector.class.getSimpleName();
    private YouTube youtube;
    private YouTube.PlaylistItems.List playlistItemRequest;
    private String PLAYLIST_MY = "PLdQr5a3fNIPKV1UbF9zX78Uli0jJ3P0ZJ";
    private String PLAYLIST_ID = "PLdQr5a3fNIPLZE6utiA9JFVkk9xXaQJrY";
    /**
     * Default playlist; the constructor swaps in PLAYLIST_ID for one country.
     */
    private String playlist = PLAYLIST_MY;

    public YoutubeConnector(Context context, String country) {
        // The request initializer does nothing, so requests carry no credentials beyond the API
        // key set on each request.
        youtube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), new HttpRequestInitializer() {
            @Override
            public void initialize(HttpRequest httpRequest) throws IOException {
            }
        }).setApplicationName(context.getString(R.string.app_name)).build();

        // if users country is Indonesia, then change the playlist ID
        if (country != null && country.equals("Indonesia"))
            playlist = PLAYLIST_ID;
    }

    /**
     * Returns null when the call fails with an IOException. When the playlist is empty, it returns
     * a VideoItem with no fields set, so callers must handle both cases.
     */
    public VideoItem getLatestVideo(String apiKey) {
        VideoItem video = new VideoItem();

        try {
            playlistItemRequest = youtube.playlistItems().list("snippet,contentDetails");
            playlistItemRequest.setPlaylistId(playlist);
            // The field mask trims the response to titles, descriptions, default thumbnail URLs,
            // video ids and paging data, which keeps the payload small.
            playlistItemRequest.setFields("items(snippet/title,snippet/description,snippet/thumbnails/default/url,contentDetails/videoId),nextPageToken,pageInfo");
            playlistItemRequest.setKey(apiKey);

            // Call the API
            PlaylistItemListResponse itemsResponse = playlistItemRequest.execute();

            // Only the first item of the first page is used; no further pages are requested.
            if (itemsResponse.getItems().size() > 0) {
                video.setId(itemsResponse.getItems().get(0).getContentDetails().getVideoId());
                video.setTitle(itemsResponse.getItems().get(0).getSnippet().getTitle());
                video.setDescription(itemsResponse.getItems().get(0).getSnippet().getDescription());
            }

        } catch (IOException e) {
            Log.d(TAG, "YoutubeConnector Could not initialize: " + e);
            return null;
        }

        return video;
    }
}
