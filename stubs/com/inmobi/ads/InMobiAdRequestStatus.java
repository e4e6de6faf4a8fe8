// Stand-in for the InMobi SDK (com.inmobi.monetization 10.0.x), not served here: a request's status.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public enum StatusCode { AD_ACTIVE, NO_FILL, NETWORK_UNREACHABLE, REQUEST_INVALID, INTERNAL_ERROR }

    private final StatusCode code;
    /** The status's message. */
    public String b;

    public InMobiAdRequestStatus(StatusCode code) {
        this.code = code;
        this.b = code.name();
    }

    public InMobiAdRequestStatus setCustomMessage(String message) {
        b = message;
        return this;
    }

    public StatusCode getStatusCode() {
        return code;
    }
}
