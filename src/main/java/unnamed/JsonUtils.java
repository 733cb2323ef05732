package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

public final class JsonUtils {

    /**
     * Null for JSON that does not parse into the type.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A null value is kept as JSON null, so the key is always present.
     */
    public static void putString(JSONObject object, String key, String value) throws JSONException {
        object.put(key, value == null ? JSONObject.NULL : value);
    }
}
