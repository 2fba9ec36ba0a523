/*
 * Maps the Dart side's decoded answer, passed on by MessageChannel, to a Result for the caller's
 * callback.
 */
package webview

import channel.MessageChannel

// An error that the Dart side reported, or "channel-error" when it could not be reached.
class DartError(@JvmField val code: String, message: String?, @JvmField val details: Any?) : Exception(message)

// Turns the Dart side's answer to a void call into a result: [] is success, [code, message, details] an error.
class ClientReplyHandler(private val callback: (Result<Unit>) -> Unit, private val tag: Int) : MessageChannel.Reply {
    override fun reply(reply: Any?) {
        callback(when {
            // Any non-list answer, null included, fails with channel-error; tag only fills in the
            // message, e.g. 25 gives "channel 25.".
            reply !is List<*> -> Result.failure(DartError("channel-error", "Unable to establish connection on channel $tag.", ""))
            // Two or more entries mean an error; fewer mean success.
            reply.size > 1 -> Result.failure(DartError(reply[0] as String, reply[1] as String?, reply[2]))
            else -> Result.success(Unit)
        })
    }
}
