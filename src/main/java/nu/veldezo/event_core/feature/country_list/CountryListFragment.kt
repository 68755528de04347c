/*
 * Lists the continents that CountryListViewModel provides in a RecyclerView. A CountryListAdapter
 * receives clicks through a CountryClickCallback, and each change to the view model's countries
 * goes to a ChangeObserver built with this fragment.
 */
package nu.veldezo.event_core.feature.country_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.article.bind.ChangeObserver
import com.mylaps.eventapp.fivekada.R
import countrylist.CountryClickCallback
import app.countrylist.CountryListAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ext.viewBinding
import app.ui.lazyNavController
import app.feature.ui.FragmentClickListener

@AndroidEntryPoint
class CountryListFragment :
    Hilt_CountryListFragment(R.layout.fragment_country_list) {

    val viewModel: CountryListViewModel by viewModels()

    val helper = lazyNavController()

    private val binding by viewBinding(CountryListBindingFactory())

    lateinit var adapter: CountryListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.close.setOnClickListener(FragmentClickListener(this))

        // A new adapter is made each time the view is created; reading this lateinit field before
        // onViewCreated throws UninitializedPropertyAccessException.
        adapter = CountryListAdapter(CountryClickCallback(this))
        binding.recycler.adapter = adapter

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.countries.observe(viewLifecycleOwner, ChangeObserver(this))
    }
}
