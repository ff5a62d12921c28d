/*
 * A single Comparator whose ordering is chosen by the kind passed to the constructor. The kinds
 * cover weighted and valued entries, files, byte arrays, number pairs, layered nodes, indexed
 * items and sort-key holders. Each kind casts both arguments to its own type, so comparing values
 * of any other type throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Swapping the arguments puts higher weights first.
            case 0:
                WeightedEntry firstEntry = (WeightedEntry) obj;
                WeightedEntry secondEntry = (WeightedEntry) obj2;
                return Checks.compare(secondEntry.weight, firstEntry.weight);
            case 1:
                ValuedEntry firstValued = (ValuedEntry) obj;
                ValuedEntry secondValued = (ValuedEntry) obj2;
                return Checks.compare(firstValued.value, secondValued.value);
            // Kind 2 sorts files newest first by lastModified, and kind 3 sorts them by name in
            // reverse order.
            case 2:
                File file = (File) obj;
                return Long.compare(((File) obj2).lastModified(), file.lastModified());
            case 3:
                return ((File) obj2).getName().compareTo(((File) obj).getName());
            // Only the first FileNaming.prefixLength characters of each name are compared; a name
            // shorter than that makes substring throw StringIndexOutOfBoundsException.
            case 4:
                String name = ((File) obj).getName();
                int prefixLength = FileNaming.prefixLength;
                return name.substring(0, prefixLength).compareTo(((File) obj2).getName().substring(0, prefixLength));
            // Shorter arrays sort first. Arrays of equal length are compared byte by byte as
            // signed values, so (byte) 0x80, which is -128, sorts before 0x01.
            case 5:
                byte[] leftBytes = (byte[]) obj;
                byte[] rightBytes = (byte[]) obj2;
                if (leftBytes.length != rightBytes.length) {
                    return leftBytes.length - rightBytes.length;
                }
                for (int index = 0; index < leftBytes.length; index++) {
                    if (leftBytes[index] != rightBytes[index]) {
                        return leftBytes[index] - rightBytes[index];
                    }
                }
                return 0;
            // Orders pairs by the span second − first, smallest first. Example: (2, 5) has span 3
            // and sorts before (0, 10), which has span 10.
            case 6:
                NumberPair firstPair = (NumberPair) obj;
                NumberPair secondPair = (NumberPair) obj2;
                return ((Number) firstPair.second).intValue() - ((Number) firstPair.first).intValue()
                        - (((Number) secondPair.second).intValue() - ((Number) secondPair.first).intValue());
            case 7:
                LayeredNode firstNode = (LayeredNode) obj;
                LayeredNode secondNode = (LayeredNode) obj2;
                float firstDepth = firstNode.layoutState.measurePass.zIndex;
                float secondDepth = secondNode.layoutState.measurePass.zIndex;
                // Lower zIndex comes first; when two nodes share a zIndex, their placement order
                // decides.
                return firstDepth == secondDepth ? Checks.compare(firstNode.placeOrder(), secondNode.placeOrder()) : Float.compare(firstDepth, secondDepth);
            case 8:
                IndexedItem firstItem = (IndexedItem) obj;
                IndexedItem secondItem = (IndexedItem) obj2;
                return Checks.compare(firstItem.getIndex(), secondItem.getIndex());
            // Every kind other than 0–8 compares the keys of SortKeyEntry values.
            default:
                return ((SortKeyEntry) ((SortKeyHolder) obj)).key.compareTo(((SortKeyEntry) ((SortKeyHolder) obj2)).key);
        }
    }
}
