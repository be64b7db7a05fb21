/*
 * Gathers the URL, tag, headers and JSON text of one POST; setters return the builder for
 * chaining, and build wraps the builder itself in a RequestCall that reads these fields.
 */
package okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp.request.RequestCall;

/**
 * A POST with a JSON body, made by OkHttpUtils.postJson(url).
 */
public class PostJsonBuilder {

    public final String url;
    public Object tag;
    public final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Sent as it is, so without addJson the POST carries an empty body.
     */
    public String json = "";

    public PostJsonBuilder(String url) {
        this.url = url;
    }

    public PostJsonBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostJsonBuilder headers(Map<String, String> headers) {
        this.headers.putAll(headers);
        return this;
    }

    public PostJsonBuilder addJson(String json) {
        this.json = json;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }
}
