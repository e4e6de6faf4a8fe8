/*
 * Callback contract for handing a non-null Bundle of data to a receiver.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface DataReporter
{
    void reportData(@NonNull Bundle data);
}
