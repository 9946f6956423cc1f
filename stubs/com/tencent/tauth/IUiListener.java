// Stand-in for the QQ SDK (not served): the share callback interface that QQShareUtil passes.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
