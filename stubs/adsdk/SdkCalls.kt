// Stand-ins' record of the calls that the ad SDKs (ad services, not rebuilt) get: name and arguments, in order.
package adsdk

object SdkCalls {
    @JvmField val calls = ArrayList<List<Any?>>()

    fun record(name: String, vararg args: Any?) {
        calls.add(listOf(name, *args))
    }
}
