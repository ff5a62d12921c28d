// Stands for Jetpack Compose (the empty start of a suspending pointer input): a plain stand-in of the project.
package unnamed;

public final class PointerState {}
