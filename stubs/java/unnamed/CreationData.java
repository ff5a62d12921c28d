// Stands for Lifecycle's CreationExtras (later than the lifecycle 2.3.1 of the build): a plain
// stand-in of the project; the view model factory of the build takes no extras.
package unnamed;

public class CreationData {
    public static final CreationData EMPTY = new CreationData();
}
