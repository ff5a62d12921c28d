/*
 * Assembles the data of a deprecation annotation. The nested replaceWith annotation is built first
 * because it is then supplied as one argument of the outer annotation, alongside the message and
 * the level. Each argument is a d14 that pairs one of the name constants below with a value, and
 * gc3.U collects those pairs into the map passed to each o40.
 */
package unnamed;

import java.util.Map;

public abstract class DeprecationAnnotations {
    public static final wl3 MESSAGE = wl3.e("message");
    public static final wl3 REPLACE_WITH = wl3.e("replaceWith");
    public static final wl3 LEVEL = wl3.e("level");
    public static final wl3 EXPRESSION = wl3.e("expression");
    public static final wl3 IMPORTS = wl3.e("imports");

    public static final o40 createDeprecated(final ju2 owner, final String message, final String replaceWith, final String level) {
        ps1 replaceWithClassId = vb5.o;
        d14[] replaceWithArguments = new d14[2];
        ae5 replaceWithValue = new ae5(replaceWith);
        replaceWithArguments[0] = new d14(EXPRESSION, replaceWithValue);
        gm importsType = new gm(owner, 0);
        gp importsValue = new gp(ie1.a, importsType);
        replaceWithArguments[1] = new d14(IMPORTS, importsValue);
        Map replaceWithMap = gc3.U(replaceWithArguments);
        o40 replaceWithAnnotation = new o40(owner, replaceWithClassId, replaceWithMap);
        d14[] deprecatedArguments = new d14[3];
        ps1 deprecatedClassId = vb5.m;
        ae5 messageValue = new ae5(message);
        deprecatedArguments[0] = new d14(MESSAGE, messageValue);
        im replacement = new im((Object) replaceWithAnnotation);
        deprecatedArguments[1] = new d14(REPLACE_WITH, replacement);
        ps1 levelClassId = vb5.n;
        // The level is stored as a reference made of the class id of vb5.n, split into its two
        // parts, plus the level string turned into a name by wl3.e.
        zd0 levelCallableId = new zd0(levelClassId.e(), levelClassId.f());
        gg1 levelArgument = new gg1(levelCallableId, wl3.e(level));
        deprecatedArguments[2] = new d14(LEVEL, levelArgument);
        Map deprecatedMap = gc3.U(deprecatedArguments);
        return new o40(owner, deprecatedClassId, deprecatedMap);
    }
}
