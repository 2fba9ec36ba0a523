/*
 * Keeps the application context; authDomains is static, so every instance shares one map.
 */
package app.task

import android.content.Context

class CoreAppPlugin(@JvmField val applicationContext: Context) {

    companion object {
        // Auth domain of each app, by app name.
        @JvmField val authDomains: MutableMap<String?, String> = HashMap()
    }
}
