// Stand-in for the AppLovin SDK's core types (ad service), calls recorded in SdkCalls.
package com.applovin.impl.sdk

import adsdk.SdkCalls.record
import java.io.File

class j_2

object c_2 {
    class a_2
    class c_3

    fun b(a: c_2, b: File, c: c_3, d: a_2) = record("c_2.b", a, b, c, d)
}
