/*
 * Lets the user pick an image and start its analysis, with the work done by an ImageViewModel that
 * the hosting activity also holds. The "type" argument sets the submit text, and an optional
 * customization argument sets the theme tints. Clicks are passed on to the view model. LiveData
 * observers show the picked image and hide the loader once an upload result arrives. Arguments
 * must be set before the view is created, because the lazy properties call requireArguments.
 */
package nu.veldezo.sportid.image

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.fivekada.R
import di.sportid.SportIdKoin
import app.ext.viewBinding
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import nu.veldezo.sportid.databinding.FragmentVeldezoImageBinding
import app.register.Customization

class VeldezoImageFragment : Fragment(R.layout.fragment_veldezo_image), KoinComponent {

    val binding by viewBinding(FragmentVeldezoImageBinding::bind)

    // Shared with the hosting activity
    val viewModel: ImageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the activity's ViewModelStore, so the fragment and the activity get one
        // instance; the NONE mode means no locking on first access.
        getSharedViewModel(null, ImageViewModel::class, { ViewModelOwner(requireActivity().viewModelStore, requireActivity()) }, null)
    }

    /**
     * Throws if arguments are missing, or if "type" is absent or not a Type.
     */
    val imageType: ImageViewModel.Type by lazy { requireArguments().getSerializable("type") as ImageViewModel.Type }

    private val customization by lazy { requireArguments().getParcelable<Customization>("extra_customization") ?: Customization() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Retrieve theme values
        customization.primaryColor?.let { primaryColor ->
            ColorStateList.valueOf(primaryColor).let { colorState ->
                binding.cameraIcon.imageTintList = colorState
                // Runs only when primaryColor is non-null; otherwise the layout's own tints stay.
                binding.selectAndStartButton.backgroundTintList = colorState
                binding.selectAndStartLoader.indeterminateTintList = colorState
                binding.reset.setTextColor(primaryColor)
                binding.skip.setTextColor(primaryColor)
            }
        }

        // Change text based on extra
        binding.selectAndStartButton.setText(imageType.submit)

        // Button listeners
        binding.closeImageButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.circleOverlay.setOnClickListener { viewModel.startGalleryPicker() }
        binding.selectAndStartButton.setOnClickListener { viewModel.startAnalyzer() }
        binding.reset.setOnClickListener { viewModel.reset() }
        binding.skip.setOnClickListener { viewModel.onSkipTapped() }

        // Listen to changes in state
        viewModel.selectedUri.observe(viewLifecycleOwner) { binding.avatar.setImageURI(it) }
        // Hides the loader for any emitted value, since the result itself is ignored.
        viewModel.uploadResult.observe(viewLifecycleOwner) { binding.selectAndStartLoader.visibility = View.GONE }
    }

    /**
     * Koin lookups through this component use SportIdKoin's container.
     */
    override fun getKoin(): Koin = SportIdKoin.koin()

    companion object
}
