// Stand-in for io.fotoapparat's camera executor (not served by Maven Central), under the name the app's build
// gave it: the camera's jobs run one after another on one background thread.
package app.tasks

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class TaskQueue(private val executor: ExecutorService = Executors.newSingleThreadExecutor()) {

    /** The cancellable jobs handed in, for the owner to cancel. */
    val futures: MutableList<Future<*>> = ArrayList()

    fun add(job: Job): Future<*> {
        val future = executor.submit { job.function() }
        if (job.cancellable) futures += future
        return future
    }

    class Job(val cancellable: Boolean, val function: () -> Unit)
}
