/*
 * Pairs a name-to-backend registry with the event store that persist tasks write through;
 * getBackend gives null for an unregistered name.
 */
package scheduler

import persistence.SqlEventStore
import java.util.logging.Logger
import uploader.HttpBackend

class BackendRegistry(private val backends: Map<String, HttpBackend>) {
    fun getBackend(name: String): HttpBackend? = backends[name]
}

class EventScheduler(@JvmField val backendRegistry: BackendRegistry, @JvmField val guard: SqlEventStore) {

    companion object {
        @JvmField val LOGGER: Logger = Logger.getLogger(EventScheduler::class.java.name)
    }
}
