/*
 * Two WebViewClient kinds, each holding the api its events go through.
 */
package webview

import android.webkit.WebViewClient

class PlatformWebViewClient(@JvmField val api: WebViewClientApi) : WebViewClient()

class CompatWebViewClient(@JvmField val api: WebViewClientApi) : WebViewClient()
