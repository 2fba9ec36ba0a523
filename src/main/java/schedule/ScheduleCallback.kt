/*
 * Receives null when scheduling succeeded, else the exception that stopped it.
 */
package schedule

fun interface ScheduleCallback {
    fun onScheduled(error: Exception?)
}
