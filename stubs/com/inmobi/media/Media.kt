// Stand-in for the InMobi SDK's media types (ad service), calls recorded in SdkCalls.
package com.inmobi.media

import adsdk.SdkCalls.record
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.view.WindowInsets
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAudio
import com.inmobi.commons.core.configs.AdConfig
import org.json.JSONObject

class B1_2
class E0_2
class P7
class f5
class h_2
class id
class md
class rc
class z6

object C1_2 { fun a(a: C1_2, b: InMobiAudio) = record("C1_2.a", a, b) }
object C7 { fun a(a: C7, b: md) = record("C7.a", a, b) }
object I0_2 { fun a(a: P7, b: Q0_2) = record("I0_2.a", a, b) }
object Ic { fun a(a: Ic, b: Any?) = record("Ic.a", a, b) }
object Q5 { fun a(a: Q5, b: E0_2) = record("Q5.a", a, b) }
object Q7 { fun a(a: Any?, b: Q7) = record("Q7.a", a, b) }
object S7 { fun a(a: String, b: S7, c: JSONObject, d: String) = record("S7.a", a, b, c, d) }
object Ya { fun a(a: Ya, b: String) = record("Ya.a", a, b) }
object a1_2 { fun a(a: a1_2, b: ApplicationExitInfo) = record("a1_2.a", a, b) }
object ac { fun a(a: Intent, b: Context) = record("ac.a", a, b) }
object hd { fun b(a: h_2, b: AdConfig, c: id, d: f5) = record("hd.b", a, b, c, d) }

object G6 {
    fun a(a: G6, b: Context, c: String, d: z6) = record("G6.a", a, b, c, d)
    fun a(a: G6, b: Context) = record("G6.a", a, b)
}

object Mc {
    fun a(a: Mc, b: String) = record("Mc.a", a, b)
    fun a(a: Mc, b: B1_2) = record("Mc.a", a, b)
    fun a(a: Mc, b: ByteArray) = record("Mc.a", a, b)
    fun a(a: Mc, b: AdMetaInfo) = record("Mc.a", a, b)
    fun a(a: Mc, b: rc) = record("Mc.a", a, b)
}

object N3_2 {
    fun a(a: LinkedHashMap<*, *>, b: Context) = record("N3_2.a", a, b)
    fun b(a: WindowInsets, b: Context) = record("N3_2.b", a, b)
    fun a(a: Int?, b: Context) = record("N3_2.a", a, b)
}

object Q0_2 {
    fun a(a: Q0_2, b: rc) = record("Q0_2.a", a, b)
    fun a(a: Q0_2, b: JSONObject) = record("Q0_2.a", a, b)
    fun a(a: Context, b: Q0_2) = record("Q0_2.a", a, b)
}
