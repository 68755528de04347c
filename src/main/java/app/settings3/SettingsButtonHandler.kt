/*
 * Maps each settings button action to what it opens: a navigation step out of the settings screen,
 * a feedback email dialog, a terms or privacy web page, a login or registration activity, or a
 * logout confirmation. Everything is reached through the SettingsFragment given at construction,
 * including its nav controller, context, view models, email helper and activity result launchers.
 * Each call must therefore come while the fragment is attached, because requireContext and
 * requireActivity throw otherwise. Actions the when does not list are ignored.
 */
package app.settings3

import android.content.Intent
import android.net.Uri
import app.dialog.AlertDialogParams
import app.event.EventSelection
import app.ext.openUrl
import app.register.Customization
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.profile.LogoutConfirmAction
import app.navigation.ViewUtils
import com.mylaps.eventapp.fivekada.R
import eventmap.BugReportEmailClickListener
import eventmap.SuggestionEmailClickListener
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity

class SettingsButtonHandler(private val fragment: SettingsFragment) : (SettingsButtonAction) -> Unit {
    override fun invoke(action: SettingsButtonAction) {
        when (action) {
            // navigateSafely takes the nav controller and a fixed action id, so each screen change
            // here depends on that action being defined from the settings destination.
            SettingsButtonAction.EDIT_PROFILE -> ViewUtils.navigateSafely(fragment.findNavController(), ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsEditProfileFragment))
            SettingsButtonAction.UNITS -> ViewUtils.navigateSafely(fragment.findNavController(), ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsUnitsFragment))
            SettingsButtonAction.FEATURES -> ViewUtils.navigateSafely(fragment.findNavController(), ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsFeaturesFragment))
            SettingsButtonAction.APPEARANCE -> ViewUtils.navigateSafely(fragment.findNavController(), ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsAppearanceFragment))
            // Profile is read once from the main view model when the dialog is built; the bug
            // listener gets this snapshot even if the profile changes before the user taps.
            SettingsButtonAction.FEEDBACK -> {
                val emailHelper = fragment.emailHelper
                val context = fragment.requireContext()
                val profile = fragment.mainViewModel.profile.value
                val appName = context.getString(R.string.app_name)
                // SENDTO with a mailto: URI targets email apps; recipient, subject and body are
                // left to the listeners, which all share this single intent.
                val intent = Intent("android.intent.action.SENDTO")
                intent.type = "text/plain"
                intent.data = Uri.parse("mailto:")
                intent.putExtra("android.intent.extra.EMAIL", arrayOf("team@feedback.example"))
                val dialog = AlertDialogParams(context, 0)
                // Neutral sends a bug report and positive sends a suggestion; only the bug
                // listener gets the profile.
                dialog.setNeutralButton(
                    R.string.feedback_report_bug,
                    BugReportEmailClickListener(intent, context, appName, emailHelper, profile)
                )
                dialog.setPositiveButton(
                    R.string.feedback_suggestion,
                    SuggestionEmailClickListener(intent, context, appName, emailHelper)
                )
                // The negative button gets no listener and only closes the dialog.
                dialog.setNegativeButton(R.string.general_cancel)
                dialog.show()
            }
            // Uses the selected event's URL when an event is selected and has one; otherwise falls
            // back to the app-wide string resource, read through EventSelection.context instead of
            // the fragment's context.
            SettingsButtonAction.TERMS_OF_USE -> fragment.openUrl(EventSelection.selectedEvent.value?.termsConditionsUrl ?: EventSelection.context.getString(R.string.terms_conditions_url))
            SettingsButtonAction.PRIVACY_POLICY -> fragment.openUrl(EventSelection.selectedEvent.value?.privacyPolicyUrl ?: EventSelection.context.getString(R.string.privacy_policy_url))
            SettingsButtonAction.ABOUT -> ViewUtils.navigateSafely(fragment.findNavController(), ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutBottomSheetFragment))
            // Login and registration both start through a result launcher, but through different
            // launchers on the fragment, so their results reach different callbacks.
            SettingsButtonAction.LOG_IN -> {
                val launcher = fragment.resultLauncher
                val activity = fragment.requireActivity()
                // Customization carries the event's primary color plus the enter and exit
                // animation pair for the launched activity.
                val customization = Customization(
                    EventSelection.getPrimaryColor(),
                    intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)
                )
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("extra_customization", customization)
                launcher.launch(intent, null)
            }
            SettingsButtonAction.REGISTER -> {
                val launcher = fragment.pickLauncher
                val activity = fragment.requireActivity()
                val customization = Customization(
                    EventSelection.getPrimaryColor(),
                    intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)
                )
                val intent = Intent(activity, RegisterActivity::class.java)
                // Only registration sets the extra_uses_poe_editor flag; login sends the
                // customization extra alone.
                intent.putExtra("extra_uses_poe_editor", true)
                intent.putExtra("extra_customization", customization)
                launcher.launch(intent, null)
            }
            // Logout is gated behind a yes/no dialog. The yes button runs LogoutConfirmAction, and no only
            // dismisses.
            SettingsButtonAction.LOG_OUT -> {
                val dialog = AlertDialogParams(fragment.requireContext(), 0)
                dialog.setTitle(R.string.profile_logout_dialog_title)
                dialog.setMessage(R.string.profile_logout_dialog_message)
                dialog.setConfirmButton(R.string.general_yes, LogoutConfirmAction(fragment.viewModel))
                dialog.setNegativeButton(R.string.general_no)
                dialog.show()
            }
            else -> Unit
        }
    }
}
