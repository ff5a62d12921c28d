// Stands for the UMP SDK's ConsentRequestParameters: a plain stand-in of the project.
package unnamed;

public final class OptionsBuilder {
    public final int flags;

    public OptionsBuilder(int flags) { this.flags = flags; }
}
