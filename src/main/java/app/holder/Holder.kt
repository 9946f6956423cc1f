/*
 * Marker interface with two type parameters and no members of its own.
 */
package app.holder

interface Holder<T, V>
