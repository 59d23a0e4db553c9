/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayerFragment (YouTube Android Player API,
 * never published to a registry). A video player is not rebuilt: the fragment shows a plain dark
 * view, and initialize answers on the main looper with a YouTubePlayer that keeps what it is told.
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayer player;

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (player == null) {
                player = new YouTubePlayer();
            }
            listener.onInitializationSuccess(this, player, false);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
        return view;
    }
}
