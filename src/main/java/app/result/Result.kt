/*
 * Sealed result type whose only case carries a Long id value.
 */
package app.result

sealed class Result {
    class IdValue(val value: Long) : Result()
}
