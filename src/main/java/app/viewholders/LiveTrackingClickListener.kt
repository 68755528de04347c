/*
 * Function object that, when given the live button, calls setItemClickListener on the owning
 * holder so that taps report through onClick.
 */
package app.viewholders

import androidx.appcompat.widget.AppCompatButton
import app.navigation.setItemClickListener

class LiveTrackingClickListener(
    val owner: LiveTrackingViewHolder,
    val onClick: (index: Int) -> Unit,
) : (AppCompatButton) -> Unit {

    override fun invoke(button: AppCompatButton) = owner.setItemClickListener(button, onClick)
}
