// Stands for Jetpack Compose's ScopeUpdateScope (Composer.endRestartGroup): a plain stand-in of
// the project. The stand-in composes from the root, so the re-run block is kept but not called.
package unnamed;

public final class RestartScope {
    public Object block;

    public void updateScope(Object block) { this.block = block; }
    /** The block under the names that the settings, music and recording screens set. */
    public Object updateBlock, updater, d;
}
