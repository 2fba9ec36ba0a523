// Stand-in for the InMobi SDK's banner callback (ad service).
package banner

interface BannerCallback
