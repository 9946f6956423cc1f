/*
 * Registers WebActivity's behaviour under a second route path.
 */
package com.sysavia.kb_web.ui

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/kb_web/ui/WebActivity2")
class TranslateWebActivity : WebActivity() {


}
