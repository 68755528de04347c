/*
 * Runs the profile image step, where the user takes a photo or picks one from the gallery and the
 * result goes through a square crop. Results from the permission request, camera, gallery and crop
 * activities each arrive in a ProfileSetupImageResultCallback built with its own number, 0 to 3.
 * The photo dialog buttons and the two page buttons follow the same pattern with their own
 * listener objects. The texts and buttons come from ProfileSetupImageViewModel's LiveData, which
 * is observed once the view exists. The flow-wide ProfileSetupViewModel is shared through the
 * profileSetup navigation graph.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.binding.FragmentProfileSetupImageBinding
import app.event.EventSelection as AppContext
import app.dialog.AlertDialogParams
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.viewBinding
import app.profilesetup.ProfileAvatarObserver
import app.profilesetup.ProfileImageObserver
import app.profilesetup.ProfileSetupImageClickListener
import app.profilesetup.ProfileSetupImageDialogClickListener
import app.profilesetup.ProfileSetupImageObserver
import app.profilesetup.ProfileSetupImageResultCallback
import app.ui.hasPermission
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.mylaps.eventapp.fivekada.R
import java.io.File

class ProfileSetupImageFragment : Hilt_ProfileSetupImageFragment(R.layout.fragment_profile_setup_image) {

    val binding by viewBinding(FragmentProfileSetupImageBinding::bind)
    val viewModel: ProfileSetupImageViewModel by viewModels()
    val setupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)

    /**
     * Activity result launchers must be registered before the fragment reaches STARTED, so they
     * are created as field initializers during construction.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ProfileSetupImageResultCallback(this, 0))
    /**
     * TakePicture writes the photo to the Uri passed at launch and reports only a Boolean success.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), ProfileSetupImageResultCallback(this, 1))

    /**
     * GetContent delivers the picked content Uri, or null when the picker is cancelled.
     */
    @JvmField val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), ProfileSetupImageResultCallback(this, 2))
    /**
     * Takes the plain intent built in startCrop, so the crop result arrives as a raw
     * ActivityResult.
     */
    val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileSetupImageResultCallback(this, 3))

    /**
     * Lazy because requireContext throws until the fragment is attached; the dialog is built once
     * and then reused.
     */
    val photoDialog by lazy {
        AlertDialogParams(requireContext(), 0).apply {
            setTitle(R.string.photo_alert_dialog_title)
            setMessage(R.string.photo_alert_dialog_message)
            setPositiveButton(R.string.take_photo, ProfileSetupImageDialogClickListener(this@ProfileSetupImageFragment, 0))
            setNeutralButton(R.string.choose_from_gallery, ProfileSetupImageDialogClickListener(this@ProfileSetupImageFragment, 1))
            setNegativeButton(R.string.cancel)
        }.create()
    }

    /**
     * The fixed name in the cache directory means each new photo overwrites the previous one.
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
     * authority covers that path.
     */
    val tempImageUri: Uri by lazy {
        val tempFile = File(requireActivity().cacheDir, "avatar_temp")
        FileProvider.getUriForFile(
            AppContext.context,
            AppContext.context.packageName + ".fileprovider",
            tempFile,
        )
    }

    /**
     * Gives -1 only when there are no arguments. A bundle without the key gives getInt's default
     * of 0.
     */
    val pageNumber by lazy { arguments?.getInt(EXTRA_PAGE_NUMBER) ?: -1 }
    val isLastPage by lazy { arguments?.getBoolean(EXTRA_IS_LAST_PAGE, false) ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup views
        binding.initials.text = when (viewModel.avatarPathState.value.isNullOrEmpty()) {
            // With pageNumber 2 this shows "2. " followed by the avatar title. A null or empty
            // path both count as no image here.
            true -> "%d. %s".format(pageNumber, getString(R.string.profile_setup_avatar_title))
            // Falls back to an empty name while the profile has not loaded.
            false -> getString(R.string.profile_setup_avatar_title_selected, viewModel.profile.value?.firstName ?: "")
        }
        binding.addConfirmButton.setOnClickListener(ProfileSetupImageClickListener(this, 0))
        binding.skipChangeButton.apply {
            setTextColor(EventSelection.primaryColor)
            setOnClickListener(ProfileSetupImageClickListener(this@ProfileSetupImageFragment, 1))
        }

        // Observe view model
        viewModel.profile.observe(viewLifecycleOwner, ProfileAvatarObserver(this))
        // observeNonNull is used for the two Boolean flags, which start without a value. The
        // resource observers use plain observe because descriptionRes can be null.
        viewModel.isLoading.observeNonNull(viewLifecycleOwner, ProfileSetupImageObserver(this, 0))
        viewModel.isError.observeNonNull(viewLifecycleOwner, ProfileSetupImageObserver(this, 1))
        viewModel.avatarPathState.observe(viewLifecycleOwner, ProfileImageObserver(this))
        viewModel.titleRes.observe(viewLifecycleOwner, ProfileSetupImageObserver(this, 2))
        viewModel.descriptionRes.observe(viewLifecycleOwner, ProfileSetupImageObserver(this, 3))
        viewModel.buttonTextRes.observe(viewLifecycleOwner, ProfileSetupImageObserver(this, 4))
        viewModel.avatarButtonRes.observe(viewLifecycleOwner, ProfileSetupImageObserver(this, 5))
    }

    fun launchCamera() {
        when {
            hasPermission(Manifest.permission.CAMERA) -> {
                // With the permission already held, the camera writes straight into tempImageUri.
                cameraLauncher.launch(tempImageUri)
            }
            else -> {
                // Without the permission, only the request is started here; its result goes to the
                // callback numbered 0.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    fun startCrop(uri: Uri) {
        CropImageOptions().apply {
            allowRotation = false
            allowCounterRotation = false
            allowFlipping = false
            // A fixed 1:1 ratio forces a square crop.
            fixAspectRatio = true; aspectRatioX = 1; aspectRatioY = 1
            // The compression quality is on a 0 to 100 scale.
            outputCompressQuality = 95
        }.let {
            // CropImageContract is used only to build the intent; launching it through
            // cropLauncher returns the result as a raw ActivityResult.
            cropLauncher.launch(CropImageContract().createIntent(requireContext(), CropImageContractOptions(uri, it)))
        }
    }

    companion object {
        private const val EXTRA_PAGE_NUMBER = "extra_page_number"
        private const val EXTRA_IS_LAST_PAGE = "extra_is_last_page"

        /**
         * The argument keys must stay equal to the key ProfileSetupImageViewModel reads from its
         * SavedStateHandle, which is filled from these arguments.
         */
        fun newInstance(pageNumber: Int, isLastPage: Boolean) = ProfileSetupImageFragment().apply {
            arguments = bundleOf(
                EXTRA_PAGE_NUMBER to pageNumber,
                EXTRA_IS_LAST_PAGE to isLastPage,
            )
        }
    }
}
