/*
 * Success is ignored; a failure is logged at error level with tag and exception.
 */
package webview

import android.util.Log

// Answer of a void call to the Dart side: nothing to do but log a failure.
class TaggedCallback(@JvmField val tag: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        result.exceptionOrNull()?.let { Log.e("TaggedCallback", "Call $tag failed", it) }
    }
}
