package okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * RequestCall.execute calls parseNetworkResponse on a worker thread. It then delivers one outcome
 * on the main thread, or none once the call is cancelled.
 */
public abstract class Callback<T> {

    /**
     * Worker thread: turns a successful (2xx) HTTP response into the result. Throwing reports onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * Main thread: no reply, an HTTP error status, or a reply that could not be read.
     */
    public abstract void onError(Call call, Exception e, int id);

    /**
     * Main thread: the result of parseNetworkResponse.
     */
    public abstract void onResponse(T response, int id);
}
