package unnamed;

/**
 * A callback handed the result of some work.
 */
public interface ResultCallback<T> {

    void invoke(T result);
}
