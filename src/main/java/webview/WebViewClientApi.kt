/*
 * Each public method forwards one WebViewClient event by sending client, view and the two event
 * objects as one list on a channel named after the method. The reply passes through
 * ClientReplyHandler to the caller's callback, so callback runs only when the messenger answers.
 */
package webview

import android.net.http.SslError
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import channel.MessageChannel
import lists.ListUtils

// Reports a web view client's events to the Dart side, one channel a method.
class WebViewClientApi(@JvmField val registrar: ApiRegistrar) {

    fun onReceivedHttpError(client: WebViewClient, view: WebView, request: WebResourceRequest, response: WebResourceResponse, callback: (Result<Unit>) -> Unit) =
        send("onReceivedHttpError", client, view, request, response, callback)

    fun onFormResubmission(client: WebViewClient, view: WebView, dontResend: Message, resend: Message, callback: (Result<Unit>) -> Unit) =
        send("onFormResubmission", client, view, dontResend, resend, callback)

    fun onReceivedSslError(client: WebViewClient, view: WebView, handler: SslErrorHandler, error: SslError, callback: (Result<Unit>) -> Unit) =
        send("onReceivedSslError", client, view, handler, error, callback)

    private fun send(method: String, client: WebViewClient, view: WebView, a: Any, b: Any, callback: (Result<Unit>) -> Unit) {
        // With the registrar's shared codec, client, view and non-String event objects go as
        // instance ids, so the Dart side sees the same objects on each call.
        MessageChannel(registrar.binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$method", registrar.getCodec(), null)
            .send(ListUtils.listOf(client, view, a, b), ClientReplyHandler(callback, 25))
    }
}
