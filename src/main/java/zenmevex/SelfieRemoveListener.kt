package zenmevex

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment

/**
 * The remove dialog's yes: deletes the sheet's selfie and, once the server has removed it, hands its id back to the
 * screen below ("selfie_removed", "extra_selfie_id") and closes the sheet. A failed delete leaves the sheet open.
 */
class SelfieRemoveListener(private val fragment: ZenmeVexBottomSheetFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val selfieId = fragment.args.selfieId
        fragment.lifecycleScope.launch {
            SelfieDeleteCoroutine(fragment.viewModel, selfieId)(this)
            if (fragment.viewModel.loadingData.value == true && fragment.isAdded) {
                fragment.setFragmentResult("selfie_removed", bundleOf("extra_selfie_id" to selfieId))
                fragment.dismiss()
            }
        }
    }
}
