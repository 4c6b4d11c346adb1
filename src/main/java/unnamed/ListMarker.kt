package unnamed

/**
 * Marks a list that can be changed in place ([IndexedList]).
 */
interface ListMarker
