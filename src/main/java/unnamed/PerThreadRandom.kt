/*
 * Gives each thread its own java.util.Random, created on that thread's first access by the
 * ThreadLocal's initialValue.
 */
package unnamed

import java.util.Random

class PerThreadRandom : DelegatingRandom() {

    private val implStorage = RandomThreadLocal()

    override val impl: Random get() = implStorage.get() as Random

    class RandomThreadLocal : ThreadLocal<Any>() {
        public override fun initialValue(): Any = Random()
    }
}
