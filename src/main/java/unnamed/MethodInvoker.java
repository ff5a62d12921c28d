/*
 * Calls a reflected Method with no receiver once CallerChecks has validated the argument array
 * against this caller.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends ReflectionCaller implements ValueSetter
{
    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        // A null args array throws NullPointerException here, before any check or invocation.
        args.getClass();
        CallerChecks.checkArguments(this, args);
        return this.invokeMethod(null, args);
    }

    public MethodInvoker(Method method, boolean isBound, int jvmStaticMode) {
        super(method, isBound, jvmStaticMode);
    }
}
