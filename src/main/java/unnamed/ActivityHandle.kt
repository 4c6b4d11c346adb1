/*
 * Exposes whether an activity is active and its optional parent handle.
 */
package unnamed

interface ActivityHandle {
    val isActive: Boolean
    val parentHandle: ParentHandle?
}
