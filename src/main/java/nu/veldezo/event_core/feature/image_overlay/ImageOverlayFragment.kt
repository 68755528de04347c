package nu.veldezo.event_core.feature.image_overlay

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import app.args.ImageOverlayFragmentArgs
import app.drawable.createProgressDrawable
import app.event.EventSelection
import app.ext.viewBinding
import app.ui.lazyNavController
import coil.load
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageOverlayFragment : Hilt_ImageOverlayFragment(R.layout.fragment_image_overlay) {

    private val binding by viewBinding(Binder2)
    private val navController by lazyNavController()
    private val args by NavArgsLazy(ImageOverlayFragmentArgs::class, ArgumentsProvider(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.progress.indeterminateTintList = EventSelection.primaryColorStateList

        // Buttons
        binding.button.setOnClickListener { navController.popBackStack() }

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; each newly
        // selected event reloads the image, and a null event or URL leaves the current image in
        // place.
        EventSelection.selectedEventLive.observe(viewLifecycleOwner) { event ->

            // Load image
            event?.overlay?.image_overlay?.image_url?.let {
                loadImage(it)
            }
        }
    }

    private fun loadImage(url: String?) {
        // The progress drawable shows until loading finishes.
        binding.image.load(url) {
            placeholder(createProgressDrawable(requireContext()))
        }
    }
}
