// Stand-in for the AppLovin SDK's ad (ad service).
package com.applovin.sdk

/**
 * Empty here, unlike AppLovin's AppLovinAd, which declares getters such as getSize.
 */
interface AppLovinAd
