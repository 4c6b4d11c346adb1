package unnamed

/**
 * A mutable list whose [removeAt] delegates to [takeAt]
 * and whose size is given by [count].
 */
@SinceKotlin("1.1")
abstract class IndexedList<E> : java.util.AbstractList<E>(), ListMarker {
    abstract fun takeAt(index: Int): E

    abstract val count: Int

    final override fun removeAt(index: Int): E {
        return takeAt(index)
    }

    final override val size: Int
        get() = count

}
