/*
 * Rebuilds the edit-profile list each time the observed profile changes and hands it to the
 * fragment's adapter. The list order is the screen order: image, personal fields, an optional
 * event section, then the delete button. Each row carries the SettingsButtonAction that
 * ProfileActionHandler later dispatches.
 */
package editprofile

import androidx.lifecycle.Observer
import app.ui2.CountryRegistry
import app.event.EventSelection
import java.time.format.FormatStyle
import app.event.model.ScreenItem
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import app.ui.formatDate

internal class ProfileItemsObserver(private val fragment: SettingsEditProfileFragment) :
    Observer<Profile?> {
    override fun onChanged(value: Profile?) {
        // A null profile returns early, so the adapter keeps its current items.
        val profile = value ?: return
        val fragment = fragment
        val eventSettings = profile.eventSettings
        // Empty when there are no event settings or no role, so the role row then shows a blank
        // value.
        val roleName = eventSettings?.role
            ?.let { eventRole -> fragment.getString(eventRole.nameRes) }.orEmpty()

        // The list is built in full and only then passed to setItems; if the fragment's adapter is
        // null, the list is discarded.
        buildList<ScreenItem> {
            add(
                ScreenItem.ImageItem(
                    imageUrl = profile.avatarUrl,
                    initials = profile.initials(),
                ),
            )
            add(
                ScreenItem.ValueButtonItem(
                    value = profile.fullName(),
                    action = SettingsButtonAction.NAME,
                ),
            )
            add(
                ScreenItem.ValueButtonItem(
                    value = profile.birthDate?.formatDate(FormatStyle.SHORT).orEmpty(),
                    action = SettingsButtonAction.DATE_OF_BIRTH,
                ),
            )
            add(
                ScreenItem.ValueButtonItem(
                    value = profile.email.orEmpty(),
                    action = SettingsButtonAction.EMAIL,
                ),
            )
            // The password row never shows a value and only acts as a button.
            add(ScreenItem.ValueButtonItem(value = "", action = SettingsButtonAction.PASSWORD))
            add(
                ScreenItem.ValueButtonItem(
                    value = profile.gender
                        ?.translatedName
                        ?.let(fragment::getString)
                        .orEmpty(),
                    action = SettingsButtonAction.GENDER,
                ),
            )
            // A missing or empty country code skips the lookup, and a code the registry cannot
            // find also gives an empty value.
            add(
                ScreenItem.ValueButtonItem(
                    value = profile.countryCode
                        ?.takeIf { it.isNotEmpty() }
                        ?.let(CountryRegistry::findCountry)
                        ?.displayName
                        .orEmpty(),
                    action = SettingsButtonAction.NATIONALITY,
                ),
            )

            // Without a selected event the list has 9 items; with one it gains a divider and the
            // role row, plus the start number for a participant, giving 11 or 12.
            if (EventSelection.hasSelectedEvent) {
                add(ScreenItem.DividerItem)
                add(
                    ScreenItem.ValueButtonItem(
                        value = roleName,
                        action = SettingsButtonAction.ROLE,
                    ),
                )

                if (eventSettings?.role == ProfileRole.PARTICIPANT) {
                    add(
                        ScreenItem.ValueButtonItem(
                            value = eventSettings.startNumber.orEmpty(),
                            action = SettingsButtonAction.START_NUMBER,
                        ),
                    )
                }
            }

            add(ScreenItem.DividerItem)
            add(
                ScreenItem.ButtonItem(
                    iconResId = null,
                    action = SettingsButtonAction.DELETE_PROFILE,
                ),
            )
        }.also { fragment.adapter?.setItems(it) }
    }
}
