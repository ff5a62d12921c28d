/*
 * Abstract class that joins HolderBase with the HolderContract interface and adds no members of
 * its own.
 */
package unnamed;

public abstract class AbstractBaseHolder extends HolderBase implements HolderContract
{
}
