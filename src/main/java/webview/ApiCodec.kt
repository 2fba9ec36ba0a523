/*
 * Encodes channel messages as a tagged byte stream and back; ids and instances form one two-way
 * table, read and updated only under the ids lock.
 */
package webview

import channel.MessageCodec
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.util.IdentityHashMap

// null (tag 0), String (1), Long (2) and List (3) travel as values; any other object (4) as its id in the
// instance table, so both sides name the same object.
class ApiCodec : MessageCodec {
    private val ids = IdentityHashMap<Any, Long>()
    private val instances = HashMap<Long, Any>()

    override fun encodeMessage(message: Any?): ByteBuffer? {
        val bytes = ByteArrayOutputStream()
        write(DataOutputStream(bytes), message)
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? = message?.let { read(it) }

    /**
     * Writes recursively; e.g. listOf("hi", 5L) takes 1+4 bytes for the list, 1+4+2 for "hi" and
     * 1+8 for 5L: 21 bytes.
     */
    private fun write(out: DataOutputStream, value: Any?) {
        when (value) {
            // Strings go as UTF-8 after an Int length; an Int falls to the id branch, unlike a
            // Long.
            null -> out.writeByte(0)
            is String -> value.toByteArray().let { out.writeByte(1); out.writeInt(it.size); out.write(it) }
            is Long -> { out.writeByte(2); out.writeLong(value) }
            is List<*> -> { out.writeByte(3); out.writeInt(value.size); value.forEach { write(out, it) } }
            else -> { out.writeByte(4); out.writeLong(idOf(value)) }
        }
    }

    /**
     * Reads big-endian, as DataOutputStream writes; an id not in instances throws
     * NoSuchElementException.
     */
    private fun read(buffer: ByteBuffer): Any? = when (buffer.get().toInt()) {
        0 -> null
        1 -> String(ByteArray(buffer.int).also { buffer.get(it) })
        2 -> buffer.long
        3 -> List(buffer.int) { read(buffer) }
        else -> synchronized(ids) { instances.getValue(buffer.long) }
    }

    private fun idOf(instance: Any): Long = synchronized(ids) {
        // Ids count from 0 in first-send order; the identity map gives the same object its old id
        // again.
        ids.getOrPut(instance) { ids.size.toLong().also { instances[it] = instance } }
    }
}
