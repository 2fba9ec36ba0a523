/*
 * Checks branch 4, which runs a Callable into a TaskFuture, and branch 2, which hands a Typeface
 * to a FontCallback: every final value a future can hold, and listeners running once, whether
 * queued or late.
 */
package app.task

import android.graphics.Typeface
import fonts.FontCallback
import future.BaseFuture
import future.Cancellation
import future.Failure
import future.TaskFuture
import listener.FutureListener
import java.util.concurrent.Callable
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FutureTaskTest {

    @Test fun runsTheCallableIntoTheFuture() {
        val future = TaskFuture()
        TaggedTaskRunnable(4, future, Callable { "done" }).run()
        assertEquals("done", future.value)

        val nullResult = TaskFuture()
        TaggedTaskRunnable(4, nullResult, Callable { null }).run()
        // A null result is kept as NULL_VALUE, since a null value means pending.
        assertSame(BaseFuture.NULL_VALUE, nullResult.value)

        val failed = TaskFuture()
        val error = IllegalStateException("boom")
        TaggedTaskRunnable(4, failed, Callable { throw error }).run()
        assertSame(error, (failed.value as Failure).exception)

        val cancelled = TaskFuture()
        cancelled.cancel()
        var ran = false
        // After cancel, the Callable must not run and the Cancellation must remain.
        TaggedTaskRunnable(4, cancelled, Callable { ran = true }).run()
        assertTrue(cancelled.value is Cancellation)
        assertEquals(false, ran)
    }

    @Test fun notifiesEachListenerOnce() {
        val future = TaskFuture()
        val notified = ArrayList<String>()
        // Runnable::run runs listeners on the calling thread, so notified is current after each
        // step.
        future.addListener(FutureListener { assertSame(future, it); notified.add("early") }, Runnable::run)
        assertEquals(emptyList<String>(), notified)
        TaggedTaskRunnable(4, future, Callable { 1 }).run()
        // This second run neither replaces 1 nor notifies again.
        TaggedTaskRunnable(4, future, Callable { 2 }).run()
        assertEquals(1, future.value)
        // Added after completion, this listener runs at once.
        future.addListener(FutureListener { notified.add("late") }, Runnable::run)
        assertEquals(listOf("early", "late"), notified)
    }

    @Test fun deliversTheFont() {
        val fonts = ArrayList<Typeface?>()
        TaggedTaskRunnable(2, FontCallback { fonts.add(it) }, Typeface.DEFAULT).run()
        assertEquals(listOf(Typeface.DEFAULT), fonts)
    }
}
