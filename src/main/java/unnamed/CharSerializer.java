/*
 * Serializes Kotlin Char values for kotlinx.serialization. A shared singleton passes encoding and
 * decoding straight to the Encoder and Decoder char methods. It reports one primitive descriptor
 * named kotlin.Char, built once in the static block.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CharSerializer implements KSerializer {
	public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR;

	@Override
	public final Object deserialize(Decoder decoder) {
		return Character.valueOf(decoder.decodeChar());
	}

	static {
		DESCRIPTOR = new PrimitiveDescriptor("kotlin.Char", PrimitiveKinds.CHAR);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return DESCRIPTOR;
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		Character ch = (Character) obj;
		encoder.encodeChar(ch);
	}
}
