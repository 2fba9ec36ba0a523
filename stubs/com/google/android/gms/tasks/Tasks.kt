// Stand-in for Play services' tasks (Task, TaskCompletionSource, Tasks): a result or an exception set once, and a
// blocking wait for it.
package com.google.android.gms.tasks

import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

class Task<T> {
    internal val done = CountDownLatch(1)
    /**
     * Can be read before completion and after failure, giving null, whereas Play services'
     * getResult throws in both cases.
     */
    @Volatile var result: T? = null
        private set
    @Volatile var exception: Exception? = null
        private set
    val isComplete: Boolean get() = done.count == 0L

    @Synchronized internal fun complete(result: T?, exception: Exception?) {
        check(!isComplete) { "Task is already complete" }
        this.result = result
        this.exception = exception
        done.countDown()
    }
}

class TaskCompletionSource<T> {
    val task = Task<T>()
    fun setResult(result: T?) = task.complete(result, null)
    fun setException(e: Exception) = task.complete(null, e)
}

object Tasks {
    fun <T> await(task: Task<T>): T {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Must not be called on the main application thread" }
        task.done.await()
        task.exception?.let { throw ExecutionException(it) }
        @Suppress("UNCHECKED_CAST")
        return task.result as T
    }
}
