/*
 * What one app initialization yields: name, core options and plugin constants.
 */
package app.task

import appcore.CoreAppOptions

class InitializeAppResult(@JvmField val name: String, @JvmField val options: CoreAppOptions, @JvmField val pluginConstants: Any?)
