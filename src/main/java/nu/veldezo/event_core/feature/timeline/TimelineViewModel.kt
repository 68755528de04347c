/*
 * Backs a timeline screen with LiveData built from local DAO queries, plus suspend steps that
 * refresh the repositories behind that data. The timeline reaches observers through a
 * MediatorLiveData fed by a TimelineObserver. The following state comes from combining
 * participants with the profile. The private fetch steps are exposed under public names, so the
 * imported refreshAll and retrieveNextPageLambda helpers can run them from viewModelScope. The
 * pagination stored by the timeline fetch is what next-page loading reads.
 */
package nu.veldezo.event_core.feature.timeline

import app.analytics.EventParams
import app.analytics.LoggedEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import filter2.EventFilterState
import events.LiveEvent
import events.MutableLiveEvent
import app.ext.apiCall
import app.ext.dataOrNull
import globalcache.FeatureFlagStore
import kotlinx.coroutines.delay
import app.ext.combine
import eventmap.ToggleState
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.sportid.data.model.AuthToken
import app.preferences.AppPreferences
import app.repository.EventRepository
import repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RetrieveAllWithLimitContinuation
import app.repository.TimelineRepository
import app.repository.TimelineRetrieveContinuation
import app.event.EventSelection
import session.SessionPreferences
import app.timeline.FollowingState
import app.timeline.TimelineObserver
import app.article.bind.ArticleDataSource
import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.timeline.refreshData as refreshAll
import app.timeline.retrieveNextPageLambda
import event.MutableEventLiveData
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sponsor

class TimelineViewModel(
    private val eventConfigBridge: EventFilterState,
    val timelineRepository: EventRepository,
    val timelineSource: TimelineRepository,
    private val liveUpdater: ParticipantsRepository,
    private val notificationsRepository: NotificationsRepository,
    private val profileRepository: ProfileRepository,
    @JvmField val analyticsTracker: ArticleDataSource
) : BaseViewModel() {

    /**
     * Null until set, for example by fetchTimeline; while it is null, loadNextTimelinePage returns
     * without loading anything.
     */
    @JvmField var pagination: Pagination? = null

    /**
     * Starts from the preferences and the filter at construction. Inside this class it is
     * recomputed only after fetchEvents gets data.
     */
    private val _canSwitchEvent = MutableLiveData(hasMultipleEvents())
    val canSwitchEvent: LiveData<Boolean> get() = _canSwitchEvent

    private val _canSwitchEventFlow = MutableLiveEvent<Boolean>(isSticky = false)
    val canSwitchEventFlow: LiveEvent<Boolean> = _canSwitchEventFlow

    private val _refreshFlow = MutableLiveEvent<Boolean>(isSticky = false)
    val refreshFlow: LiveEvent<Boolean> = _refreshFlow

    private val _timeline = MediatorLiveData<Timeline>()
    val timeline: LiveData<Timeline> get() = _timeline

    val timelineState: LiveData<FollowingState>

    init {
        timelineRepository.eventCache.select(EventSelection.selectedEventId)

        val profile = profileRepository.profile
        val pageLive = timelineSource.timelineDao.timeline()
        // Each emission of the DAO timeline query is handed to TimelineObserver, which also
        // receives this view model and the mediator.
        _timeline.addSource(pageLive, TimelineObserver(this, _timeline))

        val participants = liveUpdater.participantsDao.participants()
        // A null participant list becomes an empty one, so FollowingState always receives a list;
        // the profile value is passed through as it is.
        timelineState = participants.combine(profile).map { (participants, profile) ->
            FollowingState(profile, participants ?: emptyList())
        }
    }

    // privates

    private suspend fun fetchEvent() {
        // The retrieved event is not kept here, so any effect comes from what the repository does
        // during the call.
        timelineRepository.retrieveEvent(EventSelection.selectedEventId)
            .dataOrNull()
    }

    private suspend fun fetchEvents() {
        // With the favorites-only filter on, no events are fetched and canSwitchEvent keeps its
        // current value.
        if (eventConfigBridge.isOnlyFavorites) return

        apiCall(
            RetrieveAllWithLimitContinuation(
                timelineRepository, 1, null
            )
        )
            .dataOrNull()
            ?.also { _canSwitchEvent.setValue(hasMultipleEvents()) }
    }

    /**
     * A failed fetch leaves the previous pagination in place.
     */
    private suspend fun fetchTimeline() {
        apiCall(TimelineRetrieveContinuation(timelineSource, null))
            .dataOrNull()
            ?.also { pagination = it.pagination }
    }

    private suspend fun fetchNotificationsUnread() {
        // The unread count goes to ToggleState.setFlag; when the call yields no data, nothing is
        // set.
        notificationsRepository.fetchUnreadCount().dataOrNull()
            ?.also { ToggleState.setFlag(it.count) }
    }

    /**
     * Fetches the profile when an auth token is stored, then the live updates
     * when live tracking is enabled
     */
    private suspend fun fetchInitialData() {
        // A stored token string is parsed with Moshi as an AuthToken. The profile is fetched only
        // when that parse gives a non-null token.
        val tokenJson = SessionPreferences.defaultPreferences.getString("token", null)
        val auth = if (tokenJson != null) {
            SessionPreferences.moshi.adapter(AuthToken::class.java).fromJson(tokenJson)
        } else {
            null
        }
        if (auth != null) {
            profileRepository.fetchProfile().dataOrNull()
        }

        // The live-updates fetch runs only with live tracking enabled, and only after the profile
        // step has finished.
        if (!FeatureFlagStore.isEnabled(Feature.LIVE_TRACKING)) return

        delay(500)

        liveUpdater.fetchLiveUpdates().dataOrNull()
    }

    // publics

    fun hasMultipleEvents(): Boolean {
        val isSingleEvent = AppPreferences.defaultPreferences.getBoolean("is_single_event", false)
        // If is_single_event is absent or false, the result is true. If it is true, the result is
        // false unless the favorites-only filter is on, which makes it true again.
        return !isSingleEvent || eventConfigBridge.isOnlyFavorites
    }

    /**
     * The timeline's live data as the next-page loader and the fragment write to it.
     */
    val timelineLive: MediatorLiveData<Timeline> get() = _timeline

    // The refresh steps under the names refreshData and refreshTimeline call them by.
    suspend fun loadNotificationsUnread() = fetchNotificationsUnread()

    suspend fun sendTrackingTime() = fetchEvent()

    suspend fun reloadPagination() = fetchEvents()

    suspend fun loadTimeline() = fetchTimeline()

    suspend fun pollLiveTracking() = fetchInitialData()

    /**
     * Runs refreshData in the view model's scope, as the screen does on start and on pull.
     */
    fun refreshData() {
        // Launching in viewModelScope ties the refresh to this view model, so it is cancelled when
        // the view model is cleared.
        viewModelScope.launch { refreshAll() }
    }

    /**
     * Appends the page behind the pagination's next link; without one there is nothing to load.
     */
    fun loadNextTimelinePage() {
        // The next link is read before launching, so a later change to pagination does not alter
        // this load.
        val next = pagination?.links?.next ?: return
        viewModelScope.launch { retrieveNextPageLambda(this@TimelineViewModel, next) }
    }

    fun onEventTitleClick(eventId: Long, title: String) {
        // Logs the event id and title as an update-view analytics event; no state of the view
        // model changes.
        analyticsTracker.analytics.trackEvent(
            LoggedEvent(
                "timeline_click_event_update",
                EventParams.UpdateView(eventId, title)
            )
        )
    }

    /** Set on an event's first visit: the screen opens the event's welcome overlay (as the tracking intro). */
    val canSwitchEventState = MutableEventLiveData<Boolean>(sticky = false)

    /**
     * Reads preferences on every call, so it can differ from canSwitchEvent until fetchEvents
     * recomputes that value.
     */
    fun hasSwitchEventButton(): Boolean = hasMultipleEvents()

    /** Fires once when the switch-event feature discovery is due. */
    val showFeatureDiscovery = MutableEventLiveData<Boolean>(sticky = false)

    /** An inline notification toggle: stored on the signed-in profile's event settings. */
    fun updateNotificationSetting(type: String, value: Boolean) {
        viewModelScope.launch {
            // The setting is sent nested under event_settings: type "reminders" with true becomes
            // {event_settings: {reminders: true}}. The call's result is not kept.
            profileRepository.updateProfile(mapOf("event_settings" to mapOf(type to value))).dataOrNull()
        }
    }

}
