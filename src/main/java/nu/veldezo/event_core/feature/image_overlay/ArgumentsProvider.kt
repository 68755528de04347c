/*
 * Supplies a fragment's arguments Bundle on each call, throwing IllegalStateException when the
 * fragment has none.
 */
package nu.veldezo.event_core.feature.image_overlay

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle = this.fragment.arguments
        ?: throw IllegalStateException("Fragment ${this.fragment} has null arguments")
}
