/*
 * An integer case index, fixed at construction, selects what invoke produces, so one class serves
 * as many small value initializers. Most cases return a default for a composition-local key or a
 * fresh holder object. A few build a serializer, a type registry, or a list of pad bindings, and
 * two throw because a required owner is absent. Indexes 11 and 12 have no branch and fall to the
 * default.
 */
package unnamed;

import com.belnonia.megadrum.features.lessons.RemoteLessonNote;
import com.belnonia.megadrum.features.lessons.RemoteLessonNotes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Cases of LazyValueFactory.invoke that nothing in the build reaches (library values and app cases
 * of screens that are not in the build), kept out of the build (README).
 */
final class LazyValueFactoryPending {
    /**
     * Final, so an instance always runs the same case, though several cases create a new object on
     * each call.
     */
    public final int caseIndex;

    public LazyValueFactory(UnitSerializerOwner owner) {
        // The owner argument is ignored, and this constructor always selects case 16, the
        // kotlin.Unit descriptor.
        this.caseIndex = 16;
    }

    @Override
    public final Object invoke() {
        // Locals shared across cases: trueFlag feeds case 16's kind test, index is case 21's loop
        // counter, and list is case 22's result.
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int trueFlag = 1;
        int index = 0;
        ArrayList list = null;
        switch (i) {
            case 0: {
                // Reading the key only touches its holder's static field, and the value this case
                // yields is null.
                LocalKey local = HapticLocalDefaults.LOCAL;
                return null;
            }
            case 1: {
                StateLocalKey local = ContextLocalDefaults.LOCAL;
                return DefaultContextValue.INSTANCE;
            }
            case 2:
                return EffectsDefaultsKt.LOCAL;
            case 3:
                // Throwing makes a read without a provided owner fail at once instead of returning
                // a default.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 4: {
                LocalKey local = ConfigLocalDefaults.LOCAL;
                return null;
            }
            case 5: {
                LocalKey local = ScopeLocalDefaults.LOCAL;
                return null;
            }
            case 6: {
                StateLocalKey local = ResourceLocalDefaults.LOCAL;
                return PresetValues.DEFAULT;
            }
            case 7:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 8: {
                LocalKey local = WindowLocalDefaults.LOCAL;
                return null;
            }
            case 9: {
                StateLocalKey local = FocusLocalDefaults.LOCAL;
                return Boolean.FALSE;
            }
            case 10:
                return CollectionListKt.LOCAL;
            case 13:
                // A new state object per call, so a caller wanting one shared instance must keep
                // the first.
                return new SnapshotLongState();
            case 14: {
                // The registry gets a single entry, binding the SerializedType token to the entry
                // factory.
                RegistryBuilder registryBuilder = new RegistryBuilder(24);
                RegistryEntryFactory entryFactory = new RegistryEntryFactory(2);
                registryBuilder.register(TypeRegistry.provider.typeOf(SerializedType.class), entryFactory);
                return registryBuilder.build();
            }
            case 15:
                return ValueSerializers.INSTANCE;
            case 16: {
                SerialKinds kind = SerialKinds.OBJECT;
                SerialDescriptor[] descriptors = new SerialDescriptor[0];
                // The name must be non-blank and the kind must not be CLASS. With OBJECT and
                // "kotlin.Unit" both checks pass, giving a descriptor with no type parameters and
                // the builder's element count.
                if (!StringChecks.isBlank("kotlin.Unit")) {
                    if ((kind != SerialKinds.CLASS ? 0 : trueFlag) == 0) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                        builder.extras = SchemaNodeBuilder.INSTANCE;
                        return new BuiltDescriptor("kotlin.Unit", kind, builder.elements.size(), ArrayHelpers.toList(descriptors), builder);
                    }
                    Logger.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                } else {
                    Logger.fail("Blank serial names are prohibited");
                }
                // Reached only after a failed check, if Logger.fail returns.
                return null;
            }
            case 17: {
                ProtoTypeWrapper wrapper = new ProtoTypeWrapper(new ProtoType());
                return new SerializerWrapper(wrapper);
            }
            case 18:
                return new EmptyStateObject();
            case 19: {
                PadShape[] values = PadShape.values();
                // getClass on the array acts only as a null check.
                values.getClass();
                return new EnumDescriptor("com.belnonia.megadrum.features.play.PadAnimation", values);
            }
            case 20: {
                DispatcherLocal local = DispatcherDefaults.LOCAL;
                return DefaultDispatchers.DEFAULT;
            }
            case 21: {
                // One binding per entry in sorted order: three entries give three bindings. Each
                // binding pairs a fresh case-17 provider with the PadItem type, and entries are
                // only null-checked.
                List sorted = CollectionsKt.sortedWith((List) PadStates.flow.getValue(), new IndexedComparator(21));
                ArrayList result = new ArrayList();
                int size = sorted.size();
                for (; index < size; index++) {
                    ((HomeWidgetEntry) sorted.get(index)).getClass();
                    LazyProvider provider = new LazyProvider(new LazyValueFactory(17));
                    TypeToken type = TypeRegistry.provider.typeOf(PadItem.class);
                    result.add(new ProviderBinding(provider, type));
                }
                return result;
            }
            case 22: {
                List sorted = CollectionsKt.sortedWith((List) PadStates.second.getValue(), new IndexedComparator(22));
                ArrayList result = new ArrayList();
                // An empty list returns a new empty result. Any element calls Failures.raise,
                // after which list is still null.
                if (sorted.size() <= 0) {
                    list = result;
                } else {
                    sorted.get(0).getClass();
                    Failures.raise();
                }
                return list;
            }
            case 23: {
                RemoteLessonNotes.Companion companion = RemoteLessonNotes.Companion;
                // Serializes arrays of notes, using the note's generated serializer for each
                // element.
                return new ArraySerializer(RemoteLessonNote.$serializer.INSTANCE, 0);
            }
            case 24: {
                // Touches the cache's static field and yields Unit.
                ConcurrentHashMap cache = AdGate.cache;
                return unit;
            }
            case 25:
                return new RecyclerCallbacks();
            case 26:
                // The cache is backed by a LinkedHashMap, so it iterates in insertion order.
                return new MapCache(new LinkedHashMap<>());
            case 27: {
                StateLocalKey local = NavLocalDefaults.LOCAL;
                return null;
            }
            case 28:
                return new IntHolder(0);
            // Covers 11, 12, negative indexes and any above 28.
            default: {
                LocalKey local = ExtraLocalDefaults.LOCAL;
                return null;
            }
        }
    }

    /**
     * Used for an explicit case, as case 21 does with 17.
     */
    public LazyValueFactory(int i) {
        this.caseIndex = i;
    }
}
