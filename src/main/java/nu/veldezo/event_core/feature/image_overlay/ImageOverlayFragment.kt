package nu.veldezo.event_core.feature.image_overlay

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import app.args.ImageOverlayFragmentArgs
import app.article.bind.ChangeObserver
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.progress.indeterminateTintList = EventSelection.primaryColorStateList

        // Buttons
        binding.button.setOnClickListener { navController.popBackStack() }

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; each newly
        // selected event fills the texts and image of the overlay's type (app.article.bind.ChangeObserver).
        EventSelection.selectedEventLive.observe(viewLifecycleOwner, ChangeObserver(this))
    }

    fun loadImage(url: String?) {
        // The progress drawable shows until loading finishes.
        binding.image.load(url) {
            placeholder(createProgressDrawable(requireContext()))
        }
    }
}
