package nu.veldezo.event_core.feature.image_overlay

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import app.args.ImageOverlayFragmentArgs
import app.navigation.createProgressDrawable
import app.event.EventSelection
import app.ext.viewBinding
import app.ui.lazyNavController
import coil.load
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageOverlayFragment : Hilt_ImageOverlayFragment(R.layout.fragment_image_overlay) {

    val binding by viewBinding(Binder2)
    @JvmField val `navController$delegate` = lazyNavController()
    private val navController get() = `navController$delegate`.value
    /** The arguments' lazy holder, as app.article.bind.ChangeObserver reads the overlay's type from it. */
    @JvmField val viewModel = NavArgsLazy(ImageOverlayFragmentArgs::class, ArgumentsProvider(this))
    private val args by viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.progress.indeterminateTintList = EventSelection.primaryColorStateList

        // Buttons
        binding.button.setOnClickListener { navController.popBackStack() }

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; each newly
        // selected event reloads the image, and a null event or URL leaves the current image in
        // place.
        EventSelection.selectedEventLive.observe(viewLifecycleOwner) { event ->

            // The texts of the overlay's type, as app.article.bind.ChangeObserver's ImageOverlayFragment
            // case sets them: the timeline welcome, or the live-tracking intro under its top title.
            val tracking = args.type == ImageOverlayType.TRACKING
            binding.topTitle.setText(R.string.screen_title_live_tracking)
            binding.topTitle.visibility = if (tracking) View.VISIBLE else View.GONE
            binding.title.text = if (tracking) event?.live_tracking_title else event?.timeline_welcome_title
            binding.text.text = if (tracking) event?.live_tracking_text else event?.timeline_welcome_text

            // Load image
            (if (tracking) event?.tracking_image_url else event?.timeline_welcome_image_url)?.let {
                loadImage(it)
            }
        }
    }

    fun loadImage(url: String?) {
        // The progress drawable shows until loading finishes.
        binding.image.load(url) {
            placeholder(createProgressDrawable(requireContext()))
        }
    }
}
