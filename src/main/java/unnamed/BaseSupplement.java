/*
 * Abstract subclass of BaseTaskContext that adds no members.
 */
package unnamed;

public abstract class BaseSupplement extends BaseTaskContext {}
