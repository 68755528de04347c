/*
 * One-method contract that decides whether two type markers are equal.
 */
package app.typesystem

public interface TypeEqualityChecker {
    public fun areEqual(a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean
}
