/*
 * Open, empty base class for subclasses to extend; it adds no state.
 */
package com.sysavia.kb_common.base

open class FlowBaseRepository {
}
