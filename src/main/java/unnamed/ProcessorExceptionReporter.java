/*
 * Forwards reported messages and throwables to an ExceptionProcessor built from the context with a
 * ProcessorCallback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public class ProcessorExceptionReporter implements ExceptionReporter {

    @NonNull
    public final ExceptionProcessor processor;

    public ProcessorExceptionReporter(@NonNull ReporterConfig loggerConfiguration,
                               @NonNull Context context) throws Throwable {
        // The constructor declares Throwable, so callers must handle a failed setup.
        processor = new ExceptionProcessor(context, new ProcessorCallback());
    }

    @Override
    public void reportException(@Nullable String message, @Nullable Throwable exception) {
        // Failures inside the processor are swallowed, so reporting never throws to the caller.
        try {
            processor.onException(message, exception);
        } catch (Throwable ignored) {
        }
    }
}
