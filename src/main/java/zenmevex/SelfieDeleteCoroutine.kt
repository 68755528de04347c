/*
 * Deletes one selfie by id through the view model's repository, with the call wrapped in apiCall.
 */
package zenmevex

import app.ext.apiCall
import app.ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel

class SelfieDeleteCoroutine(
    val viewModel: ZenmeVexViewModel,
    val selfieId: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val selfie = apiCall { viewModel.repository.deleteSelfieCall(selfieId) }
            .dataOrNull()

        // Only a non-null result from the delete call sets loadingData to true.
        if (selfie != null) {
            viewModel.loadingData.value = true
        }
    }
}
