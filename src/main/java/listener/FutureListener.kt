/*
 * Called with the completed future; BaseFuture runs each listener once.
 */
package listener

import future.TaskFuture

fun interface FutureListener {
    fun onFuture(future: TaskFuture)
}
