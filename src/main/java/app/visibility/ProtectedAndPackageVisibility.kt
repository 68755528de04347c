/*
 * Defines a combined protected-and-package visibility, marked as public API, that normalizes to
 * protected and renders as protected with a marker comment.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility: Visibility("protected_and_package", true) {
    override fun compareTo(visibility: Visibility): Int? = when {
        this == visibility -> 0
        // Internal is treated as incomparable, so null is returned instead of an order.
        visibility === Visibilities.Internal -> null
        Visibilities.isPrivate(visibility) -> 1
        else -> -1
    }
    override fun normalize(): Visibility = Visibilities.Protected
    override val internalDisplayName: String get() = "protected/*protected and package*/"
}
