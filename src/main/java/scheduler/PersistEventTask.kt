/*
 * Persists one event as a CriticalSection, so it runs inside SqlEventStore's transaction; execute
 * returns the new row id.
 */
package scheduler

import persistence.CriticalSection
import transport.BackendContext
import transport.TransportEvent

class PersistEventTask(
    @JvmField val scheduler: EventScheduler,
    @JvmField val context: BackendContext,
    @JvmField val event: TransportEvent,
    @JvmField val taskId: Int
) : CriticalSection {
    override fun execute(): Any? = scheduler.guard.persist(context, event)
}
