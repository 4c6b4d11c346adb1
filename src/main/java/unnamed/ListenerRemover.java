package unnamed;

import com.baidu.ar.npc.ArBridge;

import java.util.Iterator;

/**
 * A Runnable that, when run, walks the bridge's collection and removes every entry whose o0OooooO
 * field is the stored listener object.
 */
public class ListenerRemover implements Runnable {
    public final ArBridge.o0OooooO listener;
    public final ArBridge bridge;

    public ListenerRemover(ArBridge arBridge, ArBridge.o0OooooO listener) {
        bridge = arBridge;
        this.listener = listener;
    }

    @Override
    public void run() {
        Iterator it = ArBridge.oOooOO0o(bridge).iterator();
        while (it.hasNext()) {
            // Matches by reference identity, not equals. Removing through the iterator avoids a
            // ConcurrentModificationException. If nothing matches, nothing changes.
            if (((ArBridge.ooO0o0OO) it.next()).o0OooooO == listener) {
                it.remove();
            }
        }
    }
}
