/*
 * Shows the notification step of profile setup. Each onStart reads whether the "general" and
 * "live_tracking" notification channels are enabled and passes both flags to this page's view
 * model. onViewCreated sets the numbered title and the button label, then observes that model's
 * map through a ChangeObserver tied to this fragment. bindToggleRow styles one switch row from a
 * title, a divider flag and an enabled flag.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.ext.viewBinding
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.feature.ui.FragmentClickListener
import app.ui2.UiHelpers
import app.binding.FragmentProfileSetupNotificationsBinding
import app.binding.SettingsItemBinding
import app.article.bind.ChangeObserver
import app.event.EventSelection
import app.viewmodel.ThemeUtils
import app.binding.SettingsSwitchRow

@AndroidEntryPoint
class ProfileSetupNotificationsFragment : Hilt_ProfileSetupNotificationsFragment(R.layout.fragment_profile_setup_notifications) {

    val binding: FragmentProfileSetupNotificationsBinding by viewBinding(FragmentProfileSetupNotificationsBinding::bind)
    private val viewModel: ProfileSetupNotificationsViewModel by viewModels()
    @JvmField val `profileSetupViewModel$delegate` = hiltNavGraphViewModels<ProfileSetupViewModel>(R.id.profileSetup)

    /**
     * This is -1 only when the fragment has no arguments, because getInt returns 0 for a missing
     * key. It is lazy, so it is read once per instance.
     */
    private val pageNumber by lazy { arguments?.getInt(EXTRA_PAGE_NUMBER) ?: -1 }
    private val isLastPage by lazy { arguments?.getBoolean(EXTRA_IS_LAST_PAGE, false) ?: false }

    /**
     * This runs on every start, not just the first, so the flags are read again when the user
     * comes back to this screen.
     */
    override fun onStart() {
        super.onStart()

        NotificationManagerCompat.from(requireContext()).let {
            val generalEnabled = UiHelpers.isNotificationChannelEnabled(it, "general")
            val liveTrackingEnabled = UiHelpers.isNotificationChannelEnabled(it, "live_tracking")
            viewModel.setToggleStates(generalEnabled, liveTrackingEnabled)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // For pageNumber 3 this gives "3. " followed by the localized title.
            title.text = "%d. %s".format(pageNumber, getString(R.string.profile_setup_notifications_title))
            // The last page shows Finish and every other page shows Next.
            nextButton.setText(if (!isLastPage) R.string.general_next else R.string.general_finish)
            nextButton.setOnClickListener(FragmentClickListener(this@ProfileSetupNotificationsFragment))
        }

        viewModel.toggleStates.observe(viewLifecycleOwner, ChangeObserver(this))
    }

    /**
     * The enabled flag sets both the checked and the enabled state, so an off channel shows as an
     * unchecked, locked switch at 30% opacity.
     */
    fun SettingsItemBinding.bindToggleRow(title: Int, showDivider: Boolean, enabled: Boolean) {
        with(SettingsSwitchRow(this)) {
        // Each tint list below pairs state_checked with its negation, and the first matching entry
        // wins. The checked track uses the primary colour at alpha 130 of 255, about 51%.
        message.imageTintList = EventSelection.getPrimaryColorStateList()

        // Set thumb color
        control.thumbTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                EventSelection.getPrimaryColor(),
                ThemeUtils.getColor(root, R.attr.colorOnBackground)
            )
        )

        // Set track color
        control.trackTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                ColorUtils.setAlphaComponent(EventSelection.getPrimaryColor(), 130),
                ContextCompat.getColor(root.context, R.color.color_on_background_12)
            )
        )

        message.setImageResource(R.drawable.ic_bell_padded)
        divider.isVisible = showDivider
        this.title.setText(title)
        control.isChecked = enabled
        control.isEnabled = enabled
        // One factor dims the icon, the title and the switch together.
        val alpha = if (enabled) 1f else 0.3f
        message.alpha = alpha
        this.title.alpha = alpha
        control.alpha = alpha
        }
    }

    /**
     * Argument keys read by pageNumber and isLastPage.
     */
    companion object {
        const val EXTRA_PAGE_NUMBER = "extra_page_number"
        const val EXTRA_IS_LAST_PAGE = "extra_is_last_page"
    }
}
