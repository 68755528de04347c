/*
 * Fills the contact bottom sheet from each non-null ContactInfo, then hides the loader and shows
 * the content. Each text row is hidden when its resulting text is blank. The social links are
 * rebuilt as one inflated row per link, each bound to that link's click listener. The action
 * button always gets a listener for the whole contact info but shows only when a website is set.
 */
package contact

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.binding.SocialLinkItemBinding
import app.event.EventSelection
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment

class ContactInfoObserver(
    private val fragment: ContactBottomSheetFragment
) : Observer<ContactInfo?> {
    override fun onChanged(contactInfo: ContactInfo?) {
        if (contactInfo != null) {
            fragment.binding.apply {
                text.text = contactInfo.description
                text.isVisible = text.text.isNotBlank()

                organization.text = contactInfo.address.organization
                organization.isVisible = !organization.text.isNullOrBlank()

                street.text =
                    "${contactInfo.address.street ?: ""} ${contactInfo.address.houseNumber ?: ""}"
                // Missing parts become empty strings, so with neither street nor number the text
                // is one space, which counts as blank and hides the row; the postal code row works
                // the same way.
                street.isVisible = street.text.isNotBlank()

                postalcode.text =
                    "${contactInfo.address.postalCode ?: ""} ${contactInfo.address.city ?: ""}"
                postalcode.isVisible = postalcode.text.isNotBlank()

                phone.text = contactInfo.phoneNumber
                phoneContainer.isVisible = phone.text.isNotBlank()

                email.text = contactInfo.emailAddress
                emailContainer.isVisible = email.text.isNotBlank()

                // Cleared first so repeated updates do not stack duplicate link rows.
                buttons.removeAllViews()
                contactInfo.socialLinks.forEachIndexed { index, socialLink ->
                    SocialLinkItemBinding.inflate(fragment.layoutInflater, buttons, true)
                        .apply {
                            image.imageTintList = EventSelection.primaryColorStateList
                            image.setImageResource(
                                (socialLink.icon ?: Icon.GENERAL_SOCIAL).imageRes
                            )
                            name.text = socialLink.name

                            // Only the last row hides its divider, so a single link shows none.
                            divider.isVisible =
                                index != contactInfo.socialLinks.lastIndex

                            container.setOnClickListener(
                                ViewClickListener(
                                    fragment,
                                    socialLink
                                )
                            )
                        }

                }

                actionButton.setOnClickListener(ViewClickListener(fragment, contactInfo))
                actionButton.isVisible = contactInfo.website != null

                loader.isGone = true
                content.isVisible = true
            }
        }
    }

}
