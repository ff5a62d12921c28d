/*
 * Reports whether one collection holds every element of another, after rejecting null arguments.
 */
package com.cyvazo.sdk.common.datatype.extension;

import java.util.Collection;

import checks.NullChecks;

public final class CollectionExtKt {
    public static final <T> boolean contains(Collection<? extends T> collection, Collection<? extends T> elements) {
        NullChecks.checkParameterNotNull(collection, "<this>");
        NullChecks.checkParameterNotNull(elements, "elements");
        // An empty elements collection yields true.
        return collection.containsAll(elements);
    }
}
