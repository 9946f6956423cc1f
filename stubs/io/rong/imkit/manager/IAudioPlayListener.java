// Stand-in for the Rong IM kit (io.rong.imkit, not served): the listener of a voice being played.
package io.rong.imkit.manager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri, int duration);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
