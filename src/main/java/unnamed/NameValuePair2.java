/*
 * Immutable pair of name and value strings, both required to be non-null, compared field by field
 * and rendered as name:value.
 */
package unnamed;

public final class NameValuePair2 extends AbstractEntry {

    public NameValuePair2(final String name, final String value) {
        super(16);
        if (name == null) throw new NullPointerException();
        if (value == null) throw new NullPointerException();

        this.name = name;
        this.value = value;
    }

    public final String name;
    public final String value;


    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof NameValuePair2)) return false;

        final NameValuePair2 that = (NameValuePair2) o;

        if (!nd2.m(name, that.name)) return false;
        if (!nd2.m(value, that.value)) return false;

        return true;
    }

    @Override
    public final int hashCode() {

        // The constructor rejects null for both fields, so their hash codes are read without a
        // null check; the result is 31 times the name hash plus the value hash.
        int result = name.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public final String format() {
        // For name "a" and value "b" this yields "a:b"; a colon inside either part is not escaped.
        return name + ":" + value;
    }
}
