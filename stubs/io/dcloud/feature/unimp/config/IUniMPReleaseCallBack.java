// Stand-in for the DCloud uni-app mini-program runtime (io.dcloud, not served; a whole host program). Plain:
// a released package is copied to the run path, and opening a mini-program records what was asked (id, page,
// extra data) and the events sent to it; nothing is shown.
package io.dcloud.feature.unimp.config;

public interface IUniMPReleaseCallBack {
    void onCallBack(int code, Object pArgs);
}
