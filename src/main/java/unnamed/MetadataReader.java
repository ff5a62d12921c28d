/*
 * Turns the header of a binary class into deserialized class data or a package scope.
 * readClassMetadata and buildComponentScope share one path. They choose the data strings, check
 * the header kind and parse with ProtoReader. Then they wrap the result with the header version
 * and a source carrying the stability from getStability. Parse failures are rethrown only for
 * headers whose version is compatible with the latest one; otherwise the result is null.
 * components must be assigned before any method that calls getComponents.
 */
package unnamed;

import java.util.Set;

public final class MetadataReader {
    /**
     * Assigned from outside after construction; getComponents fails while it is null.
     */
    public Components components;

    public final StabilityLevel getStability(BinaryClass kotlinClass) {
        // The getClass() result is discarded; the call fails only when configuration is null.
        getComponents().configuration.getClass();
        ClassHeader classHeader = kotlinClass.header;
        int flags = classHeader.flags;
        // UNSTABLE only when flag bit 16 is set and bit 32 is clear: flags 16 give UNSTABLE, while
        // 48 or 0 give STABLE.
        return ((flags & 16) != 0 && (flags & 32) == 0) ? StabilityLevel.UNSTABLE : StabilityLevel.STABLE;
    }

    public final Components getComponents() {
        Components value = this.components;
        if (value != null) {
            return value;
        }
        // throwUninitialized reports the missing field, and the throw after it ensures the method
        // cannot fall through without a value.
        Checks.throwUninitialized("components");
        throw null;
    }

    public final IncompatibleVersionInfo createMetadataInfo(BinaryClass kotlinClass) {
        getComponents().configuration.getClass();
        ClassHeader classHeader = kotlinClass.header;
        MetadataVersion version = (MetadataVersion) classHeader.version;

        // Compatible versions return null; only incompatible headers get version details.
        if (((MetadataVersion) classHeader.version).isCompatible(getLatestVersion())) {
            return null;
        }

        MetadataVersion latest = MetadataVersion.LATEST;
        MetadataVersion expected = getLatestVersion();
        MetadataVersion current = getLatestVersion();
        // Strict headers use LATEST as the candidate, and others use NEXT.
        MetadataVersion candidate = version.strict ? latest : MetadataVersion.NEXT;
        // Use whichever of the two versions is newer.
        MetadataVersion newest = candidate.major > current.major
                || candidate.major >= current.major && candidate.minor > current.minor ? candidate : current;

        // The comparison above looks at major and minor only, so an equal pair keeps current; e.g.
        // candidate 2.1 against current 2.0 picks candidate. latest and expected are both LATEST.
        return new IncompatibleVersionInfo(
                version,
                latest,
                expected,
                newest,
                kotlinClass.getLocation(),
                ClassIds.of(kotlinClass.type));
    }

    public final MetadataVersion getLatestVersion() {
        getComponents().configuration.getClass();
        return MetadataVersion.LATEST;
    }

    /**
     * True only when header flag bit 2 is set and the version equals 1.1.11; e.g. flags 2 with
     * version 1.1.13 gives false.
     */
    public final boolean hasLatestVersion(BinaryClass kotlinClass) {
        getComponents().configuration.getClass();
        getComponents().configuration.getClass();
        ClassHeader classHeader = kotlinClass.header;
        if ((classHeader.flags & 2) != 0) {
            return ((MetadataVersion) classHeader.version).equals(abiVersion1_1_11);
        }
        return false;
    }

    static {
        // Builds a 1.1.2 version and discards it before the two stored constants are set.
        new MetadataVersion(new int[]{1, 1, 2}, false);
        abiVersion1_1_11 = new MetadataVersion(new int[]{1, 1, 11}, false);
        abiVersion1_1_13 = new MetadataVersion(new int[]{1, 1, 13}, false);
    }

    /**
     * Header kinds accepted by readClassMetadata.
     */
    public static final Set classKinds = CollectionUtils.setOf(ClassKind.CLASS);

    /**
     * Header kinds accepted by buildComponentScope.
     */
    public static final Set fileFacadeKinds = ArgumentConverter.toSet(new ClassKind[]{ClassKind.FILE_FACADE, ClassKind.MULTIFILE_CLASS_PART});

    public static final MetadataVersion abiVersion1_1_11;
    public static final MetadataVersion abiVersion1_1_13;

    public final ClassData readClassMetadata(BinaryClass kotlinClass) {

        ClassHeader classHeader = kotlinClass.header;
        MetadataVersion version = (MetadataVersion) classHeader.version;

        // Uses data, or incompatibleData when data is absent, then drops it unless the header kind
        // is CLASS. Without data or strings there is nothing to read, and the result is null.
        String[] compiledData = (String[]) classHeader.data;
        if (compiledData == null) {
            compiledData = (String[]) classHeader.incompatibleData;
        }
        if (compiledData != null && !classKinds.contains(classHeader.kind)) {
            compiledData = null;
        }

        String[] strings;
        if (compiledData == null || (strings = (String[]) classHeader.strings) == null) {
            return null;
        }

        Pair pair = null;
        try {
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                // A malformed proto becomes an IllegalStateException naming the class location.
                pair = ProtoReader.readClass(compiledData, strings);
            } catch (InvalidProtoException brokenException) {
                String message = "Could not read data from " + kotlinClass.getLocation();
                throw new IllegalStateException(message, brokenException);
            }
        } catch (Throwable th) {
            getComponents().configuration.getClass();

            // Any failure is rethrown for compatible versions and swallowed for others, leaving
            // pair null so the method returns null.
            if (version.isCompatible(getLatestVersion())) {
                throw th;
            }
        }

        if (pair == null) {
            return null;
        }

        NameResolver nameResolver = (NameResolver) pair.first;
        ClassProto classProto = (ClassProto) pair.second;
        createMetadataInfo(kotlinClass);
        hasLatestVersion(kotlinClass);
        StabilityLevel stabilityLevel = getStability(kotlinClass);

        // The source element records the class it came from and its stability.
        BinarySource sourceElement = new BinarySource(kotlinClass, stabilityLevel);

        return new ClassData(nameResolver, classProto, version, sourceElement);
    }

    public final PackageScope buildComponentScope(PackageDescriptor descriptor, BinaryClass kotlinClass) {

        ClassHeader classHeader = kotlinClass.header;
        MetadataVersion version = (MetadataVersion) classHeader.version;

        String[] compiledData = (String[]) classHeader.data;
        if (compiledData == null) {
            compiledData = (String[]) classHeader.incompatibleData;
        }
        // Same selection as readClassMetadata, but only file-facade and multifile-part headers
        // qualify.
        if (compiledData != null && !fileFacadeKinds.contains(classHeader.kind)) {
            compiledData = null;
        }

        String[] strings;
        if (compiledData == null || (strings = (String[]) classHeader.strings) == null) {
            return null;
        }

        Pair pair = null;
        try {
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                pair = ProtoReader.readPackage(compiledData, strings);
            } catch (InvalidProtoException brokenException) {
                String message = "Could not read data from " + kotlinClass.getLocation();
                throw new IllegalStateException(message, brokenException);
            }
        } catch (Throwable th) {
            getComponents().configuration.getClass();

            // Same policy as readClassMetadata: rethrow for compatible versions, otherwise fall
            // through to a null result.
            if (version.isCompatible(getLatestVersion())) {
                throw th;
            }
        }

        if (pair == null) {
            return null;
        }

        NameResolver nameResolver = (NameResolver) pair.first;
        PackageProto packageProto = (PackageProto) pair.second;
        createMetadataInfo(kotlinClass);
        hasLatestVersion(kotlinClass);
        StabilityLevel stabilityLevel = getStability(kotlinClass);

        PackagePartSource packagePart = new PackagePartSource(kotlinClass, packageProto, nameResolver, stabilityLevel);

        Components components = getComponents();

        // Debug name of the scope, built from the package part and descriptor; lookups use the
        // empty context.
        String message2 = "scope for " + packagePart + " in " + descriptor;
        LookupContext compilerContext = LookupContext.EMPTY;

        return new PackageScope(descriptor, packageProto, nameResolver, version, packagePart, components, message2, compilerContext);
    }
}
