// Stand-in for the Flutter Firebase core plugin API: the plugin interface and the registry of the plugins that
// the app's other Firebase plugins register.
package io.flutter.plugins.firebase.core

import appcore.CoreApp
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

interface FlutterFirebasePlugin {
    fun getPluginConstantsForFirebaseApp(app: CoreApp): Task<Map<String, Any?>>

    companion object {
        val cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()
    }
}

object FlutterFirebasePluginRegistry {
    private val plugins = ConcurrentHashMap<String, FlutterFirebasePlugin>()

    fun registerPlugin(channelName: String, plugin: FlutterFirebasePlugin) {
        plugins[channelName] = plugin
    }

    // Completes tcs with each registered plugin's constants for app, keyed by the plugin's channel name.
    fun b(app: CoreApp, tcs: TaskCompletionSource<Any>) {
        try {
            val constants = HashMap<String, Any?>()
            for ((name, plugin) in plugins) {
                constants[name] = Tasks.await(plugin.getPluginConstantsForFirebaseApp(app))
            }
            tcs.setResult(constants)
        } catch (e: Exception) {
            tcs.setException(e)
        }
    }
}
