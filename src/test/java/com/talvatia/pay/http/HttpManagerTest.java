/*
 * Runs HttpManager against two local servers. One is a backend for the key, login and file calls;
 * the other is a JDK HttpServer that answers a preset body per path and records each request.
 * Async calls deliver their HttpStatus on the main looper, so call keeps idling the looper until a
 * result arrives; sync calls return directly. The tests check how respCode or resultCode, the
 * message and data become success, code, msg and obj. They also cover network and parse failures,
 * signed parameters, and a file upload and download.
 */
package com.talvatia.pay.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talvatia.pay.log.FULog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.HashMap;
import java.util.Map;

import standin.backend.BackendStandIn;

/** The client's envelope: success 000000, resultCode or respCode, the codes it acts on, signed fields, uploads and downloads. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    /**
     * Started fresh for each test on a free port and stopped in tearDown.
     */
    private BackendStandIn backend;
    /** Answers a fixed body per path and keeps what each path was sent. */
    private HttpServer fixed;
    /**
     * Maps a path, without its leading slash, to the body the fixed server returns for it.
     */
    private final Map<String, String> bodies = new HashMap<>();
    /**
     * Maps a path to the request's Content-Type header, a newline, then the raw body, which tests
     * split apart again.
     */
    private final Map<String, String> sent = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // 与程序启动时一样: 先初始化日志, 再初始化 HttpManager
        FULog.init(RuntimeEnvironment.getApplication(), false, "");
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port; url() then gives the base address.
        backend = BackendStandIn.start(0);
        fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", ex -> {
            // Dropping the leading slash records "/h" under "h".
            String path = ex.getRequestURI().getPath().substring(1);
            sent.put(path, ex.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A path with no preset body gets an empty reply.
            byte[] out = bodies.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
            // Status 200 with the body's exact length. The try block closes the stream, which
            // completes the exchange.
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        fixed.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        fixed.stop(0);
    }

    private String fixedUrl(String path, String body) {
        // The body is stored before the URL is returned, so it is in place before any request is
        // sent.
        bodies.put(path, body);
        return "http://127.0.0.1:" + fixed.getAddress().getPort() + "/" + path;
    }

    /** Runs an async call and waits for onResponse on the main looper. */
    private static HttpStatus call(String url, HttpMethod method, HttpParams params) throws InterruptedException {
        HttpStatus[] got = new HttpStatus[1];
        // The callback only stores the status; the loop below waits for it to arrive.
        HttpManager.getInstance().fyPostAsync(url, method, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                got[0] = status;
            }
        });
        // At most 500 rounds of idling the main looper plus a 10 ms sleep, about five seconds in
        // all.
        for (int i = 0; i < 500 && got[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Null if nothing arrived in time, so the test then fails on first use of the result.
        return got[0];
    }

    @Test
    public void terminalKeyComesBackFromTheBackendAndRefusalsKeepTheirCode() throws Exception {
        HttpParams params = new HttpParams();
        params.put("appSn", "PAD-0001");
        // For a known appSn, the backend answers with the terminal key.
        HttpStatus ok = call(backend.url() + "getTermKey.action", HttpMethod.POST_JSON, params);
        assertTrue(ok.success);
        assertEquals("000000", ok.code);
        JSONObject key = (JSONObject) ok.obj;
        assertFalse(key.optString("macKey").isEmpty());
        assertFalse(key.optString("termId").isEmpty());
        // The full response JSON is kept, including fields outside data such as sysCurTime.
        assertTrue(ok.rspJSONObject.has("sysCurTime"));

        // 未入网设备: 400001 (解绑提示), 登录前未取密钥: 100001 (重新取密钥)
        HttpStatus unbound = call(backend.url() + "getTermKey.action", HttpMethod.POST_JSON, new HttpParams());
        assertFalse(unbound.success);
        assertEquals("400001", unbound.code);
        HttpParams login = new HttpParams();
        login.put("appSn", "PAD-0002");
        // PAD-0002 has not fetched its key, so the login is refused.
        HttpStatus noKey = call(backend.url() + "cashierLoginParam.action", HttpMethod.POST_JSON, login);
        assertFalse(noKey.success);
        assertEquals("100001", noKey.code);
        assertEquals("验签失败，请重新获取密钥", noKey.msg);
    }

    @Test
    public void envelopeFormsTheClientAccepts() throws Exception {
        // respCode 000000 counts as success, and data becomes obj, here a JSONArray of two.
        HttpStatus resp = call(fixedUrl("a", "{\"respCode\":\"000000\",\"respDesc\":\"ok\",\"data\":[1,2]}"), HttpMethod.POST, null);
        assertTrue(resp.success);
        assertEquals(2, ((JSONArray) resp.obj).length());

        // Any other respCode fails and keeps its code, with respDesc used as msg.
        HttpStatus denied = call(fixedUrl("b", "{\"respCode\":\"100036\",\"respDesc\":\"无权限\"}"), HttpMethod.POST, null);
        assertFalse(denied.success);
        assertEquals("100036", denied.code);
        assertEquals("无权限", denied.msg);

        // resultCode is read the same way, and string data is handed back as a String.
        HttpStatus text = call(fixedUrl("c", "{\"resultCode\":\"000000\",\"data\":\"abc\"}"), HttpMethod.POST_JSON, null);
        assertEquals("abc", text.obj);

        // 两个键都没有算成功, 原文交回
        HttpStatus bare = call(fixedUrl("d", "{\"id\":7}"), HttpMethod.POST_JSON, null);
        assertTrue(bare.success);
        assertEquals("{\"id\":7}", bare.obj);

        // A body that is not JSON fails with a fixed message.
        HttpStatus broken = call(fixedUrl("e", "<html>502</html>"), HttpMethod.POST_JSON, null);
        assertFalse(broken.success);
        assertEquals("请求数据错误，请稍后再试", broken.msg);

        HttpParams raw = new HttpParams();
        // With parseData false, parsing is skipped, so obj is the raw text even for a non-JSON
        // body.
        raw.parseData = false;
        assertEquals("<html>502</html>", call(fixedUrl("e", "<html>502</html>"), HttpMethod.POST_JSON, raw).obj);
    }

    @Test
    public void syncCallsReadResultCodeAndReportBrokenBodies() {
        HttpParams params = new HttpParams();
        // fyPostSync returns the status directly, so no looper work is needed.
        HttpStatus tk = HttpManager.getInstance().fyPostSync(fixedUrl("f", "{\"resultCode\":\"TK04\",\"resultMsg\":\"登录失效\"}"),
                HttpMethod.POST_JSON, params);
        assertFalse(tk.success);
        assertEquals("TK04", tk.code);
        HttpStatus broken = HttpManager.getInstance().fyPostSync(fixedUrl("g", "oops"), HttpMethod.POST_JSON, params);
        assertFalse(broken.success);
        // Unlike the async path, the sync path puts the code [-2] in front of the failure message.
        assertEquals("[-2]请求数据错误，请稍后再试", broken.msg);
    }

    @Test
    public void noServerMeansNetworkFailure() throws Exception {
        int port;
        // Binding port 0 finds a free port. The socket closes at the end of the block, so nothing
        // is listening there.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        HttpStatus down = call("http://127.0.0.1:" + port + "/x", HttpMethod.POST_JSON, new HttpParams());
        assertFalse(down.success);
        // A refused connection has no HTTP status and is reported as httpCode -1.
        assertEquals(-1, down.httpCode);
        assertEquals("网络请求失败,请检查网络", down.msg);
    }

    @Test
    public void noServerAddressYetIsAFailure() throws Exception {
        // 未取到服务地址 (配置未加载) 时的请求
        HttpStatus none = call("", HttpMethod.POST_JSON, new HttpParams());
        assertFalse(none.success);
        // An empty URL fails with its own message.
        assertEquals("URl不对，请重新登录", none.msg);
    }

    @Test
    public void signedFieldsAreSortedSignedAndSentInTheJsonBody() throws Exception {
        HttpParams params = new HttpParams();
        // put adds a field that is sent but not signed.
        params.put("token", "T1");
        params.putSignParam("shopId", "1001");
        params.putSignParam("appSn", "PAD-0001");
        // A null signed value is left out of both the sign string and the body.
        params.putSignParam("cashierId", null);
        // putTempSignParam adds a field that is both signed and sent.
        params.putTempSignParam("mchntCd", "M01");
        params.calcMd5Sign("KEY");
        // The sign is the MD5 of the signed fields sorted by name, joined as name=value with &,
        // with the key appended at the end. %032X gives 32 upper-case hex digits, zero-padded.
        String expected = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest("appSn=PAD-0001&mchntCd=M01&shopId=1001KEY".getBytes(StandardCharsets.UTF_8))));
        assertEquals(expected, params.get("sign"));

        call(fixedUrl("h", "{\"resultCode\":\"000000\"}"), HttpMethod.POST_JSON, params);
        // The recorded request splits into its Content-Type and the JSON body.
        String[] request = sent.get("h").split("\n", 2);
        assertEquals("application/json; charset=utf-8", request[0]);
        JSONObject body = new JSONObject(request[1]);
        assertEquals(expected, body.getString("sign"));
        assertEquals("1001", body.getString("shopId"));
        assertEquals("M01", body.getString("mchntCd"));
        assertEquals("T1", body.getString("token"));
        // cashierId was null, so it is absent from the body.
        assertFalse(body.has("cashierId"));

        // MAC 签名与字段加入的先后无关
        HttpParams a = new HttpParams();
        a.putSignParam("shopId", "1001");
        a.putSignParam("appSn", "PAD-0001");
        a.calcMacSign("0123456789ABCDEF");
        HttpParams b = new HttpParams();
        b.putSignParam("appSn", "PAD-0001");
        b.putSignParam("shopId", "1001");
        b.calcMacSign("0123456789ABCDEF");
        // Two parameter sets with the same fields, added in opposite orders, get the same MAC
        // sign.
        assertEquals(a.get("sign"), b.get("sign"));
        // Signed fields can also be read back with get.
        assertEquals("1001", a.get("shopId"));
    }

    @Test
    public void uploadedPictureIsDownloadedBackByItsUrl() throws Exception {
        // 3000 bytes cycling through all 256 values, so any lost or reordered byte fails the final
        // comparison.
        byte[] picture = new byte[3000];
        for (int i = 0; i < picture.length; i++) {
            picture[i] = (byte) i;
        }
        Path dir = Files.createTempDirectory("upload");
        Path local = Files.write(dir.resolve("goods.jpg"), picture);
        HttpFile file = new HttpFile();
        file.setKey("file");
        file.setFilePath(local.toString());
        HttpParams params = new HttpParams();
        params.put("mchntCd", "M01");
        // The file goes up under the form key "file", with mchntCd sent alongside it.
        params.httpFiles = Arrays.asList(file);
        HttpStatus up = call(backend.url() + "file/uploadFile.action", HttpMethod.POST_JSON, params);
        // On success, obj is the URL of the stored file, which is used below to download it.
        assertTrue(up.success);

        List<String> done = new CopyOnWriteArrayList<>();
        // The download is saved as logo.jpg in a logo directory under the temp directory.
        HttpManager.getInstance().downloadFile((String) up.obj, dir.resolve("logo").toString(), "logo.jpg", new OnDownloadListener() {
            @Override
            public void onDownloadProgress(int progress) {
            }

            @Override
            public void onDownloadCallback(boolean success, String msg) {
                done.add(success + " " + msg);
            }
        });
        // This loop only sleeps and never idles the main looper, so the result comes from another
        // thread; that is why the list is thread-safe.
        for (int i = 0; i < 500 && done.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("true 下载文件成功"), done);
        // The downloaded bytes must match the uploaded ones exactly.
        assertArrayEquals(picture, Files.readAllBytes(dir.resolve("logo").resolve("logo.jpg")));
    }
}
