/*
 * Builds the client lazily on the first read of client, using the CIO engine with Postgrest
 * installed, and caches it with the url and key it was built from.
 */
package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.ktor.client.engine.cio.CIO

/**
 * The app's one Supabase client, made from the settings [URL_SETTING] and [KEY_SETTING] (system
 * properties that the host sets). A changed setting makes a new client.
 */
object SupabaseClients {
    const val URL_SETTING = "megadrum.supabase.url"
    const val KEY_SETTING = "megadrum.supabase.key"

    private var made: Pair<String, SupabaseClient>? = null

    val client: SupabaseClient
        /**
         * Synchronized, so two threads can't both build a client and overwrite made.
         */
        @Synchronized get() {
            // A missing property throws IllegalStateException naming that property, on every read.
            val url = checkNotNull(System.getProperty(URL_SETTING)) { "$URL_SETTING is not set" }
            val key = checkNotNull(System.getProperty(KEY_SETTING)) { "$KEY_SETTING is not set" }
            // The cached client is reused only when "url key" matches exactly; a changed key alone
            // builds and caches a replacement.
            made?.let { (madeFor, client) -> if (madeFor == "$url $key") return client }
            val client = createSupabaseClient(url, key) {
                httpEngine = CIO.create()
                install(Postgrest)
            }
            made = "$url $key" to client
            return client
        }
}
