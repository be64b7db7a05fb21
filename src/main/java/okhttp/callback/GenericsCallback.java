package okhttp.callback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Reads the server's reply envelope {"code": "200", "msg": "...", "data": {...}}.
 * code "200" (string or number): data is turned into T by the serializator and passed to
 * onResponse (null when data is missing or null). Any other code: onResponseErrCode(code, msg)
 * (msg "" when missing). A body that is not such a JSON object goes to onError.
 * T is taken from the subclass's type argument, e.g. new GenericsCallback&lt;LoginInfo&gt;(..) {}.
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    public static final String SUCCESS_CODE = "200";

    public IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    /**
     * Main thread: the server answered with a code other than SUCCESS_CODE.
     */
    public abstract void onResponseErrCode(String code, String... msgs);

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String body = response.body().string();
        // Malformed text throws JsonSyntaxException and a non-object body throws
        // IllegalStateException; RequestCall reports both through onError.
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        // A numeric 200 reads back as the text "200" through getAsString, so it matches
        // SUCCESS_CODE just as the string form does.
        String code = asString(reply.get("code"));
        if (!SUCCESS_CODE.equals(code)) {
            String msg = asString(reply.get("msg"));
            // A missing code or msg becomes "", so onResponseErrCode never receives null.
            throw new ErrCodeException(code == null ? "" : code, msg == null ? "" : msg);
        }
        JsonElement data = reply.get("data");
        if (data == null || data.isJsonNull())
            return null;
        // Needs a direct subclass with a concrete class argument. A raw subclass fails the
        // ParameterizedType cast, and an argument like List<X> fails the Class cast; both surface
        // as onError.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Class<T> entityClass = (Class<T>) type;
        // data is serialised back to text because the serializator takes a JSON string.
        return mGenericsSerializator.transform(data.toString(), entityClass);
    }

    /**
     * Strings and numbers give their text, objects and arrays give their JSON, and null or missing
     * gives null.
     */
    private static String asString(JsonElement e) {
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    /**
     * Thrown by parseNetworkResponse for a reply with a non-success code; RequestCall hands it to
     * onResponseErrCode.
     */
    public static class ErrCodeException extends Exception {
        public final String code;
        public final String msg;

        public ErrCodeException(String code, String msg) {
            super("code " + code + ": " + msg);
            this.code = code;
            this.msg = msg;
        }
    }
}
