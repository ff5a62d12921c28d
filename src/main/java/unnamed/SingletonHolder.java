/*
 * Supplies one shared DefaultComponent, built once with this holder and read from its cell on
 * every get.
 */
package unnamed;

public final class SingletonHolder implements InstanceSource {

    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public final InstanceCell holder = new InstanceCell(new DefaultComponent());

    @Override
    public final Object get() {
        return (DefaultComponent) holder.instance;
    }
}
