/*
 * Bit-mask filter over descriptor kinds: each kind is one bit, a filter keeps a mask of accepted
 * bits, and kinds in an excluded list have their bits cleared at construction. The static
 * initializer assigns the bits, creates the predefined filters, and then reads the class's public
 * static fields by reflection to build two name tables that toString uses to print a mask either
 * as a predefined filter's field name or as the names of its single bits. The tables are built
 * last, so they see only fields assigned before that point.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DescriptorKindFilter {
    /**
     * Kinds whose bits were removed from the mask; kept for equality, hashing and printing.
     */
    public final List excludedKinds;
    public final int kindMask;

    public DescriptorKindFilter(int kindMask) {
        this(EmptyList.INSTANCE, kindMask);
    }

    /**
     * Each excluded kind's bits are cleared: mask 7 with an excluded kind of 2 leaves 5. An empty
     * list leaves the mask unchanged, and a null list fails at the getClass call.
     */
    public DescriptorKindFilter(List excludedKinds, int kindMask) {
        excludedKinds.getClass();
        this.excludedKinds = excludedKinds;
        for (NamedItem namedItem : (List<NamedItem>) excludedKinds) {
            kindMask &= ~namedItem.getKind();
        }
        this.kindMask = kindMask;
    }

    /**
     * True when any bit overlaps: mask 5 accepts 4 and 6 but rejects 2.
     */
    public final boolean acceptsKind(int kind) {
        return (this.kindMask & kind) != 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        Class clazz = obj != null ? obj.getClass() : null;
        // Class identity rather than instanceof decides the type check, and null gives false.
        if (!DescriptorKindFilter.class.equals(clazz)) {
            return false;
        }
        obj.getClass();
        DescriptorKindFilter kindFilter = (DescriptorKindFilter) obj;
        if (!Checks.equal(this.excludedKinds, kindFilter.excludedKinds)) {
            return false;
        }
        return this.kindMask == kindFilter.kindMask;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal filters hash alike.
        return this.excludedKinds.hashCode() * 31 + this.kindMask;
    }

    /**
     * First looks for a predefined filter with exactly this mask and uses its field name;
     * otherwise lists the names of every single-bit constant the mask accepts, joined with " | "
     * in the order reflection returned them. Example: mask 16 prints TYPE_ALIASES_ONLY, while mask
     * 3 prints BIT_CLASSIFIERS and BIT_PACKAGES joined by " | ".
     */
    @Override
    public final String toString() {
        Object obj;
        Iterator it = KIND_NAMES.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                KindNameEntry kindNameEntry = (KindNameEntry) obj;
                if (kindNameEntry.kind == this.kindMask) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        KindNameEntry kindNameEntry = (KindNameEntry) obj;
        String name = kindNameEntry != null ? kindNameEntry.name : null;
        if (name == null) {
            ArrayList arrayList = new ArrayList();
            Iterator it2 = NAMED_KIND_BITS.iterator();
            while (true) {
                if (it2.hasNext()) {
                    obj = it2.next();
                    KindNameEntry kindNameEntry2 = (KindNameEntry) obj;
                    if (acceptsKind(kindNameEntry2.kind)) {
                        name = kindNameEntry2.name;
                        if (name != null) {
                            arrayList.add(name);
                        }
                    }
                } else {
                    break;
                }
            }
            name = CollectionsKt.joinToString(arrayList, " | ", null, null, 0, null, 62);
        }
        // The chosen name is followed by the excluded kinds list and a closing parenthesis.
        return Strings.prefixed("DescriptorKindFilter(", name, ", ").append(this.excludedKinds).append(')').toString();
    }

    public static final OptionsBuilder DEFAULT_OPTIONS;
    public static final int BIT_CLASSIFIERS;
    public static final int BIT_PACKAGES;
    public static final int BIT_FUNCTIONS;
    public static final int BIT_PROPERTIES;
    public static final int BIT_TYPE_ALIASES;
    public static final int BIT_CLASSES;
    public static int nextKindBit;
    public static final int ALL_KINDS_MASK;
    public static final int DEFAULT_KINDS_MASK;

    public static final DescriptorKindFilter ALL;
    public static final DescriptorKindFilter CLASSES_ONLY;
    public static final DescriptorKindFilter FUNCTIONS_AND_PROPERTIES;
    public static final DescriptorKindFilter TYPE_ALIASES_ONLY;
    public static final DescriptorKindFilter VALUE_PARAMETERS;

    /**
     * Pairs of predefined filter mask and field name, searched by toString for an exact match.
     */
    public static final ArrayList KIND_NAMES;
    /**
     * Pairs of single-bit int constant value and field name, used by toString to spell out masks
     * that have no predefined name.
     */
    public static final ArrayList NAMED_KIND_BITS;

    static {
        try {
            // Bits derive from the first bit: 1, 2, 4, 8, 16 and 32 for classifiers through
            // classes, which gives ALL_KINDS_MASK 63 and DEFAULT_KINDS_MASK 7, while nextKindBit
            // ends at 128.
            nextKindBit = 1;
            DEFAULT_OPTIONS = new OptionsBuilder(17);
            int firstBit = nextKindBit;
            BIT_CLASSIFIERS = firstBit;
            BIT_PACKAGES = firstBit << 1;
            BIT_FUNCTIONS = BIT_CLASSIFIERS << 2;
            BIT_PROPERTIES = BIT_CLASSIFIERS << 3;
            BIT_TYPE_ALIASES = BIT_CLASSIFIERS << 4;
            BIT_CLASSES = BIT_CLASSIFIERS << 5;
            nextKindBit = BIT_CLASSIFIERS << 7;
            ALL_KINDS_MASK = (BIT_CLASSIFIERS << 6) - 1;
            DEFAULT_KINDS_MASK = BIT_CLASSIFIERS | BIT_PACKAGES | BIT_FUNCTIONS;
            ALL = new DescriptorKindFilter(ALL_KINDS_MASK);
            CLASSES_ONLY = new DescriptorKindFilter(BIT_TYPE_ALIASES | BIT_CLASSES);
            // Filters built without a field cannot be found by reflection and so never appear in
            // KIND_NAMES.
            new DescriptorKindFilter(BIT_CLASSIFIERS);
            new DescriptorKindFilter(BIT_PACKAGES);
            new DescriptorKindFilter(BIT_FUNCTIONS);
            FUNCTIONS_AND_PROPERTIES = new DescriptorKindFilter(DEFAULT_KINDS_MASK);
            new DescriptorKindFilter(BIT_PROPERTIES);
            TYPE_ALIASES_ONLY = new DescriptorKindFilter(BIT_TYPE_ALIASES);
            VALUE_PARAMETERS = new DescriptorKindFilter(BIT_CLASSES);
            new DescriptorKindFilter(BIT_PACKAGES | BIT_TYPE_ALIASES | BIT_CLASSES);
            // getFields returns public fields only, and of those only the static ones are kept.
            Field[] declaredFields = DescriptorKindFilter.class.getFields();
            declaredFields.getClass();
            ArrayList mutableList = new ArrayList();
            for (Field field : declaredFields) {
                if (Modifier.isStatic(field.getModifiers())) {
                    mutableList.add(field);
                }
            }
            ArrayList<KindNameEntry> arrayList = new ArrayList<>();
            Iterator it = mutableList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Field field = (Field) it.next();
                // Static fields not yet assigned, such as the two name tables themselves, read as
                // null here and are dropped by the instanceof test.
                Object obj = field.get(null);
                DescriptorKindFilter kindFilter = null;
                if (obj instanceof DescriptorKindFilter) {
                    kindFilter = (DescriptorKindFilter) obj;
                }
                KindNameEntry kindNameEntry = kindFilter != null ? new KindNameEntry(kindFilter.kindMask, Objects.requireNonNull(field.getName())) : null;
                if (kindNameEntry != null) {
                    arrayList.add(kindNameEntry);
                }
            }
            KIND_NAMES = arrayList;
            Field[] declaredFields2 = DescriptorKindFilter.class.getFields();
            declaredFields2.getClass();
            ArrayList mutableList2 = new ArrayList();
            for (Field field : declaredFields2) {
                if (Modifier.isStatic(field.getModifiers())) {
                    mutableList2.add(field);
                }
            }
            List filterTo = new ArrayList();
            for (Object obj : mutableList2) {
                Field field = (Field) obj;
                // Only primitive int fields qualify, so filter constants, the options builder and
                // the lists are left out.
                if (Checks.equal(field.getType(), Integer.TYPE)) {
                    filterTo.add(obj);
                }
            }
            ArrayList<KindNameEntry> arrayList2 = new ArrayList<>();
            Iterator it3 = ((ArrayList) filterTo).iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                Field field = (Field) it3.next();
                Object obj = field.get(null);
                obj.getClass();
                int intValue = (Integer) obj;
                // A value counts as a single bit when x == (-x & x): 8 gives -8 & 8 = 8 and is
                // kept, 6 gives 2 and is dropped, and 0 also passes the test.
                KindNameEntry kindNameEntry2 = null;
                // keep only single-bit masks
                if (intValue == ((-intValue) & intValue)) {
                    kindNameEntry2 = new KindNameEntry(intValue, Objects.requireNonNull(field.getName()));
                }
                if (kindNameEntry2 != null) {
                    arrayList2.add(kindNameEntry2);
                }
            }
            NAMED_KIND_BITS = arrayList2;
        } catch (Throwable thrown) {
            // Checked reflection exceptions are rethrown unchanged without a throws clause;
            // leaving the static initializer, those that are not Errors surface as
            // ExceptionInInitializerError.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked under erasure, so any Throwable is thrown as is and the declared
     * return type is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
