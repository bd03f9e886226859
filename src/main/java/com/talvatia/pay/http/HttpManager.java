/*
 * Wraps OkHttp for blocking and queued HTTP calls, building form, query, JSON or multipart
 * requests from an HttpParams map. One lazily created instance holds two default clients
 * (10/35/10-second and 3-second timeouts) and, once Android reports a Wi-Fi network, two more
 * clients bound to that network. init must run first: it creates the Handler that queued calls use
 * to deliver results and registers the Wi-Fi and Ethernet callbacks. A queued call flows through
 * requestBuilder, getOkHttpClient and enqueue, then onParseRspData on the OkHttp thread, then
 * notifyCallback on the Handler thread. The fy methods unwrap a resultCode or respCode envelope
 * and treat "000000" as success.
 */
package com.talvatia.pay.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.utils.UrlEncoderUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpManager {
    private static final String WARN_URL = "http://mchntapi.payhost.example/mchntReform.action";
    public final static String TAG = "HttpManager";
    /**
     * 是否重试
     */
    public static final boolean httpRetry = false;
    // 45 seconds expressed in milliseconds.
    public static final long LONG_TIME_OUT = 45 * 1000L;
    // Content type used for POST_JSON bodies built in requestBuilder.
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final int MSG_START_REQUEST = 1;
    //离线请求头
    private Map<String, String> offlineHeaders = new HashMap<>();
    // These two clients use no bound network, so they follow the process default network, which
    // the Ethernet callback in init can rebind.
    OkHttpClient longHttpClient = null;
    OkHttpClient shortHttpClient = null;
    // 建立连接所用的时间
    private long connectTimeSecond = 10;
    //读取时间
    private long readTimeSecond = 35;
    //其它时间
    private long writeTimeSecond = 10;
    // volatile so the double-checked locking in getInstance never hands out a partly built
    // instance.
    private static volatile HttpManager manager;
    // Null until init runs, so reqAsync with a callback and getRedirectURL need init first.
    private Handler handler;
    private Logger Log;
    private static SimpleDateFormat formatYYYY_MM_DD_HHMMSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * 是否使用网络切换功能
     */
    private boolean useNetChange = true;
    // Set from outside through setWifi; it is one of the three conditions useWifiNetwork checks.
    private boolean wifi;
    /**
     * 支持wifi网络切换
     */
    private boolean supportNetChange;
    /**
     * Android 5.0 网络切换
     */
    private ConnectivityManager connectivityManager;
    // Written by the Ethernet callback and passed to the listener on every Ethernet or Wi-Fi
    // change.
    private boolean hasETH;
    private OnNetworkChangeListener onNetworkChangeListener;

    // Null until the first Wi-Fi onAvailable; they carry that network's socket factory and
    // NetworkDns.
    OkHttpClient longWifiHttpClient;
    OkHttpClient shortWifiHttpClient;


    private HttpManager() {
        longHttpClient = new OkHttpClient.Builder()
                .connectTimeout(connectTimeSecond, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(writeTimeSecond, TimeUnit.SECONDS)//设置写的超时时间
                .readTimeout(readTimeSecond, TimeUnit.SECONDS)//设置读的超时时间
                .build();
        // The short client times out after 3 seconds per phase; callers choose it with longTimeOut
        // false.
        shortHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .build();
        Log = XLog.tag(TAG).build();
    }

    // new Handler() binds to the Looper of the calling thread, so every callback posted later runs
    // on that thread.
    public void init(Context context) {
        handler = new Handler();
        // With network switching off only the Handler is set; no network callbacks are registered
        // and the Wi-Fi clients are never built.
        if (!useNetChange) return;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // NetworkRequest and NetworkCallback exist only from API 21, so older devices keep the
        // default clients alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Asks for a Wi-Fi network with internet capability; requestNetwork calls
                // onAvailable with the matching Network, which setWifiClient uses.
                NetworkRequest build = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
                ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onLost(Network network) {
                        // Losing Wi-Fi only logs; the Wi-Fi clients and supportNetChange keep
                        // their values until the next onAvailable rebuilds the clients.
                        XLog.i("ConnectivityManager NetworkCallback onLost wifi");
                        super.onLost(network);
                    }

                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        XLog.i("ConnectivityManager NetworkCallback onAvailable wifi");
                        setWifiClient(network);
                    }
                };
                connectivityManager.requestNetwork(build, networkCallback);
                // A second request matches any Ethernet network; its callback moves the whole
                // process rather than building separate clients.
                NetworkRequest ethBuild = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).build();
                ConnectivityManager.NetworkCallback ethNetworkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        XLog.i("ConnectivityManager NetworkCallback onAvailable eth");
                        // API 23 and up use bindProcessToNetwork, older versions the static
                        // setProcessDefaultNetwork; either one sends the process's sockets,
                        // including those of the default clients, over Ethernet.
                        boolean setNetWork = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                                connectivityManager.bindProcessToNetwork(network) :
                                ConnectivityManager.setProcessDefaultNetwork(network);
                        Log.i("设置默认网络为有线网络 " + setNetWork);
                        hasETH = true;
                        if (onNetworkChangeListener != null) {
                            onNetworkChangeListener.onNetworkEthChange(hasETH);
                        }
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        hasETH = false;
                        XLog.i("ConnectivityManager NetworkCallback onLost eth");
                        // On API 23 and up the process is rebound to whatever network is active
                        // now; on older versions passing null clears the binding so the system
                        // picks the default.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Network activeNetwork = connectivityManager.getActiveNetwork();
                            connectivityManager.bindProcessToNetwork(activeNetwork);
                        } else {
                            ConnectivityManager.setProcessDefaultNetwork(null);
                        }
                        Log.i("网线断开，设置最佳网络模式");
                        if (onNetworkChangeListener != null) {
                            onNetworkChangeListener.onNetworkEthChange(hasETH);
                        }
                    }
                };
                connectivityManager.requestNetwork(ethBuild, ethNetworkCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Returns the live map, not a copy, so entries put here apply to later offline requests.
    public Map<String, String> getOfflineHeaders() {
        return offlineHeaders;
    }


    // The first call builds both clients from scratch with no connection retry and HTTP/1.1 only;
    // later calls start from the existing clients' builders, which keeps those settings and swaps
    // only the socket factory and DNS. Sockets come from the given network's factory, so traffic
    // on these clients goes over Wi-Fi even when the process is bound to Ethernet.
    private void setWifiClient(Network network) {
        SocketFactory socketFactory = network.getSocketFactory();

        OkHttpClient.Builder longBuilder;
        if (longWifiHttpClient == null) {
            longBuilder = new OkHttpClient.Builder()
                    //设置失败重连
                    .retryOnConnectionFailure(httpRetry)
                    //连接超时时间
                    .connectTimeout(connectTimeSecond, TimeUnit.SECONDS)
                    //写入超时时间
                    .writeTimeout(writeTimeSecond, TimeUnit.SECONDS)
                    //读取超时时间
                    .readTimeout(readTimeSecond, TimeUnit.SECONDS)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        } else {
            longBuilder = longWifiHttpClient.newBuilder();
        }
        OkHttpClient.Builder shortBuilder;
        if (shortWifiHttpClient == null) {
            shortBuilder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(httpRetry)
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .writeTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(3, TimeUnit.SECONDS)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        } else {
            shortBuilder = shortWifiHttpClient.newBuilder();
        }
        // The same NetworkDns instance, given this network, is set on both clients, so both use
        // the latest Wi-Fi network.
        NetworkDns networkDns = NetworkDns.getInstance();
        networkDns.setNetwork(network);
        longBuilder
                .socketFactory(socketFactory)
                .dns(networkDns);

        shortBuilder
                .socketFactory(socketFactory)
                .dns(networkDns);

        longWifiHttpClient = longBuilder.build();
        shortWifiHttpClient = shortBuilder.build();
        Log.i("初始化wifiOkHttpCLient " + (longWifiHttpClient != null && shortWifiHttpClient != null));
        // Set only after both clients exist, then the listener is told, passing the current
        // Ethernet flag.
        supportNetChange = true;
        if (onNetworkChangeListener != null) {
            onNetworkChangeListener.onNetworkHttpWifi(hasETH);
        }
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    // All three flags must hold; for example, setWifi(true) before any Wi-Fi onAvailable still
    // returns false because supportNetChange is false.
    public boolean useWifiNetwork() {
        return useNetChange &&
                supportNetChange && wifi;
    }

    public boolean isHasETH() {
        return hasETH;
    }

    // Picks between the Wi-Fi pair and the default pair, then by timeout length within the pair.
    private OkHttpClient getOkHttpClient(boolean longTimeOut) {
        if (useWifiNetwork()) {
            Log.i("使用WifiHttpClient wifi：" + wifi);
            return longTimeOut ? longWifiHttpClient : shortWifiHttpClient;
        }
        Log.i("使用默认HttpClient wifi:  " + wifi);
        return longTimeOut ? longHttpClient : shortHttpClient;
    }

    /**
     * 获取HttpManager
     */
    public static HttpManager getInstance() {
        // Checked once without the lock for speed and again inside it so two threads cannot both
        // create an instance.
        if (manager == null) {
            synchronized (HttpManager.class) {
                if (manager == null) {
                    manager = new HttpManager();
                }
            }
        }

        return manager;
    }

    // Null params become an empty HttpParams so the loops below have a map to walk. Headers.of
    // replaces the builder's headers, then offline headers are set with header(), which overwrites
    // any caller header of the same name.
    private Request.Builder requestBuilder(String url, HttpMethod postMethod, Map<String, String> headers, HttpParams params) {
        if (params == null) {
            params = new HttpParams();
        }
        Request.Builder requestBuilder = new Request.Builder();
        if (headers != null) {
            requestBuilder.headers(Headers.of(headers));
        }
        if (params.offlineRequest && offlineHeaders.size() > 0) {
            for (Map.Entry<String, String> entry : offlineHeaders.entrySet()) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        // The URL is set before the switch because GET later replaces it with a copy that carries
        // the query string.
        requestBuilder.url(url);
        // When httpFiles is present the request is always a multipart POST, whatever postMethod
        // says.
        if (params.httpFiles == null) {
            switch (postMethod) {
                case POST:
                    // Each value goes in through toString, so any parameter type is sent as its
                    // text form.
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    for (String key : params.keySet()) {
                        formBuilder.add(key, params.get(key).toString());
                    }
                    requestBuilder.post(formBuilder.build());
                    break;
                case GET:
                    HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
                    for (String key : params.keySet()) {
                        httpBuilder.addQueryParameter(key, params.get(key).toString());
                    }
                    requestBuilder.url(httpBuilder.build());
                    break;
                case POST_JSON:
                    // POST_JSON ignores the map entries one by one and sends the whole params as
                    // one JSON string.
                    String jsonParam = params.getJSON();
                    RequestBody body = RequestBody.create(JSON, jsonParam);
                    requestBuilder.post(body);
                    break;
            }
        } else {
            List<HttpFile> fileList = params.httpFiles;
            //创建MultipartBody.Builder，用于添加请求的数据
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); //表单类型
            // Each file becomes a part under its key, using the file's own name and a
            // multipart/form-data type; the plain parameters follow as text fields.
            for (HttpFile httpFile : fileList) {
                File file = new File(httpFile.getFilePath());
                builder.addFormDataPart(httpFile.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key).toString());
            }
            requestBuilder.post(builder.build());
            // Builds the multipart body a second time only to log its parts.
            Log.d("fileBuilder url=" + builder.build().parts());
        }
        Log.d("request url=" + url);
        // The params are logged as JSON whatever the method, so the log shows what was sent.
        Log.d("request params\n" + params.getJSON());
        return requestBuilder;
    }

    /**
     * 同步HttpPost请求
     *
     * @param url         请求地址
     * @param postMethod 请求类型
     * @param headers     headers
     * @param params      请求参数
     * @return 请求结果
     */
    public HttpStatus reqSync(String url, HttpMethod postMethod, Map<String, String> headers, HttpParams params) {
        // Defaults to the long-timeout client.
        return reqSync(url, true, postMethod, headers, params);
    }

    /**
     * 同步HttpPost请求
     *
     * @param url         请求地址
     * @param longTimeOut 是否设置为长超时
     * @param postMethod  请求类型
     * @param headers     headers
     * @param params      请求参数
     * @return 请求结果
     */
    public HttpStatus reqSync(String url, boolean longTimeOut, HttpMethod postMethod, Map<String, String> headers, HttpParams params) {
        // Blocks the calling thread, so it cannot run on the Android main thread. It always uses
        // the default clients, never the Wi-Fi ones. Any HTTP reply, 4xx and 5xx included, sets
        // success true; the HTTP status is only in httpCode. On an IOException success is left
        // unset and obj stays empty.
        HttpStatus status = new HttpStatus();
        OkHttpClient okHttpClient = longTimeOut ? longHttpClient : shortHttpClient;
        Request request = requestBuilder(url, postMethod, headers, params).build();
        Call call = okHttpClient.newCall(request);
        try {
            Response response = call.execute();
            status.httpCode = response.code();
            // string() reads the whole body into memory and closes it.
            status.obj = response.body().string();
            status.success = true;
            status.msg = "成功";
        } catch (IOException e) {//网络问题
            e.printStackTrace();
            status.msg = "网络请求失败,请检查网络";
            Log.e("网络请求失败：" + e.getMessage());
        }
        Log.d("rsp url=" + url);
        Log.d("rsp:\n" + status.obj);
        return status;
    }

    public void setOnNetworkChangeListener(OnNetworkChangeListener onNetworkChangeListener) {
        this.onNetworkChangeListener = onNetworkChangeListener;
    }

    /**
     * 异步HttpPost请求
     */
    public void reqAsync(String url, HttpMethod postMethod, Map<String, String> headers, HttpParams params, HttpCallback callback) {
        // Defaults to the long-timeout client.
        reqAsync(url, true, postMethod, headers, params, callback);
    }

    /**
     * 异步HttpPost请求
     *
     * @param url         请求地址
     * @param longTimeOut 是否设置为长超时
     * @param postMethod  请求类型
     * @param headers     headers
     * @param params      请求参数
     * @param callback    回调方法
     */
    public void reqAsync(final String url, boolean longTimeOut, HttpMethod postMethod, Map<String, String> headers, HttpParams params, final HttpCallback callback) {
        // The start and cache hooks are posted to the Handler thread before the URL is checked, so
        // they run even for a request that is rejected below.
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onHttpStart();
                    callback.loadCache();
                }
            });
        }
        final HttpStatus status = new HttpStatus();
        if ((TextUtils.isEmpty(url) || !url.contains("http")) && callback != null) {
            status.success = false;
            status.code = "000001";
            status.obj = "";
            status.rspJSONObject = new JSONObject();
            status.msg = "URl不对，请重新登录";
            notifyCallback(callback, status);
            return;
        }
        if (params != null) {
            status.tag = params.tag;
        }
        // Unlike reqSync, this can pick a Wi-Fi client when useWifiNetwork allows.
        OkHttpClient okHttpClient = getOkHttpClient(longTimeOut);
        Request request = requestBuilder(url, postMethod, headers, params).build();
        final Call call = okHttpClient.newCall(request);
        // startTime and endTime give the durations logged in both outcomes.
        status.startTime = System.currentTimeMillis();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                status.endTime = System.currentTimeMillis();//和响应时间是一样的
                Log.d("url=" + url);
                Log.d("rsp:请求失败 耗时：" + (status.endTime - status.startTime), e);
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    //超时异常，不知道服务器是否已经收到请求信息并做出响应
                    status.setTimeOut(true);//显示：请求超时
                }

                if (callback != null) {
                    status.msg = "网络请求失败,请检查网络";
                    notifyCallback(callback, status);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP reply counts as success here. onParseRspData runs on the OkHttp thread
                // before onResponse is posted, so parsing stays off the Handler thread and can
                // rewrite status before delivery.
                status.success = true;
                status.httpCode = response.code();
                status.msg = "成功";
                status.obj = response.body().string();
                status.endTime = System.currentTimeMillis();
                Log.d("url=" + url);
                Log.d("httpCode=" + response.code() + " 耗时：" + (status.endTime - status.startTime));
                Log.d("rsp:\n" + status.obj);
                if (callback != null) {
                    callback.onParseRspData(status);
                    notifyCallback(callback, status);
                }
            }
        });
    }

    // Uses the long default client whatever the Wi-Fi state, and both listener methods are called
    // on the OkHttp thread, not through the Handler. The directory is created if needed and an
    // existing file of the same name is deleted first.
    public void downloadFile(String url, String filePath, String fileName, OnDownloadListener onDownloadListener) {
        final Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = longHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("下载失败：" + e.getLocalizedMessage());
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadCallback(false, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    //储存下载文件的目录
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File apkFile = new File(file, fileName);
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
                    fos = new FileOutputStream(apkFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0 && onDownloadListener != null) {
                            // For example, 2048 of 10000 bytes gives 2048 / 10000 * 100 = 20.48,
                            // truncated to 20; when the length is unknown (-1) no progress is
                            // reported.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            onDownloadListener.onDownloadProgress(progress);
                        }

                    }
                    fos.flush();
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadCallback(true, "下载文件成功");
                    }
                } catch (Exception e) {
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadCallback(false, e.getLocalizedMessage());
                    }
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    // Form POST; the single variant below does the envelope parsing.
    public void fyPostAsync(String url, HttpParams params, final HttpCallback callback) {
        fyPostAsync(url, HttpMethod.POST, params, callback);
    }

    // JSON POST with the same envelope parsing.
    public void fyPostJsonAsync(String url, HttpParams params, final HttpCallback callback) {
        fyPostAsync(url, HttpMethod.POST_JSON, params, callback);
    }

    // Wraps the caller's callback so the envelope is unwrapped before onResponse. The start and
    // cache hooks are forwarded unchanged.
    public void fyPostAsync(final String url, HttpMethod postMethod, final HttpParams params, final HttpCallback callback) {
        reqAsync(url, postMethod, null, params, new HttpCallback() {
            @Override
            public void loadCache() {
                super.loadCache();
                if (callback != null) {
                    callback.loadCache();
                }
            }

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (callback != null) {
                    callback.onHttpStart();
                }
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    // Null params parse by default here, while fyPostSync parses only when params
                    // exist and ask for it.
                    if (params == null || params.parseData) {
                        try {
                            JSONObject o = null;
                            if (status.obj instanceof JSONObject) {
                                o = (JSONObject) status.obj;
                            } else if (status.obj instanceof String) {
                                o = new JSONObject(String.valueOf(status.obj));
                            }
                            // A resultCode envelope uses resultMsg and a respCode envelope uses
                            // respDesc; either replaces obj with the data field. For example,
                            // {"resultCode":"000000","resultMsg":"ok","data":{}} gives success
                            // true, msg "ok" and obj the data object. A code such as "100001"
                            // gives success false. Without either key the status keeps its raw
                            // values.
                            if (o.has("resultCode")) {
                                status.code = o.optString("resultCode");
                                status.success = "000000".equals(status.code);
                                status.msg = o.optString("resultMsg");
                                status.obj = o.opt("data");
                                status.rspJSONObject = o;
                            } else if (o.has("respCode")) {
                                status.code = o.optString("respCode");
                                status.success = "000000".equals(status.code);
                                status.msg = o.optString("respDesc");
                                status.obj = o.opt("data");
                                status.rspJSONObject = o;
                            }
                            // The caller's onParseRspData runs only for a successful envelope;
                            // onResponse is still delivered in every case.
                            if (status.success) {
                                if (callback != null) {
                                    callback.onParseRspData(status);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            status.success = false;
                            status.msg = "请求数据错误，请稍后再试";
                        }
                    }
                } else {
                    // Puts the code in front of the message in square brackets.
                    status.msg = "[" + status.code + "]" + status.msg;
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                // Already on the Handler thread because notifyCallback posted it.
                if (callback != null) callback.onResponse(status);
            }
        });
    }


    // Blocks like reqSync and understands only the resultCode envelope; a body without resultCode
    // gives an empty code and so success false. JSON errors give a fixed message marked -2, and
    // transport failures get the code in square brackets in front of the message.
    public HttpStatus fyPostSync(String url, HttpMethod postMethod, HttpParams params) {
        HttpStatus status = reqSync(url, postMethod, null, params);
        if (status.success) {
            if (params != null && params.parseData) {
                try {
                    JSONObject o = new JSONObject(String.valueOf(status.obj));
                    status.code = o.optString("resultCode");
                    status.success = "000000".equals(status.code);
                    status.msg = o.optString("resultMsg");
                    status.obj = o.opt("data");
                    status.rspJSONObject = o;
                } catch (JSONException e) {
                    e.printStackTrace();
                    status.success = false;
                    status.msg = "[-2]请求数据错误，请稍后再试";
                }
            }
        } else {
            status.msg = "[" + status.code + "]" + status.msg;
        }
        return status;
    }

    /**
     * httpState
     */
    private void notifyCallback(final HttpCallback callback, final HttpStatus httpStatus) {
        // Moves delivery to the Handler thread, and every delivered status is also passed to the
        // network listener through httpResponse.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(httpStatus);
                if (onNetworkChangeListener != null) {
                    onNetworkChangeListener.httpResponse(httpStatus);
                }
            }
        });
    }

    // Sends a form POST with the short timeout and no callback, so no Handler post happens and it
    // works before init. The URL check is skipped and the result is dropped.
    public static void sendWarn(String warnType, String content) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("action", "warning");
        httpParams.put("platId", "saasapp");
        httpParams.put("content", content);
        httpParams.put("warnType", warnType);
        HttpManager.getInstance().reqAsync(WARN_URL, false, HttpMethod.POST, null, httpParams, null);
    }

    /**
     * 获取重定向URL
     *
     * @param url 网页URL
     */
    public void getRedirectURL(String url, HttpCallback callback) {
        // The URL is trimmed of surrounding spaces before parsing. The short client is chosen,
        // Wi-Fi or default.
        Request request = new Request.Builder()
                .url(url.trim()).build();
        Call call = getOkHttpClient(false).newCall(request);
        HttpStatus status = new HttpStatus();
        status.startTime = System.currentTimeMillis();
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onHttpStart();
                }
            });
        }
        // On failure onParseRspData is called as well, unlike in reqAsync.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                status.endTime = System.currentTimeMillis();//和响应时间是一样的
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    //超时异常，不知道服务器是否已经收到请求信息并做出响应
                    status.setTimeOut(true);//显示：请求超时
                }

                if (callback != null) {
                    status.msg = "网络请求失败,请检查网络";
                    callback.onParseRspData(status);
                    notifyCallback(callback, status);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                status.success = true;
                status.httpCode = response.code();
                status.msg = "成功";
                status.endTime = System.currentTimeMillis();
                //获取重定向的URL
                status.obj = response.request().url();
                if (callback != null) {
                    callback.onParseRspData(status);
                    notifyCallback(callback, status);
                }
            }
        });
    }

    /**
     * 读取请求参数
     */
    public static String parseParams(Request request) throws UnsupportedEncodingException {
        // Writes a copy of the request's body into an okio Buffer and reads it back as text. The
        // charset comes from the content type, falling back to UTF-8. A request with no body gives
        // "". The text is URL-decoded when UrlEncoderUtils.hasUrlEncoded reports encoding, so form
        // text "a=1&b=x%20y" would read "a=1&b=x y". An IOException is turned into a small JSON
        // error string.
        try {
            Request copy = request.newBuilder().build();
            RequestBody body = copy.body();
            if (body == null) return "";
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String params = buffer.readString(charset);
            if (UrlEncoderUtils.hasUrlEncoded(params)) {
                return URLDecoder.decode(params, convertCharset(charset));
            } else {
                return params;
            }
        } catch (final IOException e) {
            e.printStackTrace();
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }

    // Takes the text between the first "[" and the last character, so "X[UTF-8]" gives "UTF-8"; a
    // string with no "[" is returned as is.
    public static String convertCharset(Charset charset) {
        String s = charset.toString();
        int i = s.indexOf("[");
        if (i == -1) {
            return s;
        }
        return s.substring(i + 1, s.length() - 1);
    }
}
