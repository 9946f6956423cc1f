/*
 * Registers OssServiceImpl under the ARouter path /service/oss; its init does nothing with the
 * context.
 */
package com.sysavia.kb_home.viewmodel

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/service/oss")
class OssServiceImpl : OssService {
	override fun init(context: Context?) {
	}
}
