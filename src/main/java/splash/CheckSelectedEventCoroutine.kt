package splash

import android.content.Intent
import androidx.lifecycle.LiveDataScope
import nu.veldezo.event_core.feature.splash.SplashViewModel

/**
 * Resolves the startup state for the launch intent and emits it.
 */
class CheckSelectedEventCoroutine(
    private val vm: SplashViewModel,
    private val intent: Intent,
) : suspend (LiveDataScope<Any?>) -> Unit {

    /**
     * This emits one value per run, the startup state computed from the launch intent.
     */
    override suspend fun invoke(liveDataScope: LiveDataScope<Any?>) {
        liveDataScope.emit(vm.getStartupState(intent))
    }
}
