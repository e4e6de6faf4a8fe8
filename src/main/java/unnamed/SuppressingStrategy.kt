/*
 * Records a second exception by attaching it to the cause as a suppressed exception.
 */
package unnamed

public open class SuppressingStrategy : BaseSuppressingStrategy() {
    public override fun suppress(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
