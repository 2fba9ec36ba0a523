/*
 * Shares one codec, and so one instance table, among the apis using it.
 */
package webview

import channel.MessageCodec
import messaging.ChannelMessenger

class ApiRegistrar(@JvmField val binaryMessenger: ChannelMessenger, private val codec: MessageCodec = ApiCodec()) {
    fun getCodec(): MessageCodec = codec
}
