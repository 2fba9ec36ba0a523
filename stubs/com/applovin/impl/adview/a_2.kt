// Stand-in for the AppLovin SDK's ad view controller (ad service).
package com.applovin.impl.adview

class a_2
