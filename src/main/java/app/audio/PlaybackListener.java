package app.audio;

/**
 * Told by AudioPlayerManager when a track stops because another took its place, and when playback ends.
 */
public interface PlaybackListener {
    void onPlaybackStopped();

    void onPlaybackCompleted();
}
