/*
 * Independent static helpers that share no mutable state; the fields are instances built once at
 * class load. serializerForValue dispatches on a value's run-time shape and calls
 * serializerForCollection for lists, sets and map halves. That method resolves each element back
 * through serializerForValue and wraps the result with nullableSerializer when nulls appear.
 * renderQualifiedName renders each segment with renderName, mergeTypeNames relies on
 * isNullableVariant, and toKotlinSimpleName and toKotlinQualifiedName answer the same keys.
 * packStartEnd and clampRange share one long layout for a range, and isGmsPackageTrusted calls
 * isPackageInUid before any signature check.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.belnonia.megadrum.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import kotlinx.serialization.KSerializer;

/**
 * Library internals that were inlined into LessonsUi (a HorizontalPager layout, kotlinx.serialization,
 * Play-services package checks, an ads-response parser, text-range packing, Kotlin name rendering
 * and small helpers): nothing in the app reaches them. Moved here, out of the build for good.
 */
public abstract class LessonsUiLibrary {
    /**
     * Five distinct instances built with the same argument 25. Being separate objects, they share
     * no state with each other.
     */
    public static final yq firstPool = new yq(25);
    public static final yq secondPool = new yq(25);
    public static final yq thirdPool = new yq(25);
    public static final yq fourthPool = new yq(25);
    public static final yq fifthPool = new yq(25);
    public static final k31 unitScale = new k31(1.0f, 1.0f);
    public static final Object lock = new Object();
    public static final ta6 sharedHolder = new ta6(29);

    /**
     * Walks from view up through its parents and returns the first rv4 stored under the
     * view_tree_saved_state_registry_owner tag. A tag of any other type is passed over, not
     * returned. Reaching a parent that is not a View ends the walk with null. The getClass() call
     * makes a null view throw NullPointerException at once.
     */
    public static final rv4 findSavedStateRegistryOwner(View view) {
        view.getClass();
        while (view != null) {
            // Each view's own tag is checked before its parent's, so the owner nearest the
            // starting view wins over any owner further up the tree.
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            rv4 owner = tag instanceof rv4 ? (rv4) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ma2.t(view);
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        }
        return null;
    }

    /**
     * Wraps serializer in xs3 unless its descriptor's c() is already true, in which case the same
     * instance comes back.
     */
    public static final KSerializer nullableSerializer(KSerializer serializer) {
        // getClass() is called only for its null check. A null serializer throws
        // NullPointerException here, before the descriptor is read.
        serializer.getClass();
        if (serializer.getDescriptor().c()) {
            return serializer;
        }
        return new xs3(serializer);
    }

    /**
     * Picks a serializer from the run-time shape of value. null, List, Object[], Set and Map are
     * checked in that order before falling back to the value's class through hm4.a and nq6.C.
     */
    public static final KSerializer serializerForValue(Object value, dp4 module) {
        // module is needed only for collections and recursion, but a null one is rejected here up
        // front, whatever the value.
        module.getClass();
        if (value == null) {
            // A null value gets xd5.a passed through nullableSerializer, which returns xd5.a
            // itself when its descriptor's c() is already true.
            return nullableSerializer(xd5.a);
        }
        // Lists and sets both use ro, with the second argument 0 for a list and 2 for a set. Keep
        // each number paired with its collection kind.
        if (value instanceof List) {
            // The list's element serializer comes from serializerForCollection, so a list mixing
            // element types throws IllegalStateException from there rather than from here.
            return new ro(serializerForCollection((Collection) value, module), 0);
        }
        // For an array, the element returned by hp.W decides the serializer. When hp.W returns
        // null, the result is ro over xd5.a.
        if (value instanceof Object[]) {
            Object first = hp.W((Object[]) value);
            if (first != null) {
                // An array's serializer is the chosen element's own serializer, returned as is. It
                // is not wrapped in ro the way a list's element serializer is.
                return serializerForValue(first, module);
            }
            return new ro(xd5.a, 0);
        }
        if (value instanceof Set) {
            return new ro(serializerForCollection((Collection) value, module), 2);
        }
        // Keys and values are resolved separately. A map with mixed key types therefore throws
        // even when all its values agree.
        if (value instanceof Map) {
            Map map = (Map) value;
            // The key serializer goes first and the value serializer second, with a fixed 1. Keys
            // and values may differ from each other: String keys with Int values resolve without
            // error.
            return new qz1(serializerForCollection(map.keySet(), module), serializerForCollection(map.values(), module), 1);
        }
        Class cls = value.getClass();
        im4 reflection = hm4.a;
        reflection.b(cls);
        // Anything that is not null, a List, an array, a Set or a Map is resolved by its class.
        // The class goes through reflection.b, and that result goes to nq6.C, which gives the
        // serializer. module is not used on this path.
        return nq6.C(reflection.b(value.getClass()));
    }

    /**
     * Gzips everything readable from input into file, replacing the file's contents. input is read
     * until read() returns 0 or less, and it is not closed here.
     */
    public static void compressStreamToFile(File file, InputStream input) throws IOException {
        // Each read fills at most 8192 bytes, so a 20000-byte input takes at least three reads,
        // such as 8192, 8192 and 3616.
        byte[] buffer = new byte[8192];
        GZIPOutputStream output = null;
        try {
            // A FileOutputStream built from a File truncates an existing file, so its old contents
            // are gone even if the copy then fails.
            output = new GZIPOutputStream(new FileOutputStream(file));
            while (true) {
                int read = input.read(buffer);
                // read() returns -1 at the end of the stream. A return of 0 also ends the loop.
                if (read <= 0) {
                    break;
                }
                // Only the first read bytes are written. The rest of the buffer may still hold
                // data from an earlier, longer read and must not be copied.
                output.write(buffer, 0, read);
            }
            // finish() writes the remaining compressed data and the gzip trailer before the stream
            // is handed to sh0.j.
            output.finish();
        } finally {
            // output is still null when opening the file throws, so sh0.j receives null in that
            // case.
            sh0.j(output);
        }
    }

    /**
     * Returns true only when uid owns com.google.android.gms and its package info passes rx1.d.
     * Any failure along the way gives false, including when the package is not installed.
     */
    public static boolean isGmsPackageTrusted(Context context, int uid) {
        // The uid check comes first, so a uid that does not own the package is rejected without
        // asking the package manager for signatures.
        if (!isPackageInUid(context, "com.google.android.gms", uid)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES.
            packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException e) {
            // Level 3 is Log.DEBUG, so this line is written only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("UidVerifier", 3)) {
                Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false");
            }
            return false;
        }
        rx1 verifier = rx1.a(context);
        verifier.getClass();
        if (packageInfo != null) {
            // A package that fails the first rx1.d check gets a second check with true. Passing
            // only that second check counts only when qx1.a holds for the verifier's context.
            // Otherwise the test-keys warning is logged and false is returned.
            if (!rx1.d(packageInfo, false)) {
                if (!rx1.d(packageInfo, true)) {
                    return false;
                }
                if (!qx1.a((Context) verifier.a)) {
                    Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
                    return false;
                }
            }
            // Passing the first rx1.d check returns true at once. qx1.a is consulted only on the
            // second path.
            return true;
        }
        // A null PackageInfo that came without an exception also gives false.
        return false;
    }

    /**
     * Base-2 logarithm of a power of two. With the mode fixed at UNNECESSARY, any positive x that
     * is not a power of two throws ArithmeticException. For x <= 0 the message "x (…) must be > 0"
     * goes to cp.k, and 0 is returned if that call comes back. Examples: log2(8) = 3, log2(1) = 0,
     * and log2(6) throws.
     */
    public static int log2(int x) {
        RoundingMode roundingMode = RoundingMode.UNNECESSARY;
        if (x > 0) {
            switch (roundingMode) {
                case UNNECESSARY:
                    // (x - 1) & x clears the lowest set bit, so the result is zero only when
                    // exactly one bit is set. For example, 8 & 7 = 0, while 6 & 5 = 4.
                    if (((x - 1) & x) != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    break;
                // DOWN and FLOOR fall through to the floor result at the end: x = 6 gives 31 −
                // numberOfLeadingZeros(6) = 31 − 29 = 2, since 4 is the largest power of two not
                // above 6.
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    // Rounding up takes the bit length of x − 1: x = 5 gives 32 −
                    // numberOfLeadingZeros(4) = 32 − 29 = 3, since 8 is the first power of two not
                    // below 5. x = 1 gives 32 − 32 = 0.
                    return 32 - Integer.numberOfLeadingZeros(x - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int numberOfLeadingZeros = Integer.numberOfLeadingZeros(x);
                    return (31 - numberOfLeadingZeros) + (((-1257966797 >>> numberOfLeadingZeros) - x) >>> 31);
                }
                default:
                    throw new AssertionError();
            }
            // For a power of two, the position of its single bit is 31 minus the leading-zero
            // count. For example, 1024 has 21 leading zeros, which gives 10.
            return 31 - Integer.numberOfLeadingZeros(x);
        }
        cp.k(eb6.h(x, "x (", ") must be > 0"));
        return 0;
    }

    /**
     * Returns the name as is when it is not in cr2.a, consists only of letters, digits and '_',
     * and starts with a code point that can begin a Java identifier. Any other name is wrapped in
     * backticks, an empty one included.
     */
    public static final String renderName(wl3 name) {
        name.getClass();
        String asString = name.b();
        asString.getClass();
        // A name found in cr2.a is always quoted, even when it looks like a plain identifier.
        if (!cr2.a.contains(asString)) {
            int i = 0;
            while (true) {
                if (i >= asString.length()) {
                    // This point is reached only if every char passed the letter, digit or '_'
                    // test. The first code point must also be able to start an identifier, so
                    // "1abc" is still quoted.
                    if (asString.length() == 0 || !Character.isJavaIdentifierStart(asString.codePointAt(0))) {
                        break;
                    }
                    String plain = name.b();
                    plain.getClass();
                    return plain;
                }
                // Each char is tested on its own. A surrogate half is neither a letter nor a
                // digit, so a name with a supplementary character is quoted even when that
                // character is a letter.
                char charAt = asString.charAt(i);
                if (!Character.isLetterOrDigit(charAt) && charAt != '_') {
                    break;
                }
                i++;
            }
        }
        String quoted = name.b();
        quoted.getClass();
        // For example, "my name" becomes `my name`.
        return "`".concat(quoted).concat("`");
    }

    /**
     * Joins the rendered segments with '.', quoting each one on its own, so [a, my name] gives
     * a.`my name`. An empty list gives an empty string.
     */
    public static final String renderQualifiedName(List names) {
        StringBuilder sb = new StringBuilder();
        Iterator it = names.iterator();
        while (it.hasNext()) {
            wl3 name = (wl3) it.next();
            // renderName never returns an empty string, because an empty name becomes ``. The
            // builder is therefore non-empty after the first segment, and every later segment gets
            // its dot.
            if (sb.length() > 0) {
                sb.append(".");
            }
            sb.append(renderName(name));
        }
        return sb.toString();
    }

    /**
     * Merges a lower and an upper rendering into one name when me5.R accepts each with its own
     * prefix. The folded prefix is joined to the lower rest. Equal rests return that merged name,
     * rests that differ only as a nullable variant get a trailing "!", and anything else gives
     * null. Example with prefixes "A" and "B" and folded prefix "C": "AX" with "BX?" gives "CX!",
     * while "AX" with "BY" gives null.
     */
    public static final String mergeTypeNames(String lowerRendered, String lowerPrefix, String upperRendered, String upperPrefix, String foldedPrefix) {
        lowerRendered.getClass();
        upperRendered.getClass();
        // Both renderings must pass me5.R with their own prefix and false. If either fails, no
        // merge is tried and null comes back.
        if (me5.R(lowerRendered, lowerPrefix, false) && me5.R(upperRendered, upperPrefix, false)) {
            // The rests are what follows each prefix's length: "AX" with prefix "A" leaves "X",
            // and "BX?" with prefix "B" leaves "X?".
            String lowerRest = lowerRendered.substring(lowerPrefix.length());
            String upperRest = upperRendered.substring(upperPrefix.length());
            // Only the lower rest goes into the merged name. The upper rest is compared but never
            // copied.
            String merged = foldedPrefix.concat(lowerRest);
            if (lowerRest.equals(upperRest)) {
                return merged;
            }
            if (!isNullableVariant(lowerRest, upperRest)) {
                return null;
            }
            return merged.concat("!");
        }
        return null;
    }

    public static void installDefaultSerializers(z2 target) {
        // Each call builds a new ss1 inside a new gz and passes it to target.l. Nothing is kept
        // between calls.
        target.l(new gz(new ss1()));
    }

    /**
     * Resolves a serializer for a property. When the type's b() is non-empty, br6.J is tried
     * first, and its result is returned without any nullable wrapping. Otherwise the serializer
     * for property.a is used. It is wrapped through nullableSerializer when type.a() is true, and
     * returned unwrapped when there is no type.
     */
    public static final KSerializer serializerForProperty(dp4 module, ws5 property) {
        module.getClass();
        property.getClass();
        qm2 kClass = property.a;
        ip2 type = property.c;
        if (type != null) {
            // br6.J is asked only when type.b() is non-empty, with false as its last argument. A
            // null from it falls through to the class-based serializer below.
            KSerializer serializer = type.b().isEmpty() ? null : br6.J(module, type, false);
            if (serializer != null) {
                return serializer;
            }
        }
        kClass.getClass();
        KSerializer serializer = nq6.C(kClass);
        // Example: a type whose b() is empty and whose a() is true skips br6.J and gets
        // nq6.C(kClass) wrapped through nullableSerializer.
        if (type == null || !type.a()) {
            return serializer;
        }
        return nullableSerializer(serializer);
    }

    /**
     * Maps a Java class or primitive name to its Kotlin simple name, or returns null when there is
     * none. Each hashCode case confirms with equals, so a different string with the same hash gets
     * null instead of a wrong name. "int" and "java.lang.Integer" both give "Int",
     * java.lang.Object gives "Any", and every kotlin.jvm.internal companion class gives
     * "Companion". Keep the entries in step with toKotlinQualifiedName, whose result ends in the
     * name given here.
     */
    public static String toKotlinSimpleName(String str) {
        // The outer switch holds every key except the kotlin.jvm.functions names. Those fall into
        // the nested switches in its default branch, and each nested switch is reached only when
        // the one above it missed.
        switch (str.hashCode()) {
            case -2061550653:
                if (!str.equals("kotlin.jvm.internal.DoubleCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -2056817302:
                if (!str.equals("java.lang.Integer")) {
                    return null;
                }
                return "Int";
            case -2034166429:
                if (!str.equals("java.lang.Cloneable")) {
                    return null;
                }
                return "Cloneable";
            case -1979556166:
                if (!str.equals("java.lang.annotation.Annotation")) {
                    return null;
                }
                return "Annotation";
            case -1571515090:
                if (!str.equals("java.lang.Comparable")) {
                    return null;
                }
                return "Comparable";
            case -1383349348:
                if (!str.equals("java.util.Map")) {
                    return null;
                }
                return "Map";
            case -1383343454:
                if (!str.equals("java.util.Set")) {
                    return null;
                }
                return "Set";
            case -1325958191:
                if (!str.equals("double")) {
                    return null;
                }
                return "Double";
            case -1182275604:
                if (!str.equals("kotlin.jvm.internal.ByteCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -1062240117:
                if (!str.equals("java.lang.CharSequence")) {
                    return null;
                }
                return "CharSequence";
            case -688322466:
                if (!str.equals("java.util.Collection")) {
                    return null;
                }
                return "Collection";
            case -527879800:
                if (!str.equals("java.lang.Float")) {
                    return null;
                }
                return "Float";
            case -515992664:
                if (!str.equals("java.lang.Short")) {
                    return null;
                }
                return "Short";
            case -246476834:
                if (!str.equals("kotlin.jvm.internal.CharCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -207262728:
                if (!str.equals("kotlin.jvm.internal.LongCompanionObject")) {
                    return null;
                }
                return "Companion";
            // The key is the JVM binary name with '$', so "java.util.Map.Entry" written with a dot
            // matches no case and gives null.
            case -165139126:
                if (!str.equals("java.util.Map$Entry")) {
                    return null;
                }
                return "Entry";
            case 104431:
                if (!str.equals("int")) {
                    return null;
                }
                return "Int";
            case 3039496:
                if (!str.equals("byte")) {
                    return null;
                }
                return "Byte";
            case 3052374:
                if (!str.equals("char")) {
                    return null;
                }
                return "Char";
            case 3327612:
                if (!str.equals("long")) {
                    return null;
                }
                return "Long";
            case 64711720:
                if (!str.equals("boolean")) {
                    return null;
                }
                return "Boolean";
            case 65821278:
                if (!str.equals("java.util.List")) {
                    return null;
                }
                return "List";
            case 77230534:
                if (!str.equals("kotlin.jvm.internal.ShortCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 97526364:
                if (!str.equals("float")) {
                    return null;
                }
                return "Float";
            case 109413500:
                if (!str.equals("short")) {
                    return null;
                }
                return "Short";
            case 155276373:
                if (!str.equals("java.lang.Character")) {
                    return null;
                }
                return "Char";
            case 226173651:
                if (!str.equals("kotlin.jvm.internal.EnumCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 344809556:
                if (!str.equals("java.lang.Boolean")) {
                    return null;
                }
                return "Boolean";
            case 398507100:
                if (!str.equals("java.lang.Byte")) {
                    return null;
                }
                return "Byte";
            case 398585941:
                if (!str.equals("java.lang.Enum")) {
                    return null;
                }
                return "Enum";
            case 398795216:
                if (!str.equals("java.lang.Long")) {
                    return null;
                }
                return "Long";
            case 482629606:
                if (!str.equals("kotlin.jvm.internal.FloatCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 499831342:
                if (!str.equals("java.util.Iterator")) {
                    return null;
                }
                return "Iterator";
            case 577341676:
                if (!str.equals("java.util.ListIterator")) {
                    return null;
                }
                return "ListIterator";
            case 599019395:
                if (!str.equals("kotlin.jvm.internal.StringCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 761287205:
                if (!str.equals("java.lang.Double")) {
                    return null;
                }
                return "Double";
            case 1052881309:
                if (!str.equals("java.lang.Number")) {
                    return null;
                }
                return "Number";
            case 1063877011:
                if (!str.equals("java.lang.Object")) {
                    return null;
                }
                return "Any";
            case 1195259493:
                if (!str.equals("java.lang.String")) {
                    return null;
                }
                return "String";
            case 1275614662:
                if (!str.equals("java.lang.Iterable")) {
                    return null;
                }
                return "Iterable";
            case 1383693018:
                if (!str.equals("kotlin.jvm.internal.BooleanCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 1630335596:
                if (!str.equals("java.lang.Throwable")) {
                    return null;
                }
                return "Throwable";
            case 1877171123:
                if (!str.equals("kotlin.jvm.internal.IntCompanionObject")) {
                    return null;
                }
                return "Companion";
            default:
                // The FunctionN names differ only in their last characters, so their hashes are
                // consecutive: Function10 to Function19 run from -1811142716 to -1811142707, and
                // Function0 to Function9 run from 80123371 to 80123380.
                switch (str.hashCode()) {
                    case -1811142716:
                        if (!str.equals("kotlin.jvm.functions.Function10")) {
                            return null;
                        }
                        return "Function10";
                    case -1811142715:
                        if (!str.equals("kotlin.jvm.functions.Function11")) {
                            return null;
                        }
                        return "Function11";
                    case -1811142714:
                        if (!str.equals("kotlin.jvm.functions.Function12")) {
                            return null;
                        }
                        return "Function12";
                    case -1811142713:
                        if (!str.equals("kotlin.jvm.functions.Function13")) {
                            return null;
                        }
                        return "Function13";
                    case -1811142712:
                        if (!str.equals("kotlin.jvm.functions.Function14")) {
                            return null;
                        }
                        return "Function14";
                    case -1811142711:
                        if (!str.equals("kotlin.jvm.functions.Function15")) {
                            return null;
                        }
                        return "Function15";
                    case -1811142710:
                        if (!str.equals("kotlin.jvm.functions.Function16")) {
                            return null;
                        }
                        return "Function16";
                    case -1811142709:
                        if (!str.equals("kotlin.jvm.functions.Function17")) {
                            return null;
                        }
                        return "Function17";
                    case -1811142708:
                        if (!str.equals("kotlin.jvm.functions.Function18")) {
                            return null;
                        }
                        return "Function18";
                    case -1811142707:
                        if (!str.equals("kotlin.jvm.functions.Function19")) {
                            return null;
                        }
                        return "Function19";
                    default:
                        // Function20 to Function22 differ from Function10 to Function12 only in
                        // the second-to-last character, which is one higher and weighted by 31.
                        // Their hashes are therefore 31 more: −1811142716 + 31 = −1811142685.
                        switch (str.hashCode()) {
                            case -1811142685:
                                if (!str.equals("kotlin.jvm.functions.Function20")) {
                                    return null;
                                }
                                return "Function20";
                            case -1811142684:
                                if (!str.equals("kotlin.jvm.functions.Function21")) {
                                    return null;
                                }
                                return "Function21";
                            case -1811142683:
                                if (!str.equals("kotlin.jvm.functions.Function22")) {
                                    return null;
                                }
                                return "Function22";
                            default:
                                switch (str.hashCode()) {
                                    // Function1's hash times 31, plus '0' (48), gives Function10's
                                    // hash: 80123372 × 31 + 48 = 2483824580. That is past the int
                                    // range and wraps to 2483824580 − 4294967296 = −1811142716.
                                    case 80123371:
                                        if (!str.equals("kotlin.jvm.functions.Function0")) {
                                            return null;
                                        }
                                        return "Function0";
                                    case 80123372:
                                        if (!str.equals("kotlin.jvm.functions.Function1")) {
                                            return null;
                                        }
                                        return "Function1";
                                    case 80123373:
                                        if (!str.equals("kotlin.jvm.functions.Function2")) {
                                            return null;
                                        }
                                        return "Function2";
                                    case 80123374:
                                        if (!str.equals("kotlin.jvm.functions.Function3")) {
                                            return null;
                                        }
                                        return "Function3";
                                    case 80123375:
                                        if (!str.equals("kotlin.jvm.functions.Function4")) {
                                            return null;
                                        }
                                        return "Function4";
                                    case 80123376:
                                        if (!str.equals("kotlin.jvm.functions.Function5")) {
                                            return null;
                                        }
                                        return "Function5";
                                    case 80123377:
                                        if (!str.equals("kotlin.jvm.functions.Function6")) {
                                            return null;
                                        }
                                        return "Function6";
                                    case 80123378:
                                        if (!str.equals("kotlin.jvm.functions.Function7")) {
                                            return null;
                                        }
                                        return "Function7";
                                    case 80123379:
                                        if (!str.equals("kotlin.jvm.functions.Function8")) {
                                            return null;
                                        }
                                        return "Function8";
                                    case 80123380:
                                        if (!str.equals("kotlin.jvm.functions.Function9")) {
                                            return null;
                                        }
                                        return "Function9";
                                    default:
                                        // Any string that matched no case, such as
                                        // "java.lang.Void" or "kotlin.jvm.functions.Function23",
                                        // ends here with null.
                                        return null;
                                }
                        }
                }
        }
    }

    /**
     * Names the codes 0 to 9. Any other value, negative ones included, gives "Invalid".
     */
    public static String inputTypeName(int type) {
        switch (type) {
            case 0:
                return "Unspecified";
            case 1:
                return "Text";
            case 2:
                return "Ascii";
            case 3:
                return "Number";
            case 4:
                return "Phone";
            case 5:
                return "Uri";
            case 6:
                return "Email";
            case 7:
                return "Password";
            case 8:
                return "NumberPassword";
            case 9:
                return "Decimal";
            default:
                return "Invalid";
        }
    }

    /**
     * True in three cases, tried in order. First, lower equals me5.P(upper, "?", ""). Second,
     * me5.K accepts upper with "?" and upper equals lower + "?". Third, upper is lower wrapped as
     * "(" + lower + ")?", for example "() -> Unit" against "(() -> Unit)?".
     */
    public static final boolean isNullableVariant(String lower, String upper) {
        lower.getClass();
        upper.getClass();
        // || stops at the first true test. me5.K runs only when the first comparison fails, and
        // the parenthesised form is built only when both earlier tests fail. With lower "Int" and
        // upper "(Int)?", that third test builds "(Int)?" and matches.
        return lower.equals(me5.P(upper, "?", "")) || (me5.K(upper, "?", false) && lower.concat("?").equals(upper)) || ("(" + lower + ")?").equals(upper);
    }

    /**
     * AppOpsManager.checkPackage throws SecurityException when packageName does not belong to uid,
     * and that becomes false here. A missing app-ops service throws NullPointerException, which is
     * not caught and reaches the caller.
     */
    public static boolean isPackageInUid(Context context, String packageName, int uid) {
        pd1 wrapper = o96.a(context);
        wrapper.getClass();
        try {
            // "appops" is the value of Context.APP_OPS_SERVICE, the name the null message below
            // also uses.
            AppOpsManager appOpsManager = (AppOpsManager) wrapper.a.getSystemService("appops");
            if (appOpsManager == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            appOpsManager.checkPackage(uid, packageName);
            // Reaching this line means checkPackage did not throw, so packageName belongs to uid.
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Follows the cause chain past CancellationException wrappers and returns the first cause that
     * is not one. If a cancellation is its own cause, or the chain ends in a cancellation without
     * a cause, the original error is returned. Example: Cancellation(cause = Cancellation(cause =
     * IOException)) gives the IOException, and a bare Cancellation gives itself.
     */
    public static final Throwable unwrapCancellation(Throwable error) {
        Throwable current;
        Throwable cancellation;
        // Each pass moves current one step down the cause chain while it is still a
        // CancellationException. The loop ends at the first other throwable or at null.
        for (current = error; current instanceof CancellationException; current = cancellation.getCause()) {
            cancellation = (CancellationException) current;
            // Without this check, a cancellation that is its own cause would keep the loop on the
            // same object forever.
            if (current.equals(cancellation.getCause())) {
                return error;
            }
        }
        if (current != null) {
            return current;
        }
        return error;
    }

    /**
     * Returns the package that owns the common_google_play_services_unknown_issue string. Falls
     * back to this app's package name when that resource cannot be found.
     */
    public static String getResourcePackage(Context context) {
        try {
            // getResourcePackageName names the package that defines the resource id, which need
            // not be the app's own package.
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }

    /**
     * Forwards to md2.b. On the second branch below, padding, arrangement, alignment, fling
     * behavior, layout info, spacing and overscroll are filled with defaults. On the first branch,
     * the arguments are used as passed.
     */
    public static final void ScrollableContent(r01 state, vg3 modifier, xz3 contentPadding, o73 arrangement, xz alignment, p85 flingBehavior, boolean scrollEnabled, fp3 layoutInfo, g73 spacing, ye overscroll, oj0 content, il0 composer, int changed) {
        composer.X(1860873769);
        // dirty starts from the caller's changed bits, adds 4 when composer.f(state) returns true
        // and 2 otherwise, and ORs in a fixed constant.
        int dirty = changed | (composer.f(state) ? 4 : 2) | 0x365b6d80;
        g73 spacingValue;
        ye overscrollValue;
        xz alignmentValue;
        fp3 layoutInfoValue;
        o73 arrangementValue;
        p85 flingValue;
        xz3 paddingValue;
        // md2.b is called only on this branch. When composer.O returns false, the else branch
        // below only carries the passed arguments forward to scope.d at the end.
        if (composer.O(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.T();
            int dirtyDefaults;
            // With bit 0 of changed set and composer.y() false, the arguments are used as passed.
            // Otherwise every optional argument is replaced by its default below, whatever the
            // caller passed.
            if ((changed & 1) != 0 && !composer.y()) {
                com.belnonia.megadrum.R();
                dirtyDefaults = dirty & 0xfe3fffff;
                paddingValue = contentPadding;
                arrangementValue = arrangement;
                alignmentValue = alignment;
                flingValue = flingBehavior;
                layoutInfoValue = layoutInfo;
                spacingValue = spacing;
                overscrollValue = overscroll;
            } else {
                // The default content padding is zero on all four sides.
                paddingValue = new xz3(0.0f, 0.0f, 0.0f, 0.0f);
                arrangementValue = o73.i;
                alignmentValue = x40.m;
                int flingFlags = (dirty & 14) | 196608;
                o04 snapState = new o04();
                ry0 decay = za5.a(composer);
                Map defaults = s46.a;
                // The spring used for the fling is built by yh6.T from 0, 400, 1 and 1.
                hb5 spring = yh6.T(0.0f, 400.0f, 1.0f, 1);
                // Density and layout direction both come from composer.j and both feed the fling
                // check below, so a change in either rebuilds the fling behaviour.
                j31 density = (j31) composer.j(zl0.h);
                wv2 layoutDirection = (wv2) composer.j(zl0.n);
                // The fling behavior is rebuilt when state, decay, spring, snap state, density or
                // layout direction changes. Layout direction is compared by its ordinal.
                boolean flingChanged = (((((flingFlags & 14) ^ 6) > 4 && composer.f(state)) || (flingFlags & 6) == 4)) | composer.f(decay) | composer.f(spring) | composer.f(snapState) | composer.f(density) | composer.d(layoutDirection.ordinal());
                Object remembered = composer.L();
                kq empty = zk0.a;
                // A new p85 is built and stored with f0 when any of its inputs changed, or when
                // the slot still holds zk0.a, which is what L returns before anything was stored.
                // Otherwise the stored p85 is reused.
                if (flingChanged || remembered == empty) {
                    dq0 snapLayout = new dq0(1, state, layoutDirection);
                    bp3 snapProvider = new bp3(state, snapLayout, snapState);
                    p85 created = new p85(snapProvider, decay, spring);
                    composer.f0(created);
                    remembered = created;
                }
                flingValue = (p85) remembered;
                dirtyDefaults = dirty & 0xfe3fffff;
                int layoutFlags = (dirty & 14) | 432;
                // The layout flag follows the same rule as the fling one. It is set when state is
                // reported changed, or when (layoutFlags & 6) == 4, meaning bit 2 is set and bit 1
                // is clear.
                boolean layoutChanged = (((layoutFlags & 14) ^ 6) > 4 && composer.f(state)) || (layoutFlags & 6) == 4;
                Object remembered2 = composer.L();
                // The default layout info is rebuilt only when state changes, or on first use.
                if (layoutChanged || remembered2 == empty) {
                    remembered2 = new p01(state);
                    composer.f0(remembered2);
                }
                p01 layoutInfoDefault = (p01) remembered2;
                spacingValue = g73.u;
                // Unlike the fling behaviour and the layout info, the default overscroll is not
                // kept in a slot here. ry3.a(composer) is called on every default pass.
                overscrollValue = ry3.a(composer);
                layoutInfoValue = layoutInfoDefault;
                // The default branch always enables scrolling and overrides whatever scrollEnabled
                // was passed.
                scrollEnabled = true;
            }
            composer.q();
            // md2.b takes modifier before state, the reverse of this method's order. Its first int
            // is the shifted dirtyDefaults bits ORed with a constant, and its second int is a
            // constant.
            md2.b(modifier, state, paddingValue, flingValue, scrollEnabled, overscrollValue, arrangementValue, layoutInfoValue, alignmentValue, spacingValue, content, composer, ((dirtyDefaults << 3) & 112) | 0x36186d86, 1797510);
        } else {
            // On this path the passed arguments are kept unchanged, so scope.d below receives them
            // as given.
            com.belnonia.megadrum.R();
            paddingValue = contentPadding;
            arrangementValue = arrangement;
            alignmentValue = alignment;
            flingValue = flingBehavior;
            layoutInfoValue = layoutInfo;
            spacingValue = spacing;
            overscrollValue = overscroll;
        }
        ak4 scope = composer.r();
        if (scope != null) {
            // scope.d gets the resolved values, not the raw arguments, together with the caller's
            // original changed rather than dirty. After a default pass, f04 therefore holds the
            // defaults as explicit values.
            scope.d = new f04(state, modifier, paddingValue, arrangementValue, alignmentValue, flingValue, scrollEnabled, layoutInfoValue, spacingValue, overscrollValue, content, changed);
        }
    }

    /**
     * Packs start into the high 32 bits and end into the low 32 bits of one long. For example, (3,
     * 7) gives 0x0000000300000007, and readers split it again with >> 32 and & 0xffffffffL.
     */
    public static final long packStartEnd(int start, int end) {
        // Negative values are reported to r92.a with both numbers in the message. If that call
        // returns, the packing below still runs.
        if (start < 0 || end < 0) {
            r92.a("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        // end is masked so its sign bit cannot spread into the high half. start needs no mask,
        // because shifting left by 32 discards every bit above its own 32.
        long packed = (end & 0xffffffffL) | ((long) start << 32);
        int rangeCompanion = lm5.c;
        return packed;
    }

    public static int combineHash(int hash, String value) {
        return vs3.i(hash, value, 31);
    }

    /**
     * Builds the response from a JSON object, starting from defaults: empty strings, response code
     * 0, one parallel renderer, a zero refresh interval, empty maps and no error. A null json
     * keeps every default. Keys not listed in the switch are ignored.
     */
    public static ads_mobile_sdk.xv parseAdResponse(mj2 json) {
        // noFillUrls starts empty and only grows through the nofill_urls case. Every other key
        // overwrites its default.
        ArrayList noFillUrls = new ArrayList<>();
        int durationCompanion = va1.d;
        int maxParallelRenderers = 1;
        za1 seconds = za1.SECONDS;
        // py0.d0 is given 1 and SECONDS, and its result is the second argument of va1.h for the
        // default refreshLoadDelay.
        long oneSecond = py0.d0(1, seconds);
        long refreshInterval = 0L;
        long refreshLoadDelay = va1.h(0L, oneSecond);
        // Four separate empty maps are made on each call, so setting one of them never affects
        // another, and no two responses share a map.
        mj2 biddingData = new mj2();
        mj2 responseInfoExtras = new mj2();
        mj2 transactionExtras = new mj2();
        mj2 responseHeaders = new mj2();
        String postBody;
        String replacementKey;
        long latency;
        String queryId;
        String analyticsEventId;
        ads_mobile_sdk.bq publicError;
        boolean idless;
        boolean crossProcessAdEnabled;
        String requestUrl;
        String responseBody;
        int responseCode;
        boolean persistentAdEnabled;
        mj2 throttleConfiguration;
        // Every field local is assigned in both branches, so the constructor at the end always
        // gets a definite value whether json is null or not.
        if (json != null) {
            // Entries are visited in whatever order json.a's entry set yields. No case reads
            // another field's value, so that order does not change the result.
            Iterator iterator = ((x53) json.a.entrySet()).iterator();
            queryId = "";
            analyticsEventId = "";
            requestUrl = "";
            postBody = "";
            replacementKey = "";
            responseBody = "";
            responseCode = 0;
            publicError = null;
            idless = false;
            persistentAdEnabled = false;
            throttleConfiguration = null;
            crossProcessAdEnabled = false;
            latency = 0L;
            while (((w53) iterator).hasNext()) {
                Map.Entry entry = ((w53) iterator).b();
                String key = (String) entry.getKey();
                ri2 value = (ri2) entry.getValue();
                // A null key matches no case and the entry is skipped.
                if (key != null) {
                    switch (key) {
                        case "is_persistent_ad_enabled":
                            persistentAdEnabled = value.b();
                            break;
                        case "adRequestUrl": {
                            // z() supplies the string, and getClass() throws NullPointerException
                            // for a null one. Nothing in this method catches that, so the whole
                            // parse fails. The same holds for every other string key.
                            requestUrl = value.z();
                            requestUrl.getClass();
                            break;
                        }
                        case "inspector_ad_transaction_extras": {
                            // These map-valued keys accept either a JSON object, read through
                            // fl1.a, or a string holding JSON, parsed with ty1. If neither works,
                            // the exception message, or its class name when the message is null,
                            // is added to eb6.d(e).s, and the empty default stays in place.
                            mj2 parsed = ads_mobile_sdk.fl1.a(value);
                            if (parsed == null) {
                                mj2 fromString;
                                try {
                                    fromString = (mj2) new ty1().b(value.z(), mj2.class);
                                } catch (Exception e) {
                                    ArrayList errors = eb6.d(e).s;
                                    String message = e.getMessage();
                                    if (message == null) {
                                        message = e.getClass().getName();
                                    }
                                    errors.add(message);
                                    fromString = null;
                                }
                                if (fromString == null) {
                                    break;
                                }
                                transactionExtras = fromString;
                                break;
                            }
                            transactionExtras = parsed;
                            break;
                        }
                        case "nofill_urls": {
                            int index = 0;
                            // Each array element's string goes through Uri.parse, and the array's
                            // order is kept in noFillUrls.
                            for (Object item : value.r().a) {
                                int next = index + 1;
                                // index turns negative only after Integer.MAX_VALUE elements. Then
                                // m20.g0() is called and throw null raises NullPointerException.
                                if (index < 0) {
                                    m20.g0();
                                    throw null;
                                }
                                ri2 element = (ri2) item;
                                element.getClass();
                                String url = element.z();
                                url.getClass();
                                Uri uri = Uri.parse(url);
                                if (uri != null) {
                                    noFillUrls.add(uri);
                                }
                                index = next;
                            }
                            break;
                        }
                        case "adapter_response_replacement_key": {
                            replacementKey = value.z();
                            replacementKey.getClass();
                            break;
                        }
                        case "adResponseHeaders": {
                            mj2 parsed = ads_mobile_sdk.fl1.a(value);
                            if (parsed == null) {
                                mj2 fromString;
                                try {
                                    fromString = (mj2) new ty1().b(value.z(), mj2.class);
                                } catch (Exception e) {
                                    ArrayList errors = eb6.d(e).s;
                                    String message = e.getMessage();
                                    if (message == null) {
                                        message = e.getClass().getName();
                                    }
                                    errors.add(message);
                                    fromString = null;
                                }
                                if (fromString == null) {
                                    break;
                                }
                                responseHeaders = fromString;
                                break;
                            }
                            responseHeaders = parsed;
                            break;
                        }
                        case "gws_query_id": {
                            queryId = value.z();
                            queryId.getClass();
                            break;
                        }
                        case "is_idless":
                            idless = value.b();
                            break;
                        // continue and break have the same effect here, since both move on to the
                        // next entry.
                        case "max_parallel_renderers":
                            // value.q() replaces the default 1 as read, 0 or a negative number
                            // included.
                            maxParallelRenderers = value.q();
                            continue;
                        case "throttle_configuration":
                            // There is no string fallback here. Whatever fl1.a returns is stored,
                            // null included.
                            throttleConfiguration = ads_mobile_sdk.fl1.a(value);
                            break;
                        case "latency":
                            // latency is read as a long through x(), while the int fields are read
                            // through q().
                            latency = value.x();
                            break;
                        case "adResponseBody": {
                            responseBody = value.z();
                            responseBody.getClass();
                            break;
                        }
                        // public_error needs an object with "code" and "description". A value of
                        // type ij2, a missing field or any parse failure leaves publicError null.
                        // Failures are recorded the same way as for the map fields.
                        case "public_error": {
                            value.getClass();
                            if (!(value instanceof ij2)) {
                                try {
                                    int code = value.s().G("code").q();
                                    String description = value.s().G("description").z();
                                    // requireNonNull throws for a null description. That exception
                                    // is caught below like any other, so publicError stays null.
                                    publicError = new ads_mobile_sdk.bq(Objects.requireNonNull(description), code);
                                    break;
                                } catch (Exception e) {
                                    ArrayList errors = eb6.d(e).s;
                                    String message = e.getMessage();
                                    if (message == null) {
                                        message = e.getClass().getName();
                                    }
                                    errors.add(message);
                                }
                            }
                            // This line is reached when the value is an ij2 or when parsing threw.
                            // A successful parse has already left the switch through break and
                            // skips this reset.
                            publicError = null;
                            continue;
                        }
                        case "response_info_extras":
                            // Unlike the other map fields, response_info_extras has no fl1.a or
                            // string fallback. value.s() is used directly, and anything it throws
                            // leaves the parse.
                            responseInfoExtras = value.s();
                            break;
                        case "adRequestPostBody": {
                            postBody = value.z();
                            postBody.getClass();
                            break;
                        }
                        case "analytics_query_ad_event_id": {
                            analyticsEventId = value.z();
                            analyticsEventId.getClass();
                            break;
                        }
                        // The interval values are whole seconds, converted through py0.d0 with
                        // SECONDS. When this key is absent, refreshLoadDelay keeps va1.h(0, one
                        // second).
                        case "refresh_load_delay_time_interval": {
                            int delayCompanion = va1.d;
                            refreshLoadDelay = py0.d0(value.q(), seconds);
                            break;
                        }
                        case "is_cross_process_ad_enabled":
                            crossProcessAdEnabled = value.b();
                            break;
                        case "response_code":
                            responseCode = value.q();
                            break;
                        case "bidding_data": {
                            mj2 parsed = ads_mobile_sdk.fl1.a(value);
                            if (parsed == null) {
                                mj2 fromString;
                                try {
                                    fromString = (mj2) new ty1().b(value.z(), mj2.class);
                                } catch (Exception e) {
                                    ArrayList errors = eb6.d(e).s;
                                    String message = e.getMessage();
                                    if (message == null) {
                                        message = e.getClass().getName();
                                    }
                                    errors.add(message);
                                    fromString = null;
                                }
                                if (fromString == null) {
                                    break;
                                }
                                biddingData = fromString;
                                break;
                            }
                            biddingData = parsed;
                            break;
                        }
                        case "refresh_interval": {
                            int intervalCompanion = va1.d;
                            // refresh_interval is converted the same way as
                            // refresh_load_delay_time_interval: a value of 30 becomes py0.d0(30,
                            // SECONDS), replacing the default 0.
                            refreshInterval = py0.d0(value.q(), seconds);
                            continue;
                        }
                        default:
                            break;
                    }
                }
            }
        } else {
            // The four maps and refreshLoadDelay are not reset here. They keep the fresh values
            // created before the branch.
            maxParallelRenderers = 1;
            refreshInterval = 0L;
            replacementKey = "";
            postBody = "";
            requestUrl = "";
            responseBody = "";
            queryId = "";
            analyticsEventId = "";
            throttleConfiguration = null;
            responseCode = 0;
            persistentAdEnabled = false;
            crossProcessAdEnabled = false;
            latency = 0L;
            publicError = null;
            idless = false;
        }
        // xv takes 21 arguments in exactly this order. Several share a type, such as the String,
        // boolean and mj2 ones, so swapping two of them compiles and mixes up fields.
        return new ads_mobile_sdk.xv(replacementKey, postBody, requestUrl, responseBody, responseHeaders, biddingData, publicError, queryId, transactionExtras, idless, latency,
                maxParallelRenderers, noFillUrls, refreshInterval, refreshLoadDelay, responseCode, responseInfoExtras, analyticsEventId, persistentAdEnabled,
                throttleConfiguration, crossProcessAdEnabled);
    }

    /**
     * Looks up z1.c by value. A missing entry throws a checked Exception whose message holds
     * LessonsUi's class name and the value. sneakyThrow rethrows that exception, or anything else
     * thrown by the lookup, unchanged.
     */
    public static ads_mobile_sdk.z1 enumForValue(int value) {
        try {
            ads_mobile_sdk.z1 entry = (ads_mobile_sdk.z1) ads_mobile_sdk.z1.c.get(value);
            if (entry == null) {
                // The message names LessonsUi's class, not z1: a missing 7 gives "Invalid for
                // value enum unnamed.LessonsUi: 7".
                throw new Exception("Invalid for value enum " + LessonsUi.class.getName() + ": " + value);
            }
            return entry;
        } catch (Throwable thrown) {
            // The catch also receives the Exception thrown just above, so a missing entry leaves
            // through sneakyThrow as that same checked Exception, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the factor that fits the source size inside the destination size while keeping its
     * proportions. Each long holds two floats as raw bits, the first dimension in the high 32 bits
     * and the second in the low 32. Example: a 200 by 100 source in a 100 by 100 destination gives
     * min(0.5, 1.0) = 0.5. A zero source dimension divides to Infinity, 0/0 gives NaN, and
     * Math.min returns NaN if either ratio is NaN.
     */
    public static final float fitScale(long srcSize, long dstSize) {
        // >> 32 on a long is arithmetic, but the int cast keeps only the low 32 bits of the
        // shifted value, which are exactly the original high half. The 0xffffffffL mask takes the
        // low half. Each half is then read back as float bits.
        return Math.min(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL)));
    }

    /**
     * Takes the same keys as toKotlinSimpleName and returns the full Kotlin name. The last segment
     * of each result must equal that method's answer. For example, "java.util.Map$Entry" gives
     * "kotlin.collections.Map.Entry" here and "Entry" there.
     */
    public static String toKotlinQualifiedName(String str) {
        // Dispatches on the same hash codes in the same nesting as toKotlinSimpleName. Each case
        // again confirms with equals before returning.
        switch (str.hashCode()) {
            case -2061550653:
                if (!str.equals("kotlin.jvm.internal.DoubleCompanionObject")) {
                    return null;
                }
                return "kotlin.Double.Companion";
            case -2056817302:
                if (!str.equals("java.lang.Integer")) {
                    return null;
                }
                return "kotlin.Int";
            case -2034166429:
                if (!str.equals("java.lang.Cloneable")) {
                    return null;
                }
                return "kotlin.Cloneable";
            case -1979556166:
                if (!str.equals("java.lang.annotation.Annotation")) {
                    return null;
                }
                return "kotlin.Annotation";
            case -1571515090:
                if (!str.equals("java.lang.Comparable")) {
                    return null;
                }
                return "kotlin.Comparable";
            case -1383349348:
                if (!str.equals("java.util.Map")) {
                    return null;
                }
                return "kotlin.collections.Map";
            case -1383343454:
                if (!str.equals("java.util.Set")) {
                    return null;
                }
                return "kotlin.collections.Set";
            case -1325958191:
                if (!str.equals("double")) {
                    return null;
                }
                return "kotlin.Double";
            case -1182275604:
                if (!str.equals("kotlin.jvm.internal.ByteCompanionObject")) {
                    return null;
                }
                return "kotlin.Byte.Companion";
            case -1062240117:
                if (!str.equals("java.lang.CharSequence")) {
                    return null;
                }
                return "kotlin.CharSequence";
            case -688322466:
                if (!str.equals("java.util.Collection")) {
                    return null;
                }
                return "kotlin.collections.Collection";
            case -527879800:
                if (!str.equals("java.lang.Float")) {
                    return null;
                }
                return "kotlin.Float";
            case -515992664:
                if (!str.equals("java.lang.Short")) {
                    return null;
                }
                return "kotlin.Short";
            case -246476834:
                if (!str.equals("kotlin.jvm.internal.CharCompanionObject")) {
                    return null;
                }
                return "kotlin.Char.Companion";
            case -207262728:
                if (!str.equals("kotlin.jvm.internal.LongCompanionObject")) {
                    return null;
                }
                return "kotlin.Long.Companion";
            case -165139126:
                if (!str.equals("java.util.Map$Entry")) {
                    return null;
                }
                return "kotlin.collections.Map.Entry";
            case 104431:
                if (!str.equals("int")) {
                    return null;
                }
                return "kotlin.Int";
            case 3039496:
                if (!str.equals("byte")) {
                    return null;
                }
                return "kotlin.Byte";
            case 3052374:
                if (!str.equals("char")) {
                    return null;
                }
                return "kotlin.Char";
            case 3327612:
                if (!str.equals("long")) {
                    return null;
                }
                return "kotlin.Long";
            case 64711720:
                if (!str.equals("boolean")) {
                    return null;
                }
                return "kotlin.Boolean";
            case 65821278:
                if (!str.equals("java.util.List")) {
                    return null;
                }
                return "kotlin.collections.List";
            case 77230534:
                if (!str.equals("kotlin.jvm.internal.ShortCompanionObject")) {
                    return null;
                }
                return "kotlin.Short.Companion";
            case 97526364:
                if (!str.equals("float")) {
                    return null;
                }
                return "kotlin.Float";
            case 109413500:
                if (!str.equals("short")) {
                    return null;
                }
                return "kotlin.Short";
            case 155276373:
                if (!str.equals("java.lang.Character")) {
                    return null;
                }
                return "kotlin.Char";
            case 226173651:
                if (!str.equals("kotlin.jvm.internal.EnumCompanionObject")) {
                    return null;
                }
                // Every companion key maps into the companion of its Kotlin type, and the last
                // segment is always "Companion": the Enum one gives "kotlin.Enum.Companion".
                return "kotlin.Enum.Companion";
            case 344809556:
                if (!str.equals("java.lang.Boolean")) {
                    return null;
                }
                return "kotlin.Boolean";
            case 398507100:
                if (!str.equals("java.lang.Byte")) {
                    return null;
                }
                return "kotlin.Byte";
            case 398585941:
                if (!str.equals("java.lang.Enum")) {
                    return null;
                }
                return "kotlin.Enum";
            case 398795216:
                if (!str.equals("java.lang.Long")) {
                    return null;
                }
                return "kotlin.Long";
            case 482629606:
                if (!str.equals("kotlin.jvm.internal.FloatCompanionObject")) {
                    return null;
                }
                return "kotlin.Float.Companion";
            case 499831342:
                if (!str.equals("java.util.Iterator")) {
                    return null;
                }
                return "kotlin.collections.Iterator";
            case 577341676:
                if (!str.equals("java.util.ListIterator")) {
                    return null;
                }
                return "kotlin.collections.ListIterator";
            case 599019395:
                if (!str.equals("kotlin.jvm.internal.StringCompanionObject")) {
                    return null;
                }
                return "kotlin.String.Companion";
            case 761287205:
                if (!str.equals("java.lang.Double")) {
                    return null;
                }
                return "kotlin.Double";
            case 1052881309:
                if (!str.equals("java.lang.Number")) {
                    return null;
                }
                return "kotlin.Number";
            case 1063877011:
                if (!str.equals("java.lang.Object")) {
                    return null;
                }
                return "kotlin.Any";
            case 1195259493:
                if (!str.equals("java.lang.String")) {
                    return null;
                }
                return "kotlin.String";
            case 1275614662:
                if (!str.equals("java.lang.Iterable")) {
                    return null;
                }
                return "kotlin.collections.Iterable";
            case 1383693018:
                if (!str.equals("kotlin.jvm.internal.BooleanCompanionObject")) {
                    return null;
                }
                return "kotlin.Boolean.Companion";
            case 1630335596:
                if (!str.equals("java.lang.Throwable")) {
                    return null;
                }
                return "kotlin.Throwable";
            case 1877171123:
                if (!str.equals("kotlin.jvm.internal.IntCompanionObject")) {
                    return null;
                }
                return "kotlin.Int.Companion";
            default:
                // Function types land in the kotlin package, not in kotlin.jvm.functions:
                // "kotlin.jvm.functions.Function3" gives "kotlin.Function3".
                switch (str.hashCode()) {
                    case -1811142716:
                        if (!str.equals("kotlin.jvm.functions.Function10")) {
                            return null;
                        }
                        return "kotlin.Function10";
                    case -1811142715:
                        if (!str.equals("kotlin.jvm.functions.Function11")) {
                            return null;
                        }
                        return "kotlin.Function11";
                    case -1811142714:
                        if (!str.equals("kotlin.jvm.functions.Function12")) {
                            return null;
                        }
                        return "kotlin.Function12";
                    case -1811142713:
                        if (!str.equals("kotlin.jvm.functions.Function13")) {
                            return null;
                        }
                        return "kotlin.Function13";
                    case -1811142712:
                        if (!str.equals("kotlin.jvm.functions.Function14")) {
                            return null;
                        }
                        return "kotlin.Function14";
                    case -1811142711:
                        if (!str.equals("kotlin.jvm.functions.Function15")) {
                            return null;
                        }
                        return "kotlin.Function15";
                    case -1811142710:
                        if (!str.equals("kotlin.jvm.functions.Function16")) {
                            return null;
                        }
                        return "kotlin.Function16";
                    case -1811142709:
                        if (!str.equals("kotlin.jvm.functions.Function17")) {
                            return null;
                        }
                        return "kotlin.Function17";
                    case -1811142708:
                        if (!str.equals("kotlin.jvm.functions.Function18")) {
                            return null;
                        }
                        return "kotlin.Function18";
                    case -1811142707:
                        if (!str.equals("kotlin.jvm.functions.Function19")) {
                            return null;
                        }
                        return "kotlin.Function19";
                    default:
                        switch (str.hashCode()) {
                            case -1811142685:
                                if (!str.equals("kotlin.jvm.functions.Function20")) {
                                    return null;
                                }
                                return "kotlin.Function20";
                            case -1811142684:
                                if (!str.equals("kotlin.jvm.functions.Function21")) {
                                    return null;
                                }
                                return "kotlin.Function21";
                            case -1811142683:
                                if (!str.equals("kotlin.jvm.functions.Function22")) {
                                    return null;
                                }
                                return "kotlin.Function22";
                            default:
                                switch (str.hashCode()) {
                                    case 80123371:
                                        if (!str.equals("kotlin.jvm.functions.Function0")) {
                                            return null;
                                        }
                                        return "kotlin.Function0";
                                    case 80123372:
                                        if (!str.equals("kotlin.jvm.functions.Function1")) {
                                            return null;
                                        }
                                        return "kotlin.Function1";
                                    case 80123373:
                                        if (!str.equals("kotlin.jvm.functions.Function2")) {
                                            return null;
                                        }
                                        return "kotlin.Function2";
                                    case 80123374:
                                        if (!str.equals("kotlin.jvm.functions.Function3")) {
                                            return null;
                                        }
                                        return "kotlin.Function3";
                                    case 80123375:
                                        if (!str.equals("kotlin.jvm.functions.Function4")) {
                                            return null;
                                        }
                                        return "kotlin.Function4";
                                    case 80123376:
                                        if (!str.equals("kotlin.jvm.functions.Function5")) {
                                            return null;
                                        }
                                        return "kotlin.Function5";
                                    case 80123377:
                                        if (!str.equals("kotlin.jvm.functions.Function6")) {
                                            return null;
                                        }
                                        return "kotlin.Function6";
                                    case 80123378:
                                        if (!str.equals("kotlin.jvm.functions.Function7")) {
                                            return null;
                                        }
                                        return "kotlin.Function7";
                                    case 80123379:
                                        if (!str.equals("kotlin.jvm.functions.Function8")) {
                                            return null;
                                        }
                                        return "kotlin.Function8";
                                    case 80123380:
                                        if (!str.equals("kotlin.jvm.functions.Function9")) {
                                            return null;
                                        }
                                        return "kotlin.Function9";
                                    default:
                                        // Unknown names give null here too, so the two methods
                                        // agree on which keys they know.
                                        return null;
                                }
                        }
                }
        }
    }

    /**
     * Clamps a range packed by packStartEnd (start in the high 32 bits, end in the low 32) so that
     * both ends lie in [0, length]. Start and end are clamped independently, so a reversed range
     * stays reversed. Examples with length 5: (2, 9) becomes (2, 5), (-1, 3) becomes (0, 3), and
     * (4, 2) comes back unchanged.
     */
    public static final long clampRange(int length, long range) {
        int rangeCompanion = lm5.c;
        // The shift is arithmetic and the cast keeps the sign, so a negative start reads back
        // negative and is raised to 0 below.
        int start = (int) (range >> 32);
        int clampedEnd = 0;
        int clampedStart;
        if (start < 0) {
            clampedStart = 0;
        } else {
            clampedStart = start;
        }
        // A start beyond length is pulled down to it: start 8 with length 5 becomes 5.
        if (clampedStart > length) {
            clampedStart = length;
        }
        // The low 32 bits are read back as a signed int, so an end whose bit 31 is set reads as
        // negative and is clamped to 0.
        int end = (int) (0xffffffffL & range);
        if (end >= 0) {
            clampedEnd = end;
        }
        // From this point on, length holds the clamped end instead of the original length.
        if (clampedEnd <= length) {
            // Trace with length 5 and range (2, 9): clampedStart is 2, clampedEnd is 9, which is
            // not at most 5, so length stays 5. The comparison below then finds 5 ≠ 9, and the
            // range is repacked as (2, 5).
            length = clampedEnd;
        }
        // When neither end moved, the very same long is returned and no repacking happens.
        if (clampedStart == start && length == end) {
            return range;
        }
        // Both values are non-negative here when length is, so packStartEnd's negativity report
        // does not fire. A negative length makes clampedStart that negative number, and the report
        // does fire.
        return packStartEnd(clampedStart, length);
    }

    /**
     * Creates a java.lang.reflect.Proxy for type using type's own class loader. Proxy requires
     * type to be an interface and throws IllegalArgumentException otherwise. The hashCode and
     * toString sources are each wrapped in lh5 and handed to the vl handler together with values
     * and methods.
     */
    public static final Object createProxy(Class type, Map values, List methods) {
        type.getClass();
        methods.getClass();
        q2 hashCodeSource = new q2(3, values);
        lh5 hashCodeValue = new lh5(hashCodeSource);
        v2 toStringSource = new v2(1, type, values, false);
        lh5 toStringValue = new lh5(toStringSource);
        // The proxy implements only type, and every interface call on it, including equals,
        // hashCode and toString, goes to the vl handler.
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new vl(type, values, toStringValue, hashCodeValue, methods));
        // getClass is final and is not routed to the handler, so this is a plain null check on the
        // new proxy.
        proxy.getClass();
        return proxy;
    }

    /**
     * Returns a Handler whose messages are asynchronous. API 28 and up go through i11.b. Older
     * releases call the Handler(Looper, Callback, boolean) constructor by reflection, passing a
     * null callback and async true.
     */
    public static Handler createAsync(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and up, i11.b is given the looper and no reflection is used.
            return i11.b(looper);
        }
        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            // getDeclaredConstructor looks up the exact (Looper, Callback, boolean) signature. The
            // null becomes the callback, and Boolean.TRUE is unboxed for the boolean parameter.
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // When that constructor cannot be reached, a plain Handler is returned instead. It
            // works, but its messages are not asynchronous.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the constructor are rethrown unwrapped when they are
            // unchecked. Any other cause goes to ji1.k, and null is returned if that call comes
            // back.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            ji1.k(cause);
            return null;
        }
    }

    /**
     * Integer division rounded toward positive infinity, because the rounding mode is CEILING. A
     * zero q throws ArithmeticException before any division. Examples: ceilDiv(7, 2) gives div 3,
     * rem 1 and result 4. ceilDiv(-7, 2) gives div -3, rem -1, and the result stays -3.
     */
    public static int ceilDiv(int p, int q) {
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        // The zero check comes before p / q. The division's own ArithmeticException would carry
        // the same "/ by zero" message.
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int div = p / q;
        // p − q × div is what p % q gives in Java: for 7 and 2, 7 − 2 × 3 = 1.
        int rem = p - q * div;
        // Java division truncates toward zero, so rem carries the sign of p. A zero rem means the
        // quotient is already exact.
        if (rem != 0) {
            // signum is +1 when p and q have the same sign and -1 otherwise. The sign bit of p ^
            // q, shifted arithmetically, becomes 0 or -1, and OR-ing 1 turns that into 1 or -1.
            // Example: p = -7 and q = 2 give a negative XOR, so signum is -1.
            int signum = ((p ^ q) >> 31) | 1;
            switch (mode) {
                case UNNECESSARY:
                    if (rem != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    return div;
                case DOWN:
                    return div;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return div;
                case UP:
                    break;
                case CEILING:
                    // CEILING moves the truncated quotient only when the exact result is positive.
                    // For negative results, truncation toward zero has already rounded upward.
                    if (signum > 0) {
                        break;
                    }
                    return div;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int absRem = Math.abs(rem);
                    // Compares the remainder with half the divisor without dividing. For q = 4,
                    // rem 2 gives 2 − 2 = 0, which is exactly half, and rem 3 gives 3 − 1 = 2,
                    // which is more than half.
                    int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                    if (cmpRemToHalfDivisor == 0) {
                        RoundingMode halfUp = RoundingMode.HALF_UP;
                        RoundingMode halfEven = RoundingMode.HALF_EVEN;
                        return div;
                    }
                    if (cmpRemToHalfDivisor > 0) {
                        break;
                    }
                    return div;
                }
                default:
                    throw new AssertionError();
            }
            // Steps the quotient one unit further in the direction of the true result's sign.
            return div + signum;
        }
        // An exact division returns here without consulting the mode: ceilDiv(8, 2) gives 4.
        return div;
    }

    /**
     * Finds one serializer for every element of collection. Each element of the nonNull list is
     * resolved, and the results are deduplicated by descriptor a(). Two or more distinct names
     * throw IllegalStateException listing them. With no such elements, xd5.a is used. If the
     * collection holds a null, the result goes through nullableSerializer, unless its descriptor's
     * c() is already true.
     */
    public static final KSerializer serializerForCollection(Collection collection, dp4 module) {
        Iterable iterable = (Iterable) collection;
        // Nulls are left out before resolving, so only non-null elements decide the serializer.
        // The nulls are looked for again at the end.
        ArrayList nonNull = kg0.B0(iterable);
        ArrayList serializers = new ArrayList<>(lg0.j0(nonNull, 10));
        for (Object element : nonNull) {
            // Every element is resolved, not just one per class, so each element costs one lookup.
            // An element that cannot be resolved throws from serializerForValue.
            serializers.add(serializerForValue(element, module));
        }
        HashSet seenNames = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        for (Object candidate : serializers) {
            // seenNames.add returns false for a name already seen. distinct therefore keeps the
            // first serializer for each name, in element order.
            if (seenNames.add(((KSerializer) candidate).getDescriptor().a())) {
                distinct.add(candidate);
            }
        }
        // Example: a list holding "a" and 1 yields two different descriptor names, so it throws
        // and the message lists both.
        if (distinct.size() > 1) {
            StringBuilder sb = new StringBuilder("Serializing collections of different element types is not yet supported. Selected serializers: ");
            ArrayList names = new ArrayList<>(lg0.j0(distinct, 10));
            for (Object candidate : distinct) {
                names.add(((KSerializer) candidate).getDescriptor().a());
            }
            String message = sb.append(names).toString();
            throw new IllegalStateException(message);
        }
        // distinct holds zero or one serializer here. An empty collection, or one holding only
        // nulls, ends with xd5.a.
        KSerializer serializer = (KSerializer) kg0.a1(distinct);
        if (serializer == null) {
            serializer = xd5.a;
        }
        // The null scan is skipped when the serializer is already nullable or the collection is
        // empty. [null, null] resolves to xd5.a and then, at the first null found, to
        // nullableSerializer(xd5.a).
        if (!serializer.getDescriptor().c() && (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty())) {
            for (Object element : iterable) {
                if (element == null) {
                    return nullableSerializer(serializer);
                }
            }
        }
        return serializer;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original exception
        // propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e), so the compiler sees the path end.
        throw (T) thrown;
    }
}
