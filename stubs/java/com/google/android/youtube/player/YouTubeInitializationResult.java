/* Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (never published); the stand-in never fails, so no result is listed. */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
