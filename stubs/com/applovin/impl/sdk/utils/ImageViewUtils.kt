// Stand-in for the AppLovin SDK's image view helper (ad service), calls recorded in SdkCalls.
package com.applovin.impl.sdk.utils

import adsdk.SdkCalls.record
import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.sdk.j_2

object ImageViewUtils {
    fun c(a: String, b: j_2, c: ImageView, d: Uri) = record("ImageViewUtils.c", a, b, c, d)
}
