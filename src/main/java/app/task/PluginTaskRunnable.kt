/*
 * Finishes one app initialization: fetches plugin constants on the shared plugin thread pool,
 * waits for them, then resolves completionSource with an InitializeAppResult or the failure.
 */
package app.task

import appcore.CoreApp
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

// The follow-up step of initializing an app: collects the registered plugins' constants for it.
class PluginTaskRunnable(
    @JvmField val plugin: CoreAppPlugin,
    @JvmField val app: CoreApp,
    @JvmField val completionSource: TaskCompletionSource<InitializeAppResult>,
    @JvmField val taskId: Int
) : Runnable {

    override fun run() {
        try {
            val constantsSource = TaskCompletionSource<Any>()
            FlutterFirebasePlugin.cachedThreadPool.execute(TaggedTaskRunnable(1, app, constantsSource))
            // Tasks.await blocks and throws on the main thread, so run needs a worker; a failed
            // constants task surfaces here as an ExecutionException.
            completionSource.setResult(InitializeAppResult(app.name, app.options, Tasks.await(constantsSource.task)))
        } catch (e: Exception) {
            completionSource.setException(e)
        }
    }
}
