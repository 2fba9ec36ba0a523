/*
 * Futures whose listeners each run exactly once: one added while pending is queued, one added
 * after completion runs at once. Completing first sets value through atomicHelper, then complete
 * drains the queue.
 */
package future

import app.task.TaggedTaskRunnable
import listener.FutureListener
import java.util.concurrent.Executor

class Cancellation

class Failure(@JvmField val exception: Throwable)

class TaskFuture : BaseFuture()

// A future's value is null while pending; then a result, NULL_VALUE, a Failure or a Cancellation, set once.
abstract class BaseFuture {
    @Volatile @JvmField var value: Any? = null
    private val listeners = ArrayList<Pair<FutureListener, Executor>>()

    // Runs listener once with this future on executor, when it completes or at once when it has.
    fun addListener(listener: FutureListener, executor: Executor) {
        synchronized(listeners) {
            // Checking value and queuing under the lock that complete drains with keeps a listener
            // from being missed or run twice.
            if (value == null) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(TaggedTaskRunnable(3, listener, this))
    }

    fun cancel() {
        // Only a pending future can be cancelled; a completed one keeps its value.
        if (atomicHelper.casValue(this, null, Cancellation())) complete(this)
    }

    class AtomicHelper {
        fun casValue(future: BaseFuture, expect: Any?, update: Any?): Boolean = synchronized(future) {
            (future.value === expect).also { if (it) future.value = update }
        }
    }

    companion object {
        @JvmField val NULL_VALUE = Any()
        @JvmField val atomicHelper = AtomicHelper()

        fun complete(future: BaseFuture) {
            // Snapshot and clear under the lock, then run outside it; a repeat call finds the list
            // empty.
            val pending = synchronized(future.listeners) { future.listeners.toList().also { future.listeners.clear() } }
            for ((listener, executor) in pending) executor.execute(TaggedTaskRunnable(3, listener, future))
        }
    }
}
