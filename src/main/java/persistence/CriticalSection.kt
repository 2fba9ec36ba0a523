/*
 * Work passed to runCriticalSection; its return value becomes that call's result.
 */
package persistence

fun interface CriticalSection {
    fun execute(): Any?
}
