/*
 * A single MutableLiveData holds the EventMessage for the whole process. eventLiveData returns it,
 * and observers receive the module, key and args of each posted message.
 */
package com.sysavia.kb_common.util

import androidx.lifecycle.MutableLiveData

/** One shared event stream. */
class EventMessage(val module: String, val key: String, val args: List<Any>)

private val events = MutableLiveData<EventMessage>()

fun eventLiveData(): MutableLiveData<EventMessage> = events

/**
 * postValue delivers on the main thread. Several posts made before delivery collapse into the last
 * one.
 */
fun postEvent(data: MutableLiveData<EventMessage>, message: EventMessage) = data.postValue(message)
