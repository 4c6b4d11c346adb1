package unnamed;

/**
 * The result of work that gives none back (a task or callback answers it with null).
 */
public final class UnitResult {

    private UnitResult() {
    }
}
