/*
 * A shared instance owns at most one MediaPlayer. Each startPlay first stops the current one, so
 * the old listener hears onStop before the new URI is loaded. Playback starts only once
 * asynchronous preparation finishes. release clears the player, URI and listener together, which
 * is how isPlaying and getPlayingUri learn that playback has ended.
 */
package io.rong.imkit.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one voice at a time from its address and reports start (with the player's audio session), stop and
 * completion.
 */
public class WavPlayManager {
    private static final WavPlayManager INSTANCE = new WavPlayManager();
    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener listener;

    public static WavPlayManager getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public Uri getPlayingUri() {
        return playingUri;
    }

    public boolean isInVOIPMode(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // MODE_IN_COMMUNICATION is the mode set during VoIP calls; a missing audio service reads
        // as false.
        return audio != null && audio.getMode() == AudioManager.MODE_IN_COMMUNICATION;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener playListener) {
        stopPlay();
        listener = playListener;
        playingUri = uri;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(context, uri);
            mp.setOnPreparedListener(p -> {
                p.start();
                if (listener != null) listener.onStart(uri, p.getAudioSessionId());
            });
            mp.setOnCompletionListener(p -> {
                // The listener is read before release nulls it. release runs first so that
                // onComplete sees nothing playing and may start the next clip.
                IAudioPlayListener done = listener;
                release();
                if (done != null) done.onComplete(uri);
            });
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            // release has already cleared the listener field, so the caller's listener is told
            // directly.
            if (playListener != null) playListener.onStop(uri);
        }
    }

    public void stopPlay() {
        if (player == null) return;
        IAudioPlayListener stopped = listener;
        Uri uri = playingUri;
        release();
        if (stopped != null) stopped.onStop(uri);
    }

    private void release() {
        if (player != null) {
            player.release();
        }
        player = null;
        playingUri = null;
        listener = null;
    }
}
