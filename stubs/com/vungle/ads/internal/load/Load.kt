// Stand-in for the Vungle SDK's loader types (ad service), calls recorded in SdkCalls.
package com.vungle.ads.internal.load

import adsdk.SdkCalls.record
import com.vungle.ads.internal.downloader.a_2
import com.vungle.ads.internal.downloader.i_2
import download.DownloadCallback
import java.io.File

class c_2
object `c_2$b` { fun a(a: File, b: `c_2$b`, c: i_2, d: c_2) = record("c_2\$b.a", a, b, c, d) }

object `f_2$a` {
    fun b(a: File, b: File, c: DownloadCallback, d: File) = record("f_2\$a.b", a, b, c, d)
    fun a(a: a_2, b: i_2, c: DownloadCallback, d: File) = record("f_2\$a.a", a, b, c, d)
}
