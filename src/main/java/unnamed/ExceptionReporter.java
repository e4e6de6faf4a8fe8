package unnamed;

import androidx.annotation.Nullable;

/**
 * Reports a caught exception.
 */
public interface ExceptionReporter {

    /**
     * @param message   message describing the error
     * @param throwable exception caught
     */
    void reportException(@Nullable String message, @Nullable Throwable throwable);
}
