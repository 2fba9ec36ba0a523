/*
 * Stores queued transport events in a SQLite table and runs callers' work inside one write
 * transaction; PersistEventTask inserts an event through both.
 */
package persistence

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.json.JSONObject
import transport.BackendContext
import transport.TransportEvent

// The events waiting for upload, one row each.
class SqlEventStore(context: Context) : SQLiteOpenHelper(context, "events.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, payload TEXT NOT NULL, metadata TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Returns the new row id; a failed insert throws SQLException instead of returning -1.
     */
    fun persist(context: BackendContext, event: TransportEvent): Long = writableDatabase.insertOrThrow("events", null, ContentValues().apply {
        put("backend_name", context.backendName)
        put("payload", event.payload)
        // Metadata is stored as one JSON object text, e.g. {"k":"v"}.
        put("metadata", JSONObject(event.metadata).toString())
    })

    // Runs section in one transaction, which is rolled back when it throws.
    fun runCriticalSection(section: CriticalSection): Any? {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Success is marked only once execute returns, so endTransaction commits then and
            // rolls back on a throw.
            return section.execute().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }
}
