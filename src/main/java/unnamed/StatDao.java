package unnamed;

/**
 * The DAO of the statistics cache ({@code StatDatabase}).
 */
public interface StatDao {
}
