/*
 * Holders linking a JavaScript channel to the registrar it sends through.
 */
package webview

class JsChannelApi(@JvmField val registrar: ApiRegistrar)

class JsChannel(@JvmField val api: JsChannelApi)
