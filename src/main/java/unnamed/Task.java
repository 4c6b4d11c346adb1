package unnamed;

/**
 * A piece of work to run later, giving back its result.
 */
public interface Task<R> {

    R invoke();
}
