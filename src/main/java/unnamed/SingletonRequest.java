package unnamed;

/**
 * A request that SingletonManager processes.
 */
public class SingletonRequest {
}
