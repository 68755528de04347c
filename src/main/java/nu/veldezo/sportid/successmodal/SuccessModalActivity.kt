/*
 * Shows a portrait success screen whose icon, title, description, tint and transitions come from
 * intent extras, and which closes itself after four seconds unless told not to. The binding is
 * built by hand on first access, checking each required child view in turn. onCreate then reads
 * the lazily parsed extras and applies each one only when it is present, so absent values leave
 * the layout's defaults in place.
 */
package nu.veldezo.sportid.successmodal

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.mylaps.eventapp.fivekada.R
import databinding.ActivitySuccessModalBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import app.register.Customization
import app.feature.ui.FragmentClickListener

class SuccessModalActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * No locking is used; the first read happens in onCreate, which inflates the layout with no
     * parent and then looks up each required view in order.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_success_modal, null, false)
        // Tracks the id of the view being looked up, for the error message if it is missing
        var missingId = R.id.close_image_button
        val closeImageButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.close_image_button)
        if (closeImageButton != null) {
            missingId = R.id.description_text_view
            val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.description_text_view)
            if (descriptionTextView != null) {
                missingId = R.id.icon_background_image_view
                val iconBackgroundImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_background_image_view)
                if (iconBackgroundImageView != null) {
                    missingId = R.id.icon_foreground_image_view
                    val iconForegroundImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_foreground_image_view)
                    if (iconForegroundImageView != null) {
                        missingId = R.id.title_text_view
                        val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_view)
                        if (titleTextView != null) {
                            return@lazy ActivitySuccessModalBinding(
                                view as CoordinatorLayout,
                                closeImageButton,
                                descriptionTextView,
                                iconBackgroundImageView,
                                iconForegroundImageView,
                                titleTextView
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so missingId names the first missing view; for
        // example, a layout lacking title_text_view reports that view after the other four were
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    private val customization by lazy {
        // A missing extra falls back to a newly constructed Customization.
        intent.getParcelableExtra<Customization>("extra_customization") ?: Customization()
    }
    /**
     * -1 marks an absent extra and becomes null, so a missing "icon" leaves the layout's own image
     * untouched.
     */
    private val iconRes by lazy { intent.getIntExtra("icon", -1).takeIf { it != -1 } }
    private val titleRes by lazy { intent.getIntExtra("title", -1).takeIf { it != -1 } }
    private val descriptionRes by lazy {
        intent.getIntExtra("description", -1).takeIf { it != -1 }
    }
    private val closeAutomatically by lazy {
        // Defaults to true, so the screen closes itself unless the caller passes false.
        intent.getBooleanExtra("close_automatically", true)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)

        // Applied only when exactly two animation resources are given, as enter then exit; any
        // other size is ignored.
        customization.transitionAnimations?.takeIf { it.size == 2 }
            ?.let { overridePendingTransition(it[0], it[1]) }

        customization.tintColor?.let {
            // One tint list is shared by the close button and the icon background, while the
            // foreground icon stays untinted.
            ColorStateList.valueOf(it).run {
                binding.closeImageButton.imageTintList = this
                binding.iconBackgroundImageView.imageTintList = this
            }
        }
        binding.closeImageButton.setOnClickListener(FragmentClickListener(this))
        iconRes?.let { binding.iconForegroundImageView.setImageResource(it) }
        titleRes?.let { binding.titleTextView.setText(it) }
        descriptionRes?.let { binding.descriptionTextView.setText(it) }

        if (closeAutomatically) {
            // Schedules finish() on the main looper 4000 ms after creation.
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 4000L)
        }
    }
}
