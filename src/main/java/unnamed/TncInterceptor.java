/*
 * Rewrites each request's host to a mapped IP, sends it down the chain and records the outcome in
 * this interceptor's TncHostState slot from CacheRegistry. First, off the main thread, the slot's
 * listener is initialized or checked for updates. A host is rewritten only while its mapped IP has
 * fewer than three failures. Exceptions and counted HTTP error codes raise counters whose
 * TncConfig thresholds trigger requestUpdate and a reset, while 2xx or 3xx responses clear them.
 * If the first proceed threw, the request is sent once more.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public class TncInterceptor implements Interceptor {

  /**
   * Selects the CacheRegistry slot that every lookup below reads and updates.
   */
  public int tncId;

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request request = realChain.request;
    TncHostState tncHostState = CacheRegistry.getInstance().getOrCreateSlot(tncId);
    if (CacheRegistry.getInstance().getOrCreateSlot(tncId).listener != null) {
      TncListener tncListener =
          CacheRegistry.getInstance().getOrCreateSlot(tncId).listener;
      // Runs only on a background thread, and any Throwable is swallowed so the request still
      // proceeds.
      if (!(Looper.myLooper() == Looper.getMainLooper())) {
        try {
          if (tncListener.initialized) {
            tncListener.checkUpdate();
          } else {
            tncListener.initialize();
          }
        } catch (Throwable e) {
        }
      }
    }

    // When no mapping applies this stays equal to targetUrl and the request is left untouched.
    String originUrl = ((RealRequest) request).builder.httpUrl.urlString;
    String targetUrl = originUrl;

    // Host mapping
    if (!TextUtils.isEmpty(originUrl)
        && !originUrl.contains("/network/get_network")
        && !originUrl.contains("/get_domains/v4")
        && !originUrl.contains("/ies/speed")) {

      String scheme = null;
      String host = null;
      // A malformed URL leaves scheme and host null, so mapping is skipped and the original URL is
      // sent.
      try {
        URL url = new URL(originUrl);
        scheme = url.getProtocol();
        host = url.getHost();
      } catch (Throwable e) {
        e.printStackTrace();
      }

      if (!TextUtils.isEmpty(scheme)
          && ("http".equals(scheme) || "https".equals(scheme))
          && !TextUtils.isEmpty(host)) {

        // 达到失败上限
        boolean overFailedNum = false;
        Map<String, String> hostMap = tncHostState.getHostMap();

        if (hostMap != null) {
          String ip = hostMap.get(host);
          if (!TextUtils.isEmpty(ip)) {
            // Three or more failures recorded under the mapped IP exhaust the mapping, and the
            // request keeps its original host.
            if (tncHostState.hostFailCounts.get(ip) != null
                && tncHostState.hostFailCounts.get(ip) >= 3) {
              overFailedNum = true;
              com.bytedance.sdk.component.e.d.b.a(
                  "TNCManager",
                  "handleHostMapping, TNC host faild num over limit: " + host);
            }
          }
        }

        if (overFailedNum) {
          com.bytedance.sdk.component.e.d.b.a("TNCManager", "handleHostMapping, TNC host faild num over limit: " + host);
        } else {

          if ((hostMap = tncHostState.getHostMap()) != null && hostMap.containsKey(host)) {
            String ip = hostMap.get(host);
            if (!TextUtils.isEmpty(ip)) {
              com.bytedance.sdk.component.e.d.b.a("TNCManager", "handleHostMapping, match, origin: " + originUrl);
              String originPrefix = scheme + "://" + host;
              String targetPrefix = StringConcat.concat(scheme, "://", ip);
              if (originUrl.startsWith(originPrefix)) {
                targetUrl = originUrl.replaceFirst(originPrefix, targetPrefix);
              }

              com.bytedance.sdk.component.e.d.b.a("TNCManager", "handleHostMapping, target: " + targetUrl);
            }
          } else {
            com.bytedance.sdk.component.e.d.b.a("TNCManager", "handleHostMapping, nomatch: " + host);
          }
        }
      }
    }

    if (!originUrl.equals(targetUrl)) {
      Request.Builder requestBuilder = new Request.Builder(request);
      requestBuilder.url(targetUrl);
      request = new RealRequest(requestBuilder);
    }

    Response response = null;

    // A thrown Exception is recorded below instead of propagating, and response stays null.
    try {
      response = realChain.proceed(request);
    } catch (Exception e) {
      TncHostState tncHostState2 =
          CacheRegistry.getInstance().getOrCreateSlot(tncId);
      // Locking the slot serializes counter updates across concurrent intercept calls on the same
      // slot.
      synchronized (tncHostState2) {
        URL url = null;
        // Errors count only when the request has a URL, the slot is enabled and
        // AppHelpers.isOnline reports a connection.
        if (((RealRequest) request).builder.httpUrl != null
            && (tncHostState2.enabled && com.adcolony.sdk.AppHelpers.isOnline(null, tncHostState2.context, true, 0))) {
          try {
            url = ((RealRequest) request).builder.httpUrl.toUrl();
          } catch (Exception e2) {
          }
          if (url != null) {
            String scheme = url.getProtocol();
            String host = url.getHost();
            String path = url.getPath();
            String ip = tncHostState2.getRequestIp(request);
            if ("http".equals(scheme) || "https".equals(scheme)) {
              TncConfig tncConfig = tncHostState2.getConfig();
              if (tncConfig != null) {
                com.bytedance.sdk.component.e.d.b.a(
                    "TNCManager",
                    "onError, url matched: "
                        + scheme
                        + "://"
                        + host
                        + "#"
                        + ip
                        + "# "
                        + tncHostState2.errorCount
                        + "#"
                        + tncHostState2.errorPaths.size()
                        + "#"
                        + tncHostState2.errorIps.size()
                        + " "
                        + tncHostState2.httpErrorCount
                        + "#"
                        + tncHostState2.httpErrorPaths.size()
                        + "#"
                        + tncHostState2.httpErrorIps.size());

                // errorPaths and errorIps act as sets, so their sizes count distinct paths and
                // IPs. Example: with thresholds 3, 2 and 1, failures on /a, /a and /b from one IP
                // give 3, 2 and 1, which triggers requestUpdate and a reset.
                tncHostState2.errorCount += 1;
                tncHostState2.errorPaths.put(path, 0);
                tncHostState2.errorIps.put(ip, 0);
                if (tncHostState2.errorCount >= tncConfig.errorCountThreshold
                    && tncHostState2.errorPaths.size() >= tncConfig.errorPathThreshold
                    && tncHostState2.errorIps.size() >= tncConfig.errorIpThreshold) {
                  com.bytedance.sdk.component.e.d.b.a(
                      "TNCManager",
                      "onError, url doUpate: " + scheme + "://" + host + "#" + ip);
                  tncHostState2.requestUpdate(false, 0);
                  tncHostState2.resetErrorCounts();
                }

                // Recorded on every counted error, whether or not thresholds were reached.
                tncHostState2.recordHostFailure(host);
              }
            }
          }
        }
      }
    }

    TncHostState tncHostState3 =
        CacheRegistry.getInstance().getOrCreateSlot(tncId);
    synchronized (tncHostState3) {
      URL url = null;
      // Skipped when the first attempt threw, leaving response null, or when the slot is disabled
      // or offline.
      if (response != null
          && (tncHostState3.enabled && com.adcolony.sdk.AppHelpers.isOnline(null, tncHostState3.context, true, 0))) {
        try {
          url = ((RealRequest) request).builder.httpUrl.toUrl();
        } catch (Exception e) {
        }
        if (url != null) {
          String scheme = url.getProtocol();
          String host = url.getHost();
          String path = url.getPath();
          String dottedDecimal = tncHostState3.getRequestIp(request);
          int statusCode = response.code();
          if (("http".equals(scheme) || "https".equals(scheme))
              && !TextUtils.isEmpty(dottedDecimal)) {
            com.bytedance.sdk.component.e.d.b.a(
                "TNCManager",
                "onResponse, url: "
                    + scheme
                    + "://"
                    + host
                    + "#"
                    + dottedDecimal
                    + "#"
                    + statusCode);

            TncConfig tncConfig = tncHostState3.getConfig();
            // handleResponse runs only when the config enables it, before status checks.
            if (tncConfig != null && tncConfig.responseHandlingEnabled) {
              tncHostState3.handleResponse(response, host);
            }

            if (tncConfig != null) {
              com.bytedance.sdk.component.e.d.b.a(
                  "TNCManager",
                  "onResponse, url matched: "
                      + scheme
                      + "://"
                      + host
                      + "#"
                      + dottedDecimal
                      + "#"
                      + statusCode
                      + " "
                      + tncHostState3.errorCount
                      + "#"
                      + tncHostState3.errorPaths.size()
                      + "#"
                      + tncHostState3.errorIps.size()
                      + " "
                      + tncHostState3.httpErrorCount
                      + "#"
                      + tncHostState3.httpErrorPaths.size()
                      + "#"
                      + tncHostState3.httpErrorIps.size());
              if (statusCode > 0) {
                // Only codes outside 200..399 can count; zero or negative codes are skipped.
                if (statusCode < 200 || statusCode >= 400) {
                  // Codes outside 100..999 and configured codes are not counted as failures.
                  boolean ignored = true;
                  // Codes 100..999 count unless their text appears in ignoredStatusCodes, a
                  // substring test: with "404,503", 503 is ignored and 500 counted. Codes of 1000
                  // and above stay ignored.
                  if (statusCode >= 100 && statusCode < 1000) {
                    ignored = false;
                    TncConfig codeConfig = tncHostState3.getConfig();
                    if (codeConfig != null
                        && !TextUtils.isEmpty(codeConfig.ignoredStatusCodes)
                        && codeConfig
                            .ignoredStatusCodes
                            .contains("" + statusCode)) {
                      ignored = true;
                    }
                  }

                  if (!ignored) {

                    tncHostState3.httpErrorCount++;
                    tncHostState3.httpErrorPaths.put(path, 0);
                    tncHostState3.httpErrorIps.put(dottedDecimal, 0);

                    // All three HTTP thresholds must be met before an update is requested and the
                    // counters are reset.
                    if (tncHostState3.httpErrorCount >= tncConfig.httpErrorCountThreshold
                        && tncHostState3.httpErrorPaths.size() >= tncConfig.httpErrorPathThreshold
                        && tncHostState3.httpErrorIps.size() >= tncConfig.httpErrorIpThreshold) {
                      com.bytedance.sdk.component.e.d.b.a(
                          "TNCManager",
                          "onResponse, url doUpdate: "
                              + scheme
                              + "://"
                              + host
                              + "#"
                              + dottedDecimal
                              + "#"
                              + statusCode);
                      tncHostState3.requestUpdate(false, 0);
                      tncHostState3.resetErrorCounts();
                    }

                    tncHostState3.recordHostFailure(host);
                  }
                } else {
                  // A success resets the counters if either error count is non-zero, so thresholds
                  // count only errors since the last success.
                  if (tncHostState3.errorCount > 0 || tncHostState3.httpErrorCount > 0) {
                    tncHostState3.resetErrorCounts();
                  }

                  // 更新失败数
                  if (!TextUtils.isEmpty(host) && tncHostState3.hostFailCounts.containsKey(host)) {
                    // Only hosts already present get their failure count zeroed; no entry is
                    // added.
                    tncHostState3.hostFailCounts.put(host, 0);
                  }
                }
              }
            }
          }
        }
      }
    }

    // Only after the first proceed threw: the same, possibly rewritten, request is resent, and any
    // exception now reaches the caller.
    if (response == null) {
      return realChain.proceed(request);
    }
    return response;
  }
}
