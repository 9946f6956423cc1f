// Stand-in for the one-tap number sign-in SDK (com.mobile.auth.gatewayauth, not served). Plain: there is no
// carrier network here, so the environment is reported unavailable and every token request fails, and the
// app takes its own fallback to SMS login.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View view;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return view.findViewById(id);
    }
}
