package app.repository

import app.api.ProfileService
import app.cache.dao.ParticipantDao2
import app.cache.dao.ProfileDao
import app.cache.dao.SettingsDao
import androidx.lifecycle.LiveData
import config.AppConfig
import app.event.EventSelection
import app.ext.apiCall
import app.profile.ProfileState
import app.profile.ProfileState.ProfileUpdated
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import resource.Result

/**
 * Volgt de 'Repository Pattern'
 * Repository is verantwoordelijk voor het opvragen en opgevraagd resultaat verwerken van de data van ProfileService
 */
class ProfileRepository(
    val profileService: ProfileService,
    val profileDao: ProfileDao,
    private val participantDao: ParticipantDao2,
    val settingsDao: SettingsDao,
) {
    /** The repository itself, read by the participant detail as the profile's source. */
    val profileSource get() = this

    /**
     * Get profile
     *
     */
    fun getProfile() =
        profileDao.observeProfile()

    /**
     * [retrieve] under the name the timeline calls.
     */
    suspend fun fetchProfile() = retrieve()

    /**
     * Retrieve
     *
     */
    suspend fun retrieve(): Result<out ProfileState> {
        val response = apiCall {
            // Without a selected event the general profile is fetched, otherwise the profile for
            // that event.
            val profile = if (!EventSelection.hasSelectedEvent())
                profileService.getProfile()
            else
                profileService.getProfileForEvent(EventSelection.getSelectedEventId())

            // Verwijder alle data welke nu mogelijk niet meer valide is
            return@apiCall ProfileState.ProfileLoaded(profile).also {
                // Runs only after a profile was returned. The stored unique_identifier and all
                // cached settings are cleared before the new profile is saved.
                AppConfig.shouldBackupPreferences.edit().remove("unique_identifier").apply()
                settingsDao.deleteAll()
                save(it.profile)
            }
        }

        // 403 betekend dat het profiel opnieuw geinitialiseerd kan of reeds geinitialiseerd is. Verwijder alle data van de app
        if (response.error?.statusCode == 403) {
            // Clear the cached profile before re-initialising; the result of the re-initialisation
            // is returned in place of the 403 error.
            profileDao.deleteAll()
            return initializeProfile()
        }
        return response
    }

    /**
     * Initialiseer het profiel opnieuw met de bewaarde unieke identifier
     */
    private suspend fun initializeProfile(): Result<out ProfileState> {
        // The identifier is read at call time. If it is absent, null is sent as its value.
        val parameters = mapOf(
            "unique_identifier" to AppConfig.shouldBackupPreferences.getString("unique_identifier", null)
        )
        return apiCall {
            ProfileUpdated(profileService.initializeProfile(parameters))
                .also { save(it.profile) }
        }
    }


    /**
     * Sla het profiel en de bijbehorende deelnemer op
     *
     * @param profile
     */
    suspend fun save(profile: Profile) {
        profileDao.insert(profile)
        // A profile without a participant leaves any previously stored participant untouched.
        profile.participant?.let { participantDao.save(it) }
    }

    /**
     * Update gps enabled
     *
     * @param enabled
     */
    suspend fun updateGpsEnabled(enabled: Boolean) =
        updateProfile(mapOf("event_settings" to mapOf("gps_enabled" to enabled)))

    /**
     * Update privacy
     *
     * @param isPrivate
     * @param pincode
     */
    suspend fun updatePrivacy(isPrivate: Boolean, pincode: String?) =
        updateProfile(if(pincode != null) mapOf("is_private" to isPrivate, "pincode" to pincode) else mapOf("is_private" to isPrivate))

    /**
     * Update newsletter
     *
     * @param enabled
     */
    suspend fun updateNewsletter(enabled: Boolean) =
        updateProfile(mapOf("event_settings" to mapOf("newsletter" to enabled)))

    /**
     * Update event settings
     *
     * @param eventSettings
     */
    suspend fun updateEventSettings(eventSettings: EventSettings) =
        updateProfile(
            mapOf(
                "event_settings" to mapOf(
                    "general_updates" to eventSettings.general,
                    "live_tracking_updates" to eventSettings.liveTracking
                )
            )
        )

    /**
     * Update profile
     *
     * @param parameters
     */
    suspend fun updateProfile(parameters: Map<String, Any?>) = apiCall {
        val profile = if (!EventSelection.hasSelectedEvent())
            profileService.updateProfile(parameters)
        else
            profileService.updateProfile(parameters, EventSelection.getSelectedEventId())

        // The profile returned by the server is cached, not the parameters sent.
        save(profile)
        profile
    }

    /**
     * Uploads the avatar image (JPEG bytes) and caches the profile the server returns.
     */
    suspend fun updateAvatar(image: ByteArray) = apiCall {
        val body = image.toRequestBody("image/jpeg".toMediaType())
        val profile = if (!EventSelection.hasSelectedEvent())
            profileService.updateAvatar(body)
        else
            profileService.updateAvatar(body, EventSelection.getSelectedEventId())
        save(profile)
        profile
    }

    suspend fun retrieveActivity() = apiCall {
        // Unlike retrieve and updateProfile, this does not check hasSelectedEvent first.
        profileService.getActivity(EventSelection.getSelectedEventId())
    }

    /**
     * The cached profile, as its readers observe it.
     */
    @Suppress("UNCHECKED_CAST")
    val profile: LiveData<Profile>
        @JvmName("observeProfile") get() = profileDao.observeProfile() as LiveData<Profile>

    /**
     * The events the profile takes part in.
     */
    suspend fun retrieveProfileEvents() = apiCall { profileService.getEvents() }

    suspend fun updateProfileRole(role: ProfileRole) =
        updateProfile(mapOf("event_settings" to mapOf("role" to role)))


    /**
     * Unlinks the start number from the profile for the selected event and caches the returned profile.
     */
    suspend fun unlinkStartNumber() = apiCall {
        profileService.unlinkStartNumber(EventSelection.getSelectedEventId()).also { save(it) }
    }
}
