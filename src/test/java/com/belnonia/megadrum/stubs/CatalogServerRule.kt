/*
 * Brings the catalog server up in before() on the files under stubs/catalog, a path relative to
 * the test's working directory. The server URL and a key are published as system properties under
 * SupabaseClients' setting names. before() must run before any repository call, because the
 * context setters and properties are read by code outside this rule.
 */
package com.belnonia.megadrum.stubs

import java.io.File
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import unnamed.BundledKits
import unnamed.CatalogStore
import unnamed.SupabaseClients

/**
 * Starts the catalog server stand-in for a test, points the app's Supabase settings at it and
 * gives the catalog holders the application context, as MegaDrumApplication does.
 */
class CatalogServerRule : ExternalResource() {
    lateinit var server: CatalogServer

    override fun before() {
        // A new server starts for every test, so the URL can differ from one test to the next.
        server = CatalogServer(File("stubs/catalog")).start()
        System.setProperty(SupabaseClients.URL_SETTING, server.url)
        System.setProperty(SupabaseClients.KEY_SETTING, "test-key")
        val app = RuntimeEnvironment.getApplication()
        CatalogStore.context = app
        BundledKits.context = app
    }

    override fun after() {
        // runCatching swallows anything stop throws, such as when the test has already stopped the
        // server, so cleanup cannot fail a test.
        runCatching { server.stop() }
    }
}
