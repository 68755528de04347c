package app.task

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the continuation when the [Task] completes or is cancelled.
 * If the task fails, the continuation is resumed with its exception.
 * If the task is cancelled, the continuation is cancelled.
 */
class TaskCompleteListener<TResult>(
    private val continuation: CancellableContinuation<TResult?>
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        // An exception wins over the cancelled flag, so a failed task resumes with its error.
        task.exception?.let {
            continuation.resumeWithException(it)
        } ?: run {
            // Checked only when there is no exception; cancelling skips resuming entirely.
            if (task.isCanceled) {
                continuation.cancel()
            } else {
                continuation.resume(task.result)
            }
        }
    }
}
