/*
 * Runs the ranking filter screen and keeps it in step with RankingFilterViewModel. onCreate gives
 * the ranking id from the navigation arguments to the view model's eventId, which starts loading
 * the stored filter values. onViewCreated builds the four filter rows, sends them through
 * filterOptions to the adapter, and observes the results map. Each results emission refills the
 * adapter's values, shows or hides reset and rewrites the confirm label. Reset empties the values
 * only after the dialog's OK, and confirm stores the current results before leaving the screen.
 */
package nu.veldezo.event_core.feature.ranking.filter

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.binding.FragmentRankingFilterBinding
import app.dialog.AlertDialogParams
import app.event.EventSelection
import app.ext.viewBinding
import app.ranking.filter.FilterAdapter
import app.ranking.filter.FilterNoOpListener
import app.ranking.filter.FilterValueSetter
import app.ranking.filter.RankingFilterFragmentArgs
import app.ranking.filter.SpacingItemDecoration
import app.ui.lazyNavController
import androidx.navigation.NavArgsLazy
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TextOption
import nu.veldezo.shared.data.model.Gender

/**
 * Screen for picking ranking filters: sport, gender, age range and favourites, with a confirm
 * button.
 */
class RankingFilterFragment : Hilt_RankingFilterFragment(R.layout.fragment_ranking_filter) {

    val viewModel: RankingFilterViewModel by viewModels()
    /**
     * Reads RankingFilterFragmentArgs from the fragment arguments on first access, and throws
     * IllegalStateException if the fragment was opened without arguments.
     */
    private val args by NavArgsLazy(RankingFilterFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val fragmentHelper by lazyNavController()
    private val binding by viewBinding(FragmentRankingFilterBinding::bind)
    /**
     * Assigned in onViewCreated before the observers that use it are registered, so reading it
     * earlier throws.
     */
    private lateinit var adapter: FilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate so the saved filter lookup starts before the view exists; the
        // lookup is keyed by the ranking id through the eventId switchMap.
        viewModel.eventId.setValue(args.rankingId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Refreshes filterStore each time a view is created, including when the screen returns
        // from the back stack.
        viewModel.filterStore.refresh()

        binding.back.setOnClickListener { fragmentHelper.navigateUp() }
        binding.loader.indeterminateTintList = EventSelection.primaryColorStateList
        binding.reset.setOnClickListener {
            // Asked first; only the dialog's OK resets.
            AlertDialogParams(requireContext(), 0).apply {
                setIcon(R.drawable.ic_reset, null)
                setTitle(R.string.ranking_filters_reset_title)
                setMessage(R.string.ranking_filters_reset_message)
                setNegativeButton(R.string.general_cancel)
                setPositiveButton(R.string.general_ok) { _, _ ->
                    viewModel.filterOptions.value?.forEach { it.value = null }
                    // Sets the same list again after its values were cleared, so that observers of
                    // filterOptions are notified.
                    viewModel.filterOptions.setValue(viewModel.filterOptions.value)
                    // An empty map makes the results observer below clear every row's value, hide
                    // reset and relabel confirm.
                    viewModel.resultSources.value = emptyMap()
                }
            }.show()
        }
        // Stores the current results before leaving; the save runs as a coroutine in the view
        // model's scope.
        binding.buttonConfirm.setOnClickListener {
            viewModel.store(args.rankingId)
            fragmentHelper.navigateUp()
        }

        adapter = FilterAdapter(
            FilterValueSetter(this),
            FilterNoOpListener
        )

        binding.recycler.addItemDecoration(SpacingItemDecoration(this))
        binding.recycler.adapter = adapter

        val context = requireContext()

        // Every Sport except UNKNOWN becomes a picker option, keyed by its key and labelled with
        // its translated name.
        val sportOptions = Sport.values().filter { it != Sport.UNKNOWN }.map {
            TextOption(it.key, context.getString(it.nameRes))
        }
        // Only MALE and FEMALE are offered as gender options.
        val genderOptions =
            listOf(
                TextOption(
                    Gender.MALE.key,
                    context.getString(Gender.MALE.translatedName)
                ),
                TextOption(
                    Gender.FEMALE.key,
                    context.getString(Gender.FEMALE.translatedName)
                )
            )

        // Four rows are ordered by position: two text pickers, an age range slider bounded from
        // 7.0 to 110.0, and a favourites toggle with no option list.
        viewModel.filterOptions.setValue(
            listOf(
                FilterOption(
                    attribute = "sport_type",
                    title = context.getString(R.string.ranking_filter_title_sport),
                    prompt = context.getString(R.string.ranking_filter_placeholder_select_sport),
                    filterType = FilterType.TEXT_PICKER,
                    optionValues = sportOptions,
                    position = 0
                ),
                FilterOption(
                    attribute = "gender",
                    title = context.getString(R.string.ranking_filter_title_gender),
                    prompt = context.getString(R.string.ranking_filter_placeholder_select_gender),
                    filterType = FilterType.TEXT_PICKER,
                    optionValues = genderOptions,
                    position = 1
                ),
                FilterOption(
                    attribute = "age",
                    title = context.getString(R.string.ranking_filter_title_age),
                    filterType = FilterType.RANGE_SLIDER,
                    minValue = 7.0,
                    maxValue = 110.0,
                    position = 2
                ),
                FilterOption(
                    attribute = "favourites",
                    title = context.getString(R.string.ranking_filter_title_favourite_participants),
                    filterType = FilterType.TOGGLE,
                    position = 3
                )
            )
        )

        // The loader is visible only while the view model reports loading.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loader.isVisible = loading
        }

        viewModel.filterOptionsData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.results.observe(viewLifecycleOwner) {
            // The rows show the chosen values.
            adapter.values.clear()
            adapter.values.putAll(it)
            // Rebinds every row, so rows whose value was removed from the map are redrawn as well
            // as rows with new values.
            adapter.notifyItemRangeChanged(0, adapter.options.size)
            // Nothing to reset: the button keeps its place but is not shown.
            binding.reset.visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
            // The whole results map is passed as the format argument of the confirm label.
            binding.buttonConfirm.text =
                requireContext().getString(R.string.ranking_filter_button_confirm, it)
        }
    }
}
