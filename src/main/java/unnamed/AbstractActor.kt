package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine whose failure is handed to [handleException] (true: it was dealt with).
 */
@OptIn(InternalCoroutinesApi::class)
abstract class AbstractActor<T>(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(parentContext, true, active) {

    open fun handleException(exception: Throwable): Boolean = false

    override fun handleJobException(exception: Throwable): Boolean = handleException(exception)
}

/**
 * Hands a coroutine's failure to the context's exception handler (or the thread's).
 */
object ExceptionReporter {
    @OptIn(InternalCoroutinesApi::class)
    fun report(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}
