/*
 * Derives every text on the image step from one nullable avatar path, where null means no image
 * has been chosen yet. Each resource LiveData maps that path, so setting avatarPath updates title,
 * description and both buttons together. Loading and error flags are held in mutable fields and
 * exposed through mirror.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.ext.mirror
import app.repository.ProfileRepository
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Profile
import viewmodel.BaseViewModel

class ProfileSetupImageViewModel(
    handle: SavedStateHandle,
    val repository: ProfileRepository,
) : BaseViewModel() {

    val profile: LiveData<Profile> = repository.profile
    /**
     * Read from the fragment arguments under the same key that
     * ProfileSetupImageFragment.newInstance writes.
     */
    val isLastPage = handle.get<Boolean>("extra_is_last_page") ?: false

    /**
     * Starts null, so the first emission shows the nothing-selected texts.
     */
    val avatarPath = MutableLiveData<String?>(null)

    @JvmField val avatarPathState: LiveData<String?> = avatarPath
    /** [avatarPathState] under the name the page's title reads it by. */
    @JvmField val mutablePermissionRequest: LiveData<String?> = avatarPathState

    /** [profile] under the name the page's title reads it by. */
    @JvmField val role: LiveData<Profile> = profile

    /**
     * Only null counts as unselected here, so an empty string gets the selected title.
     */
    val titleRes = avatarPathState.map {
        if (it == null) R.string.profile_setup_avatar_title else R.string.profile_setup_avatar_title_selected
    }
    val descriptionRes = avatarPathState.map {
        // Null removes the description once an image is chosen.
        if (it == null) R.string.profile_setup_avatar_description else null
    }
    /**
     * With a path set and isLastPage false this gives general_next; with isLastPage true it gives
     * general_finish.
     */
    val buttonTextRes = avatarPathState.map {
        when {
            it == null -> R.string.profile_setup_avatar_select
            !isLastPage -> R.string.general_next
            else -> R.string.general_finish
        }
    }
    val avatarButtonRes = avatarPathState.map {
        if (it == null) R.string.profile_setup_avatar_skip else R.string.profile_setup_avatar_change
    }

    /**
     * Created without a value, so it stays null until first set.
     */
    @JvmField val loadingState = MutableLiveData<Boolean>()
    val isLoading = loadingState.mirror()

    @JvmField val errorState = MutableLiveData<Boolean>()
    val isError = errorState.mirror()

}
