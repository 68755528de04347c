/*
 * Info sheet for the ranking list, with its layout passed to the Hilt base constructor. Its only
 * wiring is the close button's click listener.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import app.feature.ui.FragmentClickListener
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ranking list's info sheet, closed by its close button.
 */
@AndroidEntryPoint
class RankingInfoBottomSheetFragment :
    Hilt_RankingInfoBottomSheetFragment(R.layout.fragment_ranking_info_bottom_sheet) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain R.id.close; otherwise findViewById returns null and the listener
        // call fails.
        view.findViewById<View>(R.id.close).setOnClickListener(FragmentClickListener(this))
    }
}
