/*
 * Implements several unrelated callback and lookup interfaces in one class, and the int variant
 * picks the behavior wherever a method has more than one. enumForNumber maps a wire number to one
 * of four enum types, falling back to an unrecognized or unspecified constant. parseResponse
 * unwraps a task's Bundle result, or for variant 10 a notification Intent. getFlagValue reads one
 * configuration flag chosen by variant. The other interface methods give fixed answers: nothing
 * supported, a null lookup, a fresh default entry, an error log.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public final class SwitchableTask implements NumberedEnumMap, StringLookup, ResponseContinuation, SchemaInfoFactory, FlagSupplier, InstanceFactory, FormLoadErrorListener, ValueSupplier {
    /**
     * Preset instances. enumForNumber also handles variants 0, 1 and 4, which have no preset and
     * have to be created through the constructor.
     */
    public static final SwitchableTask VALUE_9 = new SwitchableTask(9);
    public static final SwitchableTask VALUE_10 = new SwitchableTask(10);
    public static final SwitchableTask VALUE_12 = new SwitchableTask(12);
    public static final SwitchableTask VALUE_15 = new SwitchableTask(15);
    public static final SwitchableTask VALUE_17 = new SwitchableTask(17);
    public static final SwitchableTask VALUE_18 = new SwitchableTask(18);
    public static final SwitchableTask VALUE_19 = new SwitchableTask(19);
    public static final SwitchableTask VALUE_20 = new SwitchableTask(20);
    public static final SwitchableTask VALUE_21 = new SwitchableTask(21);
    public static final SwitchableTask VALUE_22 = new SwitchableTask(22);
    public static final SwitchableTask VALUE_23 = new SwitchableTask(23);
    public static final SwitchableTask VALUE_24 = new SwitchableTask(24);
    public static final SwitchableTask VALUE_25 = new SwitchableTask(25);
    public static final SwitchableTask VALUE_26 = new SwitchableTask(26);
    public static final SwitchableTask VALUE_27 = new SwitchableTask(27);
    public static final SwitchableTask VALUE_28 = new SwitchableTask(28);
    public static final SwitchableTask VALUE_29 = new SwitchableTask(29);
    public final int variant;

    public SwitchableTask(int variant) {
        this.variant = variant;
    }

    /**
     * Builds an sm0 only when context is non-null and str equals the fixed expected key; otherwise
     * it returns null. Any Exception thrown during construction is logged together with str and
     * swallowed, so the caller gets null.
     */
    public static ads_mobile_sdk.sm0 createOmidContext(Context context, String str) {
        try {
            if (str != null && context != null && "".equals(str)) {
                return new ads_mobile_sdk.sm0(context);
            }
            return null;
        } catch (Exception e) {
            Log.e("OMIDLIB", "Error creating attestation mechanism: ".concat(str), e);
            return null;
        }
    }

    /**
     * Always false, which matches messageInfoFor throwing for every type.
     */
    @Override
    public boolean isSupported(Class type) {
        return false;
    }

    @Override
    public SchemaDescriptor messageInfoFor(Class type) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public Object enumForNumber(int number) {
        // Only variants 0, 1 and 4 have their own case. Every other variant, the presets included,
        // decodes the tailored-warning enum in the default branch.
        switch (this.variant) {
            case 0:
                // A null from ox.a becomes UNRECOGNIZED.
                ads_mobile_sdk.ox result0 = ads_mobile_sdk.ox.a(number);
                return result0 == null ? ads_mobile_sdk.ox.UNRECOGNIZED : result0;
            case 1:
                ads_mobile_sdk.gw0 result1 = null;
                // Numbers 0–8 map to the formats in order; anything else, negatives included,
                // becomes UNRECOGNIZED.
                switch (number) {
                    case 0:
                        result1 = ads_mobile_sdk.gw0.FORMAT_UNKNOWN;
                        break;
                    case 1:
                        result1 = ads_mobile_sdk.gw0.FORMAT_BANNER;
                        break;
                    case 2:
                        result1 = ads_mobile_sdk.gw0.FORMAT_INTERSTITIAL;
                        break;
                    case 3:
                        result1 = ads_mobile_sdk.gw0.FORMAT_REWARDED;
                        break;
                    case 4:
                        result1 = ads_mobile_sdk.gw0.FORMAT_REWARDED_INTERSTITIAL;
                        break;
                    case 5:
                        result1 = ads_mobile_sdk.gw0.FORMAT_APP_OPEN;
                        break;
                    case 6:
                        result1 = ads_mobile_sdk.gw0.FORMAT_NATIVE;
                        break;
                    case 7:
                        result1 = ads_mobile_sdk.gw0.FORMAT_ICON;
                        break;
                    case 8:
                        result1 = ads_mobile_sdk.gw0.FORMAT_SWIPEABLE_INTERSTITIAL;
                        break;
                    default:
                        result1 = null;
                        break;
                }
                return result1 == null ? ads_mobile_sdk.gw0.UNRECOGNIZED : result1;
            case 4:
                // A null from nf2.a falls back to USER_POPULATION_UNSPECIFIED rather than to an
                // unrecognized constant.
                ads_mobile_sdk.nf2 result = ads_mobile_sdk.nf2.a(number);
                return result == null ? ads_mobile_sdk.nf2.USER_POPULATION_UNSPECIFIED : result;
            default:
                ads_mobile_sdk.g40 unspecified = ads_mobile_sdk.g40.UNSPECIFIED;
                ads_mobile_sdk.g40 tailoredWarning = null;
                // Numbers 0–5 map in order, and any other number falls back to UNSPECIFIED, the
                // same as 0. Example: 7 gives UNSPECIFIED.
                switch (number) {
                    case 0:
                        tailoredWarning = unspecified;
                        break;
                    case 1:
                        tailoredWarning = ads_mobile_sdk.g40.TAILORED_WARNING_CT_BASE;
                        break;
                    case 2:
                        tailoredWarning = ads_mobile_sdk.g40.TAILORED_WARNING_CT;
                        break;
                    case 3:
                        tailoredWarning = ads_mobile_sdk.g40.TAILORED_WARNING_CT_ACCOUNT_INFO;
                        break;
                    case 4:
                        tailoredWarning = ads_mobile_sdk.g40.TAILORED_WARNING_SUSPICIOUS_BASE;
                        break;
                    case 5:
                        tailoredWarning = ads_mobile_sdk.g40.TAILORED_WARNING_SUSPICIOUS;
                        break;
                }
                if (tailoredWarning == null) {
                    tailoredWarning = unspecified;
                }
                return tailoredWarning;
        }
    }

    /**
     * Returns null for every pair of keys.
     */
    @Override // StringLookup
    public String lookup(String first, String second) {
        return null;
    }

    /**
     * Variant 10 reads the notification_data Intent from the Bundle result and wraps it in
     * PushMessage, or returns null if that Intent is absent. Other variants return the Bundle when
     * the task succeeded. Otherwise they throw IOException with message SERVICE_NOT_AVAILABLE and
     * the task's exception as its cause.
     */
    @Override
    public Object parseResponse(PendingTask task) {
        try {
            if (this.variant == 10) {
                Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
                if (intent != null) {
                    return new PushMessage(intent);
                }
                return null;
            }
            if (task.isSuccessful()) {
                return (Bundle) task.getResult();
            }
            // Level 3 is Log.DEBUG, so the message string is built only when debug logging is
            // enabled for the Rpc tag.
            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, including the checked IOException, even
            // though the method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getFlagValue() {
        // Each variant from 17 to 28 reads its own flag. Any other value, including presets 9, 10,
        // 12, 15 and 29, falls through to the retry-max-count flag.
        int i = this.variant;
        if (i != 17) {
            if (i != 18) {
                if (i != 19) {
                    if (i != 20) {
                        if (i != 21) {
                            if (i != 22) {
                                if (i != 23) {
                                    if (i != 24) {
                                        if (i != 25) {
                                            if (i != 26) {
                                                if (i != 27) {
                                                    if (i != 28) {
                                                        // The FlagRegistry.entries read and the
                                                        // supplier.get() call come before every builder flag
                                                        // lookup in this method, and their results are
                                                        // discarded.
                                                        List flags = FlagRegistry.entries;
                                                        MeasurementFlagsHolder.supplier.get();
                                                        // Long flag with id 42 and default 10, cast to int;
                                                        // a stored value outside the int range would wrap.
                                                        return Integer.valueOf((int) ((Long) FlagDefinitions.builder.longFlag(42, 10L, "measurement.sgtm.batch.retry_max_count").get()).longValue());
                                                    }
                                                    List flags = FlagRegistry.entries;
                                                    MeasurementFlagsHolder.supplier.get();
                                                    // Variant 28 returns the long as is, with default
                                                    // 1800000.
                                                    return (Long) FlagDefinitions.builder.longFlag(41, 1800000L, "measurement.sgtm.batch.retry_interval").get();
                                                }
                                                List flags = FlagRegistry.entries;
                                                MeasurementFlagsHolder.supplier.get();
                                                // Variant 27 has default 86400000, the number of
                                                // milliseconds in a day, which fits the millis
                                                // suffix in its key.
                                                return (Long) FlagDefinitions.builder.longFlag(29, 86400000L, "measurement.monitoring.sample_period_millis").get();
                                            }
                                            List flags = FlagRegistry.entries;
                                            MeasurementFlagsHolder.supplier.get();
                                            return (String) FlagDefinitions.builder.stringFlag(45, "measurement.sgtm.upload.backoff_http_codes", "").get();
                                        }
                                        List flags = FlagRegistry.entries;
                                        MeasurementFlagsHolder.supplier.get();
                                        return (String) FlagDefinitions.builder.stringFlag(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get();
                                    }
                                    List flags = FlagRegistry.entries;
                                    MeasurementFlagsHolder.supplier.get();
                                    // Variant 24 has default 100000 and is narrowed to an Integer.
                                    return Integer.valueOf((int) ((Long) FlagDefinitions.builder.longFlag(20, 100000L, "measurement.store.max_stored_events_per_app").get()).longValue());
                                }
                                List flags = FlagRegistry.entries;
                                MeasurementFlagsHolder.supplier.get();
                                // Variant 23: the per-day conversion cap, default 10000, as an
                                // Integer.
                                return Integer.valueOf((int) ((Long) FlagDefinitions.builder.longFlag(68, 10000L, "measurement.upload.max_conversions_per_day").get()).longValue());
                            }
                            List flags = FlagRegistry.entries;
                            MeasurementFlagsHolder.supplier.get();
                            // Variant 22: the per-day error-event cap, default 1000, as an
                            // Integer.
                            return Integer.valueOf((int) ((Long) FlagDefinitions.builder.longFlag(69, 1000L, "measurement.upload.max_error_events_per_day").get()).longValue());
                        }
                        List flags = FlagRegistry.entries;
                        // Variant 21 takes its value from the static StringFlags.valueFlag; the
                        // holder's supplier value is read but not used.
                        StringFlags stringFlags = (StringFlags) StringFlagsHolder.instance.supplier.value;
                        return (String) StringFlags.valueFlag.get();
                    }
                    List flags = FlagRegistry.entries;
                    MeasurementFlagsHolder.supplier.get();
                    return (String) FlagDefinitions.builder.stringFlag(14, "measurement.edpb.events_cached_in_no_data_mode", "").get();
                }
                List flags = FlagRegistry.entries;
                MeasurementFlagsHolder.supplier.get();
                // Variant 19: long flag with default 3600000.
                return (Long) FlagDefinitions.builder.longFlag(1, 3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time").get();
            }
            // Variant 18 boxes the ServiceFlags boolean into a new Boolean, and variant 17 below
            // does the same with ClientFlags.
            ServiceFlags serviceFlags = (ServiceFlags) ServiceFlagsHolder.instance.supplier.value;
            return new Boolean(((Boolean) ServiceFlags.enabledFlag.get()).booleanValue());
        }
        ClientFlags clientFlags = (ClientFlags) ClientFlagsHolder.instance.supplier.value;
        return new Boolean(((Boolean) ClientFlags.enabledFlag.get()).booleanValue());
    }

    /**
     * Every call returns a new DefaultEntry.
     */
    @Override // InstanceFactory
    public Object newBuilder() {
        return new DefaultEntry();
    }

    @Override // FormLoadErrorListener
    public void onFormLoadError(FormLoadError error) {
        // Only logs the error detail; nothing is rethrown or retried.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(error.detail)));
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of generic erasure, the cast to T does nothing at run time, so any Throwable,
        // checked or not, leaves unchanged. The RuntimeException return type only lets callers
        // write throw in front of the call.
        throw (T) thrown;
    }
}
