/*
 * Holds the explore screen's state and starts six loads one after another as soon as it is
 * created. Header and featured items are posted to private MutableLiveData, and only when a fetch
 * returns data. Races, shortcuts and contact info are LiveData taken directly from repositories
 * and their DAOs, which the other loads refresh. Every fetch result goes through dataOrNull, so a
 * failed call changes nothing. The fragment calls refreshRaces, loadHeader and loadFeatured again
 * on pull-to-refresh, and the retrieve… aliases forward to the same loads.
 */
package nu.veldezo.event_core.feature.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ext.Transformations
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource as ArticleDataSourceImpl
import app.event.EventSelection
import app.ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Race
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.unreadCount
import app.repository.RaceRepository
import app.repository.ShortcutRepository
import eventmap.ToggleState
import viewmodel.BaseViewModel

class ExploreViewModel(
    private val headerRepository: EventRepository,
    private val featuredRepository: ContactRepository,
    private val liveUpdateService: RaceRepository,
    private val pollingService: ShortcutRepository,
    private val notificationService: NotificationsRepository,
    val settingsStore: ArticleDataSourceImpl
) : BaseViewModel() {

    /** [settingsStore] and [notificationService] under the names the Java click listeners read. */
    @JvmField val analyticsRepository: ArticleDataSourceImpl = settingsStore
    @JvmField val notifications: NotificationsRepository = notificationService

    /**
     * Has no initial value, so observers receive nothing until the first successful load.
     */
    private val _header = MutableLiveData<ExploreHeaderComponent>()
    val header: LiveData<ExploreHeaderComponent> = _header

    val races: LiveData<List<Race>> = liveUpdateService.observeRaces()
    /**
     * A null entity or null items become an empty list; selectedEventId is read once, when the
     * view model is built.
     */
    val shortcuts: LiveData<List<ListShortcut>> = Transformations.map(
        pollingService.listShortcutsCacheDao.observeShortcuts(EventSelection.selectedEventId)
    ) { it?.items.orEmpty() }

    private val _featured = MutableLiveData<List<ListUpdate.Featured>>()
    val featured: LiveData<List<ListUpdate.Featured>> = _featured

    /**
     * Bound to the event selected at construction; loads here never set it directly.
     */
    val contactInfo: LiveData<ContactInfo?> = featuredRepository.contactInfoDao.observeContactInfo(
        EventSelection.selectedEventId
    )

    init {
        // Runs on viewModelScope, so each load starts only after the one before it returns, and a
        // slow call delays all the later ones.
        viewModelScope.launch {
            refreshRaces()
            loadHeader()
            loadFeatured()
            refreshLiveStatus()
            loadNotifications()
            refreshContacts()
        }
    }

    suspend fun refreshRaces() {
        // The result is discarded; the call matters only for what the repository does.
        featuredRepository.fetchRaces().dataOrNull()
    }

    suspend fun loadHeader() {
        // On failure the previous header stays, so a failed refresh does not blank the list.
        val header = headerRepository.getHeader().dataOrNull() ?: return

        _header.value = header
    }

    suspend fun loadFeatured() {
        val featured = headerRepository.getFeatured().dataOrNull() ?: return

        _featured.value = featured
    }

    suspend fun refreshLiveStatus() {
        liveUpdateService.loadRace().dataOrNull()
    }

    suspend fun loadNotifications() {
        val notifications = notificationService.retrieveUnreadCount().dataOrNull() ?: return

        // The unread count decides the flag that drives the fragment's unread indicator.
        ToggleState.setFlag(notifications.unreadCount)
    }

    suspend fun refreshContacts() {
        // Refreshes the source behind the shortcuts LiveData.
        pollingService.refreshShortcuts().dataOrNull()
    }

    // The names refreshData and its continuations (package explore) call the loads by.
    suspend fun initialLoading() = startLoading()

    /**
     * Each alias only forwards to the load on its right; for example, retrieveRaces runs
     * refreshLiveStatus.
     */
    suspend fun retrieveUnreadCount() = loadNotifications()

    suspend fun retrieveExplore() = loadHeader()

    suspend fun retrieveRaces() = refreshLiveStatus()

    suspend fun retrieveWidgets() = refreshContacts()

    suspend fun retrieveLatestFeatured() = loadFeatured()

    suspend fun retrieveContactInfo() = refreshRaces()
}
