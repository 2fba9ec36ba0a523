// Stand-in for the AppLovin SDK's fullscreen mediation ad (ad service), calls recorded in SdkCalls.
package com.applovin.impl.mediation.ads

import adsdk.SdkCalls.record
import android.app.Activity
import android.content.Context
import com.applovin.impl.mediation.d_2

object MaxFullscreenAdImpl {
    fun j(a: MaxFullscreenAdImpl, b: Activity, c: Context, d: d_2.b_2) = record("MaxFullscreenAdImpl.j", a, b, c, d)
    fun c(a: MaxFullscreenAdImpl, b: String, c: String, d: Activity) = record("MaxFullscreenAdImpl.c", a, b, c, d)
}
