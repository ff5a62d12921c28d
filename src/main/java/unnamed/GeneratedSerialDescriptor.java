/*
 * Describes a serializable class: the constructor sizes arrays for a fixed element count,
 * addElement fills them slot by slot, and the name-to-index map is built only when the last slot
 * is filled. Child serializers, type parameters and the hash code come from three lazy values,
 * each made by DescriptorLazyInit with selector 0, 1 or 2, and are computed on first use. Equality
 * compares serial name, type parameters, element count and, position by position, each element's
 * serial name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class GeneratedSerialDescriptor implements SerialDescriptor, CachedElementNames
{
    public final LazyValue childDescriptorsLazy;
    public final int elementsCount;
    /**
     * Index of the last element added; it starts at -1 so the first addElement writes slot 0.
     */
    public int position;
    public final LazyValue typeParametersLazy;
    public final List[] elementAnnotations;
    public final String[] elementNames;
    public final boolean[] elementOptional;
    public final SerializerSource kind;
    public final String serialName;
    /**
     * Stays the empty default until every element has been added, so name lookups only see
     * elements after the last addElement call.
     */
    public Map indices;
    public final LazyValue hashCodeLazy;

    public GeneratedSerialDescriptor(String serialName, SerializerSource generatedSerializer, int elementsCount) {
        this.serialName = serialName;
        this.kind = generatedSerializer;
        this.elementsCount = elementsCount;
        this.position = -1;
        String[] data = new String[elementsCount];
        for(int i2 = 0; i2 < elementsCount; ++i2) {
            // Placeholder for slots that addElement has not filled yet.
            data[i2] = "[UNINITIALIZED]";
        }

        this.elementNames = data;
        this.elementAnnotations = new List[this.elementsCount];
        this.elementOptional = new boolean[this.elementsCount];
        this.indices = EmptyDefault.INSTANCE;
        this.childDescriptorsLazy = LazyFactory.create(LazyMode.PUBLICATION, new DescriptorLazyInit(this, 0));
        this.typeParametersLazy = LazyFactory.create(LazyMode.PUBLICATION, new DescriptorLazyInit(this, 1));
        this.hashCodeLazy = LazyFactory.create(LazyMode.PUBLICATION, new DescriptorLazyInit(this, 2));
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getElementNames() {
        return this.indices.keySet();
    }

    @Override
    public final boolean c() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        Integer index = (Integer) this.indices.get(name);
        if (index != null) {
            return index;
        }
        // Names not found in indices give -3 instead of throwing.
        return -3;
    }

    @Override
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof GeneratedSerialDescriptor) {
            SerialDescriptor serialDescriptor = (SerialDescriptor)other;
            if (this.serialName.equals(serialDescriptor.getSerialName())) {
                GeneratedSerialDescriptor other2 = (GeneratedSerialDescriptor)other;
                // Arrays.equals compares the type parameters element by element; reading both lazy
                // values here builds them if needed.
                if (Arrays.equals(((SerialDescriptor[])this.typeParametersLazy.getValue()), (SerialDescriptor[])other2.typeParametersLazy.getValue())) {
                    int elementsCount2 = serialDescriptor.getElementsCount();
                    int i2 = this.elementsCount;
                    if (i2 == elementsCount2) {
                        // Elements are matched by position, so the same elements in a different
                        // order make the descriptors unequal.
                        for(int i4 = 0; i4 < i2; ++i4) {
                            if (Checks.areEqual(this.getElementDescriptor(i4).getSerialName(), serialDescriptor.getElementDescriptor(i4).getSerialName())) {
                                if (!Checks.areEqual(this.getElementDescriptor(i4).getKind(), serialDescriptor.getElementDescriptor(i4).getKind())) {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        }

                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final String getElementName(int index) {
        return this.elementNames[index];
    }

    @Override
    public final List getElementAnnotations(int index) {
        List annotations = this.elementAnnotations[index];
        // Slots with no annotations hold null and are reported as the shared empty list.
        return annotations == null ? EmptyList.INSTANCE : annotations;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int i) {
        // Forces the child-serializer lazy value; an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return ((KSerializer[])this.childDescriptorsLazy.getValue())[i].getDescriptor();
    }

    @Override
    public int hashCode() {
        return ((Number)this.hashCodeLazy.getValue()).intValue();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.elementOptional[index];
    }

    public final void addElement(String name, boolean isOptional) {
        name.getClass();
        String[] data = this.elementNames;
        // Precondition: at most elementsCount calls; one more moves position to elementsCount and
        // the write throws ArrayIndexOutOfBoundsException.
        ++this.position;
        data[this.position] = name;
        this.elementOptional[this.position] = isOptional;
        this.elementAnnotations[this.position] = null;
        // once the last element is added, build the name-to-index lookup
        if (this.position == this.elementsCount - 1) {
            HashMap newMap = new HashMap();

            for(int i2 = 0; i2 < data.length; ++i2) {
                // Duplicate names keep the later index because put overwrites, so names a, b, a
                // map a to 2.
                newMap.put(data[i2], i2);
            }

            this.indices = newMap;
        }

    }

    @Override
    public DescriptorKind getKind() {
        return ClassKind.INSTANCE;
    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public String toString() {
        // Example: serial name Point with elements x and y prints as Point( followed by each name
        // from ElementNameFormatter joined by a comma and space, then ).
        return CollectionUtils.joinToString(RangeUtils.until(0, this.elementsCount), ", ", this.serialName.concat("("), ")", 0, new ElementNameFormatter(0, this), 24);
    }
}
