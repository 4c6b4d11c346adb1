/*
 * A collector that accepts any value but throws NullPointerException on every emit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ValueCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
