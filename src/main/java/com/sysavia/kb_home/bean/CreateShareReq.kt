/*
 * Carries the fields for creating a share as mutable, non-null values, with LinkedList lists where
 * CreateShareBean uses nullable ones.
 */
package com.sysavia.kb_home.bean

import java.util.LinkedList

data class CreateShareReq(
    var chapterId: String,
    var shareId: String,
    var coverUrls: LinkedList<String>,
    var title: String,
    var description: String,
    var topic: LinkedList<String>,
    var needPublish: Int,
    var voiceType: String,
)
