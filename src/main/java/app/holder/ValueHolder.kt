/*
 * Abstract base holding one mutable value, exposed to Java as a public field.
 */
package app.holder

abstract class ValueHolder<V>(@JvmField var value: V) : Holder<Any, V>
