/*
 * Reads a JSON number as its raw string wrapped in a LazyNumber, leaving the text unparsed, and
 * writes a LazyNumber back as a value. A JSON null reads as null.
 */
package unnamed;

import java.io.IOException;

public class NumberTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonStreamReader in) {
        // token 9 marks a JSON null
        if (in.peek() == 9) {
            in.skipValue();
            return null;
        }
        String savedValue = in.nextString();
        return new LazyNumber(savedValue);
    }

    @Override
    public final void write(JsonStreamWriter out, Object obj) throws IOException {
        out.value((LazyNumber) obj);
    }
}
