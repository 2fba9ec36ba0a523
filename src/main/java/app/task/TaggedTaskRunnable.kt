/*
 * Defers a single action that takes two stored values until run() is called; taskId 0 through 27
 * each select a branch and any other value runs the last one. Branch 0 deletes a named CoreApp and
 * completes a TaskCompletionSource, and branch 4 runs a Callable and stores its result or failure
 * in a TaskFuture with a compare-and-set, so only the first value stored counts. Branch 5 posts a
 * JavaScript channel message over a MessageChannel. The other branches cast the two fields and
 * pass them to a listener, a job service or a static helper.
 */
package app.task

import fonts.FontCallback

import webview.JsChannel
import webview.JsChannelApi
import webview.TaggedCallback

import android.app.ApplicationExitInfo
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.WindowInsets

import appcore.CoreApp
import banner.BannerCallback
import channel.MessageChannel
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAudio
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.B1_2
import com.inmobi.media.C1_2
import com.inmobi.media.C7
import com.inmobi.media.E0_2
import com.inmobi.media.G6
import com.inmobi.media.I0_2
import com.inmobi.media.Ic
import com.inmobi.media.Mc
import com.inmobi.media.N3_2
import com.inmobi.media.P7
import com.inmobi.media.Q0_2
import com.inmobi.media.Q5
import com.inmobi.media.Q7
import com.inmobi.media.Ya
import com.inmobi.media.a1_2
import com.inmobi.media.ac
import com.inmobi.media.md
import com.inmobi.media.rc

import future.BaseFuture
import future.Cancellation
import future.Failure
import future.TaskFuture
import listener.FutureListener
import lists.ListUtils
import reply.ReplyHandler

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry

import java.util.LinkedHashMap
import java.util.concurrent.Callable

import org.json.JSONObject

// Runs one of several deferred actions, picked by taskId, on two stored arguments.
class TaggedTaskRunnable(@JvmField val taskId: Int, @JvmField val taggedTaskValue: Any?, @JvmField val taggedTaskCallback: Any?) : Runnable {

    /**
     * Puts the callback first and requires a String value, then reorders both into the primary
     * constructor.
     */
    constructor(taggedTaskCallback: Any?, taggedTaskValue: String?, taskId: Int) : this(taskId, taggedTaskValue, taggedTaskCallback)

    override fun run() {
        when(taskId) {
            0 -> {
                val appName = taggedTaskValue as String?
                val completionSource = taggedTaskCallback as TaskCompletionSource<Any?>
                // Any exception from looking up the app fails completionSource instead of escaping
                // run().
                try {
                    val app = CoreApp.getInstance(appName)
                    // Only IllegalStateException from delete is swallowed, so the task still
                    // succeeds with null; any other exception reaches the outer catch.
                    try {
                        app.delete()
                    } catch (ignored: IllegalStateException) {}
                    completionSource.setResult(null)
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            1 -> {
                FlutterFirebasePluginRegistry.b(taggedTaskValue as CoreApp, taggedTaskCallback as TaskCompletionSource<Any>)
            }
            // The Typeface may be null, and a null is passed on to onFontLoaded unchanged.
            2 -> {
                (taggedTaskValue as FontCallback).onFontLoaded(taggedTaskCallback as Typeface?)
            }
            3 -> {
                (taggedTaskValue as FutureListener).onFuture(taggedTaskCallback as TaskFuture)
            }
            4 -> {
                // A pending future holds null as its value, which is why both compare-and-sets
                // below expect null.
                val future: BaseFuture = taggedTaskValue as TaskFuture
                val callable = taggedTaskCallback as Callable<*>
                // Only runs the work if the future was not cancelled in the meantime.
                if (future.value !is Cancellation) {
                    try {
                        val result = callable.call()
                        // A null result is replaced by NULL_VALUE, because storing null would
                        // leave the future looking unfinished.
                        val value = result ?: BaseFuture.NULL_VALUE
                        // The swap succeeds only if nothing has been stored yet, so if the future
                        // was cancelled after the check above, this result is dropped and complete
                        // is not called again.
                        if (BaseFuture.atomicHelper.casValue(future, null, value)) {
                            BaseFuture.complete(future)
                        }
                    } catch (e: Throwable) {
                        val failure = Failure(e)
                        if (BaseFuture.atomicHelper.casValue(future, null, failure)) {
                            BaseFuture.complete(future)
                        }
                    }
                }
            }
            5 -> {
                // Tag 1 is used for the callback here, and the reply goes to ReplyHandler with tag
                // 25.
                val callback = TaggedCallback(1)
                val channel = taggedTaskCallback as JsChannel
                val api: JsChannelApi = channel.api
                val message = taggedTaskValue as String
                val registrar = api.registrar
                val codec = registrar.getCodec()
                // Sends the channel and the message as one two-element list, in that order.
                MessageChannel(registrar.binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null)
                        .send(ListUtils.listOf(channel, message), ReplyHandler(callback, 25))
            }
            6 -> {
                InMobiBanner.a(taggedTaskValue as InMobiBanner, taggedTaskCallback as BannerCallback)
            }
            7 -> {
                (taggedTaskValue as JobInfoSchedulerService).jobFinished(taggedTaskCallback as JobParameters?, false)
            }
            8 -> {
                C1_2.a(taggedTaskValue as C1_2, taggedTaskCallback as InMobiAudio)
            }
            9 -> {
                C7.a(taggedTaskValue as C7, taggedTaskCallback as md)
            }
            10 -> {
                G6.a(taggedTaskValue as G6, taggedTaskCallback as Context)
            }
            11 -> {
                I0_2.a(taggedTaskValue as P7, taggedTaskCallback as Q0_2)
            }
            12 -> {
                // taggedTaskCallback is passed without a cast, so this branch accepts any type
                // there.
                Ic.a(taggedTaskValue as Ic, taggedTaskCallback)
            }
            13 -> {
                // The order is reversed here: the Mc comes from taggedTaskCallback and the String
                // from taggedTaskValue.
                Mc.a(taggedTaskCallback as Mc, taggedTaskValue as String)
            }
            14 -> {
                // Branches 14 to 17 call overloads of Mc.a that Kotlin tells apart by the cast
                // type of the second argument, so each cast picks the method.
                Mc.a(taggedTaskValue as Mc, taggedTaskCallback as B1_2)
            }
            15 -> {
                Mc.a(taggedTaskValue as Mc, taggedTaskCallback as ByteArray)
            }
            16 -> {
                Mc.a(taggedTaskValue as Mc, taggedTaskCallback as AdMetaInfo)
            }
            17 -> {
                Mc.a(taggedTaskValue as Mc, taggedTaskCallback as rc)
            }
            18 -> {
                N3_2.a(taggedTaskValue as LinkedHashMap<*, *>, taggedTaskCallback as Context)
            }
            19 -> {
                N3_2.b(taggedTaskValue as WindowInsets, taggedTaskCallback as Context)
            }
            20 -> {
                // The Int may be null.
                N3_2.a(taggedTaskValue as Int?, taggedTaskCallback as Context)
            }
            21 -> {
                Q0_2.a(taggedTaskValue as Q0_2, taggedTaskCallback as rc)
            }
            22 -> {
                Q0_2.a(taggedTaskValue as Q0_2, taggedTaskCallback as JSONObject)
            }
            23 -> {
                Q0_2.a(taggedTaskValue as Context, taggedTaskCallback as Q0_2)
            }
            24 -> {
                Q5.a(taggedTaskValue as Q5, taggedTaskCallback as E0_2)
            }
            25 -> {
                // taggedTaskValue is passed without a cast, in first position.
                Q7.a(taggedTaskValue, taggedTaskCallback as Q7)
            }
            26 -> {
                // The Ya object comes from taggedTaskCallback and the String from taggedTaskValue.
                Ya.a(taggedTaskCallback as Ya, taggedTaskValue as String)
            }
            27 -> {
                // ApplicationExitInfo exists only from Android API level 30 on.
                a1_2.a(taggedTaskValue as a1_2, taggedTaskCallback as ApplicationExitInfo)
            }
            else -> {
                // Any taskId outside 0 to 27 runs this branch, which expects an Intent and a
                // Context.
                ac.a(taggedTaskValue as Intent, taggedTaskCallback as Context)
            }
        }
    }
}
