package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers of the app's work (an obfuscated name the callers use).
 */
public final class x44 {

    private x44() {
    }

    /** The dispatcher of blocking work: databases, files. */
    public static CoroutineDispatcher oO00OoO0() {
        return Dispatchers.getIO();
    }
}
