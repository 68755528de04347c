package app.password

import app.register.RegisterViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The password change that ChangePasswordActivityObserver starts once both fields pass. */
class UpdatePasswordCoroutine(
    private val viewModel: RegisterViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updatePassword()
}
