/*
 * Lets the reply package name ClientReplyHandler by this alias.
 */
package reply

typealias ReplyHandler = webview.ClientReplyHandler
