// Stand-in for the Vungle SDK's downloader types (ad service).
package com.vungle.ads.internal.downloader

class a_2
class i_2
