/*
 * Builds ad-related values from untyped fields that each method casts to its own expected type.
 * Its results are native-ad request options, a response object, a deep-link destination match, and
 * a version check that either reads a stored value or launches an update task. Variant 3 prepares
 * an empty header map with statusCode -1, which toResponse rejects until a non-negative code is
 * set. Other variants fill fields with 32-slot arrays and two sample lists, and the no-argument
 * constructor leaves everything null. A method throws ClassCastException when the fields hold
 * other types than it casts to, so callers must fill them for the role they use.
 */
package unnamed

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The fields are shared by several roles; what they hold depends on the constructor and the caller.
class AdResponseBuilder : AdRequestComponent {
    var loggingActor: Any? = null
    var data: Any? = null
    var headers: Any? = null
    var responseString: Any? = null
    var responseUrl: Any? = null
    var statusCode: Int = 0

    constructor(variant: Int) {
        when (variant) {
            3 -> {
                statusCode = -1
                headers = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                loggingActor = arrayOfNulls<SampleEntry>(32)
                data = FloatArray(32)
                headers = ByteArray(32)
                responseString = SampleList()
                responseUrl = SampleList()
            }
        }
    }

    constructor()

    /**
     * Returns null when no key is current. On API 33+ it reads the long version code through flag
     * objects, and below that it widens the int versionCode; a missing package info counts as 0.
     */
    suspend fun fetchVersionCode(): Any? {
        val key = (this.responseString as KeyProvider).currentKey() ?: return null
        val context = (this.responseUrl as ads_mobile_sdk.ax0).a

        val currentVersionCode = if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager?.getPackageInfo(
                context.packageName, PackageFlagsCompat.create()
            )?.longVersionCode ?: 0L
        } else {
            context.packageManager?.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)?.versionCode?.toLong()
                ?: 0L
        }

        val requiredVersionCode = (this.headers as ads_mobile_sdk.iv1).k()

        // On a version change the update task is launched and nothing is returned.
        if (currentVersionCode != (requiredVersionCode as Number).toLong()) {
            (this.loggingActor as CoroutineScope).launch(
                block = LaunchTask(VersionUpdateTask(4, currentVersionCode, null, this), null, 4)
            )
            return null
        }
        // Versions match, so the stored value for the key is read.
        return (this.headers as ads_mobile_sdk.iv1).b(key)
    }

    /**
     * Example: statusCode 2 with a three-item responseString list gives true even when data is
     * empty.
     */
    fun hasMore(): Boolean {
        return this.statusCode < (this.responseString as List<*>).size || (this.data as ArrayList<*>).isNotEmpty()
    }

    /**
     * Returns null when no pattern is set or the route URI does not match its arguments; the rank
     * is the number of matching path segments.
     */
    fun findDestination(route: String): DestinationMatch? {
        val value = (this.responseUrl as Lazy<*>?)?.value as DeepLinkPattern? ?: return null
        val uri = Uri.parse("android-app://androidx.navigation/$route")

        return value.matchArguments(uri, this.headers as LinkedHashMap<*, *>?)?.let {
            val rank = value.matchingSegmentCount(uri)
            DestinationMatch(this.loggingActor as Destination?, it, value.isExact, rank, false)
        }
    }

    override suspend fun buildNativeAd(): ads_mobile_sdk.hv0 {
        val nativeAd = this.data as NativeAdConfig
        // UNKNOWN is sent as null rather than as the string "unknown".
        var videoMetaData: String? = nativeAd.mediaAspectRatio().name.lowercase(Locale.ROOT)
        if (nativeAd.mediaAspectRatio() == MediaAspectRatio.UNKNOWN) {
            videoMetaData = null
        }

        // Only the two listed policies produce codes; any other value is dropped.
        val startPolicies = nativeAd.videoStartPolicies()
            .mapNotNull { videoStartPolicy ->
                when (videoStartPolicy) {
                    VideoStartPolicy.WIFI_AND_MOBILE_DATA -> "3"
                    VideoStartPolicy.WIFI_ONLY -> "6"
                    else -> null
                }
            }

        // customControlsRequested is sent only when adChoices is set, and statusCode only above 1,
        // so 1 gives null and 2 gives 2; fetchVersionCode's result must be a Boolean or null.
        return ads_mobile_sdk.hv0(
            ads_mobile_sdk.nv1(
                3,
                startPolicies,
                nativeAd.customFormatIds(),
                true,
                videoMetaData,
                nativeAd.startMuted(),
                nativeAd.adChoices()?.value,
                if (nativeAd.adChoices() != null) nativeAd.customControlsRequested() else null,
                nativeAd.mediaOptions(),
                nativeAd.multipleImagesRequested(),
                nativeAd.placement().value,
                this.fetchVersionCode() as Boolean?,
                if (this.statusCode > 1) this.statusCode else null
            )
        )
    }

    fun toResponse(): ads_mobile_sdk.j21? {
        val statusCode = this.statusCode

        // The -1 set by variant 3 ends here: Checks.fail is called and null is returned.
        return if (statusCode < 0) {
            Checks.fail("Invalid status code: $statusCode")
            null
        } else {
            ads_mobile_sdk.j21(
                statusCode,
                this.responseString as String?,
                this.headers as LinkedHashMap<String, String>?,
                this.loggingActor as ads_mobile_sdk.gv2?,
                this.data as ResponsePayload?,
                this.responseUrl as String?
            )
        }
    }

    override fun adType(): ads_mobile_sdk.lw0 =
        ads_mobile_sdk.lw0.NATIVE_AD

    /**
     * Multiple values are joined, so Accept: [a, b] becomes "a, b"; a null map yields an empty map
     * rather than null.
     */
    fun setHeaders(newHeaders: Map<String, List<String>>?) {
        this.headers = if (newHeaders != null) {
            LinkedHashMap(
                newHeaders.map { (key, value) ->
                    Pair(key, value.joinToString(", "))
                }.toMap()
            )
        } else {
            LinkedHashMap<String, String>()
        }
    }
}
