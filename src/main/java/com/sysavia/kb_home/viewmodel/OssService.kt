/*
 * Marker interface that lets OssService be looked up as an ARouter IProvider.
 */
package com.sysavia.kb_home.viewmodel

import com.alibaba.android.arouter.facade.template.IProvider

interface OssService: IProvider
