/*
 * Error result of an API call, holding a code, a message and optional response info. It has value
 * equality over those three fields and a toString that renders the object as pretty-printed JSON.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

class ErrorResponse(
    @SerializedName("Code") private val code: ErrorCode,
    @SerializedName("Message") private val message: String,
    @SerializedName("Response Info") private val responseInfo: ResponseInfo?,
) : ApiResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (responseInfo != other.responseInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = code.hashCode()
        hash = hash * 31 + message.hashCode()
        // A null responseInfo contributes 0, which matches equals treating two null values as
        // equal.
        hash = hash * 31 + (responseInfo?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        // A new Gson is built on every call, registering the bundle adapter factory and the
        // ErrorCode adapter. serializeNulls keeps a null "Response Info" key in the output.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapterFactory(AndroidBundleTypeAdapterFactory())
        return gsonBuilder.registerTypeAdapter(ErrorCode::class.java, ErrorCodeAdapter())
            .setPrettyPrinting().serializeNulls().create().toJson(this)
    }
}
