/*
 * Declares a Throwable whose message getErrorMessage returns directly as user-facing text.
 */
package com.sysavia.kb_common.extension

class DrataviaThrowable(msg: String): Throwable(msg)
