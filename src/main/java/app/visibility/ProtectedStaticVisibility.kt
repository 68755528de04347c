/*
 * Declares a protected static visibility marked as public API; it normalizes to protected and
 * keeps the base class comparison.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedStaticVisibility: Visibility("protected_static", isPublicAPI = true) {
    override fun normalize(): Visibility = Visibilities.Protected
    override val internalDisplayName: String get() = "protected/*protected static*/"
}
