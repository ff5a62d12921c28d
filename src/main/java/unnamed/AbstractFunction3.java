/*
 * Abstract base that adds no members to FunctionBase; subclasses supply everything.
 */
package unnamed;

public abstract class AbstractFunction3 implements FunctionBase {
}
