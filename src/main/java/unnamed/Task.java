package unnamed;

/**
 * A piece of work to run later; {@code R} names the result its callers declare, which is not used
 * (Kotlin callers hand in lambdas that give nothing back, Java ones lambdas that give null).
 */
public interface Task<R> {

    void invoke();
}
