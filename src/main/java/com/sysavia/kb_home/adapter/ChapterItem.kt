/*
 * Mutable holder pairing a title, a number string and content text.
 */
package com.sysavia.kb_home.adapter

class ChapterItem(
    var title: String,
    var number: String,
    var content: String,
)
