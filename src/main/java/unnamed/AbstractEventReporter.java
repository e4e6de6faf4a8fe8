/*
 * Forwards events to the held dispatcher's b method, stamping each with System.currentTimeMillis()
 * taken at the moment of the call.
 */
package unnamed;

import com.ironsource.mediationsdk.adunit.b.b;
import com.ironsource.mediationsdk.adunit.b.d;

import java.util.Map;

public abstract class AbstractEventReporter {
    public final d dispatcher;

    public AbstractEventReporter(d dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void sendEvent(b event) {
        // With no parameters, null goes where sendEventWithParams passes its map.
        this.dispatcher.b(event, null, System.currentTimeMillis());
    }

    public final void sendEventWithParams(b event, Map<String, Object> params) {
        this.dispatcher.b(event, params, System.currentTimeMillis());
    }
}
