/*
 * Callback told whether a swipe menu is now open or closed.
 */
package io.rong.imkit.widget;

public interface SwipeMenuStateListener {
    void menuIsOpen(boolean isOpen);
}
