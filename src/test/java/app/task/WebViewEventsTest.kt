/*
 * Checks that web view client events and JavaScript messages reach the messenger as channel
 * messages, and how ClientReplyHandler maps answers to results. The registrar and
 * DartSideMessenger share one ApiCodec, so decoded instance ids resolve to the very objects sent
 * and assertSent can compare them by identity.
 */
package app.task

import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Message
import android.webkit.*
import io.flutter.embedding.engine.DartSideMessenger
import java.lang.reflect.Proxy
import java.util.Date
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import webkitcompat.ResourceErrorCompat
import webview.*

@RunWith(RobolectricTestRunner::class)
class WebViewEventsTest {
    private val codec = ApiCodec()
    private val messenger = DartSideMessenger(codec)
    private val registrar = ApiRegistrar(messenger, codec)

    private fun assertSent(channel: String, vararg objects: Any?) {
        // Takes the oldest message, so events must be asserted in the order sent.
        val (name, message) = messenger.received.removeAt(0)
        assertEquals("dev.flutter.pigeon.webview_flutter_android.$channel", name)
        // message is the decoded argument list; its size must match the objects expected.
        assertEquals(objects.size, (message as List<*>).size)
        // Strings travel as values, other objects as the same instance.
        objects.forEachIndexed { i, sent -> if (sent is String) assertEquals(sent, message[i]) else assertSame(sent, message[i]) }
    }

    @Test fun clientEventsReachTheDartSide() {
        val compat = CompatWebViewClient(WebViewClientApi(registrar))
        val platform = PlatformWebViewClient(WebViewClientApi(registrar))
        val view = WebView(RuntimeEnvironment.getApplication())
        // A Proxy implementing WebResourceRequest; every method returns null and only its identity
        // is checked.
        val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> null } as WebResourceRequest
        val error = object : WebResourceError() {
            override fun getErrorCode() = 0
            override fun getDescription() = ""
        }
        val response = WebResourceResponse("text/html", "utf-8", null)
        val dontResend = Message.obtain()
        val resend = Message.obtain()
        val handler = SslErrorHandler()
        val sslError = SslError(SslError.SSL_UNTRUSTED, SslCertificate("site", "issuer", Date(), Date()), "https://example.com")
        // Rows: branch, client, method, and the two event objects; compat takes branches 1 to 4,
        // platform 5 to 8, e.g. branch 1 sends a ResourceErrorCompat and branch 7 the raw error.
        val events = listOf(
            listOf(1, compat, "onReceivedRequestErrorCompat", request, ResourceErrorCompat(error)),
            listOf(2, compat, "onReceivedHttpError", request, response),
            listOf(3, compat, "onFormResubmission", dontResend, resend),
            listOf(4, compat, "onReceivedSslError", handler, sslError),
            listOf(5, platform, "onFormResubmission", dontResend, resend),
            listOf(6, platform, "onReceivedSslError", handler, sslError),
            listOf(7, platform, "onReceivedRequestError", request, error),
            listOf(8, platform, "onReceivedHttpError", request, response)
        )
        for ((taskId, client, method, a, b) in events) {
            // Every branch takes client, view, the two objects and its id, and must send them as a
            // four-entry list in that order.
            ArgsTaskRunnable(client, view, a, b, taskId as Int).run()
            assertSent("WebViewClient.$method", client, view, a, b)
        }
    }

    @Test fun javaScriptMessageReachesTheDartSide() {
        val channel = JsChannel(JsChannelApi(registrar))
        // Branch 5 with channel and text: the String arrives as a value, the channel by id.
        TaggedTaskRunnable(channel, "hello", 5).run()
        assertSent("JavaScriptChannel.postMessage", channel, "hello")
    }

    @Test fun answerRules() {
        val results = ArrayList<Result<Unit>>()
        val handler = ClientReplyHandler({ results.add(it) }, 25)
        // Three answers in turn: empty list, three-entry error list, and null.
        handler.reply(emptyList<Any?>())
        handler.reply(listOf("bad-args", "no view", 7L))
        handler.reply(null)
        assertTrue(results[0].isSuccess)
        val dartError = results[1].exceptionOrNull() as DartError
        // The three list entries become code, message and details unchanged.
        assertEquals(listOf("bad-args", "no view", 7L), listOf(dartError.code, dartError.message, dartError.details))
        assertEquals("channel-error", (results[2].exceptionOrNull() as DartError).code)
    }
}
