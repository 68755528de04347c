/*
 * Turns a tapped edit-profile row into its reaction: the image row and the delete row open alert
 * dialogs, the field rows navigate to their edit screens, and any other action is ignored. Dialogs
 * are built on the fragment's context and wired to ProfileDialogAction instances that carry the
 * fragment and an integer code. Navigation passes the destination id together with the fragment's
 * store owner.
 */
package editprofile

import app.navigation.ActionNavigation
import com.mylaps.eventapp.fivekada.R
import app.dialog.AlertDialogParams
import app.event.EventSelection
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

internal class ProfileActionHandler(private val fragment: SettingsEditProfileFragment) :
    Function1<SettingsButtonAction, Unit> {
    override fun invoke(action: SettingsButtonAction) {
        when (action) {
            SettingsButtonAction.IMAGE -> {
                val owner = fragment
                val alertDialog = AlertDialogParams(
                    owner.requireContext(), 0
                )
                // The two entries differ only in the code given to ProfileDialogAction, 1 for the
                // photo entry and 2 for the gallery entry, so keep each code paired with its
                // label.
                alertDialog.addItem(R.string.take_photo, ProfileDialogAction(owner, 1))
                alertDialog.addSecondItem(
                    R.string.choose_from_gallery,
                    ProfileDialogAction(owner, 2),
                )
                // Cancel gets only a label, with no action attached.
                alertDialog.setNegativeButton(R.string.cancel)
                alertDialog.show()
            }

            // Each field row navigates from this screen with its own action id, and all of them
            // pass the same store owner argument.
            SettingsButtonAction.NAME ->
                ActionNavigation.navigate(
                    R.id.action_settingsEditProfileFragment_to_settingsEditProfileNameFragment,
                    fragment.getStoreOwner(),
                )

            SettingsButtonAction.DATE_OF_BIRTH ->
                ActionNavigation.navigate(
                    R.id.action_settingsEditProfileFragment_to_settingsEditProfileDateOfBirthFragment,
                    fragment.getStoreOwner(),
                )

            SettingsButtonAction.GENDER ->
                ActionNavigation.navigate(
                    R.id.action_settingsEditProfileFragment_to_settingsEditProfileGenderFragment,
                    fragment.getStoreOwner(),
                )

            SettingsButtonAction.EMAIL ->
                ActionNavigation.navigate(
                    R.id.action_settingsEditProfileFragment_to_settingsEditProfileEmailFragment,
                    fragment.getStoreOwner(),
                )

            SettingsButtonAction.PASSWORD ->
                ActionNavigation.navigate(
                    R.id.action_settingsEditProfileFragment_to_settingsEditProfilePasswordFragment,
                    fragment.getStoreOwner(),
                )

            // NATIONALITY opens the country edit screen.
            SettingsButtonAction.NATIONALITY ->
                ActionNavigation.navigate(
                    R.id.action_settingsEditProfileFragment_to_settingsEditProfileCountryFragment,
                    fragment.getStoreOwner(),
                )

            // ROLE and START_NUMBER can only be tapped when ProfileItemsObserver shows those rows,
            // which it does only while an event is selected.
            SettingsButtonAction.ROLE ->
                ActionNavigation.navigate(
                    R.id.action_settingsEditProfileFragment_to_settingsEditProfileRoleFragment,
                    fragment.getStoreOwner(),
                )

            SettingsButtonAction.START_NUMBER ->
                ActionNavigation.navigate(
                    R.id.action_settingsEditProfileFragment_to_settingsEditProfileStartNumberFragment,
                    fragment.getStoreOwner(),
                )

            // Deletion is not started here; it only follows a tap on the positive button, whose
            // ProfileDialogAction carries code 0.
            SettingsButtonAction.DELETE_PROFILE -> {
                val owner = fragment
                val alertDialog = AlertDialogParams(
                    owner.requireContext(), 0
                )
                // The trash icon is tinted with the selected event's primary colour.
                alertDialog.setIcon(
                    res = R.drawable.ic_trash,
                    color = EventSelection.primaryColor
                )
                alertDialog.setTitle(R.string.settings_remove_account_dialog_title)
                alertDialog.setMessage(R.string.settings_remove_account_dialog_message)
                alertDialog.setPositiveButton(
                    R.string.general_remove,
                    ProfileDialogAction(owner, 0),
                )
                alertDialog.setNegativeButton(R.string.general_cancel)
                alertDialog.show()
            }

            else -> {}
        }
    }
}
