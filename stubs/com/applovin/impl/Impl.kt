// Stand-in for the AppLovin SDK's internal types (ad service), calls recorded in SdkCalls.
package com.applovin.impl

import adsdk.SdkCalls.record
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.sdk.AppLovinAd
import org.json.JSONObject

class y1
object a1_2 { fun b(a: a1_2, b: com.applovin.impl.adview.a_2, c: Activity, d: String) = record("a1_2.b", a, b, c, d) }
object h2_2 { fun c(a: h2_2, b: Context, c: AppLovinFullscreenAdViewObserver, d: ViewGroup) = record("h2_2.c", a, b, c, d) }
object z1 { fun a(a: z1, b: String, c: y1, d: JSONObject) = record("z1.a", a, b, c, d) }

object l2_2 {
    fun r(a: AppLovinAdViewEventListener, b: AppLovinAd, c: AppLovinAdView, d: AppLovinAdViewDisplayErrorCode) = record("l2_2.r", a, b, c, d)
}

object h_2 {
    class b_2

    fun a(a: h_2, b: b_2, c: String, d: String) = record("h_2.a", a, b, c, d)
}
