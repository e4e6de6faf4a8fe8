/*
 * Abstract BaseRequest adding a set of names, a JSON object and a creation time.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class KeyedRequest extends BaseRequest {

  public final HashSet<String> names;
  public final JSONObject json;
  public final long createdAt;

  public KeyedRequest(BaseRequest.RequestBuilder builder, HashSet<String> names, JSONObject json, long createdAt) {
    super(builder);
    // Copied so later edits to the caller's set don't change this request.
    this.names = new HashSet<>(names);
    this.json = json;
    this.createdAt = createdAt;
  }
}
