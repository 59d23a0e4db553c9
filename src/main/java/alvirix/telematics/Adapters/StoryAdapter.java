/*
 * Feeds a RecyclerView of story cards, one per id in a fixed list: a YouTube video, two article
 * stories, a quote and a share panel. onBindViewHolder chooses which sub-layouts show for each id
 * and then starts loading content. The video goes through fetchVideo on a background thread,
 * either from the YouTube connector or from the StoryDataSource cache. Stories and the quote come
 * through StoriesRepository, whose cache and server callbacks hand a Story to setData. Cards whose
 * content cannot be found are removed from the list and the adapter is refreshed. One player
 * fragment is shared between this adapter and MainActivity.player.
 */
package alvirix.telematics.Adapters;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Activities.ShareStoryActivity;
import alvirix.telematics.Drivemark.DataSources.StoryDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.ArticleContent;
import alvirix.telematics.Drivemark.Model.Drivemak.Story;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.VideoItem;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.StoriesRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.utils.Analytics.Analytics;
import alvirix.telematics.utils.Analytics.AnalyticsPlayVideoEvent;
import alvirix.telematics.utils.Analytics.AnalyticsReadBlogEvent;
import alvirix.telematics.utils.Analytics.AnalyticsReadStoriesEvent;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.PhotoUtils;
import alvirix.telematics.utils.YoutubeConnector;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder>{
    /**
     * Tag passed to Logger for every error logged here.
     */
    String TAG = StoryAdapter.class.getSimpleName();

    /**
     * 10,800,000 ms is 3 hours; a cached video older than this is fetched again.
     */
    private final long YOUTUBE_EXPIRY_BUFFER = 10800000L;

    /**
     * Card ids in display order; an adapter position is an index into this list, and ids are
     * removed when their content is unavailable, so getItemCount can shrink.
     */
    ArrayList<String> stories = new ArrayList<>();

    public static String YOUTUBE_ID = "youtube";
    public static String STORY_ID_1 = "story1";
    public static String STORY_ID_2 = "story2";
    public static String QUOTE_ID = "quote";
    public static String SHARE_ID = "share";

    /**
     * Article links written by setData and read only when a card's button or image is tapped; null
     * until data has arrived.
     */
    private String storyUrl1;
    private String storyUrl2;

    MainActivity activity;

    /**
     * The one player fragment that fetchVideo places into the video card's youtubePlayer container
     * and setYoutubePlayer initializes.
     */
    YouTubePlayerFragment youTubePlayerFragment = YouTubePlayerFragment.newInstance();

    /**
     * Every adapter starts with all five cards, and the order of these adds is their on-screen
     * order.
     */
    public StoryAdapter(MainActivity activity) {
        this.activity = activity;

        stories.add(YOUTUBE_ID);
        stories.add(STORY_ID_1);
        stories.add(STORY_ID_2);
        stories.add(QUOTE_ID);
        stories.add(SHARE_ID);
    }

    @Override
    public StoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All cards inflate the same layout; onBindViewHolder hides the parts a given card does
        // not use.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_story, parent, false);
        return new StoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoryAdapter.ViewHolder holder, int position) {
        // Holders are reused across positions, so each branch below sets the visibility of every
        // layout it relies on rather than assuming earlier state.
        String id = stories.get(position);

        if (id.equals(YOUTUBE_ID)) {
            holder.layout1.setVisibility(View.VISIBLE);
            holder.layout2.setVisibility(View.GONE);

            holder.layoutA.setVisibility(View.VISIBLE);
            holder.layoutB.setVisibility(View.GONE);

            holder.youtubePlayer.setVisibility(View.VISIBLE);
            holder.iImage.setVisibility(View.GONE);
            holder.tButton.setText(R.string.story_watch_video);

            // Puts the activity's player into fullscreen; does nothing until setYoutubePlayer has
            // stored a player.
            holder.tButton.setOnClickListener(view -> {
                if (activity.player != null) {
                    activity.player.setFullscreen(true);
                }
            });

            // The signed-in user's country selects which video is fetched and decides whether the
            // cached one still matches.
            UserUserData userItem = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid()).getUserData();
            Story story = StoryDataSource.getStory(YOUTUBE_ID);
            if (story.getDatetime() == 0L || story.getCountry() == null || userItem.getCountry() == null) {
                // No usable cache: create an empty entry and fetch from the server
                story = new Story();
                // Registers a blank entry under the video id before fetching; fetchVideo's success
                // path later calls update with the same category id.
                story.setCategoryId(YOUTUBE_ID);
                StoryDataSource.create(story);

                fetchVideo(holder.tTitle, holder.tDescription, userItem.getCountry(), false);

            } else {
                // Example: cached at time t and bound at t plus 3 hours, the difference 10,800,000
                // equals the buffer, so the video is fetched again; a change in the user's country
                // also forces a fetch, otherwise the cache is shown.
                if ((System.currentTimeMillis() - story.getDatetime()) >= YOUTUBE_EXPIRY_BUFFER || !userItem.getCountry().equals(story.getCountry())) {
                    fetchVideo(holder.tTitle, holder.tDescription, userItem.getCountry(), false);
                } else {
                    fetchVideo(holder.tTitle, holder.tDescription, userItem.getCountry(), true);
                }
            }

        } else if (id.equals(STORY_ID_1) || id.equals(STORY_ID_2)) {
            holder.layout1.setVisibility(View.VISIBLE);
            holder.layout2.setVisibility(View.GONE);

            holder.layoutA.setVisibility(View.VISIBLE);
            holder.layoutB.setVisibility(View.GONE);

            holder.youtubePlayer.setVisibility(View.GONE);
            holder.iImage.setVisibility(View.VISIBLE);
            // Clips the image to its view's outline, so it takes the outline's shape.
            holder.iImage.setClipToOutline(true);
            holder.tButton.setText(R.string.story_read_more);

            if (id.equals(STORY_ID_1)) {
                // getStory fills the text and image asynchronously, while the listeners read
                // storyUrl1 at tap time, so they pick up the link once it is set.
                getStory(STORY_ID_1, holder.tTitle, holder.tDescription, holder.iImage);

                holder.lButton.setOnClickListener(view -> showBrowser(storyUrl1));
                holder.iImage.setOnClickListener(view -> showBrowser(storyUrl1));

            } else {
                getStory(STORY_ID_2, holder.tTitle, holder.tDescription, holder.iImage);

                holder.lButton.setOnClickListener(view -> showBrowser(storyUrl2));
                holder.iImage.setOnClickListener(view -> showBrowser(storyUrl2));
            }

        } else if (id.equals(QUOTE_ID)) {
            holder.layout1.setVisibility(View.VISIBLE);
            holder.layout2.setVisibility(View.GONE);

            holder.layoutA.setVisibility(View.GONE);
            holder.layoutB.setVisibility(View.VISIBLE);

            holder.tButton.setText(R.string.story_share_story);

            // Passing null as the description makes setData render the story's content as a quoted
            // line in tQuote, with the image going to iUser.
            getStory(QUOTE_ID, holder.tQuote, null, holder.iUser);

            holder.lButton.setOnClickListener(view -> {
                Intent intent = new Intent(activity, ShareStoryActivity.class);
                activity.startActivity(intent);
            });

        } else if (id.equals(SHARE_ID)) {
            // Shows only layout2, which holds the share and blog buttons.
            holder.layout1.setVisibility(View.GONE);
            holder.layout2.setVisibility(View.VISIBLE);

            holder.layoutA.setVisibility(View.GONE);
            holder.layoutB.setVisibility(View.GONE);

            holder.bShare.setOnClickListener(view -> {
                Intent intent = new Intent(activity, ShareStoryActivity.class);
                activity.startActivity(intent);
            });

            holder.bMore.setOnClickListener(view -> {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // Hands the blog address to whatever app handles ACTION_VIEW, then records a
                // blog-read event.
                intent.setData(Uri.parse("http://www.app-site.example/blog"));
                activity.startActivity(intent);

                Analytics.addEvent(new AnalyticsReadBlogEvent());
            });
        }
    }

    /**
     * With isLoadCache false, asks the connector for the latest video on a new thread; on success
     * it shows the video and caches it with the current time, otherwise it removes the video card.
     * With isLoadCache true, it shows the cached video instead. Either way it ends by placing the
     * player fragment into the container.
     */
    private void fetchVideo(TextView tTitle, TextView tDescription, String country, boolean isLoadCache) {
        Thread thread = new Thread() {
            public void run() {
                if (!isLoadCache) {
                    YoutubeConnector connector = new YoutubeConnector(activity, country);
                    // Runs on this background thread; a null item or a null video id both count as
                    // no video.
                    VideoItem videoItem = connector.getLatestVideo(activity.getString(R.string.youtube_api_key));
                    if (videoItem != null && videoItem.getId() != null ) {
                        // View updates are posted to the main thread, since views must not be
                        // touched from this one.
                        activity.runOnUiThread(() -> setYoutubePlayer(tTitle, tDescription, videoItem));

                        // Save data to cache
                        Story story = new Story();
                        story.setCategoryId(YOUTUBE_ID);
                        story.setCountry(country);
                        story.setLink(videoItem.getId());
                        // This timestamp is what onBindViewHolder compares against
                        // YOUTUBE_EXPIRY_BUFFER.
                        story.setDatetime(System.currentTimeMillis());

                        ArticleContent title = new ArticleContent();
                        title.setRendered(videoItem.getTitle());
                        story.setTitle(title);

                        ArticleContent content = new ArticleContent();
                        content.setRendered(videoItem.getDescription());
                        story.setContent(content);

                        StoryDataSource.update(story);

                    } else {
                        // Remove video
                        activity.runOnUiThread(() -> {
                            // Drops the video id from the card list, and notifyDataSetChanged
                            // rebinds the remaining cards.
                            for (int i = 0; i < stories.size(); i++) {
                                if (stories.get(i).equals(YOUTUBE_ID)) {
                                    stories.remove(stories.get(i));
                                }
                            }
                            notifyDataSetChanged();
                        });
                    }
                } else {
                    loadCache(tTitle, tDescription);
                }

                // commitAllowingStateLoss lets the replace go through even after the activity has
                // saved its state, at the cost that this change may not survive a restore.
                activity.getFragmentManager().beginTransaction()
                        .replace(R.id.youtubePlayer, youTubePlayerFragment).commitAllowingStateLoss();
            }
        };
        thread.start();
    }

    /**
     * Rebuilds a VideoItem from the cached story, using empty strings for a missing title or
     * content so setText always gets text; a missing link stays null and is handled in
     * setYoutubePlayer.
     */
    private void loadCache(TextView tTitle, TextView tDescription) {
        Story story = StoryDataSource.getStory(YOUTUBE_ID);
        VideoItem videoItem =  new VideoItem();
        videoItem.setId(story.getLink());
        if (story.getTitle() != null && story.getTitle().getRendered() != null) {
            videoItem.setTitle(story.getTitle().getRendered());
        } else {
            videoItem.setTitle("");
        }
        if (story.getContent() != null && story.getContent().getRendered() != null) {
            videoItem.setDescription(story.getContent().getRendered());
        } else {
            videoItem.setDescription("");
        }

        activity.runOnUiThread(() -> setYoutubePlayer(tTitle, tDescription, videoItem));
    }

    private void setYoutubePlayer(TextView tTitle, TextView tDescription, VideoItem videoItem) {
        // On success it stores the player on the activity, attaches the fullscreen and state
        // listeners, cues the video and fills the text, but only when the player was not restored;
        // a restored player is left untouched.
        youTubePlayerFragment.initialize(activity.getString(R.string.youtube_api_key), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                if (!wasRestored) {
                    activity.player = youTubePlayer;
                    activity.player.setOnFullscreenListener(isFullScreen -> {
                        activity.isFullScreen = isFullScreen;
                        // Leaving fullscreen forces portrait orientation on the activity.
                        if (!isFullScreen) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    });

                    activity.player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                        @Override public void onAdStarted() { }
                        @Override public void onLoading() { }
                        @Override public void onLoaded(String s) { }
                        @Override public void onVideoEnded() { }

                        @Override
                        public void onVideoStarted() {
                            Analytics.addEvent(new AnalyticsPlayVideoEvent());
                        }
                        @Override
                        public void onError(YouTubePlayer.ErrorReason errorReason) {
                            Logger.e(TAG, "Failed to load Youtube: " + errorReason.toString());
                        }
                    });

                    if (videoItem.getId() != null) {
                        // cueVideo loads the video without starting it; when the user plays it,
                        // onVideoStarted records the analytics event.
                        youTubePlayer.cueVideo(videoItem.getId());
                    }
                    tTitle.setText(videoItem.getTitle());
                    tDescription.setText(videoItem.getDescription());
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Logger.e(TAG, "Failed to load Youtube: " + youTubeInitializationResult.toString());
            }
        });
    }

    /**
     * Requests the story for the user's country and the given id. The cache callback re-reads the
     * entry from StoryDataSource by id rather than using its list, the server callback stores and
     * shows the first story, and an empty server result removes the card.
     */
    private void getStory(String parameter, TextView tTitle, TextView tDescription, ImageView iImage) {
        UserUserData userData = UserDataSource.get(FirebaseAuth.getInstance().getCurrentUser().getUid()).getUserData();

        StoriesRepository repository = new StoriesRepository();
        repository.stories(userData.getCountry(), parameter, new RepositoryResponse<ArrayList<Story>>() {
            @Override
            public void onCacheData(ArrayList<Story> args) {
                if (args.size() > 0) {
                    Story story = StoryDataSource.getStory(parameter);
                    if (story != null) {
                        setData(story, parameter, tTitle, tDescription, iImage);
                    }
                }
            }

            @Override
            public void onServerData(ArrayList<Story> args) {
                if (args.size() > 0) {
                    Story story = args.get(0);

                    // Tagging the story with the card id lets StoryDataSource.getStory(parameter)
                    // find it later, as onCacheData and onBindViewHolder do.
                    story.setCategoryId(parameter);
                    StoryDataSource.update(story);
                    setData(story, parameter, tTitle, tDescription, iImage);

                } else {
                    // Remove story
                    for (int i = 0; i < stories.size(); i++) {
                        if (stories.get(i).equals(parameter)) {
                            stories.remove(stories.get(i));
                        }
                    }
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(alvirix.telematics.Drivemark.Model.Error error) {
                Logger.e(TAG, "Failed to fetch Story: " + error.getMessageForLog());
            }
        });
    }

    private void setData(Story story, String id, TextView tTitle, TextView tDescription, ImageView iImage) {
        // A non-null description selects the article mode: title, then excerpt, falling back to
        // content. A null description selects the quote mode: content wrapped in double quotes,
        // falling back to excerpt; content Drive slow becomes "Drive slow".
        if (tDescription != null) {
            if (story.getTitle() != null) {
                tTitle.setText(story.getTitle().getRendered());
            }
            if (story.getExcerpt() != null && story.getExcerpt().getRendered() != null) {
                tDescription.setText(story.getExcerpt().getRendered());
            } else if (story.getContent() != null) {
                tDescription.setText(story.getContent().getRendered());
            }
        } else {
            if (story.getContent() != null && story.getContent().getRendered() != null) {
                tTitle.setText("\"" + story.getContent().getRendered() + "\"");
            } else if (story.getExcerpt() != null && story.getExcerpt().getRendered() != null) {
                tTitle.setText("\"" + story.getExcerpt().getRendered() + "\"");
            }
        }

        // Stored for the click listeners, which read the field at tap time; a tap before any data
        // arrives is ignored.
        if (id.equals(STORY_ID_1)) {
            storyUrl1 = story.getLink();
        } else if (id.equals(STORY_ID_2)) {
            storyUrl2 = story.getLink();
        }

        // Takes only the first featured media entry; an embedded block with an empty media list
        // loads no image.
        if (story.get_embedded() != null && story.get_embedded().getFeaturedmedia() != null
                && !story.get_embedded().getFeaturedmedia().isEmpty()) {
            // The quote card's image is shown rounded through PhotoUtils; article cards load
            // theirs through Picasso.
            if (id.equals(QUOTE_ID)) {
                PhotoUtils.setRoundedPhotoToView(activity, story.get_embedded().getFeaturedmedia().get(0).getSourceUrl(), iImage);
            } else {
                Picasso.with(activity)
                        .load(story.get_embedded().getFeaturedmedia().get(0).getSourceUrl())
                        .into(iImage);
            }
        }
    }

    /**
     * A null link is ignored; otherwise the page opens in a Custom Tab with its title and a share
     * item, and the read event is recorded only when a page was opened.
     */
    private void showBrowser(String url) {
        if (url == null) {
            return;
        }
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setShowTitle(true)
                .build();
        customTabsIntent.launchUrl(activity, Uri.parse(url));

        Analytics.addEvent(new AnalyticsReadStoriesEvent());
    }

    @Override
    public int getItemCount() {
        // Reflects removals, so the count drops below five once a card's content is missing.
        return stories.size();
    }

    /**
     * Fields are package-private because the generated binding assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.lParent) LinearLayout lParent;

        @BindView(R.id.layout1) LinearLayout layout1;
        @BindView(R.id.layout2) LinearLayout layout2;
        @BindView(R.id.layoutA) LinearLayout layoutA;
        @BindView(R.id.layoutB) LinearLayout layoutB;
        @BindView(R.id.lButton) LinearLayout lButton;

        @BindView(R.id.youtubePlayer) FrameLayout youtubePlayer;

        @BindView(R.id.tTitle) TextView tTitle;
        @BindView(R.id.tDescription) TextView tDescription;
        @BindView(R.id.tQuote) TextView tQuote;

        @BindView(R.id.tButton) TextView tButton;

        @BindView(R.id.iImage) ImageView iImage;
        @BindView(R.id.iUser) ImageView iUser;

        @BindView(R.id.bMore) Button bMore;
        @BindView(R.id.bShare) Button bShare;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Binds every field in the constructor, before onBindViewHolder reads any of them, and
            // throws if the layout lacks a required view.
            ButterKnife.bind(this, view);
        }
    }
}
