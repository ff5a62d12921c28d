/*
 * Gathers unrelated helpers under one class. The first is a kind-tagged implementation of several
 * single-method interfaces: type lookups, service resolution, JSON media matching, flexible types
 * and suppressed-exception logging. The second is a set of static utilities for JVM descriptors,
 * store engines, directory creation, classifier resolution and app-open ad loading. An instance
 * carries only kind, so the shared static constants serve every caller. Type comparison runs
 * through isSubtypeOf, which recurses on upper bounds and calls on areTypeParametersEqual and
 * resolveClassifier; parseDescriptor and descriptorToString convert in opposite directions over
 * the same three descriptor shapes.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.attribute.FileAttribute;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Level;

/**
 * One instance type serving several single-method interfaces. The methods that switch on kind pick
 * their branch from it, and the methods that don't switch behave the same for every constant
 * below.
 */
public final class ReflectionTypeHelper implements ExceptionHandler, SupertypeLookup, ValueProvider, MemberCollector, ContentTypeMatcher, FlexibleTypeFactory, TypeEquality {
    public static AdLoadCallback adLoadCallback;
    /**
     * One shared instance per kind; since an instance holds nothing but kind, instances of equal
     * kind behave identically, and KIND_16 and KIND_27 are the only constants here that leave the
     * default branches.
     */
    public static final ReflectionTypeHelper KIND_1 = new ReflectionTypeHelper(1);
    public static final ReflectionTypeHelper KIND_2 = new ReflectionTypeHelper(2);
    public static final ReflectionTypeHelper KIND_4 = new ReflectionTypeHelper(4);
    public static final ReflectionTypeHelper KIND_5 = new ReflectionTypeHelper(5);
    /**
     * FLAG_1 and FLAG_2 are FlagValue instances, not helpers, so they take no part in the kind
     * switches.
     */
    public static final FlagValue FLAG_1 = new FlagValue(1);
    public static final FlagValue FLAG_2 = new FlagValue(2);
    public static final ReflectionTypeHelper KIND_7 = new ReflectionTypeHelper(7);
    public static final ReflectionTypeHelper KIND_10 = new ReflectionTypeHelper(10);
    public static final ReflectionTypeHelper KIND_11 = new ReflectionTypeHelper(11);
    public static final ReflectionTypeHelper KIND_12 = new ReflectionTypeHelper(12);
    public static final ReflectionTypeHelper KIND_13 = new ReflectionTypeHelper(13);
    public static final ReflectionTypeHelper KIND_14 = new ReflectionTypeHelper(14);
    public static final ReflectionTypeHelper KIND_15 = new ReflectionTypeHelper(15);
    public static final ReflectionTypeHelper KIND_16 = new ReflectionTypeHelper(16);
    public static final ReflectionTypeHelper KIND_17 = new ReflectionTypeHelper(17);
    /**
     * All four coordinates are NaN, and in Java any ==, < or > comparison with NaN is false,
     * including against itself.
     */
    public static final FloatRect EMPTY_RECT = new FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final ReflectionTypeHelper KIND_20 = new ReflectionTypeHelper(20);
    public static final ReflectionTypeHelper KIND_21 = new ReflectionTypeHelper(21);
    public static final ReflectionTypeHelper KIND_22 = new ReflectionTypeHelper(22);
    public static final ReflectionTypeHelper KIND_23 = new ReflectionTypeHelper(23);
    public static final ReflectionTypeHelper KIND_24 = new ReflectionTypeHelper(24);
    public static final ReflectionTypeHelper KIND_26 = new ReflectionTypeHelper(26);
    public static final ReflectionTypeHelper KIND_27 = new ReflectionTypeHelper(27);
    public static final ReflectionTypeHelper KIND_29 = new ReflectionTypeHelper(29);
    /**
     * Only 16 (resolveService) and 27 (getMembers) select a special branch; every other value
     * takes the default branch.
     */
    public final int kind;

    /**
     * Any int is accepted; a value such as 99 simply takes the default branches, behaving exactly
     * like KIND_1.
     */
    public ReflectionTypeHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Maps a class to its read-only collection counterpart through
     * PlatformClasses.collectionMappings. A class with no mapping goes to failWith, and the null
     * return is reached only if that call returns normally.
     */
    public static final ClassSymbol toReadOnlyCollection(final ClassSymbol classSymbol) {
        // The lookup key is the symbol's class id, not the symbol, so two symbols with the same id
        // map to the same entry.
        final ClassId classId = ClassMapping.classIdOf(classSymbol);
        final String name = PlatformClasses.NAME;
        // The cast assumes every mapping value is a ReadOnlyClass; any other value type throws
        // ClassCastException here instead of reaching the failure message.
        final ReadOnlyClass readOnly = (ReadOnlyClass) PlatformClasses.collectionMappings.get(classId);
        if (readOnly != null) {
            // The mapped class is found with the resolver taken from the input symbol, so the
            // lookup runs in the context that serves classSymbol.
            return ClassLookup.resolverFor(classSymbol).findClass(readOnly);
        }
        Assertions.failWith("Given class ", classSymbol, " is not a read-only collection");
        return null;
    }

    /**
     * Builds an engine over the default store settings, with a one-element list holding a single
     * empty DataItem.
     */
    public static final KitEngine createStore(final StoreFile storeFile, final CoroutineScopeRef scope, final ActionBlock action) {
        // Each call builds its own store, serializer and list, so two engines made here share
        // nothing but the storeFile, scope and action passed in.
        final ManagedStore store = new ManagedStore(storeFile, StoreDefaults.DEFAULT, action);
        final StoreSerializer serializer = new StoreSerializer();
        // The list always has exactly one element: a DataItem over the shared empty list, null and
        // 16.
        final List list = ListBuilder.listOf(new DataItem(EmptyValues.LIST, null, 16));
        return new KitEngine(store, list, serializer, scope);
    }

    /**
     * Both paths hand the same counter and factory to KitEngine. They differ only in the store's
     * second argument: defaults when the native library can't be loaded (missing or denied), or
     * ValueWrapper(25, factory) when it loads.
     */
    public static final KitEngine createStoreWithSharedCounter(final StoreFile storeFile, final SharedCounter counter, final StoreFactory factory, final ActionBlock action) {
        // Read once and used by whichever path returns, so both initial lists wrap the same empty
        // value.
        final EmptyValues empty = EmptyValues.LIST;
        try {
            // Both paths pass KitEngine a store, a one-item list, the counter and the factory,
            // unlike createStore, which passes a serializer and a scope instead.
            System.loadLibrary("datastore_shared_counter");
        }
        catch (final UnsatisfiedLinkError | SecurityException ex) {
            // The fallback store uses StoreDefaults.DEFAULT exactly as createStore does; only a
            // successful load wires the factory into the store itself.
            final ManagedStore store = new ManagedStore(storeFile, StoreDefaults.DEFAULT, action);
            final List list = ListBuilder.listOf(new DataItem(empty, null, 16));
            return new KitEngine(store, list, counter, factory);
        }
        return new KitEngine(new ManagedStore(storeFile, new ValueWrapper(25, factory), action), ListBuilder.listOf(new DataItem(empty, null, 16)), counter, factory);
    }

    /**
     * Parses a JVM type descriptor. "V" becomes PrimitiveDescriptor(null), "[I" becomes a wrapper
     * around the parse of "I", and "Ljava/lang/String;" becomes
     * ObjectDescriptor("java/lang/String"). An empty string throws at charAt(0).
     */
    public static final TypeDescriptor parseDescriptor(final String s) {
        // Only this first character picks the branch; the rest of s is read only by the array and
        // object branches.
        final char first = s.charAt(0);
        // values() returns a fresh copy of the enum array on every call, and the loop below scans
        // it linearly.
        final PrimitiveType[] values = PrimitiveType.values();
        final int length = values.length;
        int i = 0;
        PrimitiveType primitive;
        while (true) {
            if (i >= length) {
                primitive = null;
                break;
            }
            primitive = values[i];
            // Only the first character is compared, and the first match in values() order wins.
            if (primitive.descriptor.charAt(0) == first) {
                break;
            }
            i++;
        }
        if (primitive != null) {
            return new PrimitiveDescriptor(primitive);
        }
        // Reached only when no PrimitiveType descriptor starts with 'V'; the null type is what
        // descriptorToString prints back as "V".
        if (first == 'V') {
            return new PrimitiveDescriptor(null);
        }
        // Arrays recurse on the rest, so "[[I" nests two wrappers.
        if (first == '[') {
            // An empty remainder, as in the input "[", throws at charAt(0) inside the recursive
            // call.
            return new DelegatingWrapper(parseDescriptor(s.substring(1)));
        }
        if (first == 'L' && s.length() > 0) {
            CharUtils.charsEqual(s.charAt(s.length() - 1), ';', false);
        }
        // Any first character not handled above reaches this line, which drops the first and last
        // characters.
        return new ObjectDescriptor(s.substring(1, s.length() - 1));
    }

    /**
     * Assembles an app-open request pipeline from the SDK component, with both flags set to false.
     * The pipeline is resolved once, and its response goes to the loader together with the
     * callback.
     */
    public static final void reportAdLoad(final AdRequest adRequest, final AdLoadCallback callback) {
        // getClass() on these fields throws NullPointerException if they are null, before any
        // wiring starts.
        ads_mobile_sdk.bh.d.getClass();
        SdkState.INSTANCE.getClass();
        // ru0.a() is read twice: the loader comes from its T2, and every provider below comes from
        // its c component.
        final ads_mobile_sdk.rf1 loader = (ads_mobile_sdk.rf1) ((ads_mobile_sdk.sb0) ads_mobile_sdk.ru0.a()).T2.get();
        final ads_mobile_sdk.sb0 component = ((ads_mobile_sdk.sb0) ads_mobile_sdk.ru0.a()).c;
        final ads_mobile_sdk.av2 format = ads_mobile_sdk.av2.APP_OPEN;
        // This single Boolean.FALSE backs both flag instances below: one goes to the request
        // factory, the other to the pipeline.
        final Boolean disabled = Boolean.FALSE;
        final ads_mobile_sdk.ob1 empty = EmptyProviders.EMPTY;
        // The same empty provider fills all three slots of the triple, which is wrapped once and
        // handed to the pipeline.
        final ads_mobile_sdk.a3 emptyTriple = new ads_mobile_sdk.a3(empty, empty, empty);
        final ads_mobile_sdk.nj0 emptyTripleProvider = new ads_mobile_sdk.nj0(emptyTriple);
        final ComponentProvider v0Provider = component.v0;
        // The same keyedSingleton object, v0 paired with 28, is passed to both the request factory
        // and the pipeline.
        final ads_mobile_sdk.b keyedProvider = new ads_mobile_sdk.b(v0Provider, 28);
        final ads_mobile_sdk.nj0 keyedSingleton = new ads_mobile_sdk.nj0(keyedProvider);
        final ads_mobile_sdk.ob1 formatInstance = ads_mobile_sdk.ob1.a(format);
        final ads_mobile_sdk.ob1 flagInstance = ads_mobile_sdk.ob1.a(disabled);
        // adRequest is wrapped twice: here, held for the request factory, and again below, passed
        // straight to the pipeline.
        final ads_mobile_sdk.ob1 requestInstance = ads_mobile_sdk.ob1.a(adRequest);
        final ads_mobile_sdk.n90 requestHolder = new ads_mobile_sdk.n90(requestInstance);
        final ads_mobile_sdk.ob1 secondFlagInstance = ads_mobile_sdk.ob1.a(disabled);
        final ads_mobile_sdk.ah0 g1Provider = component.g1;
        final ComponentProvider hProvider = component.h;
        // formatInstance goes to both this factory and the pipeline, so both receive the APP_OPEN
        // format.
        final ads_mobile_sdk.np requestFactory = new ads_mobile_sdk.np(g1Provider, formatInstance, requestHolder, keyedSingleton, secondFlagInstance, hProvider);
        final ads_mobile_sdk.nj0 requestFactoryProvider = new ads_mobile_sdk.nj0(requestFactory);
        final ads_mobile_sdk.ob1 secondRequestInstance = ads_mobile_sdk.ob1.a(adRequest);
        // The defaults are paired with the u provider and 1 and then wrapped, while u also goes to
        // the pipeline directly.
        final DefaultSettings defaults = SettingsHolder.DEFAULTS;
        final ads_mobile_sdk.nj0 defaultsProvider = new ads_mobile_sdk.nj0(defaults);
        final ads_mobile_sdk.ah0 uProvider = component.u;
        final ads_mobile_sdk.dw swapProvider = new ads_mobile_sdk.dw(uProvider, defaultsProvider, 1);
        final ads_mobile_sdk.nj0 swapSingleton = new ads_mobile_sdk.nj0(swapProvider);
        final ComponentProvider a3Provider = component.a3;
        final ComponentProvider tProvider = component.t;
        final ComponentProvider gProvider = component.G;
        final ComponentProvider dProvider = component.d;
        final ads_mobile_sdk.ab0 b3Provider = component.b3;
        // The pipeline takes fourteen inputs plus a trailing 4; the u provider and keyedSingleton
        // each reach it along more than one route.
        final ads_mobile_sdk.gq2 pipeline = new ads_mobile_sdk.gq2(a3Provider, uProvider, emptyTripleProvider, tProvider, gProvider, keyedSingleton, formatInstance, dProvider, flagInstance, requestFactoryProvider, secondRequestInstance, b3Provider, swapSingleton, 4);
        // The pipeline and its wrapper are created anew on every call, so nothing assembled here
        // is reused by a later call.
        final ads_mobile_sdk.xn2 response = (ads_mobile_sdk.xn2) new ads_mobile_sdk.nj0(pipeline).get();
        // The callback is not called here; it travels with the response inside AdLoadAction, which
        // is handed to the loader.
        loader.a((Function1Like) new AdLoadAction(response, callback, null, 4));
    }

    /**
     * Makes sure the file's parent directory exists. A file with no parent does nothing.
     */
    public static final void ensureParentDirectory(final File file) {
        try {
            // For a bare name such as new File("log.txt") the parent is null, so nothing is
            // created.
            final File parentFile = file.getParentFile();
            if (parentFile != null) {
                // A regular file named "firebaseSessions" would block the directory, so it is
                // deleted first. If the delete fails, the method logs and returns without creating
                // anything.
                if (parentFile.exists() && !parentFile.isDirectory() && Checks.areEqual(parentFile.getName(), "firebaseSessions") && !parentFile.delete()) {
                    DiagnosticLog.fail("Failed to delete conflicting file: ", parentFile);
                    return;
                }
                // An existing directory skips all creation; a missing parent, or one whose
                // conflicting file was just deleted, falls through.
                if (!parentFile.isDirectory()) {
                    // From API 26 the NIO call is used, and any failure becomes an IOException
                    // naming the directory.
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            PathUtils.createDirectories(parentFile.toPath(), new FileAttribute[0]);
                        }
                        catch (final Exception ex) {
                            // Unlike the older branch, a failure here throws, and the outer catch
                            // rethrows it unchanged.
                            throw new IOException("Failed to create directory: " + parentFile, ex);
                        }
                        // Returns straight after success, so the mkdirs path below runs only
                        // before API 26.
                        return;
                    }
                    // mkdirs() also returns false when the directory already exists, for example
                    // when created concurrently, so isDirectory() is checked again before
                    // reporting a failure.
                    if (!parentFile.mkdirs() && !parentFile.isDirectory()) {
                        // Below API 26 a failure goes to DiagnosticLog.fail instead of the
                        // IOException that the NIO branch throws.
                        DiagnosticLog.fail("Failed to create directory: ", parentFile);
                    }
                }
            }
        }
        catch (final Throwable thrown) {
            // Rethrows every throwable unchanged, checked ones included, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the overridden chain while the node is a ProjectionType of kind 2. It returns null
     * as soon as there isn't exactly one overridden member.
     */
    public static final SimpleTypeRef resolveClassifier(ClassifierType classifier) {
        // Example: A of kind 2 overriding only B of kind 2, which overrides only C of kind 1,
        // stops at C and returns C.getSource().
        while (classifier instanceof ProjectionType) {
            final ProjectionType projection = (ProjectionType)classifier;
            // A ProjectionType of any other kind ends the walk, and its own source is returned.
            if (projection.getKind() != 2) {
                break;
            }
            final Collection collection = projection.getOverridden();
            // singleOrNull gives null for zero or for two or more overridden members, which ends
            // the walk with a null result.
            classifier = (ProjectionType) Sequences.singleOrNull((Iterable)collection);
            if (classifier != null) {
                continue;
            }
            return null;
        }
        // An input that is not a ProjectionType skips the loop and returns its own source.
        return classifier.getSource();
    }

    /**
     * Inverse of parseDescriptor: a wrapper around ObjectDescriptor("java/lang/String") prints as
     * "[Ljava/lang/String;".
     */
    public static final String descriptorToString(final TypeDescriptor descriptor) {
        if (descriptor instanceof DelegatingWrapper) {
            // Each wrapper adds one '[', so two nested wrappers around int print "[[" followed by
            // int's descriptor, matching what parseDescriptor read.
            return "[".concat(descriptorToString(((DelegatingWrapper)descriptor).delegate));
        }
        if (descriptor instanceof PrimitiveDescriptor) {
            final PrimitiveType type = ((PrimitiveDescriptor)descriptor).type;
            // A null type is the 'V' case that parseDescriptor creates.
            if (type == null) {
                return "V";
            }
            return type.descriptor;
        }
        else if (descriptor instanceof ObjectDescriptor) {
            // Writes "L", the stored class name unchanged, and ';'.
            return SdkUtil.appendCharAndGet(new StringBuilder("L"), ((ObjectDescriptor)descriptor).className, ';');
        }
        else {
            // Any other TypeDescriptor subtype lands here; the null return is reached only if
            // unreachable() returns.
            DiagnosticLog.unreachable();
            return null;
        }
    }

    /**
     * The message names the closeable by its toString(), so a null closeable prints as "null".
     */
    @Override
    public final void handleSuppressed(final Closeable closeable, final Throwable exception, final Throwable suppressed) {
        // Logs only the suppressed throwable, at WARNING.
        SdkLogger.logger.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, suppressed);
    }

    /**
     * This helper reports no supertypes, subtypes, overrides or all-supertypes; each of these
     * returns the shared empty list.
     */
    @Override
    public final Collection getSuperTypes(final ClassSymbol classSymbol) {
        return EmptyValues.LIST;
    }

    /**
     * Kind 27 returns the overridden members of the projection's original. Every other kind walks
     * the class's supertypes, maps them and filters them lazily.
     */
    @Override
    public final Iterable getMembers(final Object o) {
        switch (this.kind) {
            default: {
                // In the default branch o must be a ClassSymbol, and in kind 27 a ProjectionType;
                // any other argument makes the cast throw ClassCastException.
                final ClassType classType = (ClassSymbol)o;
                final int flags = MemberConstants.DEFAULT_FLAGS;
                // The walk starts from the type constructor's supertypes, passes each through
                // SupertypeMapper and then filters the results with the kind-13 predicate.
                final Collection collection = classType.getTypeConstructor().getSupertypes();
                final Iterable iterable = (Iterable)collection;
                final IterableSequence sequence = new IterableSequence(1, iterable);
                final SupertypeMapper mapper = SupertypeMapper.INSTANCE;
                final MappedSequence mapped = new MappedSequence(sequence, mapper);
                final SequencePredicate predicate = new SequencePredicate(13);
                final FilteringSequence filtered = new FilteringSequence(mapped, false, predicate);
                return new SequenceIterable(2, filtered);
            }
            case 27: {
                final ProjectionType projection = (ProjectionType)o;
                final PropertyReference[] properties = DelegatedProperties.properties;
                // The overridden members come from the projection's original, not from the
                // projection passed in.
                return (Iterable)projection.getOriginal().getOverridden();
            }
        }
    }

    @Override
    public final Collection getSubTypes(final ClassSymbol classSymbol) {
        return EmptyValues.LIST;
    }

    @Override
    public final boolean matchesJsonType(final MediaType mediaType) {
        // Anything that matches APPLICATION_JSON returns true at once, without the string tests.
        if (!mediaType.matches(MediaTypes.APPLICATION_JSON)) {
            // Parameters are dropped before the string tests, so application/vnd.api+json with a
            // charset parameter is tested as application/vnd.api+json and accepted.
            final String s = (!mediaType.parameters.isEmpty() ? new MediaType(mediaType.type, mediaType.subtype, EmptyValues.LIST) : mediaType).toString();
            // Both tests must pass: text/x+json fails the prefix, and application/xml fails the
            // suffix.
            if (!StringChecks.startsWith(s, "application/", false) || !StringChecks.endsWith(s, "+json", false)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Collection getAllSupertypes(final ClassSymbol classSymbol) {
        return EmptyValues.LIST;
    }

    @Override
    public final Object resolveService(final ServiceLocator serviceLocator) {
        // Both branches look up an Executor through a ServiceKey pairing a qualifier class with
        // Executor.class; kind 16 uses DefaultExecutors, and every other kind uses IoExecutors.
        switch (this.kind) {
            default: {
                final Object executor = serviceLocator.get(new ServiceKey(IoExecutors.class, Executor.class));
                // getClass() throws NullPointerException for a missing executor before it is cast
                // and converted.
                executor.getClass();
                return Conversions.toDispatcher((Executor)executor);
            }
            case 16: {
                final Object executor = serviceLocator.get(new ServiceKey(DefaultExecutors.class, Executor.class));
                executor.getClass();
                return Conversions.toDispatcher((Executor)executor);
            }
        }
    }

    @Override
    public final Collection getOverrides(final TypeAccess access, final ClassSymbol classSymbol) {
        return EmptyValues.LIST;
    }

    @Override
    public final SimpleTypeResult createFlexibleType(final TypeContext context, final String s, final KotlinType lower, final KotlinType upper) {
        // Only the "kotlin.jvm.PlatformType" id builds a flexible type. Any other id yields an
        // error type carrying the id and both bounds.
        if (!s.equals("kotlin.jvm.PlatformType")) {
            // The error type carries the id and both bounds as strings, in that order.
            final String s2 = s;
            final String string = lower.toString();
            final String string2 = upper.toString();
            return ErrorTypes.create(ErrorKind.ERROR_FLEXIBLE_TYPE, new String[] { s2, string, string2 });
        }
        // With the FLEXIBLE feature on, the type is constructed first and the bounds validated
        // afterwards; with it off, Conversions.flexibleType builds the result instead.
        if (context.isEnabled(LanguageFeatures.FLEXIBLE)) {
            final FlexibleType flexibleType = new FlexibleType(lower, upper, 0);
            FlexibleTypes.INSTANCE.validate(lower, upper);
            return flexibleType;
        }
        return Conversions.flexibleType(lower, upper);
    }

    public final ViewModifier createTypeMapper(final TypeInput input) {
        // The input must be a TypeSource; any other TypeInput throws ClassCastException at this
        // cast.
        return new TypeMapper((TypeSource)input);
    }

    /**
     * Compares two type nodes case by case, and b is passed through every recursive call. Class
     * symbols match on their type constructors; error types match on their descriptors.
     */
    public final boolean isSubtypeOf(final TypeNode first, final TypeNode second, final boolean b) {
        // Only pairs of the same category get these special comparisons; a mixed pair falls
        // through to the later checks.
        if (first instanceof ClassSymbol && second instanceof ClassSymbol) {
            return Checks.areEqual(((ClassType)(ClassSymbol)first).getTypeConstructor(), ((ClassType)(ClassSymbol)second).getTypeConstructor());
        }
        if (first instanceof TypeProjection && second instanceof TypeProjection) {
            // Defaults.INSTANCE is the fallback used whenever an upper bound is a ProjectionType.
            return this.areTypeParametersEqual((TypeProjection)first, (TypeProjection)second, b, Defaults.INSTANCE);
        }
        // Unless both nodes are ClassifierType, error types compare descriptors and every other
        // pair uses plain equality.
        if (!(first instanceof ClassifierType) || !(second instanceof ClassifierType)) {
            if (first instanceof ErrorTypeRef && second instanceof ErrorTypeRef) {
                return Checks.areEqual(((ErrorType)(ErrorTypeRef)first).descriptor, ((ErrorType)(ErrorTypeRef)second).descriptor);
            }
            return Checks.areEqual(first, second);
        }
        else {
            final ClassifierType classifierType = (ClassifierType)first;
            final ClassifierType classifierType2 = (ClassifierType)second;
            // Equal classifiers return true before any name, owner or bound test.
            if (classifierType.equals(classifierType2)) {
                return true;
            }
            // Classifiers need the same name, the same owner when both are NamedClass, and neither
            // may be a local declaration.
            if (!Checks.areEqual(classifierType.getName(), classifierType2.getName()) || (classifierType instanceof NamedClass && classifierType2 instanceof NamedClass && ((NamedClass)classifierType).getOwner() != ((NamedClass)classifierType2).getOwner()) || (Checks.areEqual(classifierType.getUpperBound(), classifierType2.getUpperBound()) && (!b || !Checks.areEqual(resolveClassifier(classifierType), resolveClassifier(classifierType2)))) || ClassMapping.isLocalDeclaration(classifierType) || ClassMapping.isLocalDeclaration(classifierType2)) {
                return false;
            }
            // Upper bounds are compared by recursing with the same b, and a ProjectionType bound
            // on either side rejects the pair outright.
            final TypeNode upperBound = classifierType.getUpperBound();
            final TypeNode upperBound2 = classifierType2.getUpperBound();
            if (upperBound instanceof ProjectionType || upperBound2 instanceof ProjectionType || !this.isSubtypeOf(upperBound, upperBound2, b)) {
                return false;
            }
            // The kind-2 SubstitutionHelper carries both classifiers and b into the SubtypeCheck
            // used below.
            final SubstitutionHelper substitution = new SubstitutionHelper(2, classifierType, classifierType2, b);
            final SubtypeCheck check = new SubtypeCheck(substitution);
            // The check must return 1 in both directions.
            return check.check(classifierType, classifierType2, null, true).getValue() == 1 && check.check(classifierType2, classifierType, null, true).getValue() == 1;
        }
    }

    /**
     * Called from isSubtypeOf with Defaults.INSTANCE as the fallback; b is passed on unchanged to
     * the recursive call.
     */
    public final boolean areTypeParametersEqual(final TypeProjection first, final TypeProjection second, final boolean b, final BinaryFunction fallback) {
        // Upper bounds that are ProjectionType go to the fallback instead of recursing, and the
        // indexes must also match.
        return first.equals(second) || (!Checks.areEqual(first.getUpperBound(), second.getUpperBound()) && ((!(first.getUpperBound() instanceof ProjectionType) && !(second.getUpperBound() instanceof ProjectionType)) ? this.isSubtypeOf(first.getUpperBound(), second.getUpperBound(), b) : ((Boolean)fallback.invoke(first.getUpperBound(), second.getUpperBound())).booleanValue()) && first.getIndex() == second.getIndex());
    }

    /**
     * The unchecked cast is erased, so the original throwable escapes as is. This method never
     * returns; the return type only lets callers write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
