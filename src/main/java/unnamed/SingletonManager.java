/*
 * Lazily builds one shared SingletonManager with double-checked locking. Building it runs
 * ManagerSetup.init() once, and process has an empty body.
 */
package unnamed;

public class SingletonManager {

    public volatile static SingletonManager instance;

    public SingletonManager() {
        ManagerSetup.init();
    }

    public static SingletonManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // constructing an instance.
            synchronized (SingletonManager.class) {
                if (instance == null) {
                    instance = new SingletonManager();
                }
            }
        }
        return instance;
    }

    public void process(SingletonRequest singletonRequest) {
    }

}
