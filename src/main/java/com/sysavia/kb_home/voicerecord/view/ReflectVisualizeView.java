/*
 * Draws the base view's volumes array as bars mirrored above and below the vertical centre, and
 * ignores single volume numbers. It also offers playback helpers that forward to a shared
 * AudioPlayerManager. The helpers that take an Object id first set the view active and play under
 * the id's hash code; those that take an int id pass it straight through and leave the view as it
 * is.
 */
package com.sysavia.kb_home.voicerecord.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.audio.AudioPlayerManager;
import app.audio.PlaybackListener;

/**
 * 上下对称的立体波形
 */
public class ReflectVisualizeView extends AudioVisualizeView{

    public ReflectVisualizeView(Context context) {
        super(context);
    }

    /**
     * Bar heights here come only from the per-bar volumes array.
     */
    @Override
    public void setVolumeNum(int volumeNum) {
        // do nothing
    }

    public ReflectVisualizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReflectVisualizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawBars(Canvas canvas) {
        // Example: width 300, 20 bars, spacing 5 gives (300 - 95) / 20 = 10.25. Bars are placed at
        // width * i / barCount, so the spacing only narrows each stroke.
        barWidth = ((float) bounds.width() - (barCount - 1) * barSpacing) / barCount * 1.0f;  // 柱子的宽度=(自身宽度-间隔总宽度)/有几个柱子
        paint.setStrokeWidth(barWidth); // 设置画笔粗细
        paint.setStrokeCap(Paint.Cap.ROUND);// 设置画笔帽类型圆型
        paint.setAntiAlias(true);// 抗锯齿
        paint.setStyle(Paint.Style.FILL); // FILL填充, STROKE描边, FILL_AND_STROKE填充和描边
        for (int i = 0; i < barCount; i++) {
            // 上部分画线
            canvas.drawLine(bounds.width() * (float) i / barCount, bounds.height() / 2.0f, bounds.width() * (float) i / barCount, bounds.height() / 2.0f + 2.0f -  volumes[i] * amplitude, paint);
            // 下部分画线
            canvas.drawLine(bounds.width() * (float) i / barCount, bounds.height() / 2.0f, bounds.width() * (float) i / barCount, bounds.height() / 2.0f + 2.0f +  volumes[i] * amplitude, paint);
        }
    }

    @Override
    public void applyAttributes(TypedArray a) {
        // do nothing
    }
    /** The chat lists' playback: the row's audio plays on the shared player. */
    public void startVisualize() {
        // Only sets the base view's active flag, which VisualizeView checks before accepting
        // volume updates.
        active = true;
    }

    public void resetVisualize() {
        setTag(null);
        stopVisualize();
    }

    /**
     * Unlike the Object-id helpers, this does not mark the view active.
     */
    public void playSingle(int id, AudioPlayerManager player, String url, PlaybackListener listener) {
        player.playSingle(id, url, listener);
    }

    /**
     * A local path goes through the same single-item call as a url.
     */
    public void playFile(int id, AudioPlayerManager player, String path, PlaybackListener listener) {
        player.playSingle(id, path, listener);
    }

    /**
     * playPlaylist here, whereas playSegmentsRef and playUrls use playListItem.
     */
    public void playSegments(int id, AudioPlayerManager player, List<String> urls, PlaybackListener listener) {
        player.playPlaylist(id, urls, listener);
    }

    public void playSegmentsRef(int id, AudioPlayerManager player, List<String> urls, PlaybackListener listener) {
        player.playListItem(id, urls, listener);
    }
    /**
     * The cultivate and develop screens' playback on the shared AudioPlayerManager: the urls
     * play in order under an id (a position, or a chat id by its hash); the same id again while playing stops it.
     */
    public void playUrls(Object id, AudioPlayerManager player, List<String> urls, PlaybackListener callback) {
        startVisualize();
        // Objects.hashCode maps a null id to 0 and gives equal ids the same int, e.g. Integer 5
        // becomes 5.
        player.playListItem(Objects.hashCode(id), urls, callback);
    }

    /**
     * This and the list helpers below all delegate to playUrls unchanged.
     */
    public void playPendingUrls(Object id, AudioPlayerManager player, List<String> urls, PlaybackListener callback) {
        playUrls(id, player, urls, callback);
    }

    public void playStreamUrls(Object id, AudioPlayerManager player, List<String> urls, PlaybackListener callback) {
        playUrls(id, player, urls, callback);
    }

    public void playList(Object id, AudioPlayerManager player, List<String> urls, PlaybackListener callback) {
        playUrls(id, player, urls, callback);
    }

    public void playStreamList(Object id, AudioPlayerManager player, List<String> urls, PlaybackListener callback) {
        playUrls(id, player, urls, callback);
    }

    public void playUrl(Object id, AudioPlayerManager player, String url, PlaybackListener callback) {
        // Wraps the single url in a one-element list; the single-url helpers below all end here.
        playUrls(id, player, Collections.singletonList(url), callback);
    }

    public void playChatUrl(Object id, AudioPlayerManager player, String url, PlaybackListener callback) {
        playUrl(id, player, url, callback);
    }

    public void playStreamUrl(Object id, AudioPlayerManager player, String url, PlaybackListener callback) {
        playUrl(id, player, url, callback);
    }

    public void playByIndex(Object id, AudioPlayerManager player, String url, PlaybackListener callback) {
        playUrl(id, player, url, callback);
    }

    public void playByChatId(Object id, AudioPlayerManager player, String url, PlaybackListener callback) {
        playUrl(id, player, url, callback);
    }

    public void stopAnim() {
        stopVisualize();
    }
}
