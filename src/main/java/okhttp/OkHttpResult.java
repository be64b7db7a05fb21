package okhttp;

import com.google.gson.JsonObject;

public class OkHttpResult {

    /**
     * Builds a JSON object text from key, value, key, value, ... e.g. ("a", "1", "b", "2") gives
     * {"a":"1","b":"2"}. A trailing key without a value is ignored.
     */
    public static String getPostJsonStr(String... keyValues) {
        JsonObject json = new JsonObject();
        // An empty call gives {}; a repeated key keeps its last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2)
            json.addProperty(keyValues[i], keyValues[i + 1]);
        return json.toString();
    }
}
