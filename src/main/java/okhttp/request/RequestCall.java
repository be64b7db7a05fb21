/*
 * Turns a PostJsonBuilder into an OkHttp POST with a JSON body, the common headers and the
 * request's own headers, enqueues it on the shared client, and routes the outcome to one callback
 * method on the main thread. Network failures, non-2xx statuses and parse failures go to onError,
 * a GenericsCallback code error goes to onResponseErrCode, and a parsed result goes to onResponse.
 */
package okhttp.request;

import java.io.IOException;
import java.util.Map;

import okhttp.OkHttpUtils;
import okhttp.builder.PostJsonBuilder;
import okhttp.callback.Callback;
import okhttp.callback.GenericsCallback;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import utils.ThreadUtils;

/**
 * A built request; execute sends it asynchronously and runs the callback on the main thread.
 */
public class RequestCall {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    public final PostJsonBuilder builder;
    // Passed to the callbacks; no request here sets its own.
    public final int id = 0;

    public RequestCall(PostJsonBuilder builder) {
        this.builder = builder;
    }

    public <T> void execute(final Callback<T> callback) {
        // The builder's tag is attached to the request, and builder.json becomes the body text
        // even when it is empty.
        Request.Builder rb = new Request.Builder().url(builder.url).tag(builder.tag)
                .post(RequestBody.create(MEDIA_TYPE_JSON, builder.json));
        // Common headers first, so the request's own headers replace them.
        for (Map.Entry<String, String> e : OkHttpUtils.getInstance().getHeaders().entrySet())
            rb.header(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : builder.headers.entrySet())
            rb.header(e.getKey(), e.getValue());

        OkHttpUtils.getInstance().getOkHttpClient().newCall(rb.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(call, () -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful())
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    // This runs on OkHttp's worker thread, so the body is read here and only the
                    // delivery moves to the main thread.
                    final T result = callback.parseNetworkResponse(response, id);
                    deliver(call, () -> callback.onResponse(result, id));
                } catch (final GenericsCallback.ErrCodeException e) {
                    // This catch must come before the Exception catch, or the compiler rejects it;
                    // the code and msg are passed on without the id.
                    deliver(call, () -> ((GenericsCallback<?>) callback).onResponseErrCode(e.code, e.msg));
                } catch (final Exception e) {
                    deliver(call, () -> callback.onError(call, e, id));
                } finally {
                    // Closes the response on every path, including the throw for an error status,
                    // and only after the body has been read.
                    response.close();
                }
            }
        });
    }

    private static void deliver(final Call call, final Runnable r) {
        ThreadUtils.runUIThread(() -> {
            // A call cancelled with OkHttpUtils.cancelTag reports nothing.
            if (!call.isCanceled())
                r.run();
        });
    }
}
