/*
 * Starts playback of a chat audio view once a RecyclerView stops scrolling. onScrolled records the
 * first and last visible adapter positions from a LinearLayoutManager. When the list reaches idle,
 * onScrollStateChanged calls playVisibleAudio, which walks the attached children up to that span
 * and passes the first fully visible rightAudioView to dispatchAudioTag. The three public fields
 * are the only state the two callbacks share, so the search range always comes from the latest
 * scroll event that had a LinearLayoutManager.
 */
package com.sysavia.kb_home.adapter;

import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_home.R;
import com.sysavia.kb_home.voicerecord.view.ReflectVisualizeView;

    /**
     * Holds no reference to any RecyclerView, so each callback works only on the view it is
     * passed.
     */
    public class AutoPlayScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Set only in onScrolled. visibleCount is last minus first position, so 3 and 7 give 4. It
         * stays 0 until the first scroll event, and until then only the first child is checked.
         */
        public int firstVisiblePosition, lastVisiblePosition, visibleCount;
        public enum AudioTagEnum {
            TAG_PLAY_AUDIO,TAG_PAUSE_AUDIO
        }

        // Applies the tag to the first audio view that is fully visible
        public final void playVisibleAudio(RecyclerView recyclerView, AudioTagEnum tag) {
            // The loop indexes attached children, not adapter positions, and its bound is
            // inclusive: with visibleCount 4 it checks children 0 through 4, which is five views.
            for (int i = 0; i <= visibleCount; i++) {
                // Asking for a child index beyond the attached children returns null, so that
                // index is skipped.
                if (recyclerView != null && recyclerView.getChildAt(i) != null) {

                    if (recyclerView.getChildAt(i).findViewById(R.id.rightAudioView) != null) {
                        ReflectVisualizeView audioView = recyclerView.getChildAt(i).
                                findViewById(R.id.rightAudioView);
                        Rect rect = new Rect();
                        // getLocalVisibleRect fills in the visible part in the view's own
                        // coordinates. With a height of 120, a clipped rect of 0..80 fails the
                        // test below and the search moves on to the next child.
                        audioView.getLocalVisibleRect(rect);
                        int height = audioView.getHeight();
                        if (rect.top == 0 && rect.bottom == height) {
                            dispatchAudioTag(tag, audioView);
                            // Stopping here means at most one view gets the tag on each call.
                            break;
                        }
                        continue;
                    }
                    if (recyclerView.getChildAt(i).findViewById(R.id.rightAudioView) != null) {
                        ReflectVisualizeView audioView = recyclerView.getChildAt(i).findViewById(R.id.rightAudioView);
                        Rect rect = new Rect();
                        audioView.getLocalVisibleRect(rect);

                        int height = audioView.getHeight();
                        if (rect.top == 0 && rect.bottom == height) {
                            dispatchAudioTag(tag, audioView);
                            break;
                        }
                        continue;
                    }
                }
            }
        }

        public final void dispatchAudioTag(AudioTagEnum tag,ReflectVisualizeView audioView) {
            // Turns the tag into a single call on the view. The listener itself only ever passes
            // TAG_PLAY_AUDIO, but outside callers can pass TAG_PAUSE_AUDIO.
            switch (tag) {
                case TAG_PLAY_AUDIO:
                    audioView.playAudio();
                    break;
                case TAG_PAUSE_AUDIO:
                    audioView.pauseAudio();
                    break;
                default:

                    break;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only the idle state triggers playback, so dragging and settling start nothing and
            // audio begins only once the list is at rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                playVisibleAudio(recyclerView, AudioTagEnum.TAG_PLAY_AUDIO);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // A GridLayoutManager also passes this check because it extends LinearLayoutManager.
            // With any other manager the fields keep their previous values.
            if (manager instanceof LinearLayoutManager) {

                LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                // On an empty list both lookups return -1, so visibleCount becomes 0.
                firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                lastVisiblePosition = linearManager.findLastVisibleItemPosition();
                visibleCount = lastVisiblePosition - firstVisiblePosition;
            }
        }
    }
