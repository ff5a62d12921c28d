/*
 * Wraps a reflected method and its parameter list for the ReflectiveCaller accessors; the return
 * type is read from the method once, in the constructor.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectedMethodInfo implements ReflectiveCaller {
	public final Method method;

	public final Class returnClass;
	public final List parameters;

	public ReflectedMethodInfo(Method method, List parameters) {
		this.method = method;
		this.parameters = parameters;
		returnClass = method.getReturnType();
	}

	@Override
	public final List parameterTypes() {
		return parameters;
	}

	@Override
	public final Member member() {
		// member() returns null here, whatever method was wrapped.
		return null;
	}

	@Override
	public final Type returnType() {
		return returnClass;
	}
}
