package unnamed;

/**
 * Work to run again after the user asked to retry.
 */
public interface RetryAction {

    void invoke();
}
