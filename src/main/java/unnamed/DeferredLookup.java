/*
 * Computes one of three values about a Java annotation when invoke runs, chosen by the kind given
 * at construction. Kind 0 yields the qualified name of the annotated element's class, kind 1
 * yields the annotation's type, and any other kind yields a map of its arguments. Every branch
 * reads the annotation and context from the LazyAnnotation owner, so one owner can hand out
 * several instances that each compute a different part of the same annotation, each only when
 * asked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class DeferredLookup implements ActionBlock {
    public final int kind;
    public final LazyAnnotation owner;

    public DeferredLookup(LazyAnnotation owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        LazyAnnotation owner = this.owner;
        switch (kind) {
            case 0:
                return ClassIdWrapper.of(SupportUtils.classIdOf(SupportUtils.classOf(owner.javaAnnotation.element))).fqName();
            case 1: {
                JavaAnnotation annotation = owner.javaAnnotation;
                LazyContext context = owner.context;
                QualifiedName fqName = owner.resolveFqName();
                TypeRef type;
                // When the owner cannot resolve a qualified name, the type becomes an error type
                // carrying the annotation's text instead of failing.
                if (fqName == null) {
                    String[] args = {annotation.toString()};
                    type = ErrorTypes.create(ErrorKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, args);
                } else {
                    JavaComponents components = (JavaComponents) context.components;
                    ModuleRef module = components.module;
                    BuiltInsBase builtIns = module.builtIns();
                    String prefix = JavaToKotlinMap.prefix;
                    // A Java name with a mapped counterpart is looked up among the module's
                    // built-in classes first. A name with no mapping, or a mapping that finds no
                    // class, falls through to the resolver below.
                    ClassIdRef mappedClassId = JavaToKotlinMap.mapJavaToKotlin(fqName);
                    ClassDescriptorRef descriptor;
                    if (mappedClassId != null) {
                        descriptor = builtIns.findClass(mappedClassId.asFqName());
                    } else {
                        descriptor = null;
                    }
                    if (descriptor == null) {
                        // The request uses the class id of the annotation element's class, not the
                        // resolved fqName. The resolver sits in a late-initialised box, and an
                        // unset box throws before any lookup.
                        ClassRequest request = new ClassRequest(SupportUtils.classIdOf(SupportUtils.classOf(annotation.element)));
                        LateinitBox resolverBox = components.resolverBox;
                        ClassResolver resolver = (ClassResolver) resolverBox.value;
                        if (resolver == null) {
                            Checks.throwUninitialized("resolver");
                            throw null;
                        }
                        descriptor = resolver.resolveClass(request);
                        if (descriptor == null) {
                            // Fall back to a placeholder for classes that cannot be found.
                            descriptor = MissingClasses.create(module, new ClassIdRef(fqName.parent(), Objects.requireNonNull(fqName.shortName())), components.deserialization.components().notFoundClasses);
                        }
                    }
                    type = descriptor.defaultType();
                }
                return type;
            }
            default: {
                ArrayList arguments = owner.javaAnnotation.arguments();
                ArrayList entries = new ArrayList<>();
                for (JavaArgument argument : (ArrayList<JavaArgument>) arguments) {
                    // Arguments without a name are keyed as DefaultNames.VALUE. An argument whose
                    // constant cannot be resolved is dropped rather than stored, so the map can
                    // have fewer entries than the annotation has arguments.
                    NameRef name = argument.name;
                    if (name == null) {
                        name = DefaultNames.VALUE;
                    }
                    ConstValue value = owner.resolveArgument(argument);
                    KeyValue entry;
                    if (value != null) {
                        entry = new KeyValue(name, value);
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                return MapUtils.toMap(entries);
            }
        }
    }
}
