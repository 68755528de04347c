/*
 * A predicate that returns true for any argument, null included.
 */
package app.functions

object AlwaysTrueFunction : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?) = true
}
