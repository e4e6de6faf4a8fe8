/*
 * Pairs a subscriber object with one subscriber method. Equality and hashing cover both parts, so
 * holders can act as keys in hashed collections.
 */
package unnamed;

import org.greenrobot.eventbus.SubscriberMethod;

public final class ListenerHolder {
    /**
     * Volatile, so a change to this flag made on one thread is seen by others without locking.
     */
    public volatile boolean active;
    public final Object key;
    public final SubscriberMethod listenerInfo;

    public ListenerHolder(Object obj, SubscriberMethod listenerInfo) {
        this.key = obj;
        this.listenerInfo = listenerInfo;
        this.active = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ListenerHolder) {
            ListenerHolder listenerHolder = (ListenerHolder) obj;
            // Keys compare by reference, so two distinct keys count as different holders even when
            // they are equal by equals.
            if (this.key == listenerHolder.key && this.listenerInfo.equals(listenerHolder.listenerInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Throws if the key is null.
        return this.listenerInfo.hashCode() + this.key.hashCode();
    }
}
