/*
 * A Flow of Long whose collect throws NullPointerException without emitting any value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongFlow : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        throw NullPointerException()
    }
}
