/*
 * Plays a queue of audio URLs one after another through one shared MediaPlayer. The head of the
 * playlist is the track being played: playTrack loads and starts index 0, and the completion
 * listener set by play(), or a skip through playNext, removes the head and calls playNextTrack.
 * Each started track is posted to the default EventBus with its paragraph id and URL, and an
 * emptied playlist is posted as an event with the flag true.
 */
package com.sysavia.kb_common.util;

import android.media.MediaPlayer;
import android.util.Log;

import com.sysavia.kb_common.bean.PlayVoiceInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//音频播放器，可添加多个在线音频播放
public class MediaPlayerManager {
    private static MediaPlayerManager instance;
    private MediaPlayer mediaPlayer;
    private List<PlayVoiceInfo> playlist;
    private String playParagraphId;//当前播放段落ID
    private boolean isPause = false;//是否是暂停

    private MediaPlayerManager() {
        mediaPlayer = new MediaPlayer();
        playlist = new ArrayList<>();
    }

    /**
     * Creates the instance on the first call, and again after release() has set it to null, which
     * also gives a fresh MediaPlayer and empty list.
     */
    public static synchronized MediaPlayerManager getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerManager.class) {
                if (instance == null) {
                    instance = new MediaPlayerManager();
                }
            }
        }
        return instance;
    }

    public void addPlaylist(List<PlayVoiceInfo> playlist) {
        this.playlist.addAll(playlist);
    }

    /**
     * Keeps the caller's list itself, not a copy, so playback later removes entries from that same
     * list.
     */
    public void setPlaylist(List<PlayVoiceInfo> playlist) {
        this.playlist = playlist;
    }

    public boolean isPause() {
        return isPause;
    }


    public void play() {
        if (!mediaPlayer.isPlaying()) {
            if (playlist.size() > 0) {
                playTrack();
            }
        }
        // The listener is set again on every call; on completion it drops the finished head, then
        // plays the new head or posts the end event when none is left.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playlist.remove(0);
                playNextTrack();
            }
        });
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPause = true;
        }
    }

    public void resumeStart() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    public void playNext() {
        if (playlist.size() > 0) {
            playlist.remove(0);
        }
        mediaPlayer.reset();
        playNextTrack();
    }

    public void stop() {
        mediaPlayer.stop();
        mediaPlayer.reset();
    }

    /**
     * The released MediaPlayer cannot be used again, so any reference to this old instance must be
     * dropped and getInstance called anew.
     */
    public void release() {
        mediaPlayer.release();
        playlist.clear();
        playParagraphId = null;
        isPause = false;

        instance = null;
    }


    private void playNextTrack() {
        if (playlist.size() > 0) {
            playTrack();
        } else {
            EventBus.getDefault().post(new PlayVoiceInfo("", "", true));
        }
    }

    private void playTrack() {
        try {
            String voiceParagraphId = playlist.get(0).getVoiceParagraphId();
            String url = playlist.get(0).getVoiceUrl();
            Log.d("播放段落url:", url);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // prepare() loads synchronously, so the calling thread blocks until the URL is ready
            // or an IOException is thrown.
            mediaPlayer.prepare();
            mediaPlayer.start();
            isPause = false;
            EventBus.getDefault().post(new PlayVoiceInfo(voiceParagraphId, url, false));
        } catch (IOException e) {
            e.printStackTrace();
            // An entry that cannot be loaded is skipped.
            playNext();
        }
    }
}
