/*
 * Adds device model and SDK level to an event's metadata; other keys stay, but these two replace
 * same-named ones.
 */
package uploader

import android.os.Build
import transport.TransportEvent

class HttpBackend {
    // A copy of event whose metadata also names the device it was sent from.
    fun decorate(event: TransportEvent) = TransportEvent(event.payload, event.metadata + mapOf(
        "model" to Build.MODEL,
        "sdk-version" to Build.VERSION.SDK_INT.toString()
    ))
}
