package unnamed

/**
 * A callback that is handed a value (or null when there is none) and answers a result.
 */
fun interface ExceptionHandler<A, R> {

    fun invoke(value: A): R
}
