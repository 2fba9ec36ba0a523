// Stand-in for the Flutter engine and its Dart side (a host): records each channel and decoded message, and
// answers as Dart answers a void call, with an encoded empty list.
package io.flutter.embedding.engine

import channel.MessageCodec
import messaging.ChannelMessenger
import java.nio.ByteBuffer

class DartSideMessenger(private val codec: MessageCodec) : ChannelMessenger {
    @JvmField val received = ArrayList<Pair<String, Any?>>()

    override fun send(channel: String, message: ByteBuffer?, reply: ((ByteBuffer?) -> Unit)?) {
        received.add(channel to codec.decodeMessage(message))
        // Every message gets an encoded empty list, whatever Dart answers.
        reply?.invoke(codec.encodeMessage(emptyList<Any?>()))
    }
}
