package unnamed

class LongFlow : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        throw NullPointerException()
    }
}
