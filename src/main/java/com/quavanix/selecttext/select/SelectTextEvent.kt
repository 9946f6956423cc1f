/*
 * Carries a single type string as a Serializable event.
 */
package com.quavanix.selecttext.select

import java.io.Serializable

class SelectTextEvent(val type : String) : Serializable{

}
