/*
 * Base for turning events into JSON text. Subclasses supply the category, ad type and events
 * message. Shared code turns one event into a JSON object and wraps an events array in a per-call
 * copy of baseJson.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventFormatter
{
    public JSONObject baseJson;
    public int adFormat;
    public String label;
    
    public static JSONObject toJsonObject(final com.ironsource.mediationsdk.a.c c) {
        JSONObject obj = null;
        try {
            // Empty c() text starts a fresh object. Otherwise that text is parsed, and the eventId
            // and timestamp keys written next replace any keys with those names.
            if (!TextUtils.isEmpty(c.c())) {
                obj = new JSONObject(c.c());
            }
            else {
                obj = new JSONObject();
            }
            obj.put("eventId", c.a());
            obj.put("timestamp", c.b());
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            // A parse or put failure returns null rather than a partly built object.
            obj = null;
        }
        return obj;
    }
    
    public abstract String buildEventsMessage(final ArrayList<com.ironsource.mediationsdk.a.c> p0, final JSONObject p1);
    
    public abstract String getCategory();
    
    public abstract String getAdType();

    public final String buildPayload(final JSONArray jsonArray) {
        try {
            if (this.baseJson != null) {
                // Copying through toString keeps the timestamp and events array out of baseJson
                // itself, so repeated calls start from the same base.
                final JSONObject jsonObject = new JSONObject(this.baseJson.toString());
                jsonObject.put("timestamp", IronSourceUtils.getTimeStamp());
                String s;
                // Format 2 stores the array under "InterstitialEvents"; every other value uses
                // "events".
                if (this.adFormat == 2) {
                    s = "InterstitialEvents";
                }
                else {
                    s = "events";
                }
                jsonObject.put(s, jsonArray);
                return jsonObject.toString();
            }
        }
        catch (Exception ex) {}
        // A null baseJson or any exception gives an empty string, never null.
        return "";
    }
}
