/*
 * Fills the start-number bottom sheet from each profile it receives; a null profile leaves the
 * views untouched. It shows the initials and name, loads the avatar with Coil and hides the
 * initials when one exists, and prefills the start number from the state store or else the
 * profile.
 */
package feature.startnumber

import android.text.Selection
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import coil.load
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

class ProfileObserver(
    private val fragment: ProfileStartNumberBottomSheetFragment
) : Observer<Profile?> {

    override fun onChanged(profile: Profile?) {
        if (profile != null) {
            fragment.getBinding().initials.text = profile
                .initials
            if (profile.avatar != null) {
                fragment.getBinding().image.load(profile.avatar)
                fragment.getBinding().initials.visibility = View.GONE
            }
            fragment.getBinding().name.text = profile
                .name
            val startNumberInput = fragment.getBinding().startNumberInput.input
                as AppCompatEditText
            // A start number passed in the arguments wins over the one saved in the profile
            startNumberInput.setText(
                fragment.stateStore.value.startNumber
                    ?: profile.eventSettings?.startNumber ?: ""
            )
            // Puts the cursor at the end of the prefilled text; for "123" the caret sits at index
            // 3.
            startNumberInput.text?.let { Selection.setSelection(it, it.length) }
            // Link state is taken from the profile only when no start number came in through the
            // state store.
            if (fragment.stateStore.value.startNumber == null) {
                fragment.getStartNumberViewModel().updateLinkState(profile)
            }
            // The disconnect button shows only when the profile itself holds a start number;
            // INVISIBLE keeps its space in the layout.
            fragment.getBinding().disconnectButton.visibility =
                if (profile.eventSettings?.startNumber != null) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
        }
    }
}
