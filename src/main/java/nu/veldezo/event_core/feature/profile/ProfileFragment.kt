/*
 * Drives the profile screen. onViewCreated tints the loading indicator, asks ProfileViewModel for
 * the profile, then feeds each of the view model's LiveData streams into its own ProfileObserver,
 * told apart by an index. Two activity result launchers hand their results to
 * ProfileActivityResultListener. The observers and listeners receive this fragment, so they reach
 * the binding, view models, navigator and launchers through its public fields.
 */
package nu.veldezo.event_core.feature.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.event.EventSelection
import app.ext.observeBoolean
import app.ext.viewBinding
import app.profile.ProfileActivityResultListener
import app.profile.ProfileObserver
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentProfileBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import kotlin.reflect.KProperty

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {
    /**
     * Binds the view inflated from the layout given to the constructor, so the fragment never
     * inflates it itself.
     */
    private val binding: FragmentProfileBinding by viewBinding(FragmentProfileBinding::bind)

    val viewModel: ProfileViewModel by viewModels()
    /**
     * activityViewModels returns the instance shared with the host activity, while viewModel is
     * scoped to this fragment alone.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val navigator by lazyNavController()

    /** The binding's delegate and property, as the Java observer reads the binding. */
    @JvmField val bindingDelegate = viewBinding(FragmentProfileBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.loadingIndicator.indeterminateTintList = EventSelection.primaryColorStateList

        // Starts a fetch every time the view is created; the view model skips it when no token is
        // stored.
        viewModel.retrieveProfile()

        // Tying observers to viewLifecycleOwner drops them when the view is destroyed, so a
        // recreated view does not collect duplicates. Indexes 1 to 3 go to gps, connectStart and
        // settings, even though those are registered last.
        viewModel.loading.observe(viewLifecycleOwner, ProfileObserver(this, 0))
        viewModel.profileUpdated.observe(viewLifecycleOwner, ProfileObserver(this, 4))
        viewModel.profileFailed.observe(viewLifecycleOwner, ProfileObserver(this, 5))
        viewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this, 6))

        viewModel.edit.observeBoolean(viewLifecycleOwner, ProfileObserver(this, 7))
        viewModel.delete.observeBoolean(viewLifecycleOwner, ProfileObserver(this, 8))
        viewModel.logout.observeBoolean(viewLifecycleOwner, ProfileObserver(this, 9))
        viewModel.follow.observeBoolean(viewLifecycleOwner, ProfileObserver(this, 10))
        viewModel.favourite.observeBoolean(viewLifecycleOwner, ProfileObserver(this, 11))
        viewModel.newsletter.observeBoolean(viewLifecycleOwner, ProfileObserver(this, 12))
        viewModel.gps.observeBoolean(viewLifecycleOwner, ProfileObserver(this, 1))
        viewModel.connectStart.observeBoolean(viewLifecycleOwner, ProfileObserver(this, 2))
        viewModel.settings.observeBoolean(viewLifecycleOwner, ProfileObserver(this, 3))
    }

    /**
     * Both launchers are registered in property initializers, so they exist before the fragment is
     * created, as the Activity Result API requires; indexes 0 and 1 tell the listener which
     * launcher answered.
     */
    private val firstResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileActivityResultListener(this, 0))

    private val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileActivityResultListener(this, 1))

    /** The register and log-in launchers under the names the Java observer starts them by. */
    @JvmField val registerLauncher: ActivityResultLauncher<Intent> = firstResultLauncher

    @JvmField val loginLauncher: ActivityResultLauncher<Intent> = secondResultLauncher

    companion object {
        /**
         * Holds a reference to the binding property itself, not to its value.
         */
        @JvmField val bindingDelegates = arrayOf<KProperty<*>>(ProfileFragment::binding)
    }
}
