/*
 * Fills the About sheet's title with the app label from the package manager, and its text with the
 * version name formatted into the about_version string.
 */
package nu.veldezo.event_core.feature.about

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import filter2.EventFilterState

/**
 * The settings' About sheet: the app's name and version.
 */
@AndroidEntryPoint
class AboutBottomSheetFragment : Hilt_AboutBottomSheetFragment(R.layout.fragment_about_bottom_sheet) {

    lateinit var configBridge: EventFilterState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Flag 0 asks for no extra package details; versionName is all that is read.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        view.findViewById<TextView>(R.id.title).text = context.applicationInfo.loadLabel(context.packageManager)
        view.findViewById<TextView>(R.id.text).text = getString(R.string.about_version, version)
    }
}
