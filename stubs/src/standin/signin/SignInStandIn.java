// Stand-in for the app's sign-in server, which is not rebuilt: an HTTP server on 127.0.0.1 that answers the login
// the app posts (NetConst.login and the factory-reset password check in OtherSettingAc: POST /heating/web/base/login,
// JSON body {account, password, method}) for the accounts in accounts.properties beside this file, with the reply
// envelope okhttp.callback.GenericsCallback reads: HTTP 200 and {"code":"200","msg":..,"data":{LoginInfo fields}}
// for a known account with the right password, {"code":"500","msg":<message>} for a wrong password or an unknown
// account (GenericsCallback.onResponseErrCode). It also answers GET on the H5 pages the web screens open
// (/floorheat_h5_web/orderManagement, constructionRecord, maintainRecord) with a minimal HTML page naming the path
// and query, and GET /floorheat_h5_web/timelineTask (TimeLineTaskActivity) with TIMELINE_TASK_PAGE, a small form for
// the task its query names whose save hands the task to the app's heatingWeb.saveTask. Point the app at it with the
// system properties smartheating.host, smartheating.resetHost and smartheating.h5Host = http://127.0.0.1:<port>.
package standin.signin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telrotro.smartheating.constant.UrlConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

public class SignInStandIn {
    private static final String DATA_FILE = "accounts.properties";
    /** Port of the app's own hosts (server.example:45280, heating.example:45280); used by main without an argument. */
    private static final int DEFAULT_PORT = 45280;
    private static final String H5_PREFIX = "/floorheat_h5_web/";
    private static final String[] H5_PAGES = {"orderManagement", "constructionRecord", "maintainRecord"};
    private static final String OK_CODE = "200";
    private static final String ERROR_CODE = "500";
    private static final String TIMELINE_TASK_PAGE_NAME = "timelineTask";
    /**
     * The timeline task form. Task type from the query's taskType (1 cyclic: start, end, open and close minutes;
     * else segments), prefilled from the query's mainTimeline when it is a task of that type; save calls
     * heatingWeb.saveTask with the task as JSON in MainTimeline's field names (temperature in tenths of a degree).
     */
    private static final String TIMELINE_TASK_PAGE = """
            <!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
            <title>timelineTask</title></head><body>
            <form onsubmit="save(); return false;">
            <p>目标温度 (ºC) <input id="temp" type="number" step="0.1" value="25" required></p>
            <div id="one"><p>开始 <input id="start" type="time" value="06:00" required>
            结束 <input id="end" type="time" value="22:00" required></p>
            <p>开启 (分钟) <input id="open" type="number" min="0" max="255" value="30" required>
            关闭 (分钟) <input id="close" type="number" min="0" max="255" value="30" required></p></div>
            <div id="two"><p>时段, 每行 HH:MM-HH:MM</p><textarea id="segments" rows="6">06:00-08:00</textarea></div>
            <p><button type="submit">保存</button>
            <button type="button" onclick="heatingWeb.goBack()">返回</button></p>
            </form>
            <script>
            var query = new URLSearchParams(location.search);
            var type = parseInt(query.get('taskType') || '1');
            var task = query.get('mainTimeline') ? JSON.parse(query.get('mainTimeline')) : null;
            function el(id) { return document.getElementById(id); }
            function hm(t) { return ('0' + t.hour).slice(-2) + ':' + ('0' + t.minute).slice(-2); }
            function time(s) { var p = s.trim().split(':'); return {hour: parseInt(p[0]), minute: parseInt(p[1])}; }
            el(type == 1 ? 'two' : 'one').style.display = 'none';
            if (task && task.taskType == type) {
              el('temp').value = task.targetTemperature / 10;
              if (type == 1 && task.taskOne) {
                el('start').value = hm(task.taskOne.startTime); el('end').value = hm(task.taskOne.endTime);
                el('open').value = task.taskOne.openTime; el('close').value = task.taskOne.closeTime;
              } else if (task.taskTwo) {
                el('segments').value = task.taskTwo.taskTwoDetailList
                    .map(function (d) { return hm(d.startTime) + '-' + hm(d.endTime); }).join('\\n');
              }
            }
            function save() {
              var t = {active: task && task.active != 2 ? task.active : 1, taskType: type,
                  targetTemperature: Math.round(el('temp').value * 10)};
              if (type == 1) {
                t.taskOne = {startTime: time(el('start').value), endTime: time(el('end').value),
                    openTime: parseInt(el('open').value), closeTime: parseInt(el('close').value)};
              } else {
                var list = el('segments').value.split('\\n').filter(function (l) { return l.trim(); })
                    .map(function (l) { var p = l.split('-'); return {startTime: time(p[0]), endTime: time(p[1])}; });
                t.taskTwo = {totals: list.length, taskTwoDetailList: list};
              }
              heatingWeb.saveTask(JSON.stringify(t));
            }
            </script></body></html>
            """;

    private final Properties accounts = new Properties();

    /** Reads accounts.properties from the class path, else from ${standin.dir}/src/standin/signin/. */
    public SignInStandIn() throws IOException {
        InputStream in = SignInStandIn.class.getResourceAsStream(DATA_FILE);
        if (in == null) { // stubs/src is a source root only: fall back to the file in the tree
            in = new FileInputStream(new File(System.getProperty("standin.dir", "stubs"), "src/standin/signin/" + DATA_FILE));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            accounts.load(reader);
        }
    }

    public static void main(String[] args) throws Exception {
        SignInStandIn standIn = new SignInStandIn();
        int port = standIn.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Sign-in stand-in on http://127.0.0.1:" + port + ", accounts " + new TreeSet<>(standIn.accounts.stringPropertyNames()));
    }

    /** Listens on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (UrlConfig.url_userAppLogin.equals(path)) {
                byte[] body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = in.readAllBytes();
                }
                send(exchange, 200, "application/json", login(new String(body, StandardCharsets.UTF_8)).toString());
            } else if ("GET".equals(method) && path.equals(H5_PREFIX + TIMELINE_TASK_PAGE_NAME)) {
                send(exchange, 200, "text/html", TIMELINE_TASK_PAGE);
            } else if ("GET".equals(method) && path.startsWith(H5_PREFIX)
                    && Arrays.asList(H5_PAGES).contains(path.substring(H5_PREFIX.length()))) {
                String query = exchange.getRequestURI().getRawQuery();
                String text = escape(path + (query == null ? "" : "?" + query));
                send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text
                        + "</title></head><body><p>" + text + "</p></body></html>");
            } else {
                send(exchange, 404, "text/plain", "not found: " + path);
            }
        } finally {
            exchange.close();
        }
    }

    /** The reply envelope for a login request body. */
    private JsonObject login(String body) {
        String account;
        String password;
        try {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            account = string(request.get("account"));
            password = string(request.get("password"));
        } catch (RuntimeException e) {
            return error("请求格式错误");
        }
        String line = account == null ? null : accounts.getProperty(account);
        if (line == null) {
            return error("账号不存在");
        }
        // <password>,<accountType>,<name>,<accountId>,<roleId>
        String[] f = line.split(",", -1);
        if (!f[0].equals(password)) {
            return error("密码错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", f[2]);
        data.addProperty("accountId", f[3]);
        data.addProperty("account", account);
        data.addProperty("accountType", f[1]);
        data.addProperty("roleId", f[4]);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", OK_CODE);
        reply.addProperty("msg", "登录成功");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ERROR_CODE);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
