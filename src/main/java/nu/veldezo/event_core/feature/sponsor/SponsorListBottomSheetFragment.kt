/*
 * Shows the event's sponsors as a list of categories in a bottom sheet. When the view is created,
 * the loader is tinted, the category adapter is attached, and the view model's categories are
 * observed. Each emitted list goes to ChangeObserver, which gets this fragment, and picking a
 * sponsor is handled by SponsorSelectedHandler.
 */
package nu.veldezo.event_core.feature.sponsor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.article.bind.ChangeObserver
import app.event.EventSelection
import app.ext.viewBinding
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSponsorListBottomSheetBinding
import sponsor.SponsorCategoryAdapter
import sponsor.SponsorSelectedHandler

/**
 * The sponsors of the event in their categories; a sponsor opens its website.
 */
@AndroidEntryPoint
class SponsorListBottomSheetFragment :
    Hilt_SponsorListBottomSheetFragment(R.layout.fragment_sponsor_list_bottom_sheet) {

    /**
     * Binds lazily to the view inflated from the layout given to the base constructor, so it is
     * only usable between onCreateView and onDestroyView.
     */
    val binding by viewBinding(FragmentSponsorListBottomSheetBinding::bind)
    /**
     * Scoped to this fragment, so the sponsor fetch made in the view model's init survives
     * configuration changes.
     */
    val viewModel by viewModels<SponsorViewModel>()

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var sponsorAdapter: SponsorCategoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loader takes the selected event's primary colour.
        binding.loader.indeterminateTintList = EventSelection.primaryColorStateList

        sponsorAdapter = SponsorCategoryAdapter(SponsorSelectedHandler(this))
        binding.sponsorRecycler.adapter = sponsorAdapter

        // The categories replace the loader once they arrive.
        viewModel.categories.observe(viewLifecycleOwner, ChangeObserver(this))
    }
}
