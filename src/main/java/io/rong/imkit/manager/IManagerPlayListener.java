/*
 * Callbacks for a played clip's start, stop and completion, each given its Uri.
 */
package io.rong.imkit.manager;

import android.net.Uri;

public interface IManagerPlayListener {

    public void onStart(Uri uri, int position);

    public void onStop(Uri uri);

    public void onComplete(Uri uri);

}
