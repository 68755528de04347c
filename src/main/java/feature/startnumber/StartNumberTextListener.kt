/*
 * Forwards each edited start number string unchanged to the fragment's start-number view model
 * through setStartNumber.
 */
package feature.startnumber

import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

internal class StartNumberTextListener(
    private val fragment: ProfileStartNumberBottomSheetFragment
) : Function1<String, Unit> {

    override fun invoke(startNumber: String) {
        fragment.getStartNumberViewModel().setStartNumber(startNumber)
    }
}
