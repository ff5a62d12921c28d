package unnamed;

public final class MinIntFunction extends FunctionReference implements SuspendFunction2
{
    public static final MinIntFunction INSTANCE = new MinIntFunction(2, MathUtils.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        // intValue truncates non-integer numbers first, so 2.9 and 3 give 2.
        return Math.min(((Number)p1).intValue(), ((Number)p2).intValue());
    }

    public MinIntFunction(int arity, Class owner, String name, String signature, int i) {
        super(arity, owner, name, signature, i);
    }
}
