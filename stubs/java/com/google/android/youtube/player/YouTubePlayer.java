/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayer (YouTube Android Player API, never
 * published; see YouTubePlayerFragment). Keeps the cued video and the full-screen state, and tells
 * its listeners as the real player does; nothing plays, so it is never playing.
 */
package com.google.android.youtube.player;

public class YouTubePlayer {
    private String videoId;
    private boolean fullscreen;
    private OnFullscreenListener fullscreenListener;
    private PlayerStateChangeListener stateChangeListener;

    YouTubePlayer() {
    }

    public void cueVideo(String videoId) {
        this.videoId = videoId;
        if (stateChangeListener != null) {
            stateChangeListener.onLoading();
            stateChangeListener.onLoaded(videoId);
        }
    }

    /** Stand-in only: the id of the cued video, or null. */
    public String getVideoId() {
        return videoId;
    }

    public boolean isPlaying() {
        return false;
    }

    public void pause() {
    }

    public void setFullscreen(boolean fullscreen) {
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }
    }

    public void setOnFullscreenListener(OnFullscreenListener listener) {
        fullscreenListener = listener;
    }

    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateChangeListener = listener;
    }

    public interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    public interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    public interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /** The stand-in reports no errors, so no reason is listed. */
    public enum ErrorReason {
    }
}
