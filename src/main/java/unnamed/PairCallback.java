/*
 * Callback that receives two int values when they change.
 */
package unnamed;

public interface PairCallback {
    void onValuesChanged(int first, int second);
}
