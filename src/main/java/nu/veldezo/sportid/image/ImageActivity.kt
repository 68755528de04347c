/*
 * Hosts a screen for picking and uploading an image, set up from intent extras: an image type, a
 * location id and an optional Customization. onCreate copies the type and id into ImageViewModel,
 * shows one of two fragments and observes four view-model states. Picking goes through
 * ImagePicker: a camera or gallery result is sent to a square cropper, and the cropped URI reaches
 * the picker callback. onImageSelected then stores that URI in the view model.
 */
package nu.veldezo.sportid.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.register.BaseActivity
import app.register.Customization
import app.binding.layouts.FragmentSlotBinding
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.mylaps.eventapp.fivekada.R
import app.ext.resolveThemeAttribute
import kotlin.LazyThreadSafetyMode
import app.dialogs.Snackbar as MessageBanner
import nu.veldezo.sportid.SportIdDesign
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.image.ImageActivityObserver
import app.image.ImagePicker

class ImageActivity : BaseActivity(), ImagePicker.ImagePickerCallback {

    /**
     * Inflated lazily with no parent. The root must be a FragmentContainerView or the cast fails,
     * and it serves as both the binding root and its container slot.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.activity_image, null, false)
            ?: throw NullPointerException("rootView")
        val container = view as FragmentContainerView
        FragmentSlotBinding(container, container)
    }

    val viewModel by viewModel<ImageViewModel>()

    @JvmField
    val errorView = lazy {
        val rootView = findViewById<View>(android.R.id.content) as ViewGroup
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_close_shield)!!
        val color = resolveThemeAttribute(R.attr.colorError)
        val title = getString(R.string.general_oops)
        val message = getString(R.string.upload_image_error_failure)

        val banner = MessageBanner.make(rootView)
        (banner.views.icon as ImageView).setImageDrawable(icon)
        (banner.views.icon as ImageView).setColorFilter(color)
        banner.setTitle(title)
        banner.setMessage(message)
        banner.setMessage("")
        banner
    }

    /**
     * Created while the activity is constructed, with this activity as both host and callback; the
     * result handlers below read its request codes, camera URI and optional fragment.
     */
    @JvmField
    val imagePicker = ImagePicker(this, this)

    /**
     * Throws on first access if the type extra is missing, because null cannot be cast to the
     * non-null Type.
     */
    private val imageType by lazy {
        intent.getSerializableExtra("type") as ImageViewModel.Type
    }

    private val locationId by lazy {
        intent.getLongExtra("location_id", -1)
    }

    private val customization by lazy {
        intent.getParcelableExtra<Customization>("extra_customization") ?: Customization()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Applied only when exactly two animation resources are given, used as the enter and exit
        // animations.
        customization.transitionAnimations?.let {
            if (it.size == 2) {
                @Suppress("DEPRECATION")
                overridePendingTransition(it[0], it[1])
            }
        }

        viewModel.type = imageType
        viewModel.updatedAt = locationId
        imagePicker.pendingRequest = false

        // MATERIAL gets MaterialImageFragment, and every other value from SportIdDesign.fromValue
        // gets VeldezoImageFragment.
        val fragment: Fragment = when (SportIdDesign.fromValue("veldezo")) {
            SportIdDesign.MATERIAL -> MaterialImageFragment()
            else -> VeldezoImageFragment()
        }.also {
            // Passes on the activity extras so the fragment sees the same type and location_id;
            // Bundle.EMPTY is used when the intent has none.
            it.arguments = intent.extras ?: Bundle.EMPTY
        }

        // Replace the content container
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commit()

        // Each state gets its own ImageActivityObserver, told apart by the index in the second
        // argument.
        viewModel.showNoImageErrorState.observe(this, ImageActivityObserver(this, 0))
        viewModel.progressState.observe(this, ImageActivityObserver(this, 1))
        viewModel.uploadingState.observe(this, ImageActivityObserver(this, 2))
        viewModel.showSkipWarningState.observe(this, ImageActivityObserver(this, 3))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val picker = imagePicker
        // Cancelled or failed results are ignored, so nothing happens when the user backs out of
        // the camera, gallery or cropper.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == picker.cropRequestCode) {
                // Result of the cropper: hand the cropped image to the callback
                val result = CropImageContract().parseResult(resultCode, data)
                val croppedUri = result.uriContent
                if (croppedUri != null) {
                    picker.callback.onImageSelected(croppedUri)
                }
            } else {
                // Camera results use the URI the picker prepared beforehand, and gallery results
                // use the URI in the returned intent; any other request code leaves uri null.
                var uri: Uri? = if (requestCode == picker.cameraRequestCode) picker.cameraUri else null
                if (requestCode == picker.galleryRequestCode) {
                    uri = data?.data
                }
                if (uri != null) {
                    // Open the cropper for the picked image
                    val options = CropImageOptions()
                    options.allowRotation = false
                    options.allowCounterRotation = false
                    options.allowFlipping = false
                    options.fixAspectRatio = true; options.aspectRatioX = 1; options.aspectRatioY = 1
                    options.outputCompressQuality = 80
                    val cropIntent = CropImageContract().createIntent(picker.activity, CropImageContractOptions(uri, options))
                    val cropRequestCode = picker.cropRequestCode
                    val pickerFragment = picker.fragment
                    // Started from the picker's fragment when it has one, otherwise from its
                    // activity, and always with cropRequestCode, which the crop branch above
                    // recognises.
                    if (pickerFragment != null) {
                        pickerFragment.startActivityForResult(cropIntent, cropRequestCode)
                    } else {
                        picker.activity.startActivityForResult(cropIntent, cropRequestCode)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val picker = imagePicker
        // grantResults is not checked; the matching camera or gallery open is simply called again
        // with false.
        if (requestCode == picker.cameraRequestCode) {
            picker.openCamera(false)
        } else if (requestCode == picker.galleryRequestCode) {
            picker.openGallery(false)
        }
    }

    override fun onImageSelected(uri: Uri) {
        viewModel.selectedUri.setValue(uri)
    }

    override fun onBackPressed() {
        // no super call -> do not close this screen by back pressed
    }

    override fun onCancelled() {
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
