/*
 * Suspends while the repository fetches the contact, then passes the result to dataOrNull.
 */
package contact

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.contact.ContactViewModel

suspend fun ContactViewModel.retrieveContactInfo() {
    contactRepository.getContact().dataOrNull()
}
