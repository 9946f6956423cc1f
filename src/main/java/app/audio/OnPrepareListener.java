/*
 * One-method callback that AudioPlayerManager's prepared listeners forward to.
 */
package app.audio;

public interface OnPrepareListener { public abstract void onPrepare();
}
