/*
 * Writes a static field by reflection: set null-checks the array, validates it, converts it into
 * one value, stores it with a null target and returns jw5.a.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldSetter extends BaseFieldAccessor implements ValueSetter {

  @Override
  public final Object set(Object[] objArr) throws IllegalAccessException {
    objArr.getClass();
    checkValues(objArr);
    ((Field) field).set(null, ArgumentConverter.convert(objArr));
    return jw5.a;
  }

  public FieldSetter(Field field, boolean z, boolean z2) {
    super(field, z, z2);
  }
}
