package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.oO0O00OO

/**
 * Channel that buffers at most one element. A newly sent element replaces the buffered one,
 * and the replaced element is passed to the undelivered-element handler, if any.
 * While the buffer is empty, a sent element is handed directly to a waiting receiver.
 */
open class ConflatedChannel<E>(
    onUndeliveredElement: ExceptionHandler<in E, UnitResult>?
) : AbstractChannel<E>(
    onUndeliveredElement
) {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var bufferedValue: Any? = ChannelConstants.EMPTY // Guarded by lock

    // The lock is held when this method is called.
    // Returns the exception thrown by the undelivered-element handler for the replaced value, if any.
    @Suppress("UNCHECKED_CAST")
    fun replaceBufferedValue(update: Any?): UndeliveredElementException? {
        var result: UndeliveredElementException? = null
        val bufferedValue = this.bufferedValue
        if (bufferedValue !== ChannelConstants.EMPTY) {
            result = oo0o0Ooo?.let { oO0O00OO(it, bufferedValue as E) }
        }
        this.bufferedValue = update
        return result
    }

    override fun o0OO000o(): String = "(value=$bufferedValue)"

    override fun o0OO0oOO(receive: SendReceiver<in E>): Boolean = lock.withLock { super.o0OO0oOO(receive) }

    override fun o0ooOooo(select: Selector<*>): Any? = lock.withLock {
        val value = bufferedValue
        if (value === ChannelConstants.EMPTY) return@withLock oOooOO0o() ?: ChannelConstants.POLL_FAILED
        if (!select.trySelect()) return@withLock SelectFailure.alreadySelected()
        bufferedValue = ChannelConstants.EMPTY
        return@withLock value
    }

    override fun oO00o0oo(element: E): Any {
        var receive: SendableMessageNode<E>? = null
        lock.withLock {
            // check for closed
            val closed = oOooOO0o()
            if (closed != null) return closed
            // with an empty buffer, try to hand the element to a waiting receiver
            if (bufferedValue === ChannelConstants.EMPTY) {
                take@ while (true) {
                    val result = o000OO0O() ?: break@take
                    if (result !is ClosedToken<*>) {
                        val token = result.tryResume(element, null)
                        if (token != null) {
                            if (DebugFlags.assertionsEnabled() && token !== TryResult.RESUME_TOKEN) {
                                throw AssertionError()
                            }
                            receive = result
                            break@take
                        }
                    } else return result
                }
                if (receive != null) { return@withLock } // offered successfully to a waiting receiver
            }
            // Try to buffer
            val undeliveredElementException = replaceBufferedValue(element)
            if (undeliveredElementException != null) throw undeliveredElementException // crash in onUndeliveredElement
            return ChannelConstants.OFFER_SUCCESS
        }
        // notify the receiver outside the lock
        receive!!.completeResume(element)
        return receive!!.offerResult()
    }

    override fun oOOOOoO(): Any? = lock.withLock {
        val value = bufferedValue
        if (value === ChannelConstants.EMPTY) return@withLock oOooOO0o() ?: ChannelConstants.POLL_FAILED
        bufferedValue = ChannelConstants.EMPTY
        return@withLock value
    }

    override fun oOoOoooO(wasClosed: Boolean) {
        var undeliveredElementException: UndeliveredElementException? = null
        lock.withLock {
            undeliveredElementException = replaceBufferedValue(ChannelConstants.EMPTY)
        }
        super.oOoOoooO(wasClosed)
        if (undeliveredElementException != null) throw undeliveredElementException!!
    }

    final override fun ooOoo0O(): Boolean = bufferedValue === ChannelConstants.EMPTY

    final override fun o000Ooo0(): Boolean = false

    final override fun oO00O0oO(): Boolean = false

    final override fun oooOo00(): Boolean = false
}
