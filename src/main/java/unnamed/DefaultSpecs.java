/*
 * Two shared SpecHolder singletons are built when the class loads, and a null source fails loading
 * immediately.
 */
package unnamed;

import java.util.Objects;

public abstract class DefaultSpecs {
    public static final SpecHolder primarySpec = new SpecHolder(Objects.requireNonNull(SpecSources.primary));
    public static final SpecHolder secondarySpec = new SpecHolder(Objects.requireNonNull(SpecSources.secondary));
}
