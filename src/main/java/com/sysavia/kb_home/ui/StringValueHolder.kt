/*
 * Subclass of h6.b typed to String that passes its constructor argument straight through.
 */
package com.sysavia.kb_home.ui

class StringValueHolder(param: Any?) : h6.b<String>(param)
