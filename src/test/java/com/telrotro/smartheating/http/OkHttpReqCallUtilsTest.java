/*
 * Checks OkHttpReqCallUtils.login and a raw OkHttpUtils.postJson against the sign-in server set up
 * by TestEnv.signIn. Result decodes bodies into LoginInfo through JsonGenericsSerializator and
 * records which of its three callbacks ran. onResponse handles a decoded success,
 * onResponseErrCode a reply carrying an error code, and onError a failed request. await polls
 * until a callback has run, then asserts that exactly one did.
 */
package com.telrotro.smartheating.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.telrotro.smartheating.TestEnv;
import com.telrotro.smartheating.bean.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import okhttp.OkHttpUtils;
import okhttp.callback.GenericsCallback;
import okhttp3.Call;

/** The okhttp helper's JSON post and its three outcomes, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpReqCallUtilsTest {

    /** Records the one callback that ran (on the main looper). */
    private static class Result extends GenericsCallback<LoginInfo> {
        LoginInfo info;
        String errCode, errMsg;
        Exception error;
        int calls;

        Result() {
            super(new JsonGenericsSerializator());
        }

        @Override
        public void onResponseErrCode(String code, String... msgs) {
            // Only the first message is kept; with no messages, msgs[0] would throw.
            errCode = code;
            errMsg = msgs[0];
            calls++;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
            calls++;
        }

        @Override
        public void onResponse(LoginInfo response, int id) {
            info = response;
            calls++;
        }

        /**
         * Polls for up to 5 s; requiring calls to be exactly 1 also catches a second callback that
         * ran before the wait ended.
         */
        Result await() throws InterruptedException {
            TestEnv.waitFor(() -> calls > 0, 5000);
            assertEquals(1, calls);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestEnv.signIn();
    }

    @Test
    public void loginPostsTheAccountAndReadsTheReply() throws Exception {
        Result ok = new Result();
        OkHttpReqCallUtils.get().login("installer", "install123").execute(ok);
        ok.await();
        assertEquals("安装员", ok.info.getName());
        assertEquals("1001", ok.info.getAccountId());
        assertEquals("installer", ok.info.getAccount());
        assertEquals("1", ok.info.getAccountType());

        Result wrong = new Result();
        OkHttpReqCallUtils.get().login("installer", "nope").execute(wrong);
        wrong.await();
        // A wrong password yields no LoginInfo; the server's code and message arrive through
        // onResponseErrCode instead.
        assertNull(wrong.info);
        assertEquals("500", wrong.errCode);
        assertEquals("密码错误", wrong.errMsg);
    }

    @Test
    public void serverDownReportsOnError() throws Exception {
        int port;
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so the post fails and onError runs.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Result down = new Result();
        OkHttpUtils.postJson("http://127.0.0.1:" + port + "/heating/web/base/login").addJson("{}").build().execute(down);
        down.await();
        assertNotNull(down.error);
        assertNull(down.info);
        assertNull(down.errCode);
    }
}
