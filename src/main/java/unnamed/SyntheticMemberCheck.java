/*
 * Function object that exposes Member.isSynthetic: invoke casts its one argument to Member and
 * returns the boolean boxed.
 */
package unnamed;

import java.lang.reflect.Member;

public final class SyntheticMemberCheck extends vu1 implements mt1 {
    /**
     * Built with arity 1, matching the single argument that invoke takes.
     */
    public static final SyntheticMemberCheck INSTANCE = new SyntheticMemberCheck(1);

    @Override
    public final gn2 d() {
        return TypeRegistry.provider.b(Member.class);
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }

    @Override
    public final String i() {
        // JVM method descriptor: no parameters, and Z marks a boolean return.
        return "isSynthetic()Z";
    }

    @Override
    public final Object invoke(final Object p1) {
        Member member = (Member) p1;
        return member.isSynthetic();
    }

    public SyntheticMemberCheck(int arity) {
        super(arity);
    }
}
