// Stands for Kotlin's throw of NoWhenBranchMatchedException where a when matches no branch: a plain stand-in of the project.
package unnamed;

public final class Errors {
    public static void noWhenBranch() { throw new kotlin.NoWhenBranchMatchedException(); }

    private Errors() {}
}
