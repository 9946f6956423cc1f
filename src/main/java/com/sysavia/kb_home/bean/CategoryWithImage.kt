package com.sysavia.kb_home.bean

/**
 * 分类及Icon实体封装
 */
data class CategoryWithImage(
    /**分类内容*/
    var category: String,
    /**分类圆ICON*/
    var imageUrl: String,
    /**方形封面*/
    var imageUrlLong: String

)
