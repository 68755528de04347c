package nu.veldezo.event_core.feature.start_number_info

import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The sheet the profile set-up opens to tell where a start number is found.
 */
@AndroidEntryPoint
class StartNumberInfoBottomSheetFragment :
    Hilt_StartNumberInfoBottomSheetFragment(R.layout.fragment_start_number_info_bottom_sheet)
