/*
 * Holds a platform WebResourceError; ApiCodec sends it by instance id.
 */
package webkitcompat

import android.webkit.WebResourceError

class ResourceErrorCompat(@JvmField val error: WebResourceError)
