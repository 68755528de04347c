/*
 * Shows the image selection screen and wires its views to the ImageViewModel it shares with its
 * activity, resolved from the SportIdKoin container. The fragment arguments supply the Type under
 * "type" and an optional Customization. Both are read lazily, so a missing argument only fails
 * when onViewCreated first uses it. Taps are forwarded to the view model, and observers keep the
 * title and the loader in step with the selection and the loading state.
 */
package nu.veldezo.sportid.image

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ext.viewBinding
import app.register.Customization
import com.mylaps.eventapp.fivekada.R
import di.sportid.SportIdKoin
import nu.veldezo.sportid.databinding.FragmentMaterialImageBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class MaterialImageFragment : Fragment(R.layout.fragment_material_image),
    KoinComponent {

    val binding by viewBinding(FragmentMaterialImageBinding::bind)

    val viewModel: ImageViewModel by sharedViewModel()
    val type: ImageViewModel.Type by lazy {
        // Throws if the argument is absent or is not a Type.
        requireArguments().getSerializable("type") as ImageViewModel.Type
    }
    /**
     * With no Customization passed, a default instance is used.
     */
    private val customization: Customization by lazy {
        requireArguments().getParcelable<Customization>("extra_customization")
            ?: Customization()
    }

    /**
     * Overridden so that sharedViewModel resolves from SportIdKoin instead of the global
     * container.
     */
    override fun getKoin(): Koin = SportIdKoin.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only when a color is set are the icon, button, loader and reset text tinted; otherwise
        // the layout's colors remain.
        customization.color?.let { color ->
            val colorStateList = ColorStateList.valueOf(color)
            binding.cameraIcon.imageTintList = colorStateList
            binding.selectAndStartButton.backgroundTintList = colorStateList
            binding.selectAndStartLoader.indeterminateTintList = colorStateList
            binding.reset.setTextColor(color)
        }

        // Falls back to requireActivity when the context is not itself an Activity.
        binding.circleContainer.setOnClickListener {
            (requireContext() as? Activity ?: requireActivity()).getVisibleFragment()
                ?.invokePermissionCompat()
        }
        binding.selectAndStartButton.run {
            setText(type.submit)
            setOnClickListener { viewModel.uploadImage() }
        }
        binding.reset.setOnClickListener { viewModel.onSkipOrReset() }
        // Skip navigates up directly and does not go through the view model's skip warning.
        binding.skip.setOnClickListener { findNavController().navigateUp() }

        viewModel.selectedUri.observe(viewLifecycleOwner) { uri ->
            binding.title.setText(if (uri != null) type.selectedTitle else type.title)
        }
        // The button text is cleared while loading so that only the loader shows, and it is
        // restored from type.submit afterwards.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.selectAndStartLoader.isVisible = loading
            binding.selectAndStartButton.text =
                if (loading) null else getString(type.submit)
        }
    }

    companion object
}
