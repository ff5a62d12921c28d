/*
 * Static helpers: reading JSON numbers under a chosen policy, folding values into running hash
 * codes, naming and mapping error codes, building strings, closing resources and checking FIPS
 * crypto support. The methods share no state. readNumber falls back on readDouble; the rest stand
 * alone.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class SdkUtil {
    /**
     * i picks the policy: 1 reads a double, 2 keeps the raw string in a LazyNumber, 3 prefers long
     * and falls back to double, and any other value parses a decimal. Under policy 3, "42" gives
     * Long 42 and "4.5" goes straight to readDouble. "1e3" has no '.', fails Long.parseLong and
     * becomes 1000.0. A value too large for long takes the same fallback.
     */
    public static Number readNumber(int i, JsonReader jsonReader) throws MalformedJsonError {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    String value = jsonReader.nextString();
                    try {
                        return NumberParsing.parseDecimal(value);
                    } catch (NumberFormatException e) {
                        // The error text includes the reader's JSON path.
                        throw new JsonParseError(Builders.builderOf("Cannot parse ", value, "; at path ").append(jsonReader.getPath(true)).toString(), e);
                    }
                }
                String value = jsonReader.nextString();
                // Values with a decimal point are read as doubles, others as longs when they fit.
                if (value.indexOf('.') >= 0) {
                    return readDouble(value, jsonReader);
                }
                try {
                    return Long.parseLong(value);
                } catch (NumberFormatException e) {
                    return readDouble(value, jsonReader);
                }
            }
            return new LazyNumber(jsonReader.nextString());
        }
        return jsonReader.nextDouble();
    }

    /**
     * Folds one part into a running hash as (i + part.hashCode()) * i2; for example, i 1, hash 5
     * and i2 31 give 186. The other combine methods apply the same formula to a boolean, long,
     * string or list hash.
     */
    public static int combineHash(int i, int i2, HashablePart part) {
        return (i + part.hashCode()) * i2;
    }

    /**
     * Maps an internal code, via its ordinal, to the public AdErrorCode. All ordinals 0-19 map:
     * eight collapse to INTERNAL_ERROR, three to INVALID_REQUEST and two to NO_FILL. Anything else
     * goes to WhenErrors.noBranchMatched.
     */
    public static final AdErrorCode toErrorCode(int i) {
        switch (MiscUtils.ordinalOf(i)) {
            case 0:
            case 7:
            case 8:
            case 10:
            case 11:
            case 17:
            case 18:
            case 19:
                return AdErrorCode.INTERNAL_ERROR;
            case 1:
            case 5:
            case 6:
                return AdErrorCode.INVALID_REQUEST;
            case 2:
            case 12:
                return AdErrorCode.NO_FILL;
            case 3:
                return AdErrorCode.APP_ID_MISSING;
            case 4:
                return AdErrorCode.NETWORK_ERROR;
            case 9:
                return AdErrorCode.AD_RESPONSE_ALREADY_USED;
            case 13:
                return AdErrorCode.INVALID_AD_RESPONSE;
            case 14:
                return AdErrorCode.REQUEST_ID_MISMATCH;
            case 15:
                return AdErrorCode.TIMEOUT;
            case 16:
                return AdErrorCode.CANCELLED;
            default:
                WhenErrors.noBranchMatched();
                return null;
        }
    }

    public static int combineBooleanHash(int i, int i2, boolean z) {
        return (i + Boolean.hashCode(z)) * i2;
    }

    public static int combineLongHash(int i, long j, int i2) {
        return (i + Long.hashCode(j)) * i2;
    }

    public static int combineStringHash(int i, String str, int i2) {
        return (i + str.hashCode()) * i2;
    }

    public static int combineListHash(ArrayList arrayList, int i, int i2) {
        return (i + arrayList.hashCode()) * i2;
    }

    public static RequestHandle submitRequest(Class cls, String str, String str2, int i, RequestExecutor executor) {
        return executor.submit(new PendingRequest(cls, str, str2, i));
    }

    /**
     * Encodes an optional boolean: null is 1, true 2, false 3.
     */
    public static int boolToTriState(Boolean bool) {
        return bool == null ? 1 : bool.booleanValue() ? 2 : 3;
    }

    /**
     * Puts into linkedHashMap, then returns a wrapper around linkedHashMap2, which need not be the
     * same map.
     */
    public static ads_mobile_sdk.fn1 putAndWrap(LinkedHashMap linkedHashMap, String str, MapValue mapValue, LinkedHashMap linkedHashMap2) {
        linkedHashMap.put(str, mapValue);
        return new ads_mobile_sdk.fn1(linkedHashMap2);
    }

    /**
     * The char comes last even though it is the first parameter: ('!', "a", "b") yields "ab!".
     */
    public static String concatWithChar(char c, String str, String str2) {
        return new StringBuilder(str).append(str2).append(c).toString();
    }

    /**
     * Mutates sb and returns its whole content, not just the appended part.
     */
    public static String appendCharAndGet(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendAndGet(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWith(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * The description of j is appended before str.
     */
    public static void appendFormatted(long j, StringBuilder sb, String str) {
        sb.append((Object) ColorOps.describe(j));
        sb.append(str);
    }

    public static void closeSafely(AutoCloseable autoCloseable) {
        // The parameter type is AutoCloseable, so any non-null argument takes the first branch and
        // is closed directly; null matches no check and reaches CloseErrors.unsupportedType.
        try {
            if (autoCloseable instanceof AutoCloseable) {
                autoCloseable.close();
            } else if (autoCloseable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) autoCloseable;
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean isTerminated = executorService.isTerminated();
                    if (!isTerminated) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        while (!isTerminated) {
                            try {
                                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (autoCloseable instanceof TypedArray) {
                ((TypedArray) autoCloseable).recycle();
            } else if (autoCloseable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) autoCloseable).release();
            } else if (autoCloseable instanceof MediaDrm) {
                ((MediaDrm) autoCloseable).release();
            } else {
                CloseErrors.unsupportedType();
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, checked exceptions included, without wrapping; the
            // throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * Codes 1-4 map to names; anything else returns the string "null", not a null reference, so 0
     * gives "null".
     */
    public static String precisionTypeName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "ESTIMATED";
        }
        if (i == 3) {
            return "PUBLISHER_PROVIDED";
        }
        if (i != 4) {
            return "null";
        }
        return "PRECISE";
    }

    /**
     * Maps codes 1-20 to names, numbered differently from toErrorCode's ordinals (6 here is
     * INVALID_AD_UNIT_ID); unknown codes give the string "null".
     */
    public static String errorCodeName(int i) {
        switch (i) {
            case 1:
                return "INTERNAL_ERROR";
            case 2:
                return "INVALID_REQUEST";
            case 3:
                return "NO_FILL";
            case 4:
                return "APP_ID_MISSING";
            case 5:
                return "NETWORK_ERROR";
            case 6:
                return "INVALID_AD_UNIT_ID";
            case 7:
                return "INVALID_AD_SIZE";
            case 8:
                return "MEDIATION_SHOW_ERROR";
            case 9:
                return "NOT_READY";
            case 10:
                return "AD_RESPONSE_ALREADY_USED";
            case 11:
                return "APP_NOT_FOREGROUND";
            case 12:
                return "INTERNAL_SHOW_ERROR";
            case 13:
                return "MEDIATION_NO_FILL";
            case 14:
                return "INVALID_AD_RESPONSE";
            case 15:
                return "REQUEST_ID_MISMATCH";
            case 16:
                return "TIMEOUT";
            case 17:
                return "CANCELLED";
            case 18:
                return "WEB_VIEW_DESTROYED_ERROR";
            case 19:
                return "ADAPTER_INITIALIZATION_ERROR";
            case 20:
                return "INVALID_DATA_URL";
            default:
                return "null";
        }
    }

    /**
     * Double.valueOf accepts "NaN" and "Infinity"; such results are rejected with the JSON path
     * unless strictness is 1. Text that is not a number becomes JsonParseError.
     */
    public static Double readDouble(String str, JsonReader jsonReader) throws MalformedJsonError {
        try {
            Double valueOf = Double.valueOf(str);
            if (valueOf.isInfinite() || valueOf.isNaN()) {
                if (jsonReader.strictness != 1) {
                    throw new MalformedJsonError("JSON forbids NaN and infinities: " + valueOf + "; at path " + jsonReader.getPath(true));
                }
            }
            return valueOf;
        } catch (NumberFormatException e) {
            throw new JsonParseError("Cannot parse " + str + "; at path " + jsonReader.getPath(true), e);
        }
    }

    /**
     * Ignores i and returns the negation of FipsSupport.isFipsOnly().
     */
    public static final boolean isConscryptUnavailable(int i) {
        return !FipsSupport.isFipsOnly();
    }

    /**
     * Ignores i and returns true outside FIPS-only mode. In FIPS-only mode it asks Conscrypt by
     * reflection whether it is a BoringSSL FIPS build. Any reflection failure is logged and counts
     * as false.
     */
    public static final boolean isFipsCompliant(int i) {
        if (FipsSupport.isFipsOnly()) {
            Boolean bool = Boolean.FALSE;
            try {
                Class<?> cls = Class.forName("org.conscrypt.Conscrypt");
                bool = (Boolean) cls.getMethod("isBoringSslFIPSBuild", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception unused) {
                FipsSupport.logger.info("Conscrypt is not available or does not support checking for FIPS build.");
            }
            if (!bool.booleanValue()) {
                return false;
            }
        }
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
