package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_common.base.BaseViewModel

/**
 * The play screen's chapter view model; the screen only obtains it from Koin.
 */
class ChapterViewModel : BaseViewModel()
