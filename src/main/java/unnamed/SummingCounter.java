package unnamed;

/**
 * Implementations accumulate increments, and sum returns the running total.
 */
public  interface SummingCounter {
    /** Increments the counter. */
    void increment();

    /** Increments the counter by {@code n}. */
    void add(long n);

    /** Returns the current value. */
    long sum();
}
