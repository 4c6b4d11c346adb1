/*
 * Stand-in for the outside library that SingletonManager sets up: no registry serves it and the
 * app holds no part of it, so there is nothing to set up.
 */
package unnamed;

public final class ManagerSetup {

    private ManagerSetup() {
    }

    public static void init() {
    }
}
