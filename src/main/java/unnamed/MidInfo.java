/*
 * Holds a user id, machine code, machine id and timestamp, and toString serialises them into one
 * JSON object under the short keys ui, mc, mid and ts.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class MidInfo {
    public String userId = null;
    public String machineCode = null;
    public String machineId = "0";
    public long timestamp = 0;

    @Override
    public final String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            JsonUtils.putString(jsonObject, "ui", userId);
            JsonUtils.putString(jsonObject, "mc", machineCode);
            JsonUtils.putString(jsonObject, "mid", machineId);
            jsonObject.put("ts", timestamp);
        } catch (JSONException e) {
            Log.w("MID", e);
        }
        return jsonObject.toString();
    }
}
