/*
 * Shows the profile screen for a user who is not signed in, with header buttons for settings,
 * login and account creation above a swipeable tour. onViewCreated reports the view to a
 * ProfileViewModel owned by the parent fragment and gives each button its own
 * AnonymousProfileClickListener, told apart by an integer. It then fills a ViewPager2 with every
 * TourItem value and keeps a page indicator in step through a page-change callback.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.navigation.createColorStateList
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.event.EventSelection
import app.profile.AnonymousProfileClickListener
import nu.veldezo.event_core.databinding.FragmentProfileAnonymousBinding
import nu.veldezo.event_core.feature.profile.tour.TourItem
import app.tour.TourAdapter
import app.ext.viewBinding

@AndroidEntryPoint
class AnonymousProfileFragment : Hilt_AnonymousProfileFragment(R.layout.fragment_profile_anonymous) {

    private val binding: FragmentProfileAnonymousBinding by viewBinding(FragmentProfileAnonymousBinding::bind)
    /**
     * Scoped to the parent fragment, so this fragment must be hosted as a child;
     * requireParentFragment throws otherwise.
     */
    val viewModel: ProfileViewModel by viewModels({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.trackProfileView(false)

        // Setup header
        with(binding) {
            settings.setOnClickListener(AnonymousProfileClickListener(this@AnonymousProfileFragment, 0))
            login.apply {
                setTextColor(EventSelection.primaryColor.createColorStateList())
                setOnClickListener(AnonymousProfileClickListener(this@AnonymousProfileFragment, 1))
            }
            createAccountButton.setOnClickListener(AnonymousProfileClickListener(this@AnonymousProfileFragment, 2))
        }

        // Tour pages with a matching page indicator
        with(binding) {
            val tourAdapter = TourAdapter()
            val list = TourItem.values().toList()
            // Clearing first means a repeated call replaces the tour pages instead of appending
            // duplicates.
            tourAdapter.items.clear()
            tourAdapter.items.addAll(list)
            tourAdapter.notifyItemRangeInserted(0, tourAdapter.items.size)
            pager.adapter = tourAdapter
            pager.registerOnPageChangeCallback(pageChangeListener)

            pagerIndicator.apply {
                selectedColor = EventSelection.primaryColor
                unselectedColor = ContextCompat.getColor(requireContext(), R.color.color_on_background_40)
                // The dot count comes from the adapter, so it always equals the number of TourItem
                // values, or 0 with no adapter.
                count = pager.adapter?.itemCount ?: 0
            }
        }
    }

    /**
     * A property initializer, so it already exists when onViewCreated registers it.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = with(binding) {
            pagerIndicator.selection = position
        }
    }
}
