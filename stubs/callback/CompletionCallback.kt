// Stand-in for the Vungle SDK's completion callback (ad service).
package callback

interface CompletionCallback
