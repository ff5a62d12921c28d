/*
 * Base for kinds identified by an int, printing as their simple class name.
 */
package unnamed;

public abstract class NamedItem {
   public abstract int getKind();

   public final String toString() {
      return this.getClass().getSimpleName();
   }
}
