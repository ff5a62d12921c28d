/*
 * A handler whose create ignores its name and object and returns a new StatusResult(2, null, true)
 * on every call, while the constructor passes name and scope to BaseHandler.
 */
package unnamed;

public final class TypedFactory extends BaseHandler {
  @Override
  public final StatusResult create(String str, Object obj) {
    return new StatusResult(2, null, true);
  }

  public TypedFactory(String str, Scope scope) {
    super(str, scope);
  }
}
