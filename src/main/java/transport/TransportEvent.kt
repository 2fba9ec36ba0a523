/*
 * Plain holders: a backend name, and an event's payload with string metadata.
 */
package transport

class BackendContext(@JvmField val backendName: String)

class TransportEvent(@JvmField val payload: String, @JvmField val metadata: Map<String, String>)
