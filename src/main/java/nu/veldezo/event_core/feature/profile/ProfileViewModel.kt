package nu.veldezo.event_core.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventParams
import app.analytics.LoggedEvent
import app.article.bind.ArticleDataSource
import app.event.EventSelection
import app.ext.dataOrNull
import app.ext.mirrorBoolean
import app.ext.postTrue
import app.ext.postTrueEvent
import app.livedata.MutableSingleLiveEvent
import app.livedata.SingleLiveEvent
import app.profile.ProfileState
import app.profile.RetrieveActivityLambda
import app.repository.ProfileRepository
import app.storage.defaultPreferences
import app.storage.moshi
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.sportid.data.model.AuthToken

@HiltViewModel
class ProfileViewModel @Inject constructor(
    internal val repository: ProfileRepository,
    @JvmField val analytics: ArticleDataSource
) : BaseViewModel() {

    private val _delete = MutableLiveData<Boolean>()
    val delete: LiveData<Boolean> = _delete.mirrorBoolean()
    private val _logout = MutableLiveData<Boolean>()
    val logout: LiveData<Boolean> = _logout.mirrorBoolean()
    private val _edit = MutableLiveData<Boolean>()
    val edit: LiveData<Boolean> = _edit.mirrorBoolean()
    private val _follow = MutableLiveData<Boolean>()
    val follow: LiveData<Boolean> = _follow.mirrorBoolean()
    private val _favourite = MutableLiveData<Boolean>()
    val favourite: LiveData<Boolean> = _favourite.mirrorBoolean()
    private val _newsletter = MutableLiveData<Boolean>()
    val newsletter: LiveData<Boolean> = _newsletter.mirrorBoolean()
    private val _gps = MutableLiveData<Boolean>()
    val gps: LiveData<Boolean> = _gps.mirrorBoolean()
    private val _connectStart = MutableLiveData<Boolean>()
    val connectStart: LiveData<Boolean> = _connectStart.mirrorBoolean()
    private val _settings = MutableLiveData<Boolean>()
    val settings: LiveData<Boolean> = _settings.mirrorBoolean()

    /** The register and log-in taps, as the container observes them (edit opens register, delete log in). */
    @JvmField val registerEvent = _edit
    @JvmField val loginEvent = _delete

    /** The global profile's avatar and following taps: favourite opens edit profile, newsletter the favourites. */
    @JvmField val editProfileEvent = _favourite
    @JvmField val favoritesEvent = _newsletter

    /** The event profile's QR and find-participants taps: follow opens the QR sheet, gps the participant search. */
    @JvmField val showQrEvent = _follow
    @JvmField val findParticipantsEvent = _gps

    /**
     * Starts at false, so an observer receives a value as soon as it attaches.
     */
    private val _loading = MutableLiveData(false)
    override val loading: MutableLiveData<Boolean> = _loading

    fun onConnectStartNumberClick() {
        analytics.tracker.track(
            LoggedEvent(
                "profile_click_connect_start_number",
                EventParams.EventInfo()
            )
        )
        _connectStart.postTrue()
    }

    fun onLogoutClick() {
        analytics.tracker.track(LoggedEvent("profile_click_logout", EventParams.EventInfo()))
        _logout.postTrue()
    }

    fun onSettingsClick() {
        analytics.tracker.track(LoggedEvent("profile_click_settings", EventParams.EventInfo()))
        _settings.postTrue()
    }

    /**
     * asLiveData collects repository.profile only while this LiveData has active observers.
     */
    @JvmField val profile: LiveData<Profile> = repository.profile

    private val _listUpdates: MutableLiveData<List<ListUpdate>> = MutableLiveData()
    val listUpdates: MutableLiveData<List<ListUpdate>> = _listUpdates

    private val _events = MutableLiveData<List<Event>>()
    val events: LiveData<List<Event>> = _events

    fun retrieveEvents() {
        viewModelScope.launch {
            repository.retrieveProfileEvents()
                .dataOrNull()
                ?.let {
                    // A result without data keeps the previous list. Setting value directly is
                    // allowed because viewModelScope runs on the main dispatcher.
                    _events.value = it
                }
        }
    }

    private val _profileUpdated = MutableSingleLiveEvent<Boolean>()

    val profileUpdated: SingleLiveEvent<Boolean> = _profileUpdated

    private val _profileFailed = MutableSingleLiveEvent<Boolean>()

    val profileFailed: SingleLiveEvent<Boolean> = _profileFailed

    /**
     * Retrieves the profile
     *
     * @param force Whether to show the own loading state instead of the BaseViewModel loading indicator
     * @param onComplete Called after a profile was retrieved
     */
    fun retrieveProfile(force: Boolean = false, onComplete: (() -> Unit)? = null) {
        // Only retrieve profile if user is still logged in
        defaultPreferences.getString("token", null)?.let { moshi.adapter(AuthToken::class.java).fromJson(it) }
            ?.let {
                // Reached only when a stored token parses into an AuthToken. Otherwise nothing
                // happens: no loading is shown, no event is posted and onComplete is not called.
                viewModelScope.launch {
                    // The indicator chosen here must be the same one cleared after the request, so
                    // both checks read the same force flag.
                    if (force) {
                        _loading.value = true
                    } else {
                        showLoading()
                    }

                    // A retrieval without data posts neither event and skips onComplete, but
                    // loading is still cleared below.
                    repository.retrieve().dataOrNull()?.let {
                        // With a selected event only a missing event setting counts, otherwise the state type decides
                        val notifyUpdated = if (EventSelection.hasSelectedEvent()) {
                            // With a selected event the state type is ignored. For example, a
                            // ProfileLoaded whose eventSettings id is null still posts
                            // profileUpdated.
                            it.profile.eventSettings?.id == null
                        } else {
                            // This when has no else branch, so any new ProfileState subtype must
                            // be handled here or the code stops compiling.
                            when (it) {
                                is ProfileState.ProfileUpdated -> true
                                is ProfileState.ProfileLoaded -> false
                            }
                        }
                        // Every retrieval with data posts exactly one of the two events. A
                        // successful retrieval with notifyUpdated false therefore posts
                        // profileFailed.
                        if (notifyUpdated) {
                            _profileUpdated.postTrueEvent()
                        } else {
                            _profileFailed.postTrueEvent()
                        }

                        // Invoke callback
                        onComplete?.invoke()
                    }

                    // Runs whether or not data came back, so the indicator never stays on after a
                    // normal return.
                    if (force) {
                        _loading.value = false
                    } else {
                        hideLoading()
                    }
                }
            }
    }

    fun trackProfileView(isSignedIn: Boolean) {
        analytics.tracker.track(LoggedEvent("profile_view", EventParams.SignedIn(isSignedIn)))
    }

    // The names the profile screens call these by.
    val listUpdatesLiveData: LiveData<List<ListUpdate>>
        get() = listUpdates

    val liveEvents: LiveData<List<Event>>
        get() = events

    val isProfileLoading: LiveData<Boolean>
        get() = loading

    fun refresh() = retrieveProfile()

    /** Loads the event profile's activity feed. */
    fun retrieveActivity() {
        viewModelScope.launch { RetrieveActivityLambda(this@ProfileViewModel)() }
    }

    fun loadProfile() = retrieveProfile()

    val user: LiveData<Profile>
        get() = profile

    /** The event profile's log-out button asks for confirmation as the other log-out taps do. */
    fun logout() = onLogoutClick()

    /** Where a start number is connected on the web: the selected event's registration page. */
    fun getConnectUrl(): String? = EventSelection.selectedEventLive.value?.register_url
}
