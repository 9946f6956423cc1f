/*
 * Holds voice-message values queued under one current key and plays them one after another through
 * WavPlayManager. Enqueueing with a new key discards everything queued before, and the map entry
 * for each key points at the shared queue list itself. playVoiceMessage starts playback, and on
 * completion posts findNextHQVoice to the main thread. That method dequeues the next value, casts
 * it to Uri and passes it to onAudioClick, so the chain continues until the queue empties or
 * continuous playback is off. V must be Uri for that chain to work.
 */
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import io.rong.common.RLog;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.utils.ExecutorHelper;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class PlayMapQueue<K, V> {
    private static PlayMapQueue instance;

    private boolean isPlayComplete = false;

    // 使用LinkedHashMap实现K-V映射
    private final Map<K, LinkedList<V>> map;
    // 使用LinkedList实现队列
    private final LinkedList<V> queue;

    public PlayMapQueue() {
        map = new LinkedHashMap<>();
        queue = new LinkedList<>();
    }

    public static synchronized PlayMapQueue getInstance() {
        if (instance == null) {
            synchronized (PlayMapQueue.class) {
                if (instance == null) {
                    instance = new PlayMapQueue();
                }
            }
            instance = new PlayMapQueue();
        }
        return instance;
    }

    /**
     * Three different keys in a row leave only the value 3 queued, because each new key resets the
     * queue, so dequeue prints 3.
     */
    public static void main(String[] args) {
        PlayMapQueue<String, Integer> queue = new PlayMapQueue<>();
        queue.enqueue("One", 1);
        queue.enqueue("Two", 2);
        queue.enqueue("Three", 3);

        queue.printQueue();

        // dequeue操作，同时输出被移除的值
        Integer value = queue.dequeue();
        System.out.println("Removed Value: " + value);

        queue.printQueue();
    }

    // 清空队列
    public void clearQueue() {

        // The map's values are the same list as queue, so clearing either empties that list.
        queue.clear();
        map.clear();
    }

    // 出队操作
    public V dequeue() {
        // Returns null when the queue is empty, which findNextHQVoice treats as the end of the
        // chain.
        if (queue.isEmpty()) {
            return null;
        } else {
            V value = queue.removeFirst();
            return value;
        }
    }

    // 入队操作
    public void enqueue(K key, V value) {
        // A key not seen before starts a fresh batch and drops the earlier key and its values; for
        // example, enqueue(a,u1), enqueue(a,u2), enqueue(b,u3) leaves only u3.
        if (!map.containsKey(key)) {
            isPlayComplete = false;
            queue.clear();
            map.clear();
            queue.add(value);
            map.put(key, queue);
        } else {
            // The same key appends; the put re-stores the same list, so the map's contents do not
            // change.
            queue.add(value);
            map.put(key, queue);
        }
    }

    public void findNextHQVoice(
            final Context context,
            final IManagerPlayListener
                    managerPlayListener) { // 继续查找下一个需要高清播放的语音消息，自动播放所需要自动转高清的语音消息
        // Continuous playback depends on the conversation config; when it is off, nothing is
        // dequeued and the queue stays as it is.
        if (!RongConfigCenter.conversationConfig().rc_play_audio_continuous) {
            RLog.e("main", "rc_play_audio_continuous is disabled.");
            return;
        }
        V willHQPlayUri = dequeue();
        if (willHQPlayUri != null) {
            // Goes through onAudioClick rather than playing directly, so a clip still playing is
            // stopped and VOIP use is checked first.
            onAudioClick((Uri) willHQPlayUri, context, managerPlayListener);
        }
    }

    public LinkedList<V> get(K key) {
        // Returns the live shared queue for the current key, or null for a key dropped by a later
        // enqueue.
        return map.get(key);
    }

    public void onAudioClick(
            Uri url, Context context, final IManagerPlayListener managerPlayListener) {
        // A click during playback stops the current clip first. If the playing Uri equals this
        // one, the click only stops.
        if (WavPlayManager.getInstance().isPlaying()) {
            Uri playUrl = WavPlayManager.getInstance().getPlayingUri();
            WavPlayManager.getInstance().stopPlay();
            if (playUrl != null && playUrl.equals(url)) {
                return;
            }
        }
        // While a VOIP call is active, playback is refused with a toast; nothing further is
        // dequeued, so the chain stops here.
        if (WavPlayManager.getInstance().isInVOIPMode(context)) {
            Toast.makeText(context, context.getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        playVoiceMessage(url, context, managerPlayListener);
    }

    public void playVoiceMessage(
            Uri uri, final Context context, final IManagerPlayListener managerPlayListener) {
        // A null uri is ignored and the listener is never called.
        if (uri != null) {
            WavPlayManager.getInstance()
                    .startPlay(
                            context, uri,  new IAudioPlayListener() {
                                @Override
                                public void onStart(Uri uri, int duration) {
                                    if (managerPlayListener != null) {
                                        managerPlayListener.onStart(uri, duration);
                                    }
                                }

                                @Override
                                public void onStop(Uri uri) {
                                    if (managerPlayListener != null) {
                                        managerPlayListener.onStop(uri);
                                    }
                                }

                                @Override
                                public void onComplete(Uri uri) {
                                    // Records whether this clip was the last one queued before the
                                    // next clip is fetched.
                                    if (queue.isEmpty()) {
                                        isPlayComplete = true;
                                    } else {
                                        isPlayComplete = false;
                                    }
                                    if (managerPlayListener != null) {
                                        managerPlayListener.onComplete(uri);
                                    }

                                    // Fetching the next clip is posted to the main thread, where
                                    // onAudioClick's toast and the player calls then run.
                                    ExecutorHelper.getInstance()
                                            .mainThread()
                                            .execute(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            findNextHQVoice(context, managerPlayListener);
                                                        }
                                                    });
                                }
                            });
        }
    }

    // 打印队列中的元素
    public void printQueue() {
        // Iterates the queued values in play order.
        for (V key : queue) {
            System.out.println("Key: " + key + ", Value: " + map.get(key));
        }
    }

    public int size() {
        // Counts the queued values for the current key, which is the only key kept.
        return queue.size();
    }
}
