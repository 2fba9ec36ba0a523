/*
 * The reply function, when given, gets the raw answer still encoded.
 */
package messaging

import java.nio.ByteBuffer

// Carries encoded messages to the Dart side; the Flutter engine implements it.
interface ChannelMessenger {
    fun send(channel: String, message: ByteBuffer?, reply: ((ByteBuffer?) -> Unit)?)
}
