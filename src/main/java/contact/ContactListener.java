/*
 * Declares a single callback that receives a contact bottom sheet.
 */
package contact;

import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment;

public interface ContactListener {
    void onContactAction(ContactBottomSheetFragment contactBottomSheetFragment);
}
