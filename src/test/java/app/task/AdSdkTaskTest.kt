/*
 * Checks that each numbered branch of ArgsTaskRunnable and TaggedTaskRunnable hands its stored
 * objects to the expected SDK call in the expected order. Each row runs once; assertCalled then
 * reads the newest entry in SdkCalls.calls, which grows across rows and tests, and checks its
 * name, its length and each argument by identity.
 */
package app.task

import adsdk.SdkCalls
import android.app.Activity
import android.app.ApplicationExitInfo
import android.content.Intent
import android.net.Uri
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import banner.BannerCallback
import callback.CompletionCallback
import com.applovin.adview.*
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.mediation.d_2
import com.applovin.impl.y1
import com.applovin.impl.z1
import com.applovin.sdk.AppLovinAd
import com.inmobi.ads.*
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.*
import com.inmobi.sdk.SdkInitializationListener
import com.vungle.ads.internal.downloader.i_2
import com.vungle.ads.internal.load.`c_2$b`
import com.vungle.ads.internal.n_2
import download.DownloadCallback
import java.io.File
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Rows: branch, stored objects, SDK call, and the order it gets them in (v, c, a, k: value, callback, args, kwargs).
@RunWith(RobolectricTestRunner::class)
class AdSdkTaskTest {
    private val context = RuntimeEnvironment.getApplication()
    private val activity = Activity()
    /**
     * One empty DownloadCallback is shared by rows 25 and 26; each row is checked alone, so
     * sharing it changes nothing.
     */
    private val download = object : DownloadCallback {}

    /**
     * call[0] is the name, so a call has one more entry than order has letters; letter i names the
     * stored object expected at call[i + 1]. assertSame means an equal copy fails.
     */
    private fun assertCalled(name: String, order: String, stored: Map<Char, Any?>) {
        val call = SdkCalls.calls.last()
        assertEquals(name, call[0])
        assertEquals(order.length + 1, call.size)
        // The message names call and letter, so a failure points at its row and slot.
        order.forEachIndexed { i, key -> assertSame("$name $key", stored[key], call[i + 1]) }
    }

    @Test fun argsBranchesCallTheirSdk() {
        // Rows hold branch, v, c, a, k, then expected name and order, read by destructuring and
        // index. Example: row 19 stores "callback" as c and "args" as a; order "vack" expects
        // MaxFullscreenAdImpl.c(MaxFullscreenAdImpl, "args", "callback", activity).
        val rows = listOf(
            listOf(10, G6, context, "s", z6(), "G6.a", "vcak"),
            listOf(11, S7, JSONObject(), "s", "t", "S7.a", "avck"),
            listOf(12, h_2(), AdConfig(), id(), f5(), "hd.b", "vcak"),
            listOf(13, context, object : SdkInitializationListener {}, "s", JSONObject(), "InMobiSdk.a", "vcak"),
            listOf(14, com.applovin.impl.a1_2, com.applovin.impl.adview.a_2(), "s", activity, "a1_2.b", "vcka"),
            listOf(15, com.applovin.impl.h_2, com.applovin.impl.h_2.b_2(), "s", "t", "h_2.a", "vcak"),
            listOf(16, h2_2, FrameLayout(context), context, AppLovinFullscreenAdViewObserver(), "h2_2.c", "vakc"),
            listOf(17, object : AppLovinAdViewEventListener {}, object : AppLovinAd {}, AppLovinAdView(), AppLovinAdViewDisplayErrorCode(), "l2_2.r", "vcak"),
            listOf(18, MaxFullscreenAdImpl, activity, context, d_2.b_2(), "MaxFullscreenAdImpl.j", "vcak"),
            listOf(19, MaxFullscreenAdImpl, "callback", "args", activity, "MaxFullscreenAdImpl.c", "vack"),
            listOf(20, com.applovin.impl.sdk.c_2, File("f"), com.applovin.impl.sdk.c_2.c_3(), com.applovin.impl.sdk.c_2.a_2(), "c_2.b", "vcak"),
            listOf(21, com.applovin.impl.sdk.j_2(), ImageView(context), "s", Uri.parse("file:///a"), "ImageViewUtils.c", "avck"),
            listOf(22, z1, y1(), "s", JSONObject(), "z1.a", "vack"),
            listOf(23, context, n_2, "s", object : CompletionCallback {}, "n_2.a", "vack"),
            listOf(24, File("f"), `c_2$b`, i_2(), com.vungle.ads.internal.load.c_2(), "c_2\$b.a", "vcak"),
            listOf(25, File("f"), File("g"), download, File("h"), "f_2\$a.b", "vcak"),
            listOf(26, com.vungle.ads.internal.downloader.a_2(), i_2(), download, File("h"), "f_2\$a.a", "vcak")
        )
        for (row in rows) {
            val (taskId, v, c, a, k) = row
            // Branch 14 has its own typed constructor, with no task id and the Activity before the
            // String; its order "vcka" still names the stored slots.
            if (taskId == 14) {
                ArgsTaskRunnable(v as com.applovin.impl.a1_2, c as com.applovin.impl.adview.a_2, k as Activity, a as String).run()
            } else {
                // All other branches take value, callback, args, kwargs and the id last, matching
                // the row's field order.
                ArgsTaskRunnable(v, c, a, k, taskId as Int).run()
            }
            assertCalled(row[5] as String, row[6] as String, mapOf('v' to v, 'c' to c, 'a' to a, 'k' to k))
        }
    }

    /**
     * Same check for TaggedTaskRunnable branches, which take only a value and a callback; order
     * defaults to "vc".
     */
    @Test fun taggedBranchesCallTheirSdk() {
        // Rows 13 and 26 store a String as v but expect it second, so they add order "cv".
        val rows = listOf(
            listOf(6, InMobiBanner, object : BannerCallback {}, "InMobiBanner.a"),
            listOf(8, C1_2, InMobiAudio(), "C1_2.a"),
            listOf(9, C7, md(), "C7.a"),
            listOf(10, G6, context, "G6.a"),
            listOf(11, P7(), Q0_2, "I0_2.a"),
            listOf(12, Ic, Any(), "Ic.a"),
            listOf(13, "s", Mc, "Mc.a", "cv"),
            listOf(14, Mc, B1_2(), "Mc.a"),
            listOf(15, Mc, ByteArray(1), "Mc.a"),
            listOf(16, Mc, AdMetaInfo(), "Mc.a"),
            listOf(17, Mc, rc(), "Mc.a"),
            listOf(18, LinkedHashMap<String, String>(), context, "N3_2.a"),
            listOf(19, WindowInsets.Builder().build(), context, "N3_2.b"),
            listOf(20, 1000, context, "N3_2.a"),
            listOf(21, Q0_2, rc(), "Q0_2.a"),
            listOf(22, Q0_2, JSONObject(), "Q0_2.a"),
            listOf(23, context, Q0_2, "Q0_2.a"),
            listOf(24, Q5, E0_2(), "Q5.a"),
            listOf(25, Any(), Q7, "Q7.a"),
            listOf(26, "s", Ya, "Ya.a", "cv"),
            listOf(27, a1_2, ApplicationExitInfo(), "a1_2.a"),
            listOf(28, Intent(), context, "ac.a")
        )
        // Only the newest call is read, so each row is told from the previous by its objects: rows
        // 14 to 17 share name and v, and only c differs.
        for (row in rows) {
            val (taskId, v, c, name) = row
            TaggedTaskRunnable(taskId as Int, v, c).run()
            // getOrElse(4) falls back to "vc" for rows of four entries.
            assertCalled(name as String, row.getOrElse(4) { "vc" } as String, mapOf('v' to v, 'c' to c))
        }
    }
}
