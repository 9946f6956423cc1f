/*
 * Pairs total and finished question counts with the two type names and two color strings.
 */
package com.sysavia.kb_user.bean

data class QuestionProgressBean(
    val firstType: String,
    val secondType: String,
    val allQuestionCount: Int,
    val finishQuestionCount: Int,
    val color: String,
    val backColor: String
)
