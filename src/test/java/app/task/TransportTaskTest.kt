/*
 * Runs branch 9 of ArgsTaskRunnable, which stores one event through a scheduler whose registry
 * holds only backend cct, and reads back what SQLite stored. Decorated events must be stored with
 * a null error, an unknown backend logged, reported and left unstored, and branch 7 must finish a
 * job without asking to reschedule.
 */
package app.task

import android.os.Build
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.logging.LogRecord
import java.util.logging.StreamHandler
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import persistence.SqlEventStore
import schedule.ScheduleCallback
import scheduler.BackendRegistry
import scheduler.EventScheduler
import transport.BackendContext
import transport.TransportEvent
import uploader.HttpBackend

@RunWith(RobolectricTestRunner::class)
class TransportTaskTest {
    private val store = SqlEventStore(RuntimeEnvironment.getApplication())
    private val scheduler = EventScheduler(BackendRegistry(mapOf("cct" to HttpBackend())), store)
    private val errors = ArrayList<Exception?>()

    /**
     * Each event carries k=v, so a stored row shows the original key beside the model decorate
     * added.
     */
    private fun schedule(backendName: String, payload: String) =
        ArgsTaskRunnable(scheduler, BackendContext(backendName), ScheduleCallback { errors.add(it) }, TransportEvent(payload, mapOf("k" to "v")), 9).run()

    // Each stored event as "backend payload k model", from its columns and its metadata.
    private fun rows() = store.readableDatabase.rawQuery("SELECT backend_name, payload, metadata FROM events", null).use { c ->
        List(c.count) { c.moveToNext(); JSONObject(c.getString(2)).let { "${c.getString(0)} ${c.getString(1)} ${it["k"]} ${it["model"]}" } }
    }

    @Test fun storesDecoratedEvents() {
        schedule("cct", "first")
        schedule("cct", "second")
        assertEquals(listOf(null, null), errors)
        assertEquals(listOf("cct first v ${Build.MODEL}", "cct second v ${Build.MODEL}"), rows())
    }

    @Test fun unregisteredBackendIsReportedAndNotStored() {
        val warnings = ArrayList<String>()
        // A handler on the static logger collects warning texts.
        EventScheduler.LOGGER.addHandler(object : StreamHandler() {
            override fun publish(record: LogRecord) { warnings.add(record.message) }
        })
        schedule("x", "lost")
        val message = "Transport backend 'x' is not registered"
        // The error text and the logged warning must match exactly, and no row may exist.
        assertEquals(message, (errors.single() as IllegalArgumentException).message)
        assertEquals(listOf(message), warnings)
        assertEquals(0, rows().size)
    }

    @Test fun finishesJobWithoutReschedule() {
        val service = Robolectric.setupService(JobInfoSchedulerService::class.java)
        // Branch 7 finishes the service's job; the shadow records whether a reschedule was
        // requested.
        TaggedTaskRunnable(7, service, null).run()
        assertTrue(shadowOf(service).isJobFinished)
        assertFalse(shadowOf(service).isRescheduleNeeded)
    }
}
