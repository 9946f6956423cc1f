/*
 * Groups the integer codes of two sets, MeType and NewsType. Each set is paired with an IntDef
 * annotation kept only in source, so lint can flag ints that are not listed where that annotation
 * is placed.
 */
package com.sysavia.kb_common.base

import androidx.annotation.IntDef

object BaseInterface {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(MeType.DRAFT, MeType.CREATE, MeType.SHARE, MeType.LOOK, MeType.LIKE, MeType.COMMENT)
    annotation class MeTypes

    object MeType {
        const val DRAFT = 0
        const val CREATE = 1
        const val SHARE = 2
        const val LOOK = 3
        const val LIKE = 4
        const val COMMENT = 5
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(NewsType.LIKE, NewsType.COMMENT, NewsType.FANS, NewsType.LIST, NewsType.LIST_TV, NewsType.LIST_IV_TV)
    annotation class NewsTypes

    /**
     * The values start at 1, not 0 as in MeType, and they overlap with MeType (LIKE is 1 here but
     * 4 there), so a bare int does not show which set it belongs to.
     */
    object NewsType {
        const val LIKE = 1
        const val COMMENT = 2
        const val FANS = 3
        const val LIST = 4
        const val LIST_TV = 5
        const val LIST_IV_TV = 6
    }
}
