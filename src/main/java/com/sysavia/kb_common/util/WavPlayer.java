/*
 * Streams a WAV file from a URL or local path and plays it through an AudioTrack on two threads.
 * play() clears shared state and starts a Downloader, which builds the Wav from the stream, wakes
 * the waiting player, then splits the remaining bytes into chunks of the AudioTrack minimum buffer
 * size on a blocking queue. RealPlayer waits for the Wav, configures an AudioTrack from its header
 * and writes each queued chunk until the download is marked complete and the queue is empty, or
 * the download fails. The threads report the end through the completion listener, with 1 after the
 * player loop ends and -2 on an exception.
 */
package com.sysavia.kb_common.util;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

public class WavPlayer {
    /**
     * Set true by play() and false by either thread when playback ends or fails; volatile so other
     * threads see the change.
     */
    public volatile boolean isPlaying = false;//播放中

    //保存音频数据，先进先出，可保存多组不同音频数据
    private final LinkedBlockingQueue<byte[]> mSoundData = new LinkedBlockingQueue<>();
    /**
     * Written by the downloader thread and read by the player after every chunk and during its
     * startup wait, hence volatile.
     */
    private volatile int mDownloadComplete = -1;//-2 表示下载音频失败，-1 表示刚开始下载音频数据，
    // 1表示下载结束（指当前播放音频数据）
    private volatile Wav mWav;//读取到的音频
    /**
     * Serves only as the lock and wait/notify monitor for mWav being set or the download failing.
     */
    private final byte[] mWavReady = new byte[1];
    /**
     * Must be set before play(), since both threads call it without a null check.
     */
    private WavOnCompletionListener onCompletionListener;

    //播放完成
    public interface WavOnCompletionListener {
        void onCompletion(int playingError);//error 为1 表示是正常情况完成  -2  为有错误完成
    }

    //下载线程数据，播放线程消费
    public class Downloader implements Runnable {
        private final String mUrlStr;
        private final boolean isLocal;//是否为本地wav格式文件

        @Override
        public void run() {
            mDownloadComplete = -1;
            InputStream inputStream;
            try {
                if (!isLocal) {
                    URL url = new URL(mUrlStr);
                    URLConnection conn = url.openConnection();
                    inputStream = new BufferedInputStream(conn.getInputStream());
                } else {
                    inputStream = new BufferedInputStream(new FileInputStream(mUrlStr));
                }
                synchronized (mWavReady) {
                    // The chunk loop below reads whatever bytes of the same stream the Wav
                    // construction leaves unread.
                    mWav = new Wav(inputStream);
                    //唤醒
                    mWavReady.notifyAll();
                }
            } catch (Exception e) {
                // Failure is recorded before the notify, so a woken player sees -2 with mWav still
                // null and returns without playing.
                mDownloadComplete = -2;
                //下载失败
                isPlaying = false;
                onCompletionListener.onCompletion(-2);
                synchronized (mWavReady) {
                    //唤醒
                    mWavReady.notifyAll();
                }
                return;
            }

            // Needs mWav for sample rate, channels and encoding, so it can only run after the Wav
            // is built.
            int minBufSize = getMiniBufferSize();//每次取多少数据（一帧数据大小）
            byte[] buffer = new byte[minBufSize];
            int ret, len = 0;
            long start = System.currentTimeMillis();
            try {
                // Fills the buffer to exactly minBufSize before queueing, except for the final
                // remainder. A copy is queued because the buffer is reused.
                while ((ret = inputStream.read(buffer, len, minBufSize - len)) != -1) {
                    // Example: with a 4096-byte minimum and 10000 bytes left, two 4096-byte chunks
                    // are queued in the loop and the last 1808 bytes after end of stream.
                    len += ret;
                    if (len >= minBufSize) {
                        byte[] data = Arrays.copyOf(buffer, minBufSize);
                        mSoundData.put(data);//保存数据
                        len = 0;
                    }
                }
                if (len > 0) {
                    mSoundData.put(Arrays.copyOf(buffer, len));
                }
                mDownloadComplete = 1;//下载完成
                // An empty chunk wakes the player if it is waiting on an empty queue.
                mSoundData.offer(new byte[0]);
            } catch (IOException | InterruptedException e) {
                // The empty chunk also releases a player blocked in take(), so it can see -2 and
                // leave its loop.
                mDownloadComplete = -2;//下载中断
                mSoundData.offer(new byte[0]);
                isPlaying = false;
                onCompletionListener.onCompletion(-2);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        private Downloader(String url, boolean isLocal) {
            mUrlStr = url;
            this.isLocal = isLocal;
        }
    }

    public class RealPlayer implements Runnable {
        private AudioTrack mAudioTrack;

        private RealPlayer() {
        }

        /**
         * Builds a streaming AudioTrack whose format comes from the Wav header and whose buffer
         * size equals the chunk size the downloader queues.
         */
        private void initAudioTracker() {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            AudioFormat audioFormat = new AudioFormat.Builder()
                    .setEncoding(getEncoding())
                    .setSampleRate(mWav.getWavHeader().getMSampleRate())
                    .setChannelMask(getChannel())
                    .build();
            mAudioTrack = new AudioTrack(audioAttributes, audioFormat,
                    getMiniBufferSize(), AudioTrack.MODE_STREAM,
                    AudioManager.AUDIO_SESSION_ID_GENERATE);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        public void play() {
            byte[] temp;
            mAudioTrack.play();
            try {
                while (true) {
                    // take() blocks until the downloader queues a chunk, so the player can run
                    // ahead of the download without busy waiting.
                    temp = mSoundData.take();
                    if (mWav.getWavHeader().getMBitsPerSample() == 8) {
                        try {
                            mAudioTrack.write(temp, 0, temp.length, AudioTrack.WRITE_BLOCKING);
                        } catch (Exception e) {
                            //忽略单帧写入失败
                        }
                    } else if (mWav.getWavHeader().getMBitsPerSample() == 16) {
                        try {
                            // Example: the little-endian bytes 0x10, 0x00 become the short 16; a
                            // 4096-byte chunk yields 2048 samples, and an odd trailing byte is
                            // left out of the short view.
                            ShortBuffer shortBuffer = ByteBuffer.wrap(temp, 0, temp.length)
                                    .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                            short[] shorts = new short[shortBuffer.capacity()];
                            shortBuffer.get(shorts);
                            mAudioTrack.write(shorts, 0, shorts.length, AudioTrack.WRITE_BLOCKING);
                        } catch (Exception e) {
                            //忽略单帧写入失败
                        }
                    } else if (mWav.getWavHeader().getMBitsPerSample() == 32) {
                        try {
                            // Four bytes make each float sample, so a 4096-byte chunk yields 1024
                            // samples.
                            FloatBuffer floatBuffer = ByteBuffer.wrap(temp, 0, temp.length)
                                    .order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer();
                            float[] floats = new float[floatBuffer.capacity()];
                            floatBuffer.get(floats);
                            mAudioTrack.write(floats, 0, floats.length, AudioTrack.WRITE_BLOCKING);
                        } catch (Exception e) {
                            //忽略单帧写入失败
                        }
                    }
                    // Checked after the write, so the chunk just taken is played before the loop
                    // ends; the empty marker chunk writes nothing.
                    if (mDownloadComplete == 1 && mSoundData.isEmpty()) {
                        //下载完成 并且播放数据为空 ，停止播放
                        break;
                    }
                    if (mDownloadComplete == -2) {
                        //下载失败
                        break;
                    }
                }
            } catch (Exception e) {
                isPlaying = false;
                onCompletionListener.onCompletion(-2);
                return;
            } finally {
                // Runs on both exits, so the track is stopped and released and isPlaying cleared
                // before the listener call that follows the loop.
                mAudioTrack.stop();
                mAudioTrack.release();
                mAudioTrack = null;
                isPlaying = false;
            }
            //播放完成
            onCompletionListener.onCompletion(1);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void run() {
            // mWav is assigned, and a failure is notified, under this same lock, so checking
            // them and then waiting cannot miss the notify.
            synchronized (mWavReady) {
                if (mWav == null) {
                    try {
                        //等待
                        if (mDownloadComplete != -2) {
                            // Skipped when failure is already recorded, since its notify has
                            // already happened and waiting would never end.
                            mWavReady.wait();
                        }
                        // Still null after waking means the download failed, so the player exits
                        // without creating a track.
                        if (mWav == null) {
                            return;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            initAudioTracker();
            play();
        }
    }

    /**
     * Any channel count other than 1 is configured as stereo.
     */
    private int getChannel() {
        return mWav.getWavHeader().getMNumChannel() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
    }

    /**
     * Maps 8, 16 and 32 bits per sample to 8-bit PCM, 16-bit PCM and float PCM; other depths fall
     * back to the default encoding.
     */
    private int getEncoding() {
        return mWav.getWavHeader().getMBitsPerSample() == 8 ? AudioFormat.ENCODING_PCM_8BIT :
                mWav.getWavHeader().getMBitsPerSample() == 16 ? AudioFormat.ENCODING_PCM_16BIT :
                        mWav.getWavHeader().getMBitsPerSample() == 32 ? AudioFormat.ENCODING_PCM_FLOAT : AudioFormat.ENCODING_DEFAULT;
    }

    /**
     * The same value sizes the queued chunks and the AudioTrack buffer.
     */
    private int getMiniBufferSize() {
        int result = AudioTrack.getMinBufferSize(
                mWav.getWavHeader().getMSampleRate(),
                getChannel(),
                getEncoding());
        return result;
    }

    /**
     * 开始播放
     *
     * @param urlOrPath 音频网址或路径
     * @param isLocal 是本地音频
     */
    public void play(String urlOrPath, boolean isLocal) {
        // Clearing the queue and nulling mWav drops leftovers from a previous track before the new
        // threads start.
        isPlaying = true;
        mSoundData.clear();
        mDownloadComplete = -1;
        mWav = null;
        // Both threads start at once; the player blocks on mWavReady until the downloader has
        // built the Wav or failed.
        new Thread(new Downloader(urlOrPath, isLocal)).start();
        new Thread(new RealPlayer()).start();
    }

    /**
     * 播放结束监听
     */
    public void setOnCompletionListener(WavOnCompletionListener listener) {
        onCompletionListener = listener;
    }
}
