/*
 * Singleton visibility level named protected_static that prints as plain protected followed by an
 * inline marker comment, and reports the ordinary protected level as its opposite.
 */
package unnamed;

public final class ProtectedStaticModifier extends VisibilityLevel {
    public static final ProtectedStaticModifier PROTECTED_STATIC = new ProtectedStaticModifier("protected_static", true);

    @Override
    public final String getSourceText() {
        return "protected/*protected static*/";
    }

    @Override
    public final VisibilityLevel getOpposite() {
        return VisibilityLevels.PROTECTED;
    }

    public ProtectedStaticModifier(String name, boolean flag) {
        super(name, flag);
    }
}
