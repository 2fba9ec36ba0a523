/*
 * Defers a single action until run() is called, choosing it by taskId and casting the four untyped
 * fields to the types that action needs; taskId 0 through 25 each select a branch and any other
 * value falls to the last one. Branch 0 checks app options, initializes a CoreApp, then waits on a
 * second task run on the Firebase cached thread pool before completing the caller's
 * TaskCompletionSource. Branches 1 to 8 forward WebView client events, either straight to the
 * client's api or over a named MessageChannel. Branch 9 hands a transport event to a registered
 * backend, and the rest pass the fields to static helpers, often in a different order than they
 * are stored.
 */
package app.task

import webkitcompat.ResourceErrorCompat

import webview.ClientReplyHandler
import webview.CompatWebViewClient
import webview.PlatformWebViewClient
import webview.TaggedCallback

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView

import appcore.CoreApp
import appcore.CoreAppOptions
import callback.CompletionCallback
import channel.MessageChannel
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1
import com.applovin.impl.z1
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.G6
import com.inmobi.media.S7
import com.inmobi.media.f5
import com.inmobi.media.hd
import com.inmobi.media.id
import com.inmobi.media.z6
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.vungle.ads.internal.load.`c_2$b`
import com.vungle.ads.internal.load.`f_2$a`
import com.vungle.ads.internal.n_2
import download.DownloadCallback
import lists.ListUtils
import schedule.ScheduleCallback
import scheduler.EventScheduler
import scheduler.PersistEventTask
import transport.BackendContext
import transport.TransportEvent

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.io.File

import org.json.JSONObject

// Runs one of several deferred actions, picked by taskId, on four stored arguments.
class ArgsTaskRunnable(
    @JvmField val taggedTaskValue: Any?,
    @JvmField val taggedTaskCallback: Any?,
    @JvmField val args: Any?,
    @JvmField val kwargs: Any?,
    @JvmField val taskId: Int
) : Runnable {

    /**
     * Takes taskId first and a String for args, then reorders everything into the primary
     * constructor; the caller must still pick a taskId whose branch casts args to String or
     * accepts null.
     */
    constructor(taskId: Int, args: String?, taggedTaskValue: Any?, taggedTaskCallback: Any?, kwargs: Any?) : this(taggedTaskValue, taggedTaskCallback, args, kwargs, taskId)

    /**
     * Always uses taskId 14 and stores the activity in kwargs and the view in taggedTaskCallback,
     * which matches branch 14 casting kwargs to Activity and taggedTaskCallback to the view type.
     */
    constructor(ad: a1_2?, adView: com.applovin.impl.adview.a_2?, activity: Activity?, args: String?) : this(ad, adView, args, activity, 14)

    /**
     * Same field mapping as the primary constructor, except kwargs must be a Comparable, such as a
     * String or a boxed number.
     */
    constructor(args: String?, taggedTaskValue: Any?, taggedTaskCallback: Any?, kwargs: Comparable<*>?, taskId: Int) : this(taggedTaskValue, taggedTaskCallback, args, kwargs, taskId)

    /**
     * Each cast throws ClassCastException when a field holds the wrong type; in branches 0 and 9
     * the first casts sit outside the try blocks, so such a failure leaves run() instead of
     * reaching the completion source or callback.
     */
    override fun run() {
        when(taskId) {
            0 -> {
                val options = taggedTaskCallback as AppOptions
                val tcs = kwargs as TaskCompletionSource<Any>
                val plugin = taggedTaskValue as CoreAppPlugin
                val coreOptions: CoreAppOptions
                val authDomain: String?
                try {
                    // checkNotEmpty throws IllegalArgumentException with the given message when
                    // the value is null or empty; the catch below turns that into a failed task.
                    val apiKey = Preconditions.checkNotEmpty(options.apiKey, "ApiKey must be set.")
                    val appId = Preconditions.checkNotEmpty(options.appId, "ApplicationId must be set.")
                    // The appId is passed before the apiKey here, the reverse of the order in
                    // which they are checked above.
                    coreOptions = CoreAppOptions(appId, apiKey, options.databaseUrl, options.trackingId, options.messagingSenderId, options.storageBucket, options.projectId)
                    try {
                        // Looper.prepare throws if this thread already has a Looper, for example
                        // when a pooled thread runs this branch a second time, so that failure is
                        // ignored on purpose.
                        Looper.prepare()
                    } catch (ignored: Exception) {}
                    authDomain = options.authDomain
                } catch (e: Exception) {
                    tcs.setException(e)
                    return
                }
                val name = args as String?
                try {
                    // A null authDomain stores nothing, so an entry already kept for this name
                    // stays in place.
                    if (authDomain != null) {
                        CoreAppPlugin.authDomains.put(name, authDomain)
                    }
                    val app = CoreApp.initialize(plugin.applicationContext, coreOptions, name)
                    val resultSource = TaskCompletionSource<InitializeAppResult>()
                    // Runs PluginTaskRunnable with task 0 on the shared cached pool and gives it
                    // its own completion source, whose result becomes this branch's result.
                    FlutterFirebasePlugin.cachedThreadPool.execute(PluginTaskRunnable(plugin, app, resultSource, 0))
                    // Tasks.await blocks until resultSource finishes and throws if it failed; it
                    // also throws when called on the main thread, so this branch has to run on a
                    // background thread. Either error is passed to tcs.
                    tcs.setResult(Tasks.await(resultSource.task))
                } catch (e: Exception) {
                    tcs.setException(e)
                }
            }
            1 -> {
                // Branches 1 to 4 use tag 3, for the compat client, and branches 5 to 8 use tag 4,
                // for the platform client.
                val callback = TaggedCallback(3)
                val client = taggedTaskValue as CompatWebViewClient
                val view = taggedTaskCallback as WebView
                val request = args as WebResourceRequest
                // The compat error may be null, and a null is sent as the last list element like
                // any other value.
                val error = kwargs as ResourceErrorCompat?
                val registrar = client.api.registrar
                val codec = registrar.getCodec()
                // Sends client, view, request and error as one list in this order; the reply goes
                // to ClientReplyHandler with tag 25, while branch 7 uses tag 26.
                MessageChannel(registrar.binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat", codec,
                        null).send(ListUtils.listOf(client, view, request, error), ClientReplyHandler(callback, 25))
            }
            2 -> {
                val client = taggedTaskValue as CompatWebViewClient
                client.api.onReceivedHttpError(client, taggedTaskCallback as WebView, args as WebResourceRequest, kwargs as WebResourceResponse, TaggedCallback(3))
            }
            3 -> {
                val client = taggedTaskValue as CompatWebViewClient
                // Both args and kwargs are cast to Message; since they have the same type, passing
                // them in the wrong order would not be caught by a cast.
                client.api.onFormResubmission(client, taggedTaskCallback as WebView, args as Message, kwargs as Message, TaggedCallback(3))
            }
            4 -> {
                val client = taggedTaskValue as CompatWebViewClient
                client.api.onReceivedSslError(client, taggedTaskCallback as WebView, args as SslErrorHandler, kwargs as SslError, TaggedCallback(3))
            }
            5 -> {
                val client = taggedTaskValue as PlatformWebViewClient
                client.api.onFormResubmission(client, taggedTaskCallback as WebView, args as Message, kwargs as Message, TaggedCallback(4))
            }
            6 -> {
                val client = taggedTaskValue as PlatformWebViewClient
                client.api.onReceivedSslError(client, taggedTaskCallback as WebView, args as SslErrorHandler, kwargs as SslError, TaggedCallback(4))
            }
            // Works like branch 1 but for the platform client: it uses a different channel name, a
            // WebResourceError that may not be null, and reply tag 26.
            7 -> {
                val callback = TaggedCallback(4)
                val client = taggedTaskValue as PlatformWebViewClient
                val view = taggedTaskCallback as WebView
                val request = args as WebResourceRequest
                val error = kwargs as WebResourceError
                val registrar = client.api.registrar
                val codec = registrar.getCodec()
                MessageChannel(registrar.binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null)
                        .send(ListUtils.listOf(client, view, request, error), ClientReplyHandler(callback, 26))
            }
            8 -> {
                val client = taggedTaskValue as PlatformWebViewClient
                client.api.onReceivedHttpError(client, taggedTaskCallback as WebView, args as WebResourceRequest, kwargs as WebResourceResponse, TaggedCallback(4))
            }
            9 -> {
                // The backend is looked up by the name carried in the context, not by anything in
                // the event.
                val context = taggedTaskCallback as BackendContext
                val backendName = context.backendName
                val callback = args as ScheduleCallback
                val event = kwargs as TransportEvent
                val scheduler = taggedTaskValue as EventScheduler
                val logger = EventScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.getBackend(backendName)
                    // An unregistered backend is not an exception here: it is logged, and the
                    // callback gets an IllegalArgumentException with the same message.
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.onScheduled(IllegalArgumentException(message))
                    } else {
                        // The decorated event, not the original one, is what gets persisted.
                        val decoratedEvent = backend.decorate(event)
                        val persistTask = PersistEventTask(scheduler, context, decoratedEvent, 0)
                        // Persistence runs inside the scheduler's guard; the callback receives
                        // null, meaning success, only after that call returns without throwing.
                        scheduler.guard.runCriticalSection(persistTask)
                        callback.onScheduled(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onScheduled(e)
                }
            }
            10 -> {
                G6.a(taggedTaskValue as G6, taggedTaskCallback as Context, args as String, kwargs as z6)
            }
            11 -> {
                // args comes first in this call even though it is the third stored field.
                S7.a(args as String, taggedTaskValue as S7, taggedTaskCallback as JSONObject, kwargs as String)
            }
            12 -> {
                hd.b(taggedTaskValue as com.inmobi.media.h_2, taggedTaskCallback as AdConfig, args as id, kwargs as f5)
            }
            13 -> {
                InMobiSdk.a(taggedTaskValue as Context, taggedTaskCallback as SdkInitializationListener, args as String, kwargs as JSONObject)
            }
            14 -> {
                // Passes kwargs, which holds the Activity, before args, which holds the String,
                // matching the field layout set by the taskId 14 constructor.
                a1_2.b(taggedTaskValue as a1_2, taggedTaskCallback as com.applovin.impl.adview.a_2, kwargs as Activity, args as String)
            }
            15 -> {
                com.applovin.impl.h_2.a(taggedTaskValue as com.applovin.impl.h_2, taggedTaskCallback as com.applovin.impl.h_2.b_2, args as String, kwargs as String)
            }
            16 -> {
                // The Context comes from args, the observer from kwargs and the ViewGroup from
                // taggedTaskCallback.
                h2_2.c(taggedTaskValue as h2_2, args as Context, kwargs as AppLovinFullscreenAdViewObserver, taggedTaskCallback as ViewGroup)
            }
            17 -> {
                l2_2.r(taggedTaskValue as AppLovinAdViewEventListener, taggedTaskCallback as AppLovinAd, args as AppLovinAdView, kwargs as AppLovinAdViewDisplayErrorCode)
            }
            18 -> {
                MaxFullscreenAdImpl.j(taggedTaskValue as MaxFullscreenAdImpl, taggedTaskCallback as Activity, args as Context, kwargs as com.applovin.impl.mediation.d_2.b_2)
            }
            19 -> {
                // args and taggedTaskCallback are both Strings, so if a caller swaps them no cast
                // fails and the values simply arrive in the wrong order.
                MaxFullscreenAdImpl.c(taggedTaskValue as MaxFullscreenAdImpl, args as String, taggedTaskCallback as String, kwargs as Activity)
            }
            20 -> {
                com.applovin.impl.sdk.c_2.b(taggedTaskValue as com.applovin.impl.sdk.c_2, taggedTaskCallback as File, args as com.applovin.impl.sdk.c_2.c_3, kwargs as com.applovin.impl.sdk.c_2.a_2)
            }
            21 -> {
                // args is passed first and the Uri last.
                ImageViewUtils.c(args as String, taggedTaskValue as com.applovin.impl.sdk.j_2, taggedTaskCallback as ImageView, kwargs as Uri)
            }
            22 -> {
                z1.a(taggedTaskValue as z1, args as String, taggedTaskCallback as y1, kwargs as JSONObject)
            }
            23 -> {
                n_2.a(taggedTaskValue as Context, args as String, taggedTaskCallback as n_2, kwargs as CompletionCallback)
            }
            24 -> {
                `c_2$b`.a(taggedTaskValue as File, taggedTaskCallback as `c_2$b`, args as com.vungle.ads.internal.downloader.i_2, kwargs as com.vungle.ads.internal.load.c_2)
            }
            25 -> {
                // Three of the four fields are Files, so only the order the caller stored them in
                // tells them apart.
                `f_2$a`.b(taggedTaskValue as File, taggedTaskCallback as File, args as DownloadCallback, kwargs as File)
            }
            else -> {
                // Any taskId outside 0 to 25, negative values included, ends up here.
                `f_2$a`.a(taggedTaskValue as com.vungle.ads.internal.downloader.a_2, taggedTaskCallback as com.vungle.ads.internal.downloader.i_2, args as DownloadCallback, kwargs as File)
            }
        }
    }
}
