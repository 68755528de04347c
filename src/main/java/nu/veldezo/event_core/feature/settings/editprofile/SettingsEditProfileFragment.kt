/*
 * Runs the edit-profile screen: a list of profile rows fed by the activity-wide profile, plus the
 * avatar photo flow. The image row offers camera or gallery. The camera path checks the CAMERA
 * permission and shoots into a cached file. Both paths send the image to a square crop screen,
 * whose output path goes to the view model's upload. The view model is shared across the
 * editProfile navigation graph, and its events LiveData closes this screen, as after a deletion.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import appcontext.AppContext
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.event.EventSelection
import app.ext.viewBinding
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import app.settings3.SettingsAdapter
import app.ui.hasPermission
import app.ui.lazyNavController
import editprofile.ProfileActionHandler
import editprofile.ProfileItemsObserver
import nu.veldezo.event_core.data.model.SettingsButtonAction
import java.io.File

@AndroidEntryPoint
class SettingsEditProfileFragment :
    Hilt_SettingsEditProfileFragment(R.layout.fragment_settings_edit_profile) {

    /**
     * The block clears the recycler's adapter and the adapter field; a fresh SettingsAdapter is
     * built in each onViewCreated.
     */
    val binding by viewBinding(FragmentSettingsEditProfileBinding::bind) {
        recycler.adapter = null
        adapter = null
    }

    /**
     * Scoped to the editProfile nav graph, so every screen inside that graph gets this same
     * instance and its field values.
     */
    private val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(
        R.id.editProfile
    )
    private val mainViewModel: MainViewModel by activityViewModels()

    @JvmField val `navController$delegate` = lazyNavController()
    private val navController get() = `navController$delegate`.value

    var adapter: SettingsAdapter? = null

    /**
     * Launchers are registered as properties because registerForActivityResult must be called
     * before the fragment is started; a denied permission does nothing.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { permission ->
        if (permission) {
            launchCamera()
        }
    }

    /**
     * Lazy because requireActivity only works once the fragment is attached; every shot reuses and
     * overwrites the same avatar_temp file in the cache.
     */
    private val tempImageUri by lazy {
        val file = File(requireActivity().cacheDir, "avatar_temp")
        // The authority must match a FileProvider declared for this package name, or getUriForFile
        // throws.
        FileProvider.getUriForFile(
            AppContext.context,
            AppContext.context.packageName + ".fileprovider",
            file
        )
    }

    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) { success ->
        if (success) {
            launchCrop(tempImageUri)
        }
    }

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri ->
        if (uri != null) {
            launchCrop(uri)
        }
    }

    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing result extra or file path ends the callback without an upload; a cancelled
            // crop never reaches this call.
            viewModel.upload(
                result.data
                    ?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)
                    ?.getUriFilePath(requireContext()) ?: return@registerForActivityResult
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.uploader.refresh()

        binding.back.setOnClickListener {
            navController.popBackStack()
        }

        binding.loadingIndicator.indeterminateTintList = EventSelection.primaryColorStateList

        // Every action except IMAGE goes to ProfileActionHandler, and its result is returned.
        // IMAGE opens a two-item chooser whose indices follow the array: 0 camera, 1 gallery.
        adapter = SettingsAdapter({ action -> if (action != SettingsButtonAction.IMAGE) return@SettingsAdapter ProfileActionHandler(this)(action)
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.settings_edit_profile_photo)
                .setItems(
                    arrayOf(
                        getString(R.string.settings_edit_profile_photo_camera),
                        getString(R.string.settings_edit_profile_photo_library)
                    )
                ) { _, which ->
                    when (which) {
                        0 -> {
                            launchCamera()
                        }

                        1 -> {
                            pickImageLauncher.launch("image/*")
                        }
                    }
                }
                .show()
        })

        binding.recycler.adapter = adapter

        mainViewModel.profile.observe(viewLifecycleOwner, ProfileItemsObserver(this))

        // Any emission pops this screen; deleteProfile sets it to true in its completion callback.
        viewModel.events.observe(viewLifecycleOwner) {
            navController.popBackStack()
        }
    }

    /** The navigation controller the edit-profile rows navigate with. */
    fun getStoreOwner() = navController

    fun launchGallery() = pickImageLauncher.launch("image/*")

    /** Deletes the profile and signs out (DeleteProfileCoroutine), then closes this screen. */
    fun deleteProfile() {
        viewModel.deleteProfile { viewModel.events.value = true }
    }

    fun launchCamera() {
        // Without the permission, the request launcher runs instead, and a grant calls back into
        // this method.
        if (hasPermission(Manifest.permission.CAMERA)) {
            takePictureLauncher.launch(tempImageUri)
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun launchCrop(uri: Uri) {
        val options = CropImageOptions()
        options.allowRotation = false
        options.allowCounterRotation = false
        options.allowFlipping = false
        // A fixed 1:1 ratio yields a square avatar; rotation and flipping are turned off in the
        // cropper.
        options.fixAspectRatio = true; options.aspectRatioX = 1; options.aspectRatioY = 1
        options.outputCompressQuality = 95
        // The contract only builds the intent; cropLauncher parses the result itself from the raw
        // extras.
        cropLauncher.launch(CropImageContract().createIntent(requireContext(), CropImageContractOptions(uri, options)))
    }

}
