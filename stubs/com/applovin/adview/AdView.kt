// Stand-in for the AppLovin SDK's ad view types (ad service).
package com.applovin.adview

class AppLovinAdView
class AppLovinAdViewDisplayErrorCode
class AppLovinFullscreenAdViewObserver
interface AppLovinAdViewEventListener
