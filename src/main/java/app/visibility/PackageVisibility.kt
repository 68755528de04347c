/*
 * Defines a package visibility for reflection descriptors that compares equal only to itself,
 * greater than private visibilities and less than any other; it normalizes to protected and is not
 * public API.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility: Visibility("package", false) {
    override fun compareTo(visibility: Visibility): Int? = when {
        this === visibility -> 0
        Visibilities.isPrivate(visibility) -> 1
        else -> -1
    }
    override fun normalize(): Visibility = Visibilities.Protected
    override val internalDisplayName: String get() = "public/*package*/"
}
