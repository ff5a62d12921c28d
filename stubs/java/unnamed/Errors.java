// Stands for Jetpack Compose (the NoWhenBranchMatchedException of a when): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class Errors {
    public static void noWhenBranch() { throw new kotlin.NoWhenBranchMatchedException(); }

    private Errors() {}
}
