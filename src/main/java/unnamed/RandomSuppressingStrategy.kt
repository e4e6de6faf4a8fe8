package unnamed

import kotlin.random.Random

public open class RandomSuppressingStrategy : SuppressingStrategy() {
    /**
     * Every call creates a fresh PerThreadRandom; no instance is shared.
     */
    public override fun newRandom(): Random {
        return PerThreadRandom()
    }
}
