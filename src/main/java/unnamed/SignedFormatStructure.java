/*
 * Wraps a FormatSource and, at construction, gathers every distinct sign field from its sorted
 * field list, refusing a format with none. create opens the source before returning a fresh
 * FormatResult, describe puts a named sign node ahead of the source's own description, and
 * equality and hashing depend only on the wrapped format.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class SignedFormatStructure implements FormatStructure {
    public final FormatSource format;
    public final Set signFields;

    public SignedFormatStructure(FormatSource format) {
        this.format = format;
        FieldList fieldsLazy = Fields.create();
        Checks.checkFormat(fieldsLazy, format);
        FieldList allSorted = Fields.toSorted(fieldsLazy);
        ArrayList ret = new ArrayList();
        ListIterator it = allSorted.listIterator(0);
        while (it.hasNext()) {
            FieldEntry entry = (FieldEntry) it.next();
            FieldDescriptor descriptor = entry.getDescriptor();
            SignField sign = descriptor.getSign();
            // Fields without a sign are skipped; toSet then collapses duplicates.
            if (sign != null) {
                ret.add(sign);
            }
        }
        this.signFields = CollectionsKt.toSet(ret);
        // A format with no sign field aborts construction through Logger.fail.
        if (this.signFields.isEmpty()) {
            Logger.fail("Signed format must contain at least one field with a sign");
            throw null;
        }
    }

    @Override
    public final FormatResult create() {
        this.format.source.open();
        return new FormatResult();
    }

    @Override
    public final SchemaNode describe() {
        List nodes = Fields.toList(new SchemaNode[]{new SchemaNode(Fields.named(new LazyField(new ComposableUpdate(9, this), "sign for " + this.signFields)), SchemaNodeBuilder.INSTANCE), this.format.source.describe()});
        return SchemaUtils.combine(nodes);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SignedFormatStructure)) {
            return false;
        }
        return this.format.equals(((SignedFormatStructure) other).format);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so a format hashing to 2 gives 2 * 31 + 1231 = 1293.
        return this.format.hashCode() * 31 + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "SignedFormatStructure(" + this.format + ')';
    }
}
