/*
 * Keeps a process-wide registry of named apps: initialize creates and registers one, getInstance
 * finds it and delete removes it, all under the lock of the apps map. A null name means
 * DEFAULT_APP_NAME.
 */
package appcore

import android.content.Context

// One named app; the companion is the registry of the live ones.
class CoreApp private constructor(@JvmField val name: String, @JvmField val options: CoreAppOptions) {

    fun delete() {
        synchronized(apps) { apps.remove(name) }
    }

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"
        private val apps = HashMap<String, CoreApp>()

        fun initialize(context: Context, options: CoreAppOptions, name: String?): CoreApp = synchronized(apps) {
            val key = name ?: DEFAULT_APP_NAME
            // A taken name throws IllegalStateException and leaves the registered app as it was.
            check(key !in apps) { "App named $key already exists" }
            CoreApp(key, options).also { apps[key] = it }
        }

        fun getInstance(name: String?): CoreApp = synchronized(apps) {
            val key = name ?: DEFAULT_APP_NAME
            apps[key] ?: throw IllegalStateException("App named $key doesn't exist")
        }
    }
}
