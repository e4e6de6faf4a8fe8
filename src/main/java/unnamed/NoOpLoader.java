/*
 * Ignores its loader argument; calling it has no effect.
 */
package unnamed;

public final class NoOpLoader {

    public static void discard(com.yandex.mobile.ads.impl.gb.f loader) {
        // do nothing
    }

}
