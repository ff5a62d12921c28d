/*
 * Holds a non-null resource and function; the getClass calls reject nulls with
 * NullPointerException.
 */
package unnamed;

public final class ResourcePair {
   public final Resource first;
   public final Function1Like second;

   public ResourcePair(Resource first, Function1Like second) {
      first.getClass();
      second.getClass();
      this.first = first;
      this.second = second;
   }
}
