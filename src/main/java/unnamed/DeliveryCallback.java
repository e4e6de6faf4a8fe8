/*
 * Delivers one successful result to every request waiting on the same cache key, wrapping it in a
 * NetworkResponse per request.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The result and its source RequestInfo are captured at construction and shared by every delivery.
 */
public class DeliveryCallback<T> extends ResponseCallback {
    public T cbResponse;
    public RequestInfo cbRequest;
    public boolean success;

    public DeliveryCallback(T cbResponse, RequestInfo cbRequest, boolean success) {
        this.cbResponse = cbResponse;
        this.cbRequest = cbRequest;
        this.success = success;
    }

    @Override
    public String getName() {
        return "success";
    }

    @Override
    public void deliver(NetworkRequest netReq) {
        String requestId = netReq.getCacheKey();
        Map<String, List<NetworkRequest>> m = netReq.dispatcher.pendingRequests;
        // Requests that share this cache key are parked in the dispatcher's pendingRequests map
        // under that key.
        List<NetworkRequest> reqq = m.get(requestId);

        if (reqq == null) {
            // No waiting list: only the delivering request is answered.
            dispatchResult(netReq);
        } else {
            // Holding the list's lock while iterating, clearing and unmapping keeps the same
            // waiters from being served twice.
            synchronized (reqq) {
                for (NetworkRequest reqs : reqq) {
                    dispatchResult(reqs);
                }
                reqq.clear();
                m.remove(requestId);
            }
        }
    }


    public final void dispatchResult(NetworkRequest req) {
        ResponseListener copyListener = req.listener;
        // Requests with no listener are skipped silently.
        if (copyListener == null) {
            return;
        }
        NetworkResponse<T> myRes = new NetworkResponse<T>();
        myRes.result = cbResponse;
        // Raw bytes come from the shared request info, or stay null when there is none.
        myRes.rawData = cbRequest == null ? null : ((RequestInfoImpl) cbRequest).data;
        myRes.url = req.url;
        myRes.params = req.params;
        myRes.attributes = req.attributes;
        myRes.extras = req.extras;
        copyListener.onSuccess(myRes);
    }
}
