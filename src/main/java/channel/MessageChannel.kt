/*
 * send encodes with codec and decodes any answer before callback sees it; with a null callback,
 * the messenger gets no reply function.
 */
package channel

import messaging.ChannelMessenger

class MessageChannel(
    private val messenger: ChannelMessenger,
    private val name: String,
    private val codec: MessageCodec,
    private val taskQueue: Any?
) {

    fun interface Reply {
        fun reply(reply: Any?)
    }

    fun send(message: Any?, callback: Reply?) {
        messenger.send(name, codec.encodeMessage(message), callback?.let { { answer -> it.reply(codec.decodeMessage(answer)) } })
    }
}
