// Stand-in for the InMobi SDK's entry point (ad service), calls recorded in SdkCalls.
package com.inmobi.sdk

import adsdk.SdkCalls.record
import android.content.Context
import org.json.JSONObject

/**
 * Empty, unlike InMobi's listener, which declares onInitializationComplete.
 */
interface SdkInitializationListener

object InMobiSdk {
    fun a(a: Context, b: SdkInitializationListener, c: String, d: JSONObject) = record("InMobiSdk.a", a, b, c, d)
}
