/*
 * Serializes each emitted value to text, encodes it in the charset, and writes it to the sink,
 * with separator bytes before every value except the first. The sink is committed after each
 * value.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer

class EncodingCollector(
    val sink: ByteSink,
    val buffer: SeparatorBytes,
    val encoder: FormatHolder,
    val serializer: KSerializer<Any?>,
    val charset: Charset,
) : FlowCollector<Any?> {
    var index = 0

    override suspend fun emit(value: Any?) {
        val count = index
        index = count + 1
        // The count turns negative only after index wraps past Int.MAX_VALUE emissions; the
        // collector then throws instead of writing.
        if (count < 0) {
            throw ArithmeticException("Index overflow has happened")
        }

        if (count > 0) {
            sink.writeAll(buffer.bytes)
        }

        // UTF-8 uses encodeToByteArray; any other charset creates a new encoder on each emit.
        val bytes = encoder.format.encodeToString(serializer, value)
            .let { chars ->
                if (charset == KnownCharsets.UTF_8) chars.encodeToByteArray()
                else charset.newEncoder().encodeToBytes(chars, chars.length)
            }

        sink.writeAll(bytes)
        sink.commit(1)
    }
}
