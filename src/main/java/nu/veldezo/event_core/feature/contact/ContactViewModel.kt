/*
 * Exposes the selected event's contact info as LiveData read from the repository's DAO. On
 * creation it launches retrieveContactInfo in viewModelScope, so that call is cancelled if the
 * view model is cleared.
 */
package nu.veldezo.event_core.feature.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource
import app.event.EventSelection
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ContactInfo
import app.repository.ContactRepository
import viewmodel.BaseViewModel

class ContactViewModel(
    val contactRepository: ContactRepository,
    val contactLoader: ArticleDataSource
) : BaseViewModel() {

    /**
     * The event ID is read once, at construction, so choosing another event later does not change
     * which row this LiveData follows.
     */
    val contactInfo: LiveData<ContactInfo?> =
        contactRepository.contactInfoDao.getContactInfo(EventSelection.getSelectedEventId())

    init {
        viewModelScope.launch { contactRepository.retrieveContactInfo() }
    }
}
