/*
 * Plays audio URLs through a single MediaPlayer that a process-wide singleton holds, in four
 * modes: a queued group (playPlaylist and addAndPlay), a clip that toggles by id (playSingle), a
 * list played item by item (playListItem), and plain stop-or-play toggles (togglePlayback and
 * toggleSource). Every start releases any previous player before building a new one with
 * MediaPlayer.create, so one player is held at a time. In the queued modes, completion callbacks
 * advance playIndex or listIndex and call back into the starting method for the next URL. Each new
 * player gets a prepared listener that forwards to the shared prepareListener, and each request's
 * PlaybackListener hears its completion or stop. Calling release frees the player and clears the
 * queue state.
 */
package app.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放帮助类
 */
public class AudioPlayerManager {
    /**
     * Created once by getInstance and kept for the process; the Context from the first call is the
     * one every later call uses.
     */
    public static AudioPlayerManager instance;

    public Context context;

    public MediaPlayer mediaPlayer;

    public OnPrepareListener prepareListener;

    /**
     * Queue used by playPlaylist and addAndPlay; addAndPlay appends to it, and it is emptied when
     * the queue ends, on a player error, or by release.
     */
    public List<String> playList = new ArrayList<>();
    /**
     * Index in playList of the current track; onTrackCompleted advances it.
     */
    public int playIndex = 0;
    /**
     * Set when the last queued track completes; addAndPlay starts playback only while this is
     * true, so a URL added while a queue plays simply waits its turn.
     */
    public boolean playlistFinished = false;
    /**
     * startId of the last playPlaylist call; a different id resets playIndex to 0.
     */
    public int lastGroupId = -1;

    /**
     * Index in the list passed to playListItem; it is kept across the chained calls while the same
     * startId plays.
     */
    public int listIndex = 0;
    /**
     * Shared by playSingle and playListItem: calling either again with the same startId while it
     * plays stops playback instead of restarting it.
     */
    public int lastStartId = -1;

    public List<String> pendingList = new ArrayList<>();

    public boolean paused=false;

    public boolean autoPlay=true;
    public int position=0;
    public String currentId="-1";

    public AudioPlayerManager() {
    }

    /**
     * Double-checked lazy creation; once instance exists, later context arguments are ignored.
     */
    public static synchronized AudioPlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null)
                    instance = new AudioPlayerManager(context);
            }
        }
        return instance;
    }

    public AudioPlayerManager(Context context) {
        this.context = context;
    }

    public void setPrepareListener(OnPrepareListener prepareListener) {
        this.prepareListener = prepareListener;
    }

    private void notifyPrepared(MediaPlayer mp) {
        if (prepareListener != null) {
            prepareListener.onPrepare();
        }
    }

    /**
     * 实现播放方法
     */
    public void addAndPlay(final int startId, String url, final PlaybackListener playbackListener) {
        // Appends url to the queue, and restarts from the queue only after an earlier queue ran to
        // its end and the old player is idle; before any playPlaylist call, or while a track
        // plays, the URL just waits. Example: after a three-track queue ends, playList is empty
        // and playIndex is 0, so one addAndPlay plays the new URL at index 0.
        AudioLog.debug("融云自定义消息---添加的url--" + url+"当前的播放list"+playList.size());
        playList.add(url);
        if (playlistFinished) {
            AudioLog.debug("融云自定义消息---之前播放完毕");
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                playPlaylist(startId, playList, playbackListener);
            }
        }
    }

    /**
     * Plays playList at playIndex, replacing the queue with the given list when a new group starts
     * at index 0. Completion chains through onTrackCompleted, which calls back here with playList
     * until the queue is done; any exception is logged and goes no further.
     */
    public  void playPlaylist(final int startId, final List<String> playlist, final PlaybackListener playbackListener) {
        try {
            // 判断是否新的播放列表，如果是则重置索引
            if (lastGroupId != startId) {
                playIndex = 0;
                playlistFinished = false;
            }
            // Only at index 0 does the given list replace the queue. Later tracks arrive with
            // playList itself and an index above 0, so it is not taken again.
            if (playIndex == 0 && playlist != playList) {
                playList.clear();
                playList.addAll(playlist);
            }
            lastGroupId = startId;
            // A track that is still playing is about to be released and replaced, so the queue
            // counts as unfinished.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                playlistFinished = false;
                AudioLog.debug("mediaPlayer is isPlaying");
            }
            // playIndex must lie inside playList; an empty list throws here, before the old player
            // is released, and the exception is only logged.
            String url = playList.get(playIndex);
            // Release the old player before building a new one, so only one native player is held.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(context, Uri.parse(url));
            // MediaPlayer.create returns null when the source can't be opened; then nothing plays
            // and no listener is called.
            if (mediaPlayer == null) {
                AudioLog.debug("mediaPlayer is null");
                return;
            }
            // A later setOnPreparedListener call replaces this listener with notifyPrepared, which
            // makes the same call.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (prepareListener != null) {
                        prepareListener.onPrepare();
                    }
                }
            });
            // Returning false lets MediaPlayer also call the completion listener, so an
            // error ends the queue and notifies playbackListener.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    AudioLog.debug("onError");
                    playIndex = 0;
                    playList.clear();
                    return false;
                }
            });
            mediaPlayer.setOnPreparedListener(mp -> notifyPrepared(mp));
            // url and startId are captured so the completion handler logs the finished track and
            // chains with the same group id.
            mediaPlayer.setOnCompletionListener(mp -> onTrackCompleted(url, startId, playbackListener, mp));
            mediaPlayer.start();
        } catch (Exception e) {
            AudioLog.debug(e.getMessage());
        }
    }

    /**
     * Moves to the next queued track or ends the queue. Example: with three URLs, finishing index
     * 2 makes playIndex 3, which is not below 3, so playIndex goes back to 0, playbackListener is
     * told, playList is cleared, and only then is playlistFinished set for addAndPlay.
     */
    private void onTrackCompleted(String url, int startId, final PlaybackListener playbackListener, MediaPlayer mp) {
        // reset leaves the finished player idle, so isPlaying is false when the next call releases
        // it.
        mp.reset();
        AudioLog.debug("播放完成"+url);
        playIndex++;
        if (playIndex < playList.size()) {
            playPlaylist(startId, playList, playbackListener);
        } else {
            playIndex = 0;
            playbackListener.onPlaybackCompleted();
            playList.clear();
            playlistFinished = true;
        }
    }
    /**
     * 播放单个音频
     */
    public void playSingle(final int startId, final String url, final PlaybackListener playbackListener) {
        // Works as a toggle keyed by startId: if a clip is playing and the same id comes again,
        // playback stops and onPlaybackStopped is called; with a different id the old clip stops
        // and url starts.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                if (lastStartId == startId) {
                    playbackListener.onPlaybackStopped();
                    return;
                }
            }

            lastStartId = startId;
            // A non-null player can only reach this point while idle, for example a finished clip
            // left after reset.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(context, Uri.parse(url));
            if (mediaPlayer == null) {
                AudioLog.debug("mediaPlayer is null");
                return;
            }
            // Not consuming the error lets completion run, so on failure playbackListener is
            // notified.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    return false;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (prepareListener != null) {
                        prepareListener.onPrepare();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    AudioLog.debug("播放完成");
                    playbackListener.onPlaybackCompleted();
                }
            });
            mediaPlayer.start();

        } catch (Exception e) {
            AudioLog.debug(e.getMessage());
        }
    }


    /**
     * 播放列表音频
     */
    public void playListItem(final int startId, final List<String> urlList, final PlaybackListener playbackListener) {
        // Plays urlList one item at a time from listIndex; a new startId starts at the first item,
        // while repeating a startId that is playing stops the list, resets listIndex and reports
        // onPlaybackStopped.
        try {

            if (lastStartId != startId) {
                listIndex = 0;
            }
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                if (lastStartId == startId) {
                    listIndex = 0;
                    playbackListener.onPlaybackStopped();
                    return;
                }
            }

            lastStartId = startId;
            if (mediaPlayer != null) mediaPlayer.release();
            // listIndex must lie within urlList; an empty list throws, and the exception is only
            // logged.
            mediaPlayer = MediaPlayer.create(context, Uri.parse(urlList.get(listIndex)));
            if (mediaPlayer == null) {
                AudioLog.debug("mediaPlayer is null");
                return;
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (prepareListener != null) {
                        prepareListener.onPrepare();
                    }
                }
            });
            // Returning true marks the error as handled, so no completion follows: the list stops,
            // playbackListener hears nothing, and the next call starts again at index 0.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    listIndex = 0;
                    return true;
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> onListTrackCompleted(urlList, startId, playbackListener, mp));
            mediaPlayer.start();
        } catch (Exception e) {
            AudioLog.debug(e.getMessage());
        }
    }

    /**
     * Chains to the next item with the same startId; listIndex is kept because lastStartId matches
     * and the reset player is no longer playing. Example: for two URLs, finishing item 0 sets
     * listIndex to 1 and plays it; finishing item 1 sets it to 2, the listener is told and
     * listIndex returns to 0.
     */
    private void onListTrackCompleted(List<String> urlList, int startId, final PlaybackListener playbackListener, MediaPlayer mp) {
        mp.reset();
        AudioLog.debug("播放完成");
        listIndex++;
        if (listIndex < urlList.size()) {
            playListItem(startId, urlList, playbackListener);
        } else {
            playbackListener.onPlaybackCompleted();
            listIndex = 0;
        }
    }

    /**
     * 获取音频会话ID
     */
    public int getAudioSessionId() {
        // Needs a live player: mediaPlayer is null before the first playback, after a stop toggle
        // and after release, and this call then throws NullPointerException.
        return mediaPlayer.getAudioSessionId();
    }

    /**
     * Stops whatever is playing, whichever url is passed; otherwise plays url once. The error
     * listener consumes errors, so on failure neither completion nor stop is reported.
     */
    public void togglePlayback(String url, final PlaybackListener playbackListener) {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                playbackListener.onPlaybackStopped();
                return;
            }
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(context, Uri.parse(url));
            if (mediaPlayer == null) {
                AudioLog.debug("mediaPlayer is null");
                return;
            }
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (prepareListener != null) {
                        prepareListener.onPrepare();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    AudioLog.debug("播放完成");
                    playbackListener.onPlaybackCompleted();
                }
            });
            mediaPlayer.start();

        } catch (Exception e) {
            AudioLog.debug(e.getMessage());
        }
    }
    /**
     * Same toggle as togglePlayback, with path parsed as a Uri.
     */
    public void toggleSource(String path, final PlaybackListener playbackListener) {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                playbackListener.onPlaybackStopped();
                return;
            }
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(context, Uri.parse(path));
            if (mediaPlayer == null) {
                AudioLog.debug("mediaPlayer is null");
                return;
            }
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (prepareListener != null) {
                        prepareListener.onPrepare();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    AudioLog.debug("播放完成");
                    playbackListener.onPlaybackCompleted();
                }
            });
            mediaPlayer.start();

        } catch (Exception e) {
            AudioLog.debug(e.getMessage());
        }
    }

    /**
     * Frees the player and empties both queues and the position; lastGroupId, lastStartId and
     * playlistFinished keep their values.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playIndex = 0;
        playList.clear();
        listIndex = 0;
        this.position=0;
        pendingList.clear();
    }

}
