/*
 * Holds zero as a compile-time constant for shared use.
 */
package app.functions

object Constants {
    const val ZERO = 0
}
