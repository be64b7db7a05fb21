package okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and URL and the reply status (showResponse is not used). Bodies are
 * not logged (the login body holds the password).
 */
public class LoggerInterceptor implements Interceptor {

    public final String tag;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, request.method() + " " + request.url());
        // An IOException from proceed passes through, so no reply line is logged for that request.
        Response response = chain.proceed(request);
        // Only the status line is logged, which leaves the body unread for the callback to
        // consume.
        Log.d(tag, response.code() + " " + response.message() + " <- " + request.url());
        return response;
    }
}
