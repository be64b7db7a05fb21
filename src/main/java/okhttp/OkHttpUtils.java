package okhttp;

import java.util.HashMap;

import okhttp.builder.PostJsonBuilder;
import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the shared OkHttpClient and the headers sent with every request.
 */
public class OkHttpUtils {

    /**
     * The instance is read outside the lock at the end of initClient, and volatile keeps that read
     * current.
     */
    private static volatile OkHttpUtils mInstance;

    private final OkHttpClient mOkHttpClient;
    private final HashMap<String, String> mHeaders = new HashMap<>();

    public OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /**
     * Installs client (the Application does this at start). A null client keeps the current
     * instance, or creates one with a default client.
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        synchronized (OkHttpUtils.class) {
            // Every non-null client makes a new instance, and the new instance starts with no
            // headers.
            if (mInstance == null || okHttpClient != null)
                mInstance = new OkHttpUtils(okHttpClient);
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public static PostJsonBuilder postJson(String url) {
        return new PostJsonBuilder(url);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Replaces the headers added to every request (a request's own headers() win on equal names).
     */
    public synchronized void setHeader(HashMap<String, String> headers) {
        // headers must not be null, since putAll(null) throws NullPointerException.
        mHeaders.clear();
        mHeaders.putAll(headers);
    }

    public synchronized HashMap<String, String> getHeaders() {
        // Returns a copy, so callers change the shared headers only through setHeader.
        return new HashMap<>(mHeaders);
    }

    /**
     * Cancels the queued and running calls whose request tag equals tag; their callbacks are not run.
     */
    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            // tag.equals is called on the argument, so tag must not be null; requests without a
            // tag never match.
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
    }
}
