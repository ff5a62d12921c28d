/*
 * Extends Robolectric's runner so that both the start command and the tests get the app's native
 * library and its manifest content providers. The companion's init runs once, when the class
 * loads, and loads hostlog and then instrument by file path. createClassLoaderConfig keeps the
 * classes with native methods out of the sandbox, so they resolve in the loader that holds that
 * library. getTestLifecycleClass swaps in AppLifecycle, which creates every declared provider
 * before each test.
 */
package com.belnonia.megadrum.host

import android.content.ContentProvider
import android.content.pm.PackageManager
import java.io.File
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * The Robolectric host of the app, for the start command and the tests: the part that Android's
 * loader plays on a device.
 *
 * The app's native engine library is named `instrument`, as is the JDK's own libinstrument.so,
 * which System.loadLibrary finds first. So the host loads the app's library by its path into the
 * class loader that defines the JNI classes, as Android would load it from the APK, and keeps
 * those classes out of Robolectric's sandbox loaders (a JNI library belongs to one class loader).
 */
class AppRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    companion object {
        /** Classes whose native methods live in the app's library. */
        val NATIVE_CLASSES = listOf(
            "com.belnonia.megadrum.core.audio.DrumEngine",
            "com.belnonia.megadrum.core.audio.DrumEngine\$Companion",
            "com.belnonia.megadrum.other.DrumPlayer",
        )

        /**
         * Outside the sandbox android.util.Log is the framework's own class, whose native methods
         * the host's liblog stand-in (hostlog, src/host/cpp) provides in the same class loader.
         */
        init {
            // Each library comes from the first directory on java.library.path that holds the
            // mapped file name (for instance libinstrument.so on Linux). A library found in no
            // directory is skipped without an error.
            for (lib in listOf("hostlog", "instrument")) {
                val name = System.mapLibraryName(lib)
                System.getProperty("java.library.path").orEmpty()
                    .split(File.pathSeparator)
                    .map { File(it, name) }
                    .firstOrNull { it.isFile }
                    ?.let { System.load(it.absolutePath) }
            }
        }
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = AppLifecycle::class.java

    /** Creates the content providers that the manifest declares, as Android does when the app starts. */
    class AppLifecycle : DefaultTestLifecycle() {
        @Suppress("UNCHECKED_CAST")
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            val app = RuntimeEnvironment.getApplication()
            // providers is null when the manifest declares none, and then nothing is created.
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                // create(it) passes the manifest's ProviderInfo, so the provider gets its declared
                // authority.
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        }
    }

    /**
     * doNotAcquireClass leaves each listed class to the parent loader, where System.load bound the
     * library.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .apply { NATIVE_CLASSES.forEach { doNotAcquireClass(it) } }
            .build()
}
