/*
 * Keeps a message's default instance together with its encoded info string and object table, and
 * decodes the leading flags value from the first characters of that string.
 */
package unnamed;

public final class EncodedMessageInfo {
    public final LiteMessage schema;
    public final String encodedInfo;
    public final Object[] objects;
    public final int flags;

    public EncodedMessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.schema = defaultInstance;
        this.encodedInfo = info;
        this.objects = objects;
        char charAt = info.charAt(0);
        // A first char below 0xD800 is the whole flags value. Example: chars 0xE001 then 0x0002
        // give 1 | (2 << 13) = 16385, because the final char below 0xD800 supplies the top bits
        // unmasked.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // flags continue over chars >= 0xD800, 13 bits each
        int value = charAt & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            char charAt2 = info.charAt(index);
            if (charAt2 >= 55296) {
                value |= (charAt2 & 8191) << shift;
                shift += 13;
                index = next;
            } else {
                this.flags = value | (charAt2 << shift);
                return;
            }
        }
    }
}
