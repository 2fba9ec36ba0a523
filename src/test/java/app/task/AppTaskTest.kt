/*
 * Drives app initialization and deletion through the task runnables against the real CoreApp
 * registry and the plugin registry. A taken name fails, so each test initializes names no other
 * test uses.
 */
package app.task

import appcore.CoreApp
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AppTaskTest {
    private val plugin = CoreAppPlugin(RuntimeEnvironment.getApplication())

    /**
     * Only apiKey varies; the fixed auth domain is what authDomains should hold after a success.
     */
    private fun options(apiKey: String) = AppOptions(apiKey, "app-id", null, null, null, null, "project", "auth.example")

    // Branch 0 waits in Tasks.await, which refuses the main thread.
    private fun initialize(name: String, options: AppOptions): Task<Any> {
        val tcs = TaskCompletionSource<Any>()
        // Callers read the task right after join, so they rely on run completing it before the
        // thread ends.
        thread { ArgsTaskRunnable(0, name, plugin, options, tcs).run() }.join()
        return tcs.task
    }

    @Test fun initializesNamedAppsWithPluginConstants() {
        // The plugin answers with constants naming the app, so the result shows which app was
        // passed in.
        FlutterFirebasePluginRegistry.registerPlugin("auth", object : FlutterFirebasePlugin {
            override fun getPluginConstantsForFirebaseApp(app: CoreApp) =
                TaskCompletionSource<Map<String, Any?>>().apply { setResult(mapOf("app" to app.name)) }.task
        })
        val result = initialize("app-a", options("key")).result as InitializeAppResult
        assertEquals("app-a", result.name)
        assertEquals("key", result.options.apiKey)
        // Constants are keyed by registration name: {auth={app=app-a}}.
        assertEquals(mapOf("auth" to mapOf("app" to "app-a")), result.pluginConstants)
        assertEquals("auth.example", CoreAppPlugin.authDomains["app-a"])
        // Another name with the same key succeeds, and both apps stay registered.
        initialize("app-b", options("key"))
        assertEquals("app-a", CoreApp.getInstance("app-a").name)
        assertEquals("app-b", CoreApp.getInstance("app-b").name)
    }

    @Test fun initializeReportsEmptyKeyAndTakenName() {
        // An empty key fails before app-c is registered, so the next call succeeds and only the
        // third hits the taken-name error.
        assertEquals("ApiKey must be set.", (initialize("app-c", options("")).exception as IllegalArgumentException).message)
        initialize("app-c", options("key"))
        assertTrue(initialize("app-c", options("key")).exception is IllegalStateException)
    }

    @Test fun deletesAppAndReportsUnknownName() {
        initialize("app-d", options("key"))
        val deleted = TaskCompletionSource<Any?>()
        // Branch 0 here deletes the named app and completes at once, with no worker thread needed.
        TaggedTaskRunnable(deleted, "app-d", 0).run()
        assertTrue(deleted.task.isComplete)
        assertNull(deleted.task.exception)
        assertThrows(IllegalStateException::class.java) { CoreApp.getInstance("app-d") }
        val unknown = TaskCompletionSource<Any?>()
        TaggedTaskRunnable(unknown, "app-d", 0).run()
        // Deleting an unknown name completes with an IllegalStateException, as CoreApp.getInstance
        // throws for an absent app.
        assertTrue(unknown.task.exception is IllegalStateException)
    }
}
