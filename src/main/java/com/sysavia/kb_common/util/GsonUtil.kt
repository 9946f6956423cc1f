package com.sysavia.kb_common.util

import com.google.gson.Gson

/** The shared Gson that screens reach as getGson(). */
private val gson = Gson()

fun getGson(): Gson = gson
