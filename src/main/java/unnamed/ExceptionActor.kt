/*
 * An actor whose exception handler passes each exception to ExceptionReporter with its context and
 * returns true to mark it handled.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

open class ExceptionActor(
    parentContext: CoroutineContext,
    active: Boolean
) : AbstractActor<UnitResult>(parentContext, active) {
    override fun handleException(exception: Throwable): Boolean {
        ExceptionReporter.report(context, exception)
        return true
    }
}
