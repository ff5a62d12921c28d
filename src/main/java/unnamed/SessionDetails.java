/*
 * Value holder for one non-null session id, with equality, hashing and string form all based on
 * that id alone.
 */
package unnamed;

public final class SessionDetails {
   public final String sessionId;

   public SessionDetails(String sessionId) {
      // getClass throws NullPointerException on a null id. That lets hashCode call
      // sessionId.hashCode without a null check.
      sessionId.getClass();
      this.sessionId = sessionId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionDetails)) {
         return false;
      } else if (!Intrinsics.areEqual(this.sessionId, ((SessionDetails)other).sessionId)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.sessionId.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SessionDetails(sessionId=");
      builder.append(this.sessionId);
      builder.append(')');
      return builder.toString();
   }
}
