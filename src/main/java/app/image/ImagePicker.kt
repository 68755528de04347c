package app.image

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.event.EventSelection as AppContextHolder
import app.ext.toCompactString
import java.io.File
import java.util.Date

/**
 * Handles situations in which an image could be picked or captured by the user
 */
class ImagePicker(
    @JvmField val callbacks: ImagePickerCallback,
    @JvmField val activity: Activity,
    fragment: Fragment?,
    requestCode: Int
) {

    /**
     * The fragment used to start requests; without one, requests go through the activity
     */
    @Suppress("JoinDeclarationAndAssignment")
    val fragment: Fragment?

    /**
     * The request code for permission requests
     */
    @Suppress("JoinDeclarationAndAssignment")
    private val permissionRequestCode: Int

    /**
     * The request code for camera image capture
     */
    @Suppress("JoinDeclarationAndAssignment")
    val cameraRequestCode: Int

    /**
     * The request code for gallery image requests
     */
    @Suppress("JoinDeclarationAndAssignment")
    val galleryRequestCode: Int

    /**
     * Pending request
     */
    @JvmField var pendingRequest: Boolean = false

    /**
     * The Uri of the captured image
     */
    private var cameraImageUri: Uri? = null

    /**
     * Prompt the user to select an image from the gallery
     * @param requestPermissionIfDenied Whether to request the user for permission if permission not granted
     */
    fun pickImageFromGallery(requestPermissionIfDenied: Boolean) {
        // The picker is launched only once read access is granted; otherwise permission is
        // requested only when the caller asks for it.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent().apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }
            // The result comes back to whichever of the fragment or the activity started the
            // request.
            fragment?.startActivityForResult(intent, galleryRequestCode) ?: activity.startActivityForResult(intent, galleryRequestCode)
        } else if (requestPermissionIfDenied) {
            // The gallery code is used here, so the permission result can tell which action to
            // retry.
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), galleryRequestCode)
        }
    }

    /**
     * Prompt the user to capture an image using the camera
     * @param requestPermissionIfDenied Whether to request the user for permission if permission not granted
     */
    fun captureImage(requestPermissionIfDenied: Boolean) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            val file = File(
                AppContextHolder.context.cacheDir,
                "IMG_${Date().toCompactString()}.png"
            )
            // The file must exist before the camera app writes into it; if the name is already
            // taken, the existing file is reused.
            file.createNewFile()
            // The authority must match the FileProvider declared in the manifest, or this call
            // throws.
            cameraImageUri = FileProvider.getUriForFile(AppContextHolder.context, "${AppContextHolder.context.packageName}.fileprovider", file)

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With an output Uri, the camera writes the full image there and the result intent may
            // hold no data, so the Uri is kept for the result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            fragment?.startActivityForResult(intent, cameraRequestCode) ?: activity.startActivityForResult(intent, cameraRequestCode)
        } else if (requestPermissionIfDenied) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraRequestCode)
        }
    }

    /**
     * Request permissions to use the capabilities required
     * @param permissions The list of permissions to request
     * @param requestCode The request code for this request
     */
    fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        // The fragment variant sends the result to the fragment; the activity variant sends it to
        // the activity.
        fragment?.requestPermissions(permissions, requestCode) ?: ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /** A picker for an activity alone. */
    constructor(callbacks: ImagePickerCallback, activity: Activity) : this(callbacks, activity, null, 0)

    /** The request code of the crop step that follows a pick or a capture. */
    val cropRequestCode: Int = 1003

    val callback: ImagePickerCallback get() = callbacks

    val cameraUri: Uri? get() = cameraImageUri

    fun openCamera(requestPermissionIfDenied: Boolean) = captureImage(requestPermissionIfDenied)

    fun openGallery(requestPermissionIfDenied: Boolean) = pickImageFromGallery(requestPermissionIfDenied)

    init {
        // Without a fragment, every request falls back to the activity.
        this.fragment = fragment
        this.permissionRequestCode = 1000
        // Camera and gallery codes must differ so that results can be told apart.
        this.cameraRequestCode = 1001
        this.galleryRequestCode = 1002
    }

    /**
     * The callbacks for this class
     */
    interface ImagePickerCallback {
        /**
         * @param uri The Uri of the chosen image
         */
        fun onImageSelected(uri: Uri)

        fun onCancelled()
    }
}
