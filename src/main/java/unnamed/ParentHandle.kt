package unnamed

/**
 * The parent of an [ActivityHandle]: what a handle is attached to.
 */
interface ParentHandle
