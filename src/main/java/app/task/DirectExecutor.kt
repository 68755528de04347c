package app.task

import java.util.concurrent.Executor

/**
 * A simple executor that runs tasks on the calling thread.
 */
object DirectExecutor : Executor {

    /**
     * Runs synchronously on the caller's thread, so exceptions reach the caller.
     */
    override fun execute(cmd: Runnable) {
        cmd.run()
    }
}
