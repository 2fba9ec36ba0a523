// Stand-in for the InMobi SDK's ad types (ad service), calls recorded in SdkCalls.
package com.inmobi.ads

import adsdk.SdkCalls.record
import banner.BannerCallback

class AdMetaInfo
class InMobiAudio
object InMobiBanner { fun a(a: InMobiBanner, b: BannerCallback) = record("InMobiBanner.a", a, b) }
