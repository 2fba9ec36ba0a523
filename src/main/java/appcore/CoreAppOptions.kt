/*
 * Options one core app is built with; only applicationId and apiKey must be non-null.
 */
package appcore

class CoreAppOptions(
    @JvmField val applicationId: String,
    @JvmField val apiKey: String,
    @JvmField val databaseUrl: String?,
    @JvmField val gaTrackingId: String?,
    @JvmField val gcmSenderId: String?,
    @JvmField val storageBucket: String?,
    @JvmField val projectId: String?
)
