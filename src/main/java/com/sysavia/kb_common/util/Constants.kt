package com.sysavia.kb_common.util

object Constants {
    /** Address of the membership agreement page, opened from the purchase screens. */
    const val member_agreement = "https://h5.service.example/agreement/member.html"
}
