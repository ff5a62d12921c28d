/*
 * Kotlin property reference to the nullable Integer year of a DatedEntry, letting generic code
 * read and write that property through YEAR.
 */
package unnamed;

public final class YearPropertyReference extends MutablePropertyRef {

    /**
     * The string holds the JVM name and descriptor of the getter that backs the property.
     */
    public static final YearPropertyReference YEAR = new YearPropertyReference(DatedEntry.class, "year", "getYear()Ljava/lang/Integer;", 0);

    @Override
    public final void set(Object obj, Object obj2) {
        ((DatedEntry) obj).setYear((Integer) obj2);
    }

    @Override
    public final Object get(Object obj) {
        return ((DatedEntry) obj).getYear();
    }

    public YearPropertyReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
