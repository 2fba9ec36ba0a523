package app.task

// The options handed in from the Dart side for one app.
class AppOptions(
    @JvmField val apiKey: String?,
    @JvmField val appId: String?,
    @JvmField val databaseUrl: String?,
    @JvmField val trackingId: String?,
    @JvmField val messagingSenderId: String?,
    @JvmField val storageBucket: String?,
    @JvmField val projectId: String?,
    @JvmField val authDomain: String?
)
