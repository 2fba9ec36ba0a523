// Stand-in for the Vungle SDK's internal types (ad service), calls recorded in SdkCalls.
package com.vungle.ads.internal

import adsdk.SdkCalls.record
import android.content.Context
import callback.CompletionCallback

object n_2 { fun a(a: Context, b: String, c: n_2, d: CompletionCallback) = record("n_2.a", a, b, c, d) }
