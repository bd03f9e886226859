/*
 * Answers the app's backend calls from one in-memory JSON tree. listen() must run first, because
 * it sets baseUrl. Each accepted connection goes to a pooled thread, where exchange() reads one
 * request. Uploads stored under files/ come back as they are, and everything else goes to the
 * synchronized answer(), so no two actions run at once. answer() merges query, JSON, form or
 * multipart fields into a Req, finds the action register() keyed by path (with seeded lists
 * filling the gaps), sets the session and shop, and wraps the result in the envelope. Actions
 * change db through arr, list and child, which create missing entries, and refuse a request by
 * throwing Fail.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the shop's SaaS backend (cloud config, terminal key, cashier login, SP token, shop
 * sync, product sync, stock documents, file upload, members, shift, pay types, cloud printers, tables,
 * wine records, the SP product library, sale and meal orders, oil guns, SMS codes) that the app reaches
 * through HttpUtils/HttpManager. A small HTTP server on localhost that keeps its state in memory, seeded
 * from seed.json beside this file. Answers use the client's envelope
 * {resultCode, resultMsg, data} plus the top-level extras it reads; signatures are not checked.
 * Start: {@code java -cp target/classes:gson.jar standin.backend.BackendStandIn [port]}.
 */
public class BackendStandIn {

    public static final String OK = "000000";

    /** An error envelope for the client: code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters (JSON body, form or multipart fields), files, session and shop. */
    static class Req {
        JsonObject p = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        JsonObject session;
        String shopId;
        JsonObject extra = new JsonObject();
    }

    interface Action {
        JsonElement run(Req r);
    }

    /** Calls that need no login: the start path, uploads and the heartbeat. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("getSaasConfig.action", "getTermKey.action",
            "cashierLoginParam.action", "getSpToken.action", "heartbeat", "file/uploadFile.action", "getAuthCode.action"));

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, JsonObject> termKeys = new HashMap<>();   // 设备号 -> {macKey, termId, shopId}
    private final Map<String, String> logins = new HashMap<>();         // 设备号 -> cashierId
    private final Map<String, JsonObject> tokens = new HashMap<>();     // token -> 会话
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();      // 手机号 -> 最近发出的短信验证码
    private final Set<String> smsVerified = new HashSet<>();           // 已核对验证码、待下一笔余额支付的手机号
    private final AtomicLong ids = new AtomicLong(1000000000L + System.currentTimeMillis() % 1000000 * 100);   // 10 位，同种子单号
    private final JsonObject db;
    private ServerSocket server;
    private String baseUrl;

    public BackendStandIn(JsonObject seed) {
        this.db = seed;
        // 种子里没有下单时间的订单算作刚下的单
        for (JsonElement e : arr("saleOrders")) {
            if (s(e.getAsJsonObject(), "crtTmStr").isEmpty()) {
                e.getAsJsonObject().addProperty("crtTmStr", now());
            }
            e.getAsJsonObject().addProperty("crtTm", isoTime(s(e.getAsJsonObject(), "crtTmStr")));
        }
        register();
    }

    /** Starts a server with the shipped seed on 127.0.0.1:port (0 = a free port). */
    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn standIn = new BackendStandIn(loadSeed());
        standIn.listen(port);
        return standIn;
    }

    /** The seed: seed.json from the class path, else from stubs/standin/backend/ under the working directory. */
    public static JsonObject loadSeed() throws IOException {
        InputStream in = BackendStandIn.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs/standin/backend/seed.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public void listen(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        // 如 HttpServer 的分发线程：服务器关闭前一直接受连接（非守护线程）
        new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    pool.execute(() -> exchange(client));
                } catch (IOException e) {
                    pool.shutdown();
                }
            }
        }, "backend-stand-in-accept").start();
        baseUrl = "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    /** Base URL ending in "/", e.g. for the app's cloud-config setting. */
    public String url() {
        return baseUrl;
    }

    /** What the stand-in passed on to other machines (cashierMessages, cloudPrints, cloudShiftPrints), oldest first, for tests to read. */
    public synchronized JsonArray recorded(String name) {
        return arr(name).deepCopy();
    }

    public void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(standIn.url());
    }

    // ---------------------------------------------------------------- transport

    /** One request per connection, its path read as a web server does (repeated slashes collapse), answered and closed. */
    private void exchange(Socket client) {
        try (Socket c = client; InputStream in = new BufferedInputStream(c.getInputStream()); OutputStream os = c.getOutputStream()) {
            String[] line = readLine(in).split(" ");
            Map<String, String> head = new HashMap<>();
            for (String h = readLine(in); h.contains(":"); h = readLine(in)) {
                head.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(), h.substring(h.indexOf(':') + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(head.getOrDefault("content-length", "0")));
            String target = line.length > 1 ? line[1] : "/";
            String path = target.replaceFirst("\\?.*", "").replaceAll("/{2,}", "/").replaceFirst("^/", "");
            byte[] out;
            String type = "application/json;charset=utf-8";
            try {
                if (path.startsWith("files/") && files.containsKey(path)) {
                    out = files.get(path);
                    type = "application/octet-stream";
                } else {
                    out = answer(path, target.contains("?") ? target.substring(target.indexOf('?') + 1) : null, head.get("content-type"), body)
                            .getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                out = envelope("999999", "后台处理异常：" + e, JsonNull.INSTANCE, null).getBytes(StandardCharsets.UTF_8);
            }
            os.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + out.length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            os.write(out);
        } catch (IOException | RuntimeException ignored) {
            // 客户端断开：无需应答
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
            line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1).trim();
    }

    /**
     * Parses the request, runs its action against the state and wraps the result in the envelope;
     * tests may call it directly to read the state back as the app would.
     */
    public synchronized String answer(String path, String query, String contentType, byte[] body) {
        Req r = new Req();
        readForm(r.p, query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            readMultipart(r, body, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (text.startsWith("{")) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            json.entrySet().forEach(e -> r.p.add(e.getKey(), e.getValue()));
        } else {
            readForm(r.p, text);
        }
        Action action = actions.get(path);
        if (action == null) {
            return envelope("999999", "后台替身没有此接口：" + path, JsonNull.INSTANCE, null);
        }
        try {
            String token = s(r.p, "token");
            r.session = tokens.get(token);
            if (!OPEN.contains(path) && !token.isEmpty() && r.session == null) {
                throw new Fail("TK04", "登录信息已失效，请重新登录！");
            }
            r.shopId = r.session != null ? s(r.session, "shopId") : s(r.p, "shopId");
            if (r.shopId.isEmpty()) {
                r.shopId = s(arr("shops").get(0).getAsJsonObject(), "shopId");
            }
            JsonElement data = action.run(r);
            return envelope(OK, "成功", data == null ? new JsonObject() : data, r.extra);
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), JsonNull.INSTANCE, null);
        }
    }

    private String envelope(String code, String msg, JsonElement data, JsonObject extra) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        o.add("data", data);
        o.addProperty("sysCurTime", now());
        if (extra != null) {
            extra.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        }
        return gson.toJson(o);
    }

    private static void readForm(JsonObject into, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.addProperty(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** multipart/form-data: text fields go to the parameters, file parts to r.files by file name. */
    private static void readMultipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headValue(head, "name");
            String fileName = headValue(head, "filename");
            if (fileName != null) {
                r.files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                r.p.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- endpoints

    private void register() {
        // 启动与登录
        actions.put("getSaasConfig.action", this::saasConfig);
        actions.put("getTermKey.action", this::termKey);
        actions.put("cashierLoginParam.action", this::login);
        actions.put("getSpToken.action", this::spToken);
        actions.put("heartbeat", r -> obj("sysCurTime", now()));
        actions.put("cashierSyncMerInfo.action", this::shopSync);
        actions.put("cashierLogout.action", this::logout);
        actions.put("public/logoutTerm.action", this::logout);
        actions.put("getCashierSetInfo.action", r -> config(r.shopId));
        actions.put("saveCashierSetInfo.action", this::saveConfig);
        actions.put("getShopCashierList.action", this::cashierList);
        actions.put("verifyMenuInfo.action", this::verifyShopPwd);
        actions.put("verifySelfCashierPwd.action", this::verifyCashierPwd);
        actions.put("cashierShiftInfo.action", this::shiftInfo);
        // 自定义时间交班的云打印：由后台交门店的云打印机打出（另一台机器）；替身记下请求（类型与时段）
        actions.put("printCashierShiftInfo.action", r -> {
            arr("cloudShiftPrints").add(obj("cashierId", s(r.session, "cashierId"), "termId", s(r.p, "termId"), "queryType", s(r.p, "queryType"),
                    "startTimeStr", s(r.p, "startTimeStr"), "endTimeStr", s(r.p, "endTimeStr"), "printTime", now()));
            return new JsonObject();
        });
        // 会员
        actions.put("queryConsumeUserByPhone.action", r -> members(r, filter(arr("members"), "phone", s(r.p, "phone"))));
        // 订单上的会员：按手机号查到的会员，只带满足订单金额门槛的券，未选优惠
        actions.put("getUserCouponByPhone.action", r -> {
            long due = l(saleOrderOf(s(r.p, "orderNo")), "cashierDisAmt");
            JsonArray found = members(r, filter(arr("members"), "phone", s(r.p, "phone")));
            for (JsonElement e : found) {
                JsonArray usable = new JsonArray();
                e.getAsJsonObject().getAsJsonArray("canUseCouponList").forEach(c -> {
                    if (l(c.getAsJsonObject(), "createPer") <= due) {
                        usable.add(c);
                    }
                });
                e.getAsJsonObject().add("canUseCouponList", usable);
                e.getAsJsonObject().addProperty("couponSum", usable.size());
                e.getAsJsonObject().addProperty("selectDisType", "00");
            }
            return found;
        });
        actions.put("queryMoreCoupon.action", r -> members(r, filter(arr("members"), "openId", s(member(s(r.p, "openId")), "openId"))));
        actions.put("handUseCoupon.action", this::useCoupon);
        // 会员注册：门店的会员等级
        actions.put("queryMemLevelInfoList.action", r -> arr("memberLevels"));
        actions.put("registerUser.action", this::registerMember);
        // 订单上的会员次卡：会员持有的、未过期、关联商品（cardRelateList 的 goodsId，即商品的 relateGoodsId）在订单明细中的卡
        actions.put("getUserCardList.action", r -> {
            Set<String> lines = new HashSet<>();
            for (JsonElement e : saleOrderOf(s(r.p, "orderNo")).getAsJsonArray("detailList")) {
                JsonObject g = find(arr("goods"), "goodsId", s(e.getAsJsonObject(), "goodsId"));
                lines.add(g == null || l(g, "relateGoodsId") == 0 ? s(e.getAsJsonObject(), "goodsId") : s(g, "relateGoodsId"));
            }
            JsonObject member = member(s(r.p, "openId"));
            JsonArray usable = new JsonArray(), unusable = new JsonArray();
            for (JsonElement e : member.has("userTimesCardList") ? member.getAsJsonArray("userTimesCardList") : new JsonArray()) {
                JsonObject card = e.getAsJsonObject();
                boolean covers = false;
                for (JsonElement g : card.has("cardRelateList") ? card.getAsJsonArray("cardRelateList") : new JsonArray()) {
                    covers |= lines.contains(s(g.getAsJsonObject(), "goodsId"));
                }
                boolean valid = !s(card, "expTimeStr").matches("\\d{4}-.*") || s(card, "expTimeStr").compareTo(now().substring(0, 10)) >= 0;
                (covers && valid ? usable : unusable).add(card);
            }
            JsonObject data = new JsonObject();
            data.add("usableCardList", usable);
            data.add("unusableCardList", unusable);
            return data;
        });
        actions.put("rechargeRefund.action", this::rechargeRefund);
        // 商品同步
        actions.put("getGoodsTypeList.action", this::goodsTypes);
        actions.put("getAllGoodsSpecList.action", r -> arr("shopSpecs"));
        actions.put("getGoodsInfoListByPage.action", this::goodsPage);
        actions.put("getGoodsInfoList.action", r -> goodsList(r.shopId, null));
        actions.put("getGoodsSpecList.action", r -> goodsSpecs(l(r.p, "goodsId")));
        actions.put("getUpdateGoods.action", this::goodsUpdate);
        actions.put("getGoodsStock.action", this::goodsStock);
        actions.put("goodsSellOut.action", this::sellOut);
        actions.put("type/queryTypeGoodsCount.action", this::spTypes);
        actions.put("getGoodsMenuList.action", r -> filter(arr("goodsMenus"), "isValid", "1"));
        actions.put("addTempGoodsInfo.action", this::tempGoods);
        actions.put("goods/goodsPageList.action", this::spGoodsPage);
        actions.put("statistics/getGoodsSellCount.action", r -> {
            JsonArray goods = filter(arr("goods"), "tempGoods", "0");
            int out = filter(goods, "isSellOut", "1").size();
            JsonObject counts = new JsonObject();
            counts.addProperty("sellingCount", goods.size() - out);
            counts.addProperty("selloutCount", out);
            return counts;
        });
        // 商品与门店管理
        actions.put("addGoodsType.action", this::saveType);
        actions.put("updateGoodsType.action", this::saveType);
        actions.put("batchUpdateGoodsType.action", this::saveType);
        actions.put("deleteGoodsType.action", r -> remove(arr("goodsTypes"), "typeId", s(r.p.getAsJsonObject("goodsTypeData"), "typeId")));
        actions.put("addGoodsInfo.action", this::saveGoods);
        actions.put("updateGoodsInfo.action", this::saveGoods);
        actions.put("changeGoodsPrice.action", this::saveGoods);
        actions.put("queryGoodsBarcodes.action", this::barcode);
        actions.put("getShopInfo.action", r -> shop(r.shopId));
        actions.put("updateShopInfo.action", this::updateShop);
        actions.put("insertPayType.action", r -> upsert(list("getPayTypeList.action"), "payId", r.p.getAsJsonObject("payType")));
        actions.put("updatePayType.action", r -> upsert(list("getPayTypeList.action"), "payId", r.p.getAsJsonObject("payType")));
        actions.put("allocationPayType.action", r -> upsert(list("getPayTypeList.action"), "payId", r.p.getAsJsonObject("payType")));
        actions.put("deletePayType.action", r -> remove(list("getPayTypeList.action"), "payId", s(r.p, "payId")));
        actions.put("insertOrUpdateCloudTerm.action", r -> {
            JsonObject printer = upsert(list("getCloudTermInfoList.action"), "tmSerialNo", r.p.getAsJsonObject("printer"));
            if (s(printer, "tmTalvatiaId").isEmpty()) {
                printer.addProperty("tmTalvatiaId", "CP" + ids.incrementAndGet());
            }
            return printer;
        });
        // 云打印机测试打印：记入该打印机的打印记录
        actions.put("cloudTermTestPrint.action", r -> {
            JsonObject printer = find(list("getCloudTermInfoList.action"), "tmTalvatiaId", s(r.p.getAsJsonObject("printer"), "tmTalvatiaId"));
            if (printer == null) {
                throw new Fail("100004", "云打印机不存在");
            }
            printer.addProperty("testPrintTime", now());
            printer.addProperty("testPrintCount", l(printer, "testPrintCount") + 1);
            return printer;
        });
        actions.put("deleteCloudTermInfo.action", r -> remove(list("getCloudTermInfoList.action"), "tmSerialNo",
                s(r.p.getAsJsonObject("printer"), "tmSerialNo")));
        actions.put("getTableTermList.action", this::tables);
        actions.put("getTableQrCodeList.action", this::tables);
        actions.put("getQRCodeUrl.action", r -> obj("qrCodeUrl", qrCode(r.shopId, "0".equals(s(r.p, "tableId")) ? "0" : s(table(s(r.p, "tableId")), "tableId"),
                s(r.p, "qrCodeType"))));
        actions.put("updateTableTerm.action", r -> {
            JsonObject sent = r.p.getAsJsonObject("qrcode");
            if (find(list("getShopAreaList.action"), "areaId", s(sent, "areaId")) == null) {
                throw new Fail("100004", "餐桌区域不存在：" + s(sent, "areaId"));
            }
            table(s(sent, "tableId"));
            return upsert(list("getTableTermList.action"), "tableId", sent);
        });
        actions.put("deleteTableTerm.action", r -> {
            for (long id : longs(r.p, "tableIdList")) {
                list("getTableTermList.action").remove(table(String.valueOf(id)));
            }
            return new JsonObject();
        });
        actions.put("getTableTermStateList.action", this::deskStates);
        actions.put("addTableTerm.action", r -> {
            JsonObject table = obj("tableNm", s(r.p, "tableNm"), "tableState", "00");
            table.addProperty("tableSn", l(r.p, "tableSn"));
            table.addProperty("tableId", ids.incrementAndGet());
            table.addProperty("termId", "T" + s(table, "tableId"));
            list("getTableTermList.action").add(table);
            table = table.deepCopy();
            table.addProperty("qrCodeUrl", qrCode(r.shopId, s(table, "tableId"), "1"));
            return table;
        });
        actions.put("rechargeList.action", r -> {   // 最新的在前；已付的可开票（isInvoiceFlag），开过票的 invoiceState "1"
            JsonArray found = filter(arr("recharges"), "openId", s(r.p, "openId")), list = new JsonArray();
            for (int i = found.size() - 1; i >= 0; i--) {
                JsonObject record = found.get(i).getAsJsonObject().deepCopy();
                record.addProperty("isInvoiceFlag", "00".equals(s(record, "payState")));
                record.addProperty("invoiceState", "1".equals(s(record, "invoiceState")) ? "1" : "0");
                list.add(record);
            }
            return list;
        });
        // 充值开票：开票状态（已开过的为 "1"），开票登记（已开过、已退款的拒绝），答复开票二维码的地址
        actions.put("getRechargeInvoiceState.action", r -> new JsonPrimitive("1".equals(s(rechargeOf(r), "invoiceState")) ? "1" : "0"));
        actions.put("rechargeInvoicing.action", r -> {
            JsonObject record = rechargeOf(r);
            if ("1".equals(s(record, "invoiceState"))) {
                throw new Fail("600001", "该笔充值已开票");
            }
            if (!"00".equals(s(record, "payState"))) {
                throw new Fail("600002", "该笔充值已退款，不能开票");
            }
            record.addProperty("invoiceState", "1");
            record.addProperty("invoiceTime", now());
            record.addProperty("invoiceUrl", baseUrl + "invoice/" + s(record, "mchntOrderNo"));
            return new JsonPrimitive(s(record, "invoiceUrl"));
        });
        actions.put("supplementMemInfo.action", this::editMember);
        actions.put("queryMchntNoticeList.action", r -> s(r.p, "readState").isEmpty() ? list("queryMchntNoticeList.action")
                : filter(list("queryMchntNoticeList.action"), "readStatus", s(r.p, "readState")));
        actions.put("updateMchntNotice.action", r -> {
            for (JsonElement id : r.p.getAsJsonArray("noticeIdList")) {
                JsonObject notice = find(list("queryMchntNoticeList.action"), "rowId", id.getAsString());
                if (notice == null) {
                    throw new Fail("100004", "公告不存在：" + id.getAsString());
                }
                notice.addProperty("readStatus", "01");
            }
            return new JsonObject();
        });
        actions.put("getShopWineCabinetList.action", r -> arr("wineCabinets"));
        actions.put("createWineCabinet.action", r -> {
            for (JsonElement name : r.p.getAsJsonArray("cabinetNameList")) {
                JsonObject cabinet = obj("cabinetName", name.getAsString());
                cabinet.addProperty("cabinetNo", ids.incrementAndGet());
                cabinet.add("detailList", new JsonArray());
                arr("wineCabinets").add(cabinet);
            }
            return arr("wineCabinets");
        });
        actions.put("deleteWineCabinet.action", r -> {
            remove(arr("wineCabinets"), "cabinetNo", s(r.p, "cabinetNo"));
            return arr("wineCabinets");
        });
        actions.put("getKeepWineList.action", r -> filter(arr("keepWines"), "phone", s(r.p, "phone")));
        actions.put("keepWine.action", this::keepWine);
        actions.put("takeWine.action", this::takeWine);
        // 短信验证码：发出（记入日志，如短信网关所发）与核对
        actions.put("getSmsCode.action", this::smsCode);
        actions.put("getAuthCode.action", this::smsCode);
        actions.put("verifySmsCode.action", r -> {
            checkSms(s(r.p, "phone"), s(r.p, "smsCode"));
            smsVerified.add(s(r.p, "phone"));
            return new JsonObject();
        });
        actions.put("findNewPwd.action", r -> {
            JsonObject member = member(s(r.p, "openId"));
            checkSms(s(member, "phone"), s(r.p, "checkCode"));
            if (s(r.p, "pwd").length() < 6 || !s(r.p, "pwd").equals(s(r.p, "pwdSure"))) {
                throw new Fail("100011", "两次密码输入不一致");
            }
            member.addProperty("pwd", s(r.p, "pwd"));
            member.addProperty("pwdFlag", "01");
            return new JsonObject();
        });
        // 库存
        actions.put("takeStock.action", r -> stockCheck(r, false));
        actions.put("goodsScrap.action", r -> stockCheck(r, true));
        actions.put("createPurchaseOrder.action", this::createOrder);
        actions.put("getGoodsPurchaseList.action", this::orderList);
        actions.put("dealGoodsPurchase.action", this::dealOrder);
        actions.put("getManufacturerList.action", r -> arr("manufacturers"));
        actions.put("getCommonRemarkList.action", r -> filter(arr("remarks"), "remarkType", s(r.p, "remarkType")));
        actions.put("getShopList.action", r -> shops(r.shopId, s(r.p, "shopType").isEmpty() ? null : Arrays.asList(s(r.p, "shopType"))));
        actions.put("getTransShopList.action", this::transShops);
        actions.put("getRepositoryGoodsList.action", this::repositoryGoods);
        actions.put("getGoodsBatchList.action", this::batchList);
        actions.put("file/uploadFile.action", this::upload);
        // 餐桌：点餐时选的收银员凭其密码确认
        actions.put("verifyDishCashierPwdPwd.action", this::verifyDishCashier);
        // 团购券：验券、核销、按订单或券码查已核销的券
        actions.put("coupon/prepare.action", this::couponPrepare);
        actions.put("coupon/consume.action", this::couponConsume);
        actions.put("coupon/cancel.action", this::couponCancel);
        actions.put("coupon/queryCouponConsumeList.action", this::couponConsumed);
        // 订单发票：开票状态（已开过的为 "1"），开票登记
        actions.put("queryInvoiceState.action", r -> new JsonPrimitive(find(arr("invoices"), "orderNo", s(r.p, "orderNo")) == null ? "0" : "1"));
        actions.put("getDrawInvoiceUrl.action", r -> {
            if (find(arr("invoices"), "orderNo", s(r.p, "orderNo")) != null) {
                throw new Fail("600001", "当前订单已开票");
            }
            JsonObject invoice = obj("orderNo", s(r.p, "orderNo"), "cashier", s(r.p, "cashier"), "checker", s(r.p, "checker"),
                    "drawer", s(r.p, "drawer"), "invoiceFySpbm", s(r.p, "invoiceFySpbm"), "invoiceRate", s(r.p, "invoiceRate"));
            invoice.addProperty("invoiceAmt", l(r.p, "invoiceAmt"));
            invoice.addProperty("invoiceUrl", baseUrl + "invoice/" + s(r.p, "orderNo"));
            arr("invoices").add(invoice);
            return invoice;
        });
        // 收银：下单，扫码/会员支付（加油收银、快速收银、会员扫码弹框）
        actions.put("createOrder.action", this::saleOrder);
        actions.put("goPay.action", this::goPay);
        actions.put("queryPayState.action", r -> {
            JsonObject order = saleOrderOf(s(r.p, "orderNo"));
            if (!"05".equals(s(order, "orderState"))) {
                throw new Fail("030002", "订单未支付");
            }
            return order;
        });
        actions.put("queryOrderByNo.action", r -> saleOrderOf(s(r.p, "orderNo")));
        actions.put("getOrderList.action", this::saleOrderList);
        actions.put("specStatis.action", this::specStatis);
        // 加油站：门店的油枪
        actions.put("getShopOliList.action", r -> filter(arr("gasGuns"), "shopId", r.shopId));
        // 正餐桌台：开台、清台、预下单、加菜、结账下单
        actions.put("openTable.action", r -> {
            JsonObject table = desk(s(r.p, "tableTalvatiaId"));
            if (!"00".equals(s(table, "tableState")) && !"true".equals(s(r.p, "forceOpenTable"))) {
                throw new Fail("200001", "该桌台已开台");
            }
            freeDesk(table);
            table.addProperty("tableState", "01");
            table.addProperty("guestsCount", l(r.p, "guestsCount"));
            table.addProperty("openTm", now());
            return table;
        });
        actions.put("cleanTable.action", r -> freeDesk(desk(s(r.p, "tableTalvatiaId"))));
        actions.put("preAddHeavyMealOrder.action", this::saleOrder);
        actions.put("confirmAddHeavyMealOrder.action", this::saleOrder);
        actions.put("addDishes.action", r -> {
            JsonObject order = saleOrderOf(s(r.p, "orderNo"));
            if (!"01".equals(s(order, "orderState"))) {
                throw new Fail("030003", "订单已结账，不能加菜");
            }
            addLines(order, r.p);
            reprice(order);
            seat(order);
            return order;
        });
        // 扫码点餐：收银员接单或拒绝顾客点的菜（isDishConfirm "0"）；已付订单退款
        actions.put("dishConfirm.action", this::dishConfirm);
        actions.put("refund.action", this::refund);
        // 桌台单操作：催菜、已上菜、退菜（部分/整行）、赠菜/打折/取消优惠、锁定/解锁/人数、撤单
        actions.put("hurryDish.action", r -> dishFlag(r, Arrays.asList(l(r.p, "detailNo")), "dishHasHurried"));
        actions.put("updateDishFinishState.action", r -> dishFlag(r, longs(r.p, "finishDetailList"), "dishHasFinish"));
        actions.put("backPartDishes.action", r -> backDishes(r, false));
        actions.put("removeDishes.action", r -> backDishes(r, true));
        actions.put("discountDishes.action", this::discountDishes);
        actions.put("modifyOrderBaseInfo.action", this::orderBaseInfo);
        actions.put("cancelHeavyMealOrder.action", this::cancelMealOrder);
        // 打印消息：后台转给门店收银台（另一台机器）打印；替身记下每条消息
        actions.put("sendMessageToCashier.action", r -> {
            JsonElement message = r.p.get("message");   // 客户端把消息写成 JSON 文本
            if (message == null) {
                throw new Fail("100013", "消息不能为空");
            }
            arr("cashierMessages").add(message.isJsonPrimitive() ? JsonParser.parseString(message.getAsString()) : message);
            return new JsonObject();
        });
        // 订单处理：收银单取消、完成，桌台单反结账；小程序单接单、完成、取消；顾客申请取消的审核
        actions.put("cancelOrder.action", r -> cancelOrder(r, false));
        actions.put("cashierOrdercancel.action", r -> cancelOrder(r, true));
        actions.put("completeOrder.action", this::completeOrder);
        actions.put("directReceive.action", this::completeOrder);
        actions.put("cashierOrderDeal.action", this::takeOrder);
        actions.put("backToWaitPay.action", this::antiCheckout);
        actions.put("refundApproval.action", this::refundApproval);
        // 打印：后台把打印任务交给门店的云打印机（另一台机器），替身记下请求
        actions.put("cashierPrint.action", r -> {
            JsonObject print = obj("orderNo", s(saleOrderOf(s(r.p, "orderNo")), "orderNo"), "printType", s(r.p, "printType"),
                    "payByCardUrl", s(r.p, "payByCardUrl"), "printTm", now());
            arr("cloudPrints").add(print);
            return print;
        });
        // 网络打印机：门店的后厨/台前打印机
        actions.put("queryPrintAndGdTypes.action", r -> filter(arr("netPrinters"), "shopId", r.shopId));
        // 本机上报各网络打印机的地址（printTermList: tmTalvatiaId, printIp）
        actions.put("updatePrintInfo.action", r -> {
            for (JsonElement e : r.p.has("printTermList") ? r.p.getAsJsonArray("printTermList") : new JsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject printer = find(filter(arr("netPrinters"), "shopId", r.shopId), "tmTalvatiaId", s(sent, "tmTalvatiaId"));
                if (printer == null) {
                    throw new Fail("100004", "打印机不存在：" + s(sent, "tmTalvatiaId"));
                }
                printer.addProperty("printIp", s(sent, "printIp"));
            }
            return new JsonObject();
        });
        // 商品管理：商品详情与删除、菜单识别与批量新增、加料模板及其绑定商品
        actions.put("querySpGoodsDetail.action", this::goodsDetail);
        actions.put("goods/deleteGoods.action", r -> {
            // data 是表单里的一个字段：客户端把 {idList, goodsNameList} 直接写成文本
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("idList\"?[=:]\\s*(\\[[^\\]]*\\])").matcher(s(r.p, "data"));
            for (long goodsId : m.find() ? longs(obj("ids", m.group(1)), "ids") : new ArrayList<Long>()) {
                remove(arr("goods"), "goodsId", String.valueOf(goodsId));
            }
            return new JsonObject();
        });
        actions.put("recognizeMenuTimes.action", r -> new JsonPrimitive(l(child(db, "menuRecognitions"), r.shopId + "@" + now().substring(0, 10))));
        actions.put("recognizeMenu.action", this::recognizeMenu);
        actions.put("batchAddGoodsInfo.action", r -> {
            JsonArray saved = new JsonArray();
            for (JsonElement e : r.p.getAsJsonArray("batchGoodsList")) {
                Req one = new Req();
                one.p.add("goodsInfoData", e);
                saved.add(saveGoods(one));
            }
            return saved;
        });
        actions.put("querySpecTempPageList.action", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : filter(arr("specTemps"), "specType", s(r.p, "specType"))) {
                found.add(e.getAsJsonObject());
            }
            found.sort((a, b) -> Long.compare(l(a, "specSn"), l(b, "specSn")));
            JsonArray list = new JsonArray();
            found.forEach(t -> list.add(specTemp(t)));
            return page(r, list, (int) l(r.p, "pageNum"), (int) l(r.p, "pageSize"));
        });
        actions.put("batchUpdateSpecTemp.action", r -> {
            for (JsonElement e : r.p.getAsJsonArray("goodsSpecTempList")) {
                specTempOf(s(e.getAsJsonObject(), "specTempId")).addProperty("specSn", l(e.getAsJsonObject(), "specSn"));
            }
            return new JsonObject();
        });
        actions.put("addSpecTemp.action", this::saveSpecTemp);
        actions.put("updateSpecTemp.action", this::saveSpecTemp);
        actions.put("querySpecTempWithDetail.action", r -> specTemp(specTempOf(s(r.p, "specTempId"))));
        actions.put("addSpecDetailTemp.action", r -> {
            JsonObject temp = specTempOf(s(r.p, "specTempId"));
            for (JsonElement e : r.p.getAsJsonArray("detailTempList")) {
                addDetail(temp, e.getAsJsonObject());
            }
            return specTemp(temp);
        });
        actions.put("deleteSpecDetailTemp.action", r -> {
            JsonObject temp = specTempOf(s(r.p, "specTempId"));
            for (long id : longs(r.p, "detailTempIdList")) {
                remove(temp.getAsJsonArray("detailList"), "detailTempId", String.valueOf(id));
            }
            return specTemp(temp);
        });
        actions.put("queryGoodsTypeLink.action", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : goodsTypes(r).getAsJsonArray()) {
                if (l(e.getAsJsonObject(), "goodsSum") > 0) {
                    list.add(obj("typeId", s(e.getAsJsonObject(), "typeId"), "typeName", s(e.getAsJsonObject(), "typeName")));
                }
            }
            return list;
        });
        actions.put("getGoodsInfoPageListByParams.action", r -> {
            JsonArray found = new JsonArray();
            String text = s(r.p, "queryParam");
            for (JsonElement e : goodsList(r.shopId, null)) {
                JsonObject g = e.getAsJsonObject();
                if (text.isEmpty() ? Arrays.asList(s(g, "typeId").split(",")).contains(s(r.p, "typeId")) : s(g, "goodsName").contains(text)) {
                    found.add(g);
                }
            }
            return page(r, found, (int) l(r.p, "pageNum"), (int) l(r.p, "pageSize"));
        });
        actions.put("specTempBindGoods.action", r -> {
            JsonObject temp = specTempOf(s(r.p, "specTempId"));
            for (long id : longs(r.p, "detailTempIdList")) {
                JsonObject detail = find(temp.getAsJsonArray("detailList"), "detailTempId", String.valueOf(id));
                if (detail == null) {
                    throw new Fail("100004", "加料不存在：" + id);
                }
                Set<Long> bound = new java.util.TreeSet<>(longs(detail, "goodsIds"));
                bound.addAll(longs(r.p, "bindGoodsIdList"));
                bound.removeAll(longs(r.p, "unbindGoodsIdList"));
                JsonArray ids = new JsonArray();
                bound.forEach(ids::add);
                detail.add("goodsIds", ids);
            }
            return new JsonObject();
        });
        actions.put("querySpecTempBindGoods.action", r -> {
            JsonArray list = new JsonArray();
            for (long id : longs(r.p, "detailTempIdList")) {
                JsonArray goods = new JsonArray();
                for (JsonElement t : arr("specTemps")) {
                    JsonObject detail = find(t.getAsJsonObject().getAsJsonArray("detailList"), "detailTempId", String.valueOf(id));
                    for (long goodsId : detail == null ? new ArrayList<Long>() : longs(detail, "goodsIds")) {
                        JsonObject g = find(arr("goods"), "goodsId", String.valueOf(goodsId));
                        JsonObject o = obj("goodsName", g == null ? "" : s(g, "goodsName"), "menuName", "门店菜单");
                        o.addProperty("goodsId", goodsId);
                        o.addProperty("menuId", 0);
                        goods.add(o);
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("detailTempId", id);
                o.add("relateGoodsInfoList", goods);
                list.add(o);
            }
            return list;
        });
        // 会员充值、售卡（次卡）、短号查询
        actions.put("getMerRule.action", r -> arr("rechargeRules"));
        actions.put("rechargePay.action", this::rechargePay);
        actions.put("rechargeQuery.action", r -> paidOrder("recharges", r));
        actions.put("createUrlByMainScan.action", this::mainScanOrder);
        actions.put("mainScanPay.action", this::mainScanPay);
        actions.put("getMerCardList.action", r -> {
            JsonArray cards = new JsonArray();
            filter(arr("timesCards"), "cardType", s(r.p, "cardType")).forEach(e -> cards.add(expires(e.getAsJsonObject().deepCopy())));
            return cards;
        });
        actions.put("goBuyCard.action", this::buyCard);
        actions.put("buyCardQuery.action", r -> paidOrder("cardOrders", r));
        actions.put("queryByShortPhone.action", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : arr("members")) {
                JsonObject m = e.getAsJsonObject();
                if (s(r.p, "shortPhone").length() == 4 && s(m, "phone").endsWith(s(r.p, "shortPhone"))) {
                    found.add(obj("openId", s(m, "openId"), "phone", s(m, "phone"), "realName", s(m, "realName"), "userName", s(m, "userName")));
                }
            }
            return found;
        });
        // 其余列表：种子数据中按接口路径存放的列表
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("lists").entrySet()) {
            actions.putIfAbsent(e.getKey(), r -> e.getValue());
        }
    }

    /** The config whose URLs (every detailType) point back at this server. */
    private JsonElement saasConfig(Req r) {
        String base = baseUrl.substring(0, baseUrl.length() - 1);
        JsonArray details = new JsonArray();
        for (String type : new String[]{"01", "02", "03", "05", "06", "07", "08"}) {
            details.add(obj("detailType", type, "remark1", base, "remark2", base));
        }
        JsonObject group = obj("configType", "01");
        group.add("configDetailList", details);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject data = obj("deccaPayUrl", baseUrl, "offlinePayUrl", baseUrl);
        data.add("configGroupList", groups);
        return data;
    }

    private static String device(Req r) {
        String padAppSn = s(r.p, "padAppSn");
        return padAppSn.isEmpty() ? s(r.p, "appSn") : padAppSn;
    }

    /** Issues the terminal's MAC key; the terminal number stays the same per device. */
    private JsonElement termKey(Req r) {
        String device = device(r);
        if (device.isEmpty()) {
            throw new Fail("400001", "设备序列号为空，终端未入网");
        }
        JsonObject key = termKeys.get(device);
        if (key == null) {
            key = obj("termId", String.valueOf(80000000 + termKeys.size() + 1));
            termKeys.put(device, key);
        }
        key.addProperty("macKey", UUID.randomUUID().toString().replace("-", ""));
        return obj("macKey", s(key, "macKey"), "termId", s(key, "termId"));
    }

    /**
     * Account and MD5 password against the cashier table; a device without a key is told to fetch one
     * (100001), and a terminal bound to another shop is refused (SAAS100001) unless bindToShop rebinds it.
     */
    private JsonElement login(Req r) {
        String device = device(r);
        JsonObject key = termKeys.get(device);
        if (key == null) {
            throw new Fail("100001", "验签失败，请重新获取密钥");
        }
        JsonObject cashier = find(arr("cashiers"), "cashierId", s(r.p, "cashierId"));
        if (cashier == null || !s(cashier, "pwd").equalsIgnoreCase(s(r.p, "pwd"))) {
            throw new Fail("100002", "账号或密码错误");
        }
        if (!s(key, "shopId").isEmpty() && !s(key, "shopId").equals(s(cashier, "shopId")) && !"true".equals(s(r.p, "bindToShop"))) {
            throw new Fail("SAAS100001", "该终端已绑定其他门店，请先解绑");
        }
        key.addProperty("shopId", s(cashier, "shopId"));
        JsonObject shop = shop(s(cashier, "shopId"));
        JsonObject user = db.getAsJsonObject("merchant").deepCopy();
        for (String k : new String[]{"shopId", "shopName", "shopCode", "shopLogo", "address", "busiModel", "permissionMenuList",
                "shopMenuList", "orderRemarkList"}) {
            user.add(k, shop.get(k));
        }
        user.addProperty("storeHouse", "03".equals(s(shop, "shopType")));
        user.addProperty("cashierId", s(cashier, "cashierId"));
        user.addProperty("cashierName", s(cashier, "cashierName"));
        user.addProperty("termId", s(key, "termId"));
        user.addProperty("defaultTermId", s(key, "termId"));
        user.addProperty("appSn", device);
        user.addProperty("ticket", UUID.randomUUID().toString().replace("-", ""));
        logins.put(device, s(cashier, "cashierId"));
        return user;
    }

    /** A token for the cashier logged in on this device. */
    private JsonElement spToken(Req r) {
        String cashierId = logins.get(device(r));
        if (cashierId == null || !cashierId.equals(s(r.p, "cashierId"))) {
            throw new Fail("TK04", "登录信息已失效，请重新登录！");
        }
        JsonObject cashier = find(arr("cashiers"), "cashierId", cashierId);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, obj("cashierId", cashierId, "shopId", s(cashier, "shopId"), "device", device(r), "loginTime", now()));
        return obj("token", token, "timestamp", String.valueOf(System.currentTimeMillis()), "isCloud", "0");
    }

    private JsonElement logout(Req r) {
        tokens.remove(s(r.p, "token"));
        logins.remove(device(r));
        return new JsonObject();
    }

    /**
     * The cashier's shift so far, from the session's login time until now, as CashierShiftStatisticsModel reads it:
     * the orders this cashier was paid (counts, amounts and shares per pay type), refunded and the recharges taken.
     */
    private JsonElement shiftInfo(Req r) {
        if (r.session == null) {
            throw new Fail("TK04", "登录信息已失效，请重新登录！");
        }
        JsonObject cashier = find(arr("cashiers"), "cashierId", s(r.session, "cashierId"));
        String from = s(r.session, "loginTime");
        JsonObject data = obj("cashierId", s(cashier, "cashierId"), "cashierName", s(cashier, "cashierName"),
                "loginTimeStr", from, "logoutTimeStr", now());
        String[] kinds = {"cash", "yfk", "yhk", "wechat", "alipay", "otherPay"};
        List<String> payTypes = Arrays.asList("CASH", "YFK", "UNIONPAY", "WECHAT", "ALIPAY");
        for (String k : new String[]{"cashCount", "cashAmt", "yfkCount", "yfkAmt", "yhkCount", "yhkAmt", "wechatCount", "wechatAmt",
                "alipayCount", "alipayAmt", "otherPayCount", "otherPayAmt", "totalCount", "totalAmt", "totalOrderDisAmt", "refundCount", "refundAmt"}) {
            data.addProperty(k, 0);
        }
        for (JsonElement e : filter(arr("saleOrders"), "cashierId", s(cashier, "cashierId"))) {
            JsonObject o = e.getAsJsonObject();
            if ("05".equals(s(o, "orderState")) && s(o, "payTm").compareTo(from) >= 0) {
                int i = payTypes.indexOf(s(o, "payType").toUpperCase());
                for (String k : new String[]{kinds[i < 0 ? kinds.length - 1 : i], "total"}) {
                    data.addProperty(k + "Count", l(data, k + "Count") + 1);
                    data.addProperty(k + "Amt", l(data, k + "Amt") + l(o, "payAmt"));
                }
                data.addProperty("totalOrderDisAmt", l(data, "totalOrderDisAmt") + l(o, "orderAmt"));
            } else if ("99".equals(s(o, "orderState")) && s(o, "refundTm").compareTo(from) >= 0) {
                data.addProperty("refundCount", l(data, "refundCount") + 1);
                data.addProperty("refundAmt", l(data, "refundAmt") + l(o, "refundAmt"));
            }
        }
        for (String k : kinds) {
            data.addProperty(k + "Rate", l(data, "totalAmt") == 0 ? 0 : l(data, k + "Amt") * 100.0 / l(data, "totalAmt"));
        }
        data.addProperty("totalRate", l(data, "totalAmt") == 0 ? 0 : 100.0);
        // 充值：按支付方式（显示门店支付方式的名称）
        Map<String, JsonObject> byPay = new java.util.LinkedHashMap<>();
        long recharged = 0, gift = 0, count = 0;
        for (JsonElement e : filter(filter(arr("recharges"), "cashierId", s(cashier, "cashierId")), "payState", "00")) {
            JsonObject rec = e.getAsJsonObject();
            if (s(rec, "payTime").compareTo(from) < 0) {
                continue;
            }
            String name = s(rec, "payName");
            for (JsonElement t : list("getPayTypeList.action")) {
                name = s(t.getAsJsonObject(), "payType").equalsIgnoreCase(s(rec, "payType")) ? s(t.getAsJsonObject(), "payName") : name;
            }
            JsonObject row = byPay.computeIfAbsent(name, n -> obj("payName", n));
            row.addProperty("totalCount", l(row, "totalCount") + 1);
            row.addProperty("totalAmt", l(row, "totalAmt") + l(rec, "orderAmt"));
            recharged += l(rec, "orderAmt");
            gift += l(rec, "freeAmt");
            count++;
        }
        JsonArray rows = new JsonArray();
        byPay.values().forEach(rows::add);
        data.add("rechargeStatisList", rows);
        data.addProperty("rechargeTotalAmt", recharged);
        data.addProperty("rechargeTotalCount", count);
        data.addProperty("giftTotalAmt", gift);
        return data;
    }

    /** The shop's data as ShopDataModel reads it, with its pay types and which of them take recharges (shopPayTypeList). */
    private JsonElement shopSync(Req r) {
        JsonObject data = shop(r.shopId).deepCopy();
        JsonObject key = termKeys.get(device(r));
        data.addProperty("termId", key == null ? "" : s(key, "termId"));
        data.addProperty("defaultTermId", key == null ? "" : s(key, "termId"));
        data.addProperty("phoneQueryFlag", s(db.getAsJsonObject("merchant"), "phoneQueryFlag"));
        data.add("payTypeList", list("getPayTypeList.action"));
        JsonArray support = new JsonArray();
        for (JsonElement e : list("getPayTypeList.action")) {
            if (!s(e.getAsJsonObject(), "payType").isEmpty()) {
                support.add(obj("payType", s(e.getAsJsonObject(), "payType"), "supportRecharge", s(e.getAsJsonObject(), "supportRecharge")));
            }
        }
        data.add("shopPayTypeList", support);
        return data;
    }

    private JsonObject config(String shopId) {
        JsonObject configs = child(db, "configs");
        return configs.has(shopId) ? configs.getAsJsonObject(shopId) : obj("configVersion", "01");
    }

    /** Keeps the uploaded settings (the body less the common request fields) for the shop. */
    private JsonElement saveConfig(Req r) {
        JsonObject config = r.p.deepCopy();
        for (String k : new String[]{"cashierId", "appSn", "padAppSn", "channelType", "mchntCd", "shopId", "token", "timestamp",
                "version", "systemType", "appType", "oprByPad", "sign", "tmTalvatiaId"}) {
            config.remove(k);
        }
        child(db, "configs").add(r.shopId, config);
        return config;
    }

    private JsonElement cashierList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : filter(arr("cashiers"), "shopId", r.shopId)) {
            list.add(obj("cashierId", s(e.getAsJsonObject(), "cashierId"), "cashierName", s(e.getAsJsonObject(), "cashierName")));
        }
        return list;
    }

    private JsonElement verifyShopPwd(Req r) {
        if (!s(shop(r.shopId), "shopPwd").equals(s(r.p, "shopPwd"))) {
            throw new Fail("100003", "门店密码错误");
        }
        return obj("menuId", s(r.p, "menuId"), "syncVerifyMenu", "01");
    }

    private JsonElement verifyCashierPwd(Req r) {
        String cashierId = r.session != null ? s(r.session, "cashierId") : s(r.p, "cashierId");
        JsonObject cashier = find(arr("cashiers"), "cashierId", cashierId);
        if (cashier == null || !s(cashier, "pwd").equalsIgnoreCase(s(r.p, "selfCashierPwd"))) {
            throw new Fail("100003", "收银员密码错误");
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- products

    private JsonElement goodsTypes(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr("goodsTypes")) {
            JsonObject type = e.getAsJsonObject().deepCopy();
            long count = 0;
            for (JsonElement g : arr("goods")) {
                if (Arrays.asList(s(g.getAsJsonObject(), "typeId").split(",")).contains(s(type, "typeId"))) {
                    count++;
                }
            }
            type.addProperty("goodsSum", count);
            list.add(type);
        }
        return list;
    }

    /** Top-level types with their sub-types (subTypeList) as the product library reads them; filterNoGoods "1" leaves out empty ones. */
    private JsonElement spTypes(Req r) {
        JsonArray all = goodsTypes(r).getAsJsonArray();
        all.asList().sort((a, b) -> Long.compare(l(a.getAsJsonObject(), "sort"), l(b.getAsJsonObject(), "sort")));   // 按排序号
        JsonArray list = new JsonArray();
        all.forEach(e -> e.getAsJsonObject().add("subTypeList", new JsonArray()));
        for (JsonElement e : filter(all, "pid", "0")) {
            JsonObject type = e.getAsJsonObject();
            type.add("subTypeList", filter(all, "pid", s(type, "typeId")));
            if (s(type, "typeName").contains(s(r.p, "typeName")) && !("1".equals(s(r.p, "filterNoGoods")) && l(type, "goodsSum") == 0)) {
                list.add(type);
            }
        }
        return list;
    }

    /** The shop's temp product (tempGoods "1", priced at the till), made the first time it is asked for. */
    private JsonElement tempGoods(Req r) {
        JsonObject temp = find(arr("goods"), "tempGoods", "1");
        if (temp == null) {
            Req one = new Req();
            one.p.add("goodsInfoData", obj("goodsName", "临时商品", "typeId", "", "tempGoods", "1", "stockZhUnit", "件"));
            temp = (JsonObject) saveGoods(one);
        }
        return temp;
    }

    /** Goods with the shop's stock count and whether they carry specs; since = only goods updated after it. */
    private JsonArray goodsList(String shopId, String since) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr("goods")) {
            JsonObject goods = e.getAsJsonObject().deepCopy();
            if (since != null && !since.isEmpty() && s(goods, "updateTime").compareTo(since) <= 0) {
                continue;
            }
            goods.addProperty("goodsCount", count(shopId, l(goods, "goodsId")));
            goods.addProperty("hasSpecRelate", goodsSpecs(l(goods, "goodsId")).size() > 0);
            list.add(goods);
        }
        return list;
    }

    private JsonElement goodsPage(Req r) {
        JsonArray all = goodsList(r.shopId, null);
        return page(r, all, (int) l(r.p, "pageNum"), (int) l(r.p, "pageSize"));
    }

    /** The product library page as SpProductModel reads its rows (no temp product): goods of a type (typeTempId, 0 = all), matching the search text, or only sold-out ones. */
    private JsonElement spGoodsPage(Req r) {
        JsonArray found = new JsonArray();
        String type = s(r.p, "typeTempId"), text = s(r.p, "queryParam");
        for (JsonElement e : goodsList(r.shopId, null)) {
            JsonObject g = e.getAsJsonObject();
            if (!"1".equals(s(g, "tempGoods")) && (type.isEmpty() || "0".equals(type) || Arrays.asList(s(g, "typeId").split(",")).contains(type))
                    && (s(g, "goodsName").contains(text) || s(g, "barCode").contains(text))
                    && (!"1".equals(s(r.p, "isSellOut")) || "1".equals(s(g, "isSellOut")))) {
                // 商品库的行（SpProductModel）：收银端售价、会员价、销售状态、单位、图片、一二级分组名
                g.addProperty("cashierDiscountPrice", l(g, "discountPrice"));
                g.addProperty("cashierMemberPrice", l(g, "memberPrice"));
                g.addProperty("cashierMemberPoints", l(g, "memberPoints"));
                g.addProperty("cashierSellState", s(g, "sellState"));
                g.addProperty("unitName", s(g, "stockZhUnit"));
                g.addProperty("logoUrl", s(g, "goodsPicTiny"));
                g.addProperty("supportCashier", "1");
                g.addProperty("supportOrdering", "1");
                List<String> tops = new ArrayList<>(), subs = new ArrayList<>();
                for (String id : s(g, "typeId").split(",")) {
                    JsonObject t = find(arr("goodsTypes"), "typeId", id);
                    if (t != null) {
                        (l(t, "pid") == 0 ? tops : subs).add(s(t, "typeName"));
                    }
                }
                g.addProperty("goodsTypeName", String.join("/", tops));
                g.addProperty("subGoodsTypeName", String.join("/", subs));
                found.add(g);
            }
        }
        JsonObject data = new JsonObject();
        data.add("goodsList", page(r, found, (int) l(r.p, "pageNum"), (int) l(r.p, "pageSize")));
        data.addProperty("totalCount", found.size());
        return data;
    }

    private JsonArray page(Req r, JsonArray all, int pageNum, int pageSize) {
        pageNum = Math.max(pageNum, 1);
        pageSize = pageSize <= 0 ? 20 : pageSize;
        JsonArray list = new JsonArray();
        for (int i = (int) Math.min((long) (pageNum - 1) * pageSize, all.size()); i < all.size() && list.size() < pageSize; i++) {
            list.add(all.get(i));
        }
        r.extra.addProperty("totalCount", all.size());
        r.extra.addProperty("totalPages", (all.size() + (long) pageSize - 1) / pageSize);
        return list;
    }

    private JsonArray goodsSpecs(long goodsId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr("goodsSpecs")) {
            if (l(e.getAsJsonObject(), "goodsId") == goodsId) {
                list.add(e);
            }
        }
        return list;
    }

    /** Goods changed since lastUpdTimeStr; more than a page is reported as a count only (the app then syncs fully). */
    private JsonElement goodsUpdate(Req r) {
        JsonArray changed = goodsList(r.shopId, s(r.p, "lastUpdTimeStr"));
        JsonObject data = obj("sysCurTime", now());
        data.addProperty("goodsCount", changed.size() > 100 ? changed.size() : 0);
        data.add("goodsList", changed.size() > 100 ? new JsonArray() : changed);
        return data;
    }

    /** Stock counts of the goods in detailList (every goods when it is empty). */
    private JsonElement goodsStock(Req r) {
        JsonArray list = new JsonArray();
        JsonArray asked = r.p.has("detailList") ? r.p.getAsJsonArray("detailList") : new JsonArray();
        for (JsonElement e : asked.size() > 0 ? asked : arr("goods")) {
            long goodsId = l(e.getAsJsonObject(), "goodsId");
            double count = count(r.shopId, goodsId);
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", goodsId);
            o.addProperty("goodsCount", count);
            o.addProperty("incomeCount", count);
            list.add(o);
        }
        return list;
    }

    private JsonElement sellOut(Req r) {
        for (long goodsId : longs(r.p, "goodsIdList")) {
            JsonObject goods = find(arr("goods"), "goodsId", String.valueOf(goodsId));
            if (goods != null) {
                goods.addProperty("isSellOut", s(r.p, "sellOutState"));
                goods.addProperty("updateTime", now());
            }
        }
        return new JsonObject();
    }

    /** Adds or updates goods types (goodsTypeData with its subGoodsTypeList, or goodsTypeDataList) and answers the shop's types. */
    private JsonElement saveType(Req r) {
        JsonArray sent = new JsonArray();
        if (r.p.has("goodsTypeDataList")) {
            sent.addAll(r.p.getAsJsonArray("goodsTypeDataList"));
        } else {
            JsonObject type = r.p.getAsJsonObject("goodsTypeData");
            sent.add(type);
            if (type.has("subGoodsTypeList")) {
                sent.addAll(type.getAsJsonArray("subGoodsTypeList"));
            }
        }
        JsonArray saved = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject t = upsert(arr("goodsTypes"), "typeId", e.getAsJsonObject());
            if (!t.has("tState")) {
                t.addProperty("tState", "01");
            }
            // 新分组：子分组列表里的挂在所编辑的分组下，其余未带上级的为一级分组
            if (!t.has("pid")) {
                t.addProperty("pid", saved.size() > 0 && !r.p.has("goodsTypeDataList") ? l(saved.get(0).getAsJsonObject(), "typeId") : 0);
            }
            // 分组按 sort 排序：新增与编辑以 reserve1 发送，批量排序以 sort 发送
            if (e.getAsJsonObject().has("reserve1")) {
                t.addProperty("sort", l(t, "reserve1"));
            } else {
                t.addProperty("reserve1", s(t, "sort"));
            }
            saved.add(t);
        }
        return goodsTypes(r);   // 客户端以应答替换本地的全部分组
    }

    /**
     * Adds or updates goods from goodsInfoData (its nested goodsInfo/cashierInfo flattened, the
     * cashier's discountPrice and memberPrice kept as sent) and answers them.
     */
    private JsonElement saveGoods(Req r) {
        JsonObject sent = new JsonObject();
        JsonObject data = r.p.getAsJsonObject("goodsInfoData");
        for (JsonObject part : new JsonObject[]{data, data.getAsJsonObject("goodsInfo"), data.getAsJsonObject("cashierInfo")}) {
            if (part != null) {
                part.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive()).forEach(e -> sent.add(e.getKey(), e.getValue()));
            }
        }
        JsonObject goods = upsert(arr("goods"), "goodsId", sent);
        goods.addProperty("updateTime", now());
        JsonObject cashier = data.getAsJsonObject("cashierInfo");
        if (cashier != null && cashier.has("typeIdArr")) {   // 所属分组
            List<String> types = new ArrayList<>();
            longs(cashier, "typeIdArr").forEach(id -> types.add(String.valueOf(id)));
            goods.addProperty("typeId", String.join(",", types));
        }
        if (cashier != null && cashier.has("discountPrice")) {   // 售价随收银信息发送，顶层的 price 恒为 0
            goods.addProperty("price", l(cashier, "discountPrice"));
        }
        // 新商品的缺省值，与种子商品的字段一致
        JsonObject defaults = obj("isShelfLife", "0", "sellState", "01", "isSellOut", "0", "goodsPicTiny", "", "goodsDesc", "",
                "stockType", "01", "specialGoodsType", "00", "isPackageGoods", "0", "isSellGoods", "1", "isFormulaGoods", "0",
                "isOwnPurchase", "1", "hasFormula", "00", "confSpecGoods", "0", "tempGoods", "0", "suppliers", "");
        for (String k : new String[]{"costPrice", "purchasePrice", "shelfLife", "wholesalePrice", "goodsConvertScale"}) {
            defaults.addProperty(k, 0);
        }
        defaults.addProperty("specStockConvert", 1);
        defaults.addProperty("mainSpecGoodsId", -1);
        defaults.addProperty("parentGoodsId", 0);
        defaults.entrySet().stream().filter(e -> !goods.has(e.getKey())).forEach(e -> goods.add(e.getKey(), e.getValue()));
        return goods;
    }

    private JsonElement barcode(Req r) {
        JsonObject goods = find(arr("goods"), "barCode", s(r.p, "barcode"));
        if (goods == null) {
            throw new Fail("100004", "未找到条码对应的商品");
        }
        JsonObject found = obj("barcode", s(goods, "barCode"), "goodsName", s(goods, "goodsName"), "unit", s(goods, "stockUnit"));
        found.addProperty("price", l(goods, "price"));
        return found;
    }

    private JsonElement updateShop(Req r) {
        JsonObject shop = shop(r.shopId);
        for (String k : new String[]{"shopName", "address", "phone", "contacts", "openHoursBegin", "openHoursEnd", "busiModel", "shopLogo", "gitu", "titu", "openState"}) {
            if (r.p.has(k)) {
                shop.add(k, r.p.get(k));
            }
        }
        return shop;
    }

    /** A member's name, card number and phone as sent (empty ones kept); the app sends the real name as userName. */
    private JsonElement editMember(Req r) {
        JsonObject member = find(arr("members"), "openId", s(r.p, "openId"));
        if (member == null) {
            throw new Fail("100004", "会员不存在");
        }
        for (String[] k : new String[][]{{"userName", "realName"}, {"offlineCardNo", "offlineCardNo"}, {"phone", "phone"}}) {
            if (!s(r.p, k[0]).isEmpty()) {
                member.addProperty(k[1], s(r.p, k[0]));
            }
        }
        return member;
    }

    /** The row whose key matches (a new id when the key is missing or 0), updated with the sent primitive fields. */
    private JsonObject upsert(JsonArray list, String key, JsonObject sent) {
        boolean given = !s(sent, key).isEmpty() && !"0".equals(s(sent, key));
        JsonObject row = given ? find(list, key, s(sent, key)) : null;
        if (row == null) {
            row = new JsonObject();
            list.add(row);
        }
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && !(key.equals(e.getKey()) && !given)) {
                // 整数按整数存（Gson 把 Map 里的数字写成 5.0）
                row.add(e.getKey(), v.getAsJsonPrimitive().isNumber() && v.getAsDouble() == Math.rint(v.getAsDouble())
                        ? new JsonPrimitive(v.getAsLong()) : v);
            }
        }
        if (!given) {
            row.addProperty(key, ids.incrementAndGet());
        }
        return row;
    }

    private static JsonElement remove(JsonArray list, String key, String value) {
        JsonObject row = find(list, key, value);
        if (row == null) {
            throw new Fail("100004", "记录不存在：" + value);
        }
        list.remove(row);
        return row;
    }

    /** The shop's tables as DeskInfoModel/TableInfoModel read them, each with its QR code. */
    private JsonElement tables(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : list("getTableTermList.action")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("qrCodeUrl", qrCode(r.shopId, s(t, "tableId"), "1"));
            list.add(t);
        }
        return list;
    }

    private JsonObject table(String tableId) {
        JsonObject table = find(list("getTableTermList.action"), "tableId", tableId);
        if (table == null) {
            throw new Fail("100004", "餐桌不存在：" + tableId);
        }
        return table;
    }

    /** A table's ordering page (table 0: the shop's own pay code) served here. */
    private String qrCode(String shopId, String tableId, String type) {
        return baseUrl + "qr/" + shopId + "/" + tableId + "/" + type;
    }

    /** Each table's state as DeskInfoModel.loadInfo reads it (one table when tableTalvatiaId is given). */
    private JsonElement deskStates(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : filter(list("getTableTermList.action"), "termId", s(r.p, "tableTalvatiaId"))) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = obj("tableTalvatiaId", s(t, "termId"), "tableState", s(t, "tableState"), "openTm", s(t, "openTm"),
                    "isOrderLocked", s(t, "isOrderLocked"), "thirdOrderNo", s(t, "thirdOrderNo"), "isPrintSettleList", s(t, "isPrintSettleList"));
            for (String k : new String[]{"orderNo", "orderDisAmt", "guestsCount", "totalGoodsNum"}) {
                o.addProperty(k, l(t, k));
            }
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- stock

    private double count(String shopId, long goodsId) {
        JsonObject shopStock = child(child(db, "stock"), shopId);
        return shopStock.has(String.valueOf(goodsId)) ? shopStock.get(String.valueOf(goodsId)).getAsDouble() : 0;
    }

    private void addCount(String shopId, long goodsId, double delta, boolean absolute) {
        double value = (absolute ? 0 : count(shopId, goodsId)) + delta;
        child(child(db, "stock"), shopId).addProperty(String.valueOf(goodsId), value);
        JsonObject goods = find(arr("goods"), "goodsId", String.valueOf(goodsId));
        if (goods != null) {
            goods.addProperty("updateTime", now());
        }
    }

    /** 盘点/报损: stored as a document; states 12 and 02 are final and set (check) or lower (scrap) the counts. */
    private JsonElement stockCheck(Req r, boolean scrap) {
        // A document without goods is refused (the screens send one when they open)
        if (!r.p.has("detailList") || r.p.getAsJsonArray("detailList").size() == 0) {
            throw new Fail("500024", scrap ? "报损商品不能为空" : "盘点商品不能为空");
        }
        JsonObject doc = r.p.deepCopy();
        doc.remove("token");
        doc.remove("sign");
        doc.addProperty("checkNo", ids.incrementAndGet());
        doc.addProperty("checkKind", scrap ? "scrap" : "check");
        doc.addProperty("shopId", r.shopId);
        doc.addProperty("crtTm", now());
        String state = s(r.p, "checkState");
        if ("12".equals(state) || "02".equals(state)) {
            for (JsonElement e : r.p.getAsJsonArray("detailList")) {
                JsonObject d = e.getAsJsonObject();
                addCount(r.shopId, l(d, "goodsId"), scrap ? -dbl(d, "incomeCount") : dbl(d, "incomeCount"), !scrap);
            }
        }
        arr("stockChecks").add(doc);
        return obj("checkNo", s(doc, "checkNo"));
    }

    /**
     * 进货/退货/调货/订货单. Kept as the order the list returns (LogisticsManageOrderModel); an immediate
     * one (isManualConfirm "0") is stored in its final state and changes the counts as the app does
     * locally (stock-in "01" and transfer in "03" add, other types subtract) and the other shop's the opposite way.
     */
    private JsonElement createOrder(Req r) {
        String cashierId = r.session != null ? s(r.session, "cashierId") : s(r.p, "cashierId");
        long orderNo = ids.incrementAndGet();
        String orderType = s(r.p, "orderType");
        boolean now = "0".equals(s(r.p, "isManualConfirm"));
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("loginId", cashierId);
        order.addProperty("shopId", l(new JsonPrimitive(r.shopId)));
        order.addProperty("shopName", s(shop(r.shopId), "shopName"));
        order.addProperty("mchntCd", s(db.getAsJsonObject("merchant"), "mchntCd"));
        order.addProperty("orderType", orderType);
        order.addProperty("orderState", now && "01".equals(orderType) ? "04" : now && "03".equals(orderType) ? "08" : s(r.p, "orderState"));
        order.addProperty("isManualConfirm", s(r.p, "isManualConfirm"));
        for (String k : new String[]{"remarks", "receivePhone", "receiveAddress", "paidPic"}) {
            order.addProperty(k, s(r.p, k));
        }
        order.addProperty("orderAmt", dbl(r.p, "orderAmt"));
        order.addProperty("advancePayment", l(r.p, "advancePayment"));
        order.addProperty("mftId", l(r.p, "mftId"));
        JsonObject mft = find(arr("manufacturers"), "id", s(r.p, "mftId"));
        order.addProperty("mftName", mft == null ? "" : s(mft, "mftName"));
        order.addProperty("transShopId", l(r.p, "transShopId"));
        JsonObject trans = shopOrNull(s(r.p, "transShopId"));
        order.addProperty("transShopName", trans == null ? "" : s(trans, "shopName"));
        order.addProperty("crtTm", now());
        order.addProperty("updateTime", now());
        JsonArray details = new JsonArray();
        double orderCount = 0;
        for (JsonElement e : r.p.has("detailList") ? r.p.getAsJsonArray("detailList") : new JsonArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonObject d = p.deepCopy();
            d.addProperty("detailsNo", ids.incrementAndGet());
            d.addProperty("orderNo", orderNo);
            d.addProperty("shopId", l(new JsonPrimitive(r.shopId)));
            d.addProperty("cfmOrderGoodsCount", dbl(p, "incomeCount"));
            d.addProperty("issueGoodsCount", dbl(p, "incomeCount"));
            d.addProperty("createTime", now());
            details.add(d);
            orderCount += dbl(p, "incomeCount");
            if (now) {
                int sign = "01".equals(orderType) || "03".equals(orderType) ? 1 : -1;
                long goodsId = l(p, "goodsId");
                long tmpGoodsId = p.has("tmpGoodsId") ? l(p, "tmpGoodsId") : goodsId;
                if (tmpGoodsId != goodsId) {
                    addCount(r.shopId, goodsId, sign * dbl(p, "incomeCount"), false);
                }
                addCount(r.shopId, tmpGoodsId, sign * (p.has("tmpGoodsCount") ? dbl(p, "tmpGoodsCount") : dbl(p, "incomeCount")), false);
                batch(r.shopId, d, sign);
                if (trans != null) {
                    addCount(s(trans, "shopId"), goodsId, -sign * dbl(p, "incomeCount"), false);
                }
            }
        }
        order.addProperty("orderCount", dbl(r.p, "orderCount") > 0 ? dbl(r.p, "orderCount") : orderCount);
        order.addProperty("cfmOrderCount", orderCount);
        order.add("detailList", details);
        arr("purchaseOrders").add(order);
        return order;
    }

    /** Orders of this shop (as owner or as the other side), newest first, filtered by orderType/orderState when given. */
    private JsonElement orderList(Req r) {
        JsonArray all = new JsonArray();
        JsonArray orders = arr("purchaseOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            boolean mine = s(o, "shopId").equals(r.shopId) || s(o, "transShopId").equals(r.shopId);
            if (mine && matches(o, r.p, "orderType") && matches(o, r.p, "orderState")) {
                all.add(o);
            }
        }
        return page(r, all, (int) l(r.p, "pageIndex"), (int) l(r.p, "pageSize"));
    }

    private static boolean matches(JsonObject o, JsonObject p, String key) {
        return s(p, key).isEmpty() || s(p, key).equals(s(o, key));
    }

    /**
     * Moves an order to the state sent. Final states move the confirmed counts (unless the order was
     * immediate and already moved them): 04 purchase in, 08 transfer, 13 warehouse order, 06 return.
     */
    private JsonElement dealOrder(Req r) {
        JsonObject order = find(arr("purchaseOrders"), "orderNo", s(r.p, "purchaseOrderNo"));
        if (order == null) {
            throw new Fail("300006", "单据不存在");
        }
        String state = s(r.p, "orderState");
        order.addProperty("orderState", state);
        order.addProperty("orderCancelReason", s(r.p, "orderCancelReason"));
        order.addProperty("partPurchase", "true".equals(s(r.p, "partPurchase")));
        order.addProperty("updateTime", now());
        if (r.p.has("cfmOrderCount")) {
            order.addProperty("cfmOrderCount", dbl(r.p, "cfmOrderCount"));
        }
        JsonArray sent = r.p.has("detailList") ? r.p.getAsJsonArray("detailList") : new JsonArray();
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            JsonObject d = e.getAsJsonObject();
            for (JsonElement se : sent) {
                JsonObject sd = se.getAsJsonObject();
                if (s(sd, "detailsNo").equals(s(d, "detailsNo")) || (!sd.has("detailsNo") && s(sd, "goodsId").equals(s(d, "goodsId")))) {
                    for (String k : new String[]{"cfmOrderGoodsCount", "issueGoodsCount", "batchSsn", "productDate", "shelfLife"}) {
                        if (sd.has(k)) {
                            d.add(k, sd.get(k));
                        }
                    }
                }
            }
        }
        if (!"0".equals(s(order, "isManualConfirm"))) {
            String own = s(order, "shopId");
            String other = s(order, "transShopId");
            int sign = "04".equals(state) || "08".equals(state) || "13".equals(state) ? 1 : "06".equals(state) ? -1 : 0;
            for (JsonElement e : sign == 0 ? new JsonArray() : order.getAsJsonArray("detailList")) {
                JsonObject d = e.getAsJsonObject();
                double n = dbl(d, "cfmOrderGoodsCount");
                addCount(own, l(d, "goodsId"), sign * n, false);
                batch(own, d, sign);
                if (shopOrNull(other) != null) {
                    addCount(other, l(d, "goodsId"), -sign * n, false);
                }
            }
        }
        return order;
    }

    /** Batches of goods with a shelf life follow the counts: a new batch in, the oldest batches out. */
    private void batch(String shopId, JsonObject d, int sign) {
        if (!"1".equals(s(d, "isShelfLife")) && s(d, "batchSsn").isEmpty()) {
            return;
        }
        double n = d.has("cfmOrderGoodsCount") ? dbl(d, "cfmOrderGoodsCount") : dbl(d, "incomeCount");
        long goodsId = l(d, "goodsId");
        if (sign > 0) {
            String date = s(d, "productDate").isEmpty() ? now().substring(0, 10) : s(d, "productDate");
            JsonObject b = obj("shopId", shopId, "batchSsn", s(d, "batchSsn").isEmpty() ? "B" + goodsId + "-" + s(d, "detailsNo") : s(d, "batchSsn"),
                    "productDate", date, "dueDate", plusDays(date, (long) dbl(d, "shelfLife")));
            b.addProperty("goodsId", goodsId);
            b.addProperty("curCount", n);
            arr("batches").add(b);
            return;
        }
        for (JsonElement e : arr("batches")) {
            JsonObject b = e.getAsJsonObject();
            if (n > 0 && s(b, "shopId").equals(shopId) && l(b, "goodsId") == goodsId
                    && (s(d, "batchSsn").isEmpty() || s(d, "batchSsn").equals(s(b, "batchSsn")))) {
                double take = Math.min(n, dbl(b, "curCount"));
                b.addProperty("curCount", dbl(b, "curCount") - take);
                n -= take;
            }
        }
    }

    private JsonElement batchList(Req r) {
        JsonArray list = new JsonArray();
        for (long goodsId : longs(r.p, "goodsIdList")) {
            JsonArray batches = new JsonArray();
            for (JsonElement e : arr("batches")) {
                JsonObject b = e.getAsJsonObject();
                if (s(b, "shopId").equals(r.shopId) && l(b, "goodsId") == goodsId && dbl(b, "curCount") > 0) {
                    batches.add(b);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", goodsId);
            o.add("list", batches);
            list.add(o);
        }
        return list;
    }

    /** Other shops, of the given types when any are given. */
    private JsonArray shops(String ownShopId, List<String> types) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (!s(shop, "shopId").equals(ownShopId) && (types == null || types.isEmpty() || types.contains(s(shop, "shopType")))) {
                JsonObject o = obj("shopName", s(shop, "shopName"), "shopType", s(shop, "shopType"), "address", s(shop, "address"));
                o.addProperty("shopId", l(shop, "shopId"));
                list.add(o);
            }
        }
        return list;
    }

    /** Shops to transfer with: other shops of the types asked that hold every goods of detailList. */
    private JsonElement transShops(Req r) {
        List<String> types = new ArrayList<>();
        if (r.p.has("shopTypeList")) {
            r.p.getAsJsonArray("shopTypeList").forEach(e -> types.add(e.getAsString()));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : shops(r.shopId, types)) {
            boolean holds = true;
            for (JsonElement g : r.p.has("detailList") ? r.p.getAsJsonArray("detailList") : new JsonArray()) {
                holds &= count(s(e.getAsJsonObject(), "shopId"), l(g.getAsJsonObject(), "goodsId")) > 0;
            }
            if (holds) {
                list.add(e);
            }
        }
        return list;
    }

    /** What a warehouse can supply: its goods with their counts. */
    private JsonElement repositoryGoods(Req r) {
        String shopId = s(r.p, "transShopId");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : child(child(db, "stock"), shopId).entrySet()) {
            JsonObject goods = find(arr("goods"), "goodsId", e.getKey());
            JsonObject o = obj("goodsName", goods == null ? "" : s(goods, "goodsName"));
            o.addProperty("goodsId", Long.parseLong(e.getKey()));
            o.addProperty("transGoodsCount", e.getValue().getAsDouble());
            o.addProperty("overOrder", false);
            list.add(o);
        }
        return list;
    }

    /** Keeps each uploaded file and answers the URL it is served at (one file: the URL string). */
    private JsonElement upload(Req r) {
        if (r.files.isEmpty()) {
            throw new Fail("100005", "没有上传文件");
        }
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> e : r.files.entrySet()) {
            String path = "files/" + ids.incrementAndGet() + "_" + e.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(path, e.getValue());
            urls.add(baseUrl + path);
        }
        return new JsonPrimitive(String.join(",", urls));
    }

    // ---------------------------------------------------------------- state helpers

    /** A list the seed keeps under its read path in "lists". */
    private JsonArray list(String path) {
        JsonObject lists = child(db, "lists");
        if (!lists.has(path)) {
            lists.add(path, new JsonArray());
        }
        return lists.getAsJsonArray(path);
    }

    private JsonArray arr(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private static JsonObject child(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    private JsonObject shopOrNull(String shopId) {
        return find(arr("shops"), "shopId", shopId);
    }

    private JsonObject shop(String shopId) {
        JsonObject shop = shopOrNull(shopId);
        if (shop == null) {
            throw new Fail("SAAS100001", "门店不存在：" + shopId);
        }
        return shop;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray filter(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (value.isEmpty() || s(e.getAsJsonObject(), key).equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A field as text: numbers without a trailing ".0", missing or null as "". */
    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return "";
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
        }
        return e.getAsString();
    }

    static long l(JsonObject o, String key) {
        return l(o.get(key));
    }

    static long l(JsonElement e) {
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : (long) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String key) {
        try {
            String v = s(o, key);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** A list of ids sent as a JSON array, or as text "[1, 2]" / "1,2" by a form. */
    private static List<Long> longs(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(l(x)));
        } else if (e != null && e.isJsonPrimitive()) {
            for (String part : e.getAsString().replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (!part.isEmpty()) {
                    out.add(l(new JsonPrimitive(part)));
                }
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A "yyyy-MM-dd HH:mm:ss" time of this machine's zone as ISO 8601 with the zone's offset, the form the app's Gson reads as a Date (crtTm). */
    private static String isoTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    private static String plusDays(String date, long days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.format(new Date(f.parse(date).getTime() + days * 86400000L));
        } catch (Exception e) {
            return date;
        }
    }

    /** Makes a 6-digit code for the phone, sends it as a gateway would (to the stand-in's log) and keeps it until it is used. */
    private JsonElement smsCode(Req r) {
        String phone = s(r.p, "phone").isEmpty() ? s(r.p, "mobile") : s(r.p, "phone");
        if (phone.isEmpty()) {
            throw new Fail("100009", "手机号不能为空");
        }
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("短信 " + phone + "：您的验证码为 " + code);
        return obj("bizId", "SMS" + ids.incrementAndGet());
    }

    /** The code last sent to the phone; a right one is used up, a wrong one refused. */
    private void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Fail("100010", "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** Keeps a deposit (its lines, place, expiry after expireValues days) as WineStoreRecordModel reads it, answered as a one-element list. */
    private JsonElement keepWine(Req r) {
        JsonArray sent = r.p.has("keepWineDetail") ? r.p.getAsJsonArray("keepWineDetail") : new JsonArray();
        if (s(r.p, "phone").isEmpty() || sent.size() == 0) {
            throw new Fail("100012", "存酒手机号和商品不能为空");
        }
        JsonObject keep = obj("phone", s(r.p, "phone"), "keepPlace", s(r.p, "keepPlace"), "remrak", s(r.p, "remrak"),
                "mchntCd", s(db.getAsJsonObject("merchant"), "mchntCd"), "cashierId", r.session == null ? "" : s(r.session, "cashierId"),
                "keepTime", now(), "storeTime", now(), "updTime", now(), "expireTime", plusDays(now().substring(0, 10), l(r.p, "expireValues")) + now().substring(10));
        keep.addProperty("keepNo", ids.incrementAndGet());
        keep.addProperty("shopId", l(new JsonPrimitive(r.shopId)));
        JsonArray details = new JsonArray();
        double total = 0;
        for (JsonElement e : sent) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("detailNo", ids.incrementAndGet());
            d.addProperty("remainNumber", dbl(d, "keepNumber"));
            d.addProperty("takenNumber", 0);
            total += dbl(d, "keepNumber");
            details.add(d);
        }
        keep.add("keepWineDetail", details);
        keep.addProperty("totalRemainNumber", total);
        arr("keepWines").add(keep);
        JsonArray out = new JsonArray();
        out.add(keep);
        return out;
    }

    /** Takes wine out of a deposit, with the SMS code sent to its phone unless the shop skips it; no line beyond what remains. */
    private JsonElement takeWine(Req r) {
        JsonObject keep = find(arr("keepWines"), "keepNo", s(r.p, "keepNo"));
        if (keep == null) {
            throw new Fail("100004", "存酒记录不存在");
        }
        if (!"true".equals(s(r.p, "ignoreCheckCode"))) {
            checkSms(s(keep, "phone"), s(r.p, "checkCode"));
        }
        JsonArray sent = r.p.has("keepWineDetail") ? r.p.getAsJsonArray("keepWineDetail") : new JsonArray();
        for (JsonElement e : sent) {
            JsonObject d = find(keep.getAsJsonArray("keepWineDetail"), "detailNo", s(e.getAsJsonObject(), "detailNo"));
            if (d == null || dbl(d, "remainNumber") < dbl(e.getAsJsonObject(), "takeNumber")) {
                throw new Fail("100013", "取酒数量超过剩余数量");
            }
        }
        for (JsonElement e : sent) {
            JsonObject d = find(keep.getAsJsonArray("keepWineDetail"), "detailNo", s(e.getAsJsonObject(), "detailNo"));
            double n = dbl(e.getAsJsonObject(), "takeNumber");
            d.addProperty("remainNumber", dbl(d, "remainNumber") - n);
            d.addProperty("takenNumber", dbl(d, "takenNumber") + n);
            keep.addProperty("totalRemainNumber", dbl(keep, "totalRemainNumber") - n);
        }
        keep.addProperty("lastTakeTime", now());
        keep.addProperty("updTime", now());
        return keep;
    }

    /** The cashier of this shop picked for a table order, if the MD5 password is theirs. */
    private JsonElement verifyDishCashier(Req r) {
        JsonObject cashier = find(filter(arr("cashiers"), "shopId", r.shopId), "cashierId", s(r.p, "dishCashierId"));
        if (cashier == null || !s(cashier, "pwd").equalsIgnoreCase(s(r.p, "dishCashierPwd"))) {
            throw new Fail("100003", "收银员密码错误");
        }
        return obj("cashierId", s(cashier, "cashierId"), "cashierName", s(cashier, "cashierName"), "shopId", s(cashier, "shopId"));
    }

    // ---------------------------------------------------------------- group-buy coupons

    /**
     * Looks a coupon code up: unknown 500001, already consumed 500004. Douyin ("7") answers every
     * unused coupon of the same deal (the scanned one first) with a verify token; others the coupon.
     */
    private JsonElement couponPrepare(Req r) {
        JsonObject coupon = find(arr("groupCoupons"), "couponCode", s(r.p, "couponCode"));
        if (coupon == null || !s(coupon, "payType").equals(s(r.p, "payType"))) {
            throw new Fail("500001", "券码不存在");
        }
        if (!"00".equals(s(coupon, "state"))) {
            throw new Fail("500004", "券码已核销");
        }
        if (!"7".equals(s(coupon, "payType"))) {
            return coupon;
        }
        JsonArray coupons = new JsonArray();
        coupons.add(coupon);
        for (JsonElement e : filter(arr("groupCoupons"), "dealId", s(coupon, "dealId"))) {
            if (e != coupon && "00".equals(s(e.getAsJsonObject(), "state"))) {
                coupons.add(e);
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        child(db, "couponTokens").addProperty(token, s(coupon, "dealId"));
        JsonObject data = obj("verifyToken", token);
        data.add("coupons", coupons);
        return data;
    }

    /**
     * Consumes coupons for an order (a new coupon order when none is sent). Douyin sends its codes
     * joined with "," and a verify token and gets one result per code; the others send one code
     * and counts, and get the consumed codes (Koubei "5" as a JSON text with the deal's values).
     */
    private JsonElement couponConsume(Req r) {
        String payType = s(r.p, "payType");
        String orderId = s(r.p, "orderNo").isEmpty() ? "C" + ids.incrementAndGet() : s(r.p, "orderNo");
        JsonObject first = find(arr("groupCoupons"), "couponCode", s(r.p, "couponCode").split(",")[0]);
        if ("7".equals(payType)) {
            if (first == null || !s(first, "dealId").equals(s(child(db, "couponTokens"), s(r.p, "verifyToken")))) {
                throw new Fail("500002", "验券信息已失效，请重新验券");
            }
            JsonArray results = new JsonArray();
            for (String code : s(r.p, "couponCode").split(",")) {
                JsonObject coupon = find(arr("groupCoupons"), "couponCode", code);
                boolean ok = coupon != null && "00".equals(s(coupon, "state"));
                JsonObject result = obj("couponCodes", code, "originCode", code, "message", ok ? "" : "券码已核销或不存在");
                result.addProperty("result", ok ? 0 : 1);
                if (ok) {
                    coupon.addProperty("state", "01");
                    coupon.addProperty("orderId", orderId);
                }
                results.add(result);
            }
            return results;
        }
        if (first == null || !"00".equals(s(first, "state"))) {
            throw new Fail("500004", "券码已核销");
        }
        JsonArray codes = new JsonArray();
        for (JsonElement e : filter(arr("groupCoupons"), "dealId", s(first, "dealId"))) {
            JsonObject coupon = e.getAsJsonObject();
            if (codes.size() < Math.max(1, l(r.p, "counts")) && "00".equals(s(coupon, "state"))) {
                coupon.addProperty("state", "01");
                coupon.addProperty("orderId", orderId);
                codes.add(s(coupon, "couponCode"));
            }
        }
        if ("5".equals(payType)) {
            JsonObject data = obj("couponCodes", codes.toString());
            data.addProperty("dealValue", l(first, "dealValue"));
            data.addProperty("couponBuyPrice", l(first, "couponBuyPrice"));
            return data;
        }
        return codes;
    }

    /** Undoes a consumed coupon (撤销): it leaves its order and can be verified again; unknown 500001, not consumed 500005. */
    private JsonElement couponCancel(Req r) {
        JsonObject coupon = find(arr("groupCoupons"), "couponCode", s(r.p, "couponCode"));
        if (coupon == null || !s(coupon, "payType").equals(s(r.p, "payType"))) {
            throw new Fail("500001", "券码不存在");
        }
        if (!"01".equals(s(coupon, "state"))) {
            throw new Fail("500005", "券码未核销，无需撤销");
        }
        coupon.addProperty("state", "00");
        coupon.remove("orderId");
        return coupon;
    }

    /** Consumed coupons of an order ("0" = none), or of the coupon order a code was consumed in, one entry per deal. */
    private JsonElement couponConsumed(Req r) {
        String orderId = s(r.p, "orderNo");
        JsonObject byCode = find(arr("groupCoupons"), "couponCode", s(r.p, "couponCode"));
        if ("0".equals(orderId) || orderId.isEmpty()) {
            orderId = byCode == null || "00".equals(s(byCode, "state")) ? "" : s(byCode, "orderId");
        }
        Map<String, JsonObject> deals = new java.util.LinkedHashMap<>();
        for (JsonElement e : filter(arr("groupCoupons"), "orderId", orderId)) {
            JsonObject coupon = e.getAsJsonObject();
            if (orderId.isEmpty() || !"01".equals(s(coupon, "state"))) {
                continue;
            }
            JsonObject deal = deals.computeIfAbsent(s(coupon, "dealId"), k -> {
                JsonObject d = obj("orderId", s(coupon, "orderId"), "payType", s(coupon, "payType"), "dealTitle", s(coupon, "dealTitle"));
                d.addProperty("dealValue", l(coupon, "dealValue"));
                d.addProperty("couponBuyPrice", l(coupon, "couponBuyPrice"));
                d.add("codes", new JsonArray());
                return d;
            });
            deal.getAsJsonArray("codes").add(s(coupon, "couponCode"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject deal : deals.values()) {
            deal.addProperty("couponCodes", deal.remove("codes").toString());
            list.add(deal);
        }
        return list;
    }

    /**
     * A cashier's sale order as OrderModel reads it, unpaid ("01") until goPay settles it: the order
     * params as sent, its lines priced, orderAmt the original amount (orderDisAmt); a meal order's
     * amounts left at 0 are priced from its lines. A meal order
     * naming an existing orderNo updates that order (keeping its lines when none are sent) and the
     * table then holds the order.
     */
    private JsonElement saleOrder(Req r) {
        JsonObject order = find(arr("saleOrders"), "orderNo", s(r.p, "orderNo"));
        if (order == null) {
            String at = now();
            order = obj("orderState", "01", "crtTmStr", at, "crtTm", isoTime(at), "channelType", "01", "orderVersion", "0",
                    "cashierId", !s(r.p, "cashierId").isEmpty() || r.session == null ? s(r.p, "cashierId") : s(r.session, "cashierId"));
            order.addProperty("orderNo", ids.incrementAndGet());
            JsonObject key = termKeys.get(device(r));
            order.addProperty("tmTalvatiaId", key == null ? "" : s(key, "termId"));   // 下单终端
            arr("saleOrders").add(order);
        }
        for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !Arrays.asList("orderNo", "orderState", "cashierId", "token", "sign").contains(e.getKey())) {
                order.add(e.getKey(), e.getValue());
            }
        }
        order.addProperty("shopId", l(new JsonPrimitive(r.shopId)));
        order.addProperty("isMealOrder", "true".equals(s(r.p, "isMealOrder")) ? "1" : "0");
        addLines(order, r.p);
        long amt = 0;
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            amt += l(e.getAsJsonObject(), "totalAmt");
        }
        order.addProperty("orderAmt", l(r.p, "orderDisAmt") > 0 ? l(r.p, "orderDisAmt") : amt);
        if ("1".equals(s(order, "isMealOrder")) && l(r.p, "orderDisAmt") == 0) {   // 桌台单的金额由后台按明细计算
            reprice(order);
        }
        seat(order);
        return order;
    }

    /** Appends the sent lines (detailList) priced and named with their picked specs as OrderProductModel reads them; each change is a new order version. */
    private void addLines(JsonObject order, JsonObject p) {
        JsonArray lines = order.has("detailList") ? order.getAsJsonArray("detailList") : new JsonArray();
        for (JsonElement e : p.has("detailList") ? p.getAsJsonArray("detailList") : new JsonArray()) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            JsonObject goods = find(arr("goods"), "goodsId", s(d, "goodsId"));
            if (goods != null && s(d, "goodsName").isEmpty()) {   // 客户端只为临时商品发送名称
                d.addProperty("goodsName", s(goods, "goodsName"));
                d.addProperty("goodsUnit", s(goods, "stockUnit"));
                d.addProperty("stockZhUnit", s(goods, "stockZhUnit"));
            }
            List<String> specs = new ArrayList<>();   // 所选规格，如 全糖
            for (JsonElement sp : d.has("specList") && d.get("specList").isJsonArray() ? d.getAsJsonArray("specList") : new JsonArray()) {
                specs.add(s(sp.getAsJsonObject(), "specDetailDesc"));
            }
            d.addProperty("specDescList", String.join("/", specs));
            if (!specs.isEmpty()) {
                d.addProperty("productSpecName", s(d, "goodsName") + "(" + String.join("/", specs) + ")");
            }
            double n = dbl(d, "goodsNumber");
            long price = l(d, "cashierDisPrice") > 0 ? l(d, "cashierDisPrice") : l(d, "goodsPrice");
            if (l(d, "detailNo") == 0) {
                d.addProperty("detailNo", ids.incrementAndGet());
            }
            d.addProperty("goodsDisPrice", price);
            d.addProperty("totalAmt", Math.round(l(d, "goodsPrice") * n));
            d.addProperty("goodsPayAmt", Math.round(price * n));
            d.addProperty("totalDisAmt", Math.round(price * n));
            d.addProperty("dishCrtTm", now());
            lines.add(d);
        }
        order.add("detailList", lines);
        order.addProperty("orderVersion", String.valueOf(l(order, "orderVersion") + 1));
        order.addProperty("recUpdTm", now());
    }

    /** A meal order's amounts from its lines, less the deleted ones and those not yet confirmed. */
    private static void reprice(JsonObject order) {
        long amt = 0, due = 0;
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            JsonObject d = e.getAsJsonObject();
            boolean counts = !"0".equals(s(d, "dishState")) && !"0".equals(s(d, "isDishConfirm"));
            amt += counts ? l(d, "totalAmt") : 0;
            due += counts ? l(d, "goodsPayAmt") : 0;
        }
        order.addProperty("orderAmt", amt);
        order.addProperty("orderDisAmt", due);
        order.addProperty("cashierDisAmt", due);
    }

    /**
     * The cashier's answer to the dishes a guest ordered at the table (isDishConfirm "0"): the lines in
     * confirmDetailList are confirmed, those in cancelDetailList leave the order; amounts and table follow.
     */
    private JsonElement dishConfirm(Req r) {
        JsonObject order = saleOrderOf(s(r.p, "orderNo"));
        if (!"01".equals(s(order, "orderState"))) {
            throw new Fail("030003", "订单已结账，不能确认菜品");
        }
        List<Long> confirmed = longs(r.p, "confirmDetailList");
        List<Long> cancelled = longs(r.p, "cancelDetailList");
        JsonArray kept = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            JsonObject d = e.getAsJsonObject();
            if ("0".equals(s(d, "isDishConfirm")) && cancelled.contains(l(d, "detailNo"))) {
                continue;
            }
            if (confirmed.contains(l(d, "detailNo"))) {
                d.addProperty("isDishConfirm", "1");
            }
            kept.add(d);
        }
        order.add("detailList", kept);
        order.addProperty("orderVersion", String.valueOf(l(order, "orderVersion") + 1));
        order.addProperty("recUpdTm", now());
        reprice(order);
        seat(order);
        return order;
    }

    /**
     * Refunds a paid order: the lines in removeDetailList are marked refunded (dishState "0"), the order
     * takes state "99" with the amount, reason and time its refund ticket prints. No more than was paid.
     */
    private JsonElement refund(Req r) {
        JsonObject order = saleOrderOf(s(r.p, "orderNo"));
        if (!"05".equals(s(order, "orderState"))) {
            throw new Fail("030004", "订单未支付，不能退款");
        }
        if (l(r.p, "refundAmt") > l(order, "payAmt")) {
            throw new Fail("030005", "退款金额不能大于实付金额");
        }
        List<Long> lines = new ArrayList<>();
        for (JsonElement e : r.p.has("removeDetailList") ? r.p.getAsJsonArray("removeDetailList") : new JsonArray()) {
            lines.add(l(e.getAsJsonObject(), "detailNo"));
        }
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            if (lines.contains(l(e.getAsJsonObject(), "detailNo"))) {
                e.getAsJsonObject().addProperty("dishState", "0");
            }
        }
        order.addProperty("orderState", "99");
        order.addProperty("refundAmt", l(r.p, "refundAmt"));
        order.addProperty("orderCancelReason", s(r.p, "cancelReason"));
        order.addProperty("refundTm", now());
        order.addProperty("recUpdTm", now());
        return order;
    }

    /** An unpaid meal order ("01"), as the table's actions change it. */
    private JsonObject openMealOrder(Req r) {
        JsonObject order = saleOrderOf(s(r.p, "orderNo"));
        if (!"01".equals(s(order, "orderState"))) {
            throw new Fail("030003", "订单已结账，不能修改");
        }
        return order;
    }

    private static JsonObject line(JsonObject order, long detailNo) {
        JsonObject d = find(order.getAsJsonArray("detailList"), "detailNo", String.valueOf(detailNo));
        if (d == null) {
            throw new Fail("300007", "菜品不存在：" + detailNo);
        }
        return d;
    }

    /** A line's count and cashier price with the amounts addLines gives it. */
    private static void priceLine(JsonObject d, double n, long price) {
        d.addProperty("goodsNumber", n);
        d.addProperty("cashierDisPrice", price);
        d.addProperty("goodsDisPrice", price);
        d.addProperty("totalAmt", Math.round(l(d, "goodsPrice") * n));
        d.addProperty("goodsPayAmt", Math.round(price * n));
        d.addProperty("totalDisAmt", Math.round(price * n));
    }

    /** A meal order after a change at the table: a new version, repriced, its table following. */
    private JsonObject changed(JsonObject order) {
        order.addProperty("orderVersion", String.valueOf(l(order, "orderVersion") + 1));
        order.addProperty("recUpdTm", now());
        reprice(order);
        seat(order);
        return order;
    }

    /** 催菜 / 已上菜: the named lines take "1" in the field (dishHasHurried, dishHasFinish) that the rows and tickets read. */
    private JsonElement dishFlag(Req r, List<Long> detailNos, String field) {
        JsonObject order = openMealOrder(r);
        for (long detailNo : detailNos) {
            line(order, detailNo).addProperty(field, "1");
        }
        return changed(order);
    }

    /**
     * 退菜: backPartDishes lowers one line's count by backNumber; removeDishes takes the lines of removeDetailList
     * off (dishState "0"). The count returned goes back to stock unless isNotBackStock is "true".
     */
    private JsonElement backDishes(Req r, boolean whole) {
        JsonObject order = openMealOrder(r);
        for (long detailNo : whole ? longs(r.p, "removeDetailList") : Arrays.asList(l(r.p, "detailNo"))) {
            JsonObject d = line(order, detailNo);
            double back = whole ? dbl(d, "goodsNumber") : dbl(r.p, "backNumber");
            if ("0".equals(s(d, "dishState")) || back <= 0 || back > dbl(d, "goodsNumber")) {
                throw new Fail("030006", "退菜数量有误");
            }
            if (whole) {
                d.addProperty("dishState", "0");
            } else {
                priceLine(d, dbl(d, "goodsNumber") - back, l(d, "goodsDisPrice"));
            }
            d.addProperty("dishCancelReason", s(r.p, "cancelReason"));
            if (!"true".equals(s(r.p, "isNotBackStock"))) {
                addCount(r.shopId, l(d, "goodsId"), back, false);
            }
        }
        return changed(order);
    }

    /**
     * 赠菜/打折/取消优惠: each sent line takes the count, cashier price (0 for a gift, the list price to cancel),
     * discount, flag and reason sent; notDiscountNumber more stay at the former price as a new line.
     */
    private JsonElement discountDishes(Req r) {
        JsonObject order = openMealOrder(r);
        for (JsonElement e : r.p.has("detailList") ? r.p.getAsJsonArray("detailList") : new JsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject d = line(order, l(sent, "detailNo"));
            if (dbl(r.p, "notDiscountNumber") > 0) {
                JsonObject rest = d.deepCopy();
                rest.addProperty("detailNo", ids.incrementAndGet());
                priceLine(rest, dbl(r.p, "notDiscountNumber"), l(d, "goodsDisPrice"));
                order.getAsJsonArray("detailList").add(rest);
            }
            for (String k : new String[]{"goodsCashierDiscount", "isGoodsDiscount", "disDiscountReason"}) {
                if (sent.has(k)) {
                    d.add(k, sent.get(k));
                }
            }
            priceLine(d, dbl(sent, "goodsNumber"), l(sent, "cashierDisPrice"));
        }
        return changed(order);
    }

    /** 锁定/解锁, the pre-bill flag and 人数: isOrderLocked and isPrintSettleList when sent, guestsCount above 0, on the order and its table. */
    private JsonElement orderBaseInfo(Req r) {
        JsonObject order = openMealOrder(r);
        for (String k : new String[]{"isOrderLocked", "isPrintSettleList"}) {
            if (r.p.has(k)) {
                order.addProperty(k, s(r.p, k));
            }
        }
        if (l(r.p, "guestsCount") > 0) {
            order.addProperty("guestsCount", l(r.p, "guestsCount"));
        }
        order.addProperty("recUpdTm", now());
        seat(order);
        return order;
    }

    /** 撤单 (by table): the table's unpaid order is cancelled (orderState "00", OrderModel.isCancelOrder) with its reason; the table is free. */
    private JsonElement cancelMealOrder(Req r) {
        JsonObject table = desk(s(r.p, "tableTalvatiaId"));
        JsonObject order = find(arr("saleOrders"), "orderNo", s(table, "orderNo"));
        if (order != null) {
            if (!"01".equals(s(order, "orderState"))) {
                throw new Fail("030003", "订单已结账，不能撤单");
            }
            order.addProperty("orderState", "00");
            order.addProperty("orderCancelReason", s(r.p, "cancelReason"));
            order.addProperty("recUpdTm", now());
        }
        freeDesk(table);
        return order != null ? order : table;
    }

    /**
     * Cancels an order not yet paid ("01", "88"); a mini-program order (scanApp) also when paid but not yet taken
     * ("02"), its payment then refunded. The order takes "00" with the reason and time the list and detail show.
     */
    private JsonElement cancelOrder(Req r, boolean scanApp) {
        JsonObject order = saleOrderOf(s(r.p, "orderNo"));
        String state = s(order, "orderState");
        boolean paid = scanApp && "02".equals(state);
        if (!"01".equals(state) && !"88".equals(state) && !paid) {
            throw new Fail("030006", "00".equals(state) ? "订单已取消" : "订单已支付或已接单，不能取消");
        }
        if (paid) {
            order.addProperty("refundAmt", l(order, "payAmt"));
            order.addProperty("refundTm", now());
        }
        order.addProperty("orderState", "00");
        order.addProperty("orderCancelReason", s(r.p, "cancelReason"));
        order.addProperty("cancelTm", now());
        order.addProperty("recUpdTm", now());
        return order;
    }

    /** 完成: an order paid and waiting or taken ("02"–"04") is done ("05") with its finish time. */
    private JsonElement completeOrder(Req r) {
        JsonObject order = saleOrderOf(s(r.p, "orderNo"));
        if (!Arrays.asList("02", "03", "04").contains(s(order, "orderState"))) {
            throw new Fail("030007", "订单当前状态不能完成");
        }
        order.addProperty("orderState", "05");
        order.addProperty("finshTm", now());
        order.addProperty("recUpdTm", now());
        return order;
    }

    /** 接单 (dealType "01"): a paid mini-program order waiting for the shop ("02") is taken ("03") with the day's next meal code. */
    private JsonElement takeOrder(Req r) {
        JsonObject order = saleOrderOf(s(r.p, "orderNo"));
        if (!"02".equals(s(order, "orderState"))) {
            throw new Fail("030007", "订单已接单或不能接单");
        }
        JsonObject codes = child(db, "mealCodes");
        String day = now().substring(0, 10);
        codes.addProperty(day, l(codes, day) + 1);
        order.addProperty("mealCode", String.format("%03d", l(codes, day)));
        order.addProperty("orderState", "03");
        order.addProperty("recUpdTm", now());
        return order;
    }

    /**
     * 反结账: a paid table order ("05") goes back to unpaid ("01", hasReverse "1"). A member's balance payment is
     * refunded; cash and codes are handed back outside the backend. The table holds the order again ("02") to take
     * dishes and be paid again; a table that another order has taken meanwhile refuses it.
     */
    private JsonElement antiCheckout(Req r) {
        JsonObject order = saleOrderOf(s(r.p, "orderNo"));
        if (!"1".equals(s(order, "isMealOrder")) || !"05".equals(s(order, "orderState"))) {
            throw new Fail("030009", "只有已支付的桌台订单可以反结账");
        }
        JsonObject table = desk(s(order, "tableTalvatiaId"));
        if (!"00".equals(s(table, "tableState")) && l(table, "orderNo") != l(order, "orderNo")) {
            throw new Fail("200002", "桌台已有其他订单，不能反结账");
        }
        if ("YFK".equals(s(order, "payType"))) {
            JsonObject member = member(s(order, "openId"));
            member.addProperty("balance", l(member, "balance") + l(order, "payAmt"));
        }
        for (String k : new String[]{"payAmt", "cashReceivedAmt", "changeAmt"}) {
            order.addProperty(k, 0);
        }
        order.addProperty("payType", "");
        order.addProperty("payTm", "");
        order.addProperty("orderState", "01");
        order.addProperty("hasReverse", "1");
        if ("00".equals(s(table, "tableState"))) {
            table.addProperty("openTm", now());
        }
        return changed(order);
    }

    /**
     * The shop's answer to a customer's request to cancel a paid mini-program order (expressState "8" with its
     * orderRefundApply): approvalState "1" refunds the amount asked for and cancels the order ("00", the request's
     * reason); "0" keeps the order as it was. Either way the request is cleared (expressState "0").
     */
    private JsonElement refundApproval(Req r) {
        JsonObject order = saleOrderOf(s(r.p, "orderNo"));
        JsonObject apply = order.has("orderRefundApply") && order.get("orderRefundApply").isJsonObject() ? order.getAsJsonObject("orderRefundApply") : null;
        if (!"8".equals(s(order, "expressState")) || apply == null || !s(apply, "refundSsn").equals(s(r.p, "refundSsn"))) {
            throw new Fail("030010", "退款申请不存在或已处理");
        }
        if ("1".equals(s(r.p, "approvalState"))) {
            order.addProperty("orderState", "00");
            order.addProperty("refundAmt", l(apply, "applyRefundAmt"));
            order.addProperty("orderCancelReason", s(apply, "applyRefundReason"));
            order.addProperty("refundTm", now());
        } else {
            order.addProperty("refuseReason", s(r.p, "refuseReason"));
        }
        order.addProperty("expressState", "0");
        order.remove("orderRefundApply");
        order.addProperty("recUpdTm", now());
        return order;
    }

    /** A meal order's table holds it ("02"): its number, amount due, goods count and guests. */
    private void seat(JsonObject order) {
        if (!"1".equals(s(order, "isMealOrder")) || s(order, "tableTalvatiaId").isEmpty()) {
            return;
        }
        JsonObject table = desk(s(order, "tableTalvatiaId"));
        double goods = 0;
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            goods += "0".equals(s(e.getAsJsonObject(), "dishState")) ? 0 : dbl(e.getAsJsonObject(), "goodsNumber");
        }
        table.addProperty("tableState", "02");
        table.addProperty("orderNo", l(order, "orderNo"));
        table.addProperty("orderDisAmt", l(order, "cashierDisAmt"));
        table.addProperty("totalGoodsNum", Math.round(goods));
        if (l(order, "guestsCount") > 0) {
            table.addProperty("guestsCount", l(order, "guestsCount"));
        }
        table.addProperty("isOrderLocked", s(order, "isOrderLocked"));
        table.addProperty("isPrintSettleList", s(order, "isPrintSettleList"));
    }

    private JsonObject desk(String termId) {
        JsonObject table = find(list("getTableTermList.action"), "termId", termId);
        if (table == null) {
            throw new Fail("100004", "桌台不存在：" + termId);
        }
        return table;
    }

    /** A table back to free: no order, guests or amount. */
    private static JsonObject freeDesk(JsonObject table) {
        table.addProperty("tableState", "00");
        for (String k : new String[]{"orderNo", "orderDisAmt", "guestsCount", "totalGoodsNum"}) {
            table.addProperty(k, 0);
        }
        for (String k : new String[]{"openTm", "thirdOrderNo"}) {
            table.addProperty(k, "");
        }
        table.addProperty("isOrderLocked", "0");
        table.addProperty("isPrintSettleList", "0");
        return table;
    }

    private JsonObject saleOrderOf(String orderNo) {
        JsonObject order = find(arr("saleOrders"), "orderNo", orderNo);
        if (order == null) {
            throw new Fail("300006", "订单不存在");
        }
        return order;
    }

    /** States of orderStateCoalition: 1 unpaid, 2 paid, 3 paid or awaiting write-off, 4 void (0 = any). */
    private static final Map<String, List<String>> COALITIONS = Map.of("1", Arrays.asList("01", "88"), "2", Arrays.asList("02", "05", "06"),
            "3", Arrays.asList("02", "03", "04", "05", "06"), "4", Arrays.asList("00", "77", "99"));

    /**
     * The shop's orders, newest first, by day or time range, state, member phone, meal code, table, pay type and
     * credit holder (accountMemo); onlyQueryChargeOffOrder keeps the settled credit orders; paged by startIndex.
     */
    private JsonElement saleOrderList(Req r) {
        JsonArray found = new JsonArray();
        JsonArray orders = filter(arr("saleOrders"), "shopId", r.shopId);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            String crt = s(o, "crtTmStr");
            boolean inTime = !s(r.p, "queryDateCurr").isEmpty() ? crt.startsWith(s(r.p, "queryDateCurr").substring(0, Math.min(10, s(r.p, "queryDateCurr").length())))
                    : s(r.p, "queryDateStart").isEmpty() || crt.compareTo(s(r.p, "queryDateStart")) >= 0 && crt.compareTo(s(r.p, "queryDateEnd")) <= 0;
            List<String> states = COALITIONS.get(s(r.p, "orderStateCoalition"));
            if (inTime && (states == null || states.contains(s(o, "orderState"))) && matches(o, r.p, "orderState") && matches(o, r.p, "mealCode")
                    && matches(o, r.p, "tableTalvatiaId") && matches(o, r.p, "payType") && byNoOrPhone(o, s(r.p, "orderNo"), s(r.p, "phone"))
                    && s(o, "accountMemo").contains(s(r.p, "accountMemo"))
                    && (!"true".equals(s(r.p, "onlyQueryChargeOffOrder")) || "1".equals(s(o, "isAccountOrder")) && !"account".equals(s(o, "payType")))) {
                found.add(o);
            }
        }
        int size = (int) Math.max(1, l(r.p, "pageSize"));
        return page(r, found, (int) (l(r.p, "startIndex") / size) + 1, size);
    }

    /** The search text as an order number or (11 digits, sent as both) a member phone; neither sent matches all. */
    private static boolean byNoOrPhone(JsonObject o, String orderNo, String phone) {
        return orderNo.isEmpty() && phone.isEmpty() || s(o, "orderNo").equals(orderNo) || !phone.isEmpty() && s(o, "memberPhone").contains(phone);
    }

    /**
     * Goods sold in paid orders of a time window, one row per goods, picked specs (and gun) as SalesGoodsSpacModel reads
     * them: this cashier's shift by default, the whole shop for queryType "01".
     */
    private JsonElement specStatis(Req r) {
        boolean shop = "01".equals(s(r.p, "queryType"));
        String cashierId = r.session == null ? "" : s(r.session, "cashierId");
        String from = !s(r.p, "startTimeStr").isEmpty() ? s(r.p, "startTimeStr")
                : !shop && r.session != null ? s(r.session, "loginTime") : now().substring(0, 10) + " 00:00:00";
        String to = s(r.p, "endTimeStr").isEmpty() ? now() : s(r.p, "endTimeStr");
        Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
        double number = 0;
        long sale = 0;
        for (JsonElement e : filter(arr("saleOrders"), "shopId", r.shopId)) {
            JsonObject o = e.getAsJsonObject();
            if (!"05".equals(s(o, "orderState")) || s(o, "payTm").compareTo(from) < 0 || s(o, "payTm").compareTo(to) > 0
                    || !shop && !s(o, "cashierId").equals(cashierId)) {
                continue;
            }
            String gun = "1".equals(s(o, "isMealOrder")) ? "" : s(o, "tableTermName"); // 加油单的桌台名即油枪
            for (JsonElement le : o.getAsJsonArray("detailList")) {
                JsonObject d = le.getAsJsonObject();
                if ("0".equals(s(d, "dishState"))) {
                    continue;
                }
                JsonObject row = rows.computeIfAbsent(s(d, "goodsId") + "|" + s(d, "specDescList") + "|" + gun, k -> {
                    JsonObject x = obj("goodsId", s(d, "goodsId"), "goodsName", s(d, "goodsName"), "specDescList", s(d, "specDescList"),
                            "groupDescList", "", "tableTermName", gun);
                    for (String f : new String[]{"goodsNumber", "totalGoodsPrice", "totalOriginalPrice", "freeGoodsNumber", "freeGoodsPrice",
                            "backGoodsNumber", "backGoodsPrice", "tableTotalPayAmt"}) {
                        x.addProperty(f, 0);
                    }
                    return x;
                });
                row.addProperty("goodsNumber", dbl(row, "goodsNumber") + dbl(d, "goodsNumber"));
                row.addProperty("totalGoodsPrice", l(row, "totalGoodsPrice") + l(d, "goodsPayAmt"));
                row.addProperty("totalOriginalPrice", l(row, "totalOriginalPrice") + l(d, "totalAmt"));
                row.addProperty("tableTotalPayAmt", l(row, "tableTotalPayAmt") + l(d, "goodsPayAmt"));
                number += dbl(d, "goodsNumber");
                sale += l(d, "goodsPayAmt");
            }
        }
        JsonObject data = obj("loginTimeStr", from, "logoutTimeStr", to);
        data.addProperty("totalNumber", number);
        data.addProperty("totalSaleAmt", sale);
        JsonArray list = new JsonArray();
        rows.values().forEach(list::add);
        data.add("specDataList", list);
        return data;
    }

    /**
     * Pays a sale order. A member's pay code (barCode without payType) answers the member, flagged
     * showCouponList, for the cashier to choose how the member pays; YFK takes the amount due less the
     * coupon from the member's balance (refused when it does not cover it, or when the member's
     * password or SMS code is wrong); any other code or type settles the order as sent, with what it
     * was paid and the change; a paid meal order leaves its table to be cleared ("04"). "account" puts the
     * order on credit (isAccountOrder "1"); an order on credit is settled (written off) by paying it again.
     */
    private JsonElement goPay(Req r) {
        JsonObject order = find(arr("saleOrders"), "orderNo", s(r.p, "orderNo"));
        if (order == null) {
            throw new Fail("300006", "订单不存在");
        }
        boolean creditWait = "1".equals(s(order, "isAccountOrder")) && "account".equals(s(order, "payType"));
        if (!"01".equals(s(order, "orderState")) && !creditWait) {
            throw new Fail("030001", "05".equals(s(order, "orderState")) ? "订单已支付" : "订单不可支付");
        }
        String payType = s(r.p, "payType");
        if ("account".equals(payType)) {
            if (creditWait) {
                throw new Fail("030001", "订单已挂账");
            }
            order.addProperty("isAccountOrder", "1");   // 挂账：记在挂账人名下，待销账
        }
        JsonObject code = find(arr("memberPayCodes"), "payCode", s(r.p, "barCode"));
        if (payType.isEmpty() && code != null) {
            JsonObject member = members(r, filter(arr("members"), "openId", s(code, "openId"))).get(0).getAsJsonObject();
            member.addProperty("selectDisType", "00");
            r.extra.addProperty("showCouponList", true);
            return member;
        }
        if ("YFK".equals(payType)) {
            JsonObject member = find(arr("members"), "openId", s(r.p, "openId"));
            long due = l(order, "cashierDisAmt") - l(r.p, "couponAmt");
            if (member == null || l(member, "balance") < due) {
                throw new Fail("100007", "会员余额不足");
            }
            // 会员的支付密码，或（verifyType "sms"）发到其手机的验证码：已核对过的，或随支付发来的
            String pw = s(r.p, "userPw");
            if ("sms".equals(s(member, "verifyType"))) {
                if (!smsVerified.remove(s(member, "phone"))) {
                    checkSms(s(member, "phone"), pw);
                }
            } else if (!pw.isEmpty() && !pw.equals(s(member, "pwd"))) {
                throw new Fail("100014", "会员密码错误");
            }
            member.addProperty("balance", l(member, "balance") - due);
            order.addProperty("openId", s(member, "openId"));
        }
        long paid = l(order, "cashierDisAmt") - ("YFK".equals(payType) ? l(r.p, "couponAmt") : 0);
        order.addProperty("payType", payType.isEmpty() ? "scte" : payType);
        order.addProperty("orderState", "05");
        order.addProperty("payAmt", paid);
        order.addProperty("payTm", now());
        if (l(r.p, "cashReceivedAmt") > 0) {
            order.addProperty("cashReceivedAmt", l(r.p, "cashReceivedAmt"));
            order.addProperty("changeAmt", Math.max(0, l(r.p, "cashReceivedAmt") - paid));
        }
        // 正餐结账后桌台待清台
        JsonObject table = find(list("getTableTermList.action"), "termId", s(order, "tableTalvatiaId"));
        if (table != null && "1".equals(s(order, "isMealOrder"))) {
            table.addProperty("tableState", "04");
        }
        return order;
    }

    /** A product as the edit screen reads it (AddProductData): the cashier and ordering info carry the price and types. */
    private JsonElement goodsDetail(Req r) {
        JsonObject goods = find(arr("goods"), "goodsId", s(r.p, "goodsId"));
        if (goods == null) {
            throw new Fail("100004", "商品不存在");
        }
        JsonObject d = obj("goodsName", s(goods, "goodsName"), "code", s(goods, "barCode"), "stockUnit", s(goods, "stockUnit"),
                "goodsCount", String.valueOf((long) count(r.shopId, l(goods, "goodsId"))), "isWeighGoods", "0", "markPrint", "0",
                "overSold", "1", "supportCashier", "01", "supportOrdering", "01", "isFixedPriceGoods", "0");
        d.addProperty("goodsId", l(goods, "goodsId"));
        d.addProperty("menuId", -2);
        d.addProperty("purchasePrice", l(goods, "purchasePrice"));
        JsonArray typeIds = new JsonArray();
        JsonArray types = new JsonArray();
        for (String id : s(goods, "typeId").split(",")) {
            JsonObject type = find(arr("goodsTypes"), "typeId", id);
            if (type != null) {
                typeIds.add(l(type, "typeId"));
                JsonObject t = obj("typeName", s(type, "typeName"));
                t.addProperty("typeId", l(type, "typeId"));
                t.addProperty("pid", l(type, "pid"));
                types.add(t);
            }
        }
        for (String part : new String[]{"cashierInfo", "goodsInfo"}) {
            JsonObject info = obj("specFlag", "00", "goodsPicTiny", s(goods, "goodsPicTiny"));
            info.addProperty("discountPrice", l(goods, "discountPrice"));
            info.addProperty("memberPrice", l(goods, "memberPrice"));
            info.addProperty("memberPoints", 0);
            info.add("typeIdArr", typeIds);
            info.add("typeInfoList", types);
            info.add("specInfoList", new JsonArray());
            d.add(part, info);
        }
        d.add("printerList", new JsonArray());
        return d;
    }

    /** A menu photo read line by line ("名称 价格[ 单位]", price in yuan); a dish named like a product is marked. Counts the shop's recognitions of the day. */
    private JsonElement recognizeMenu(Req r) {
        if (r.files.isEmpty()) {
            throw new Fail("100005", "没有上传文件");
        }
        JsonArray dishes = new JsonArray();
        for (String line : new String(r.files.values().iterator().next(), StandardCharsets.UTF_8).split("\\R")) {
            String[] f = line.trim().split("\\s+");
            if (f.length < 2 || !f[1].matches("\\d+(\\.\\d+)?")) {
                continue;
            }
            JsonObject dish = obj("name", f[0], "unit", f.length > 2 ? f[2] : "");
            dish.addProperty("price", Math.round(Double.parseDouble(f[1]) * 100));
            JsonObject same = find(arr("goods"), "goodsName", f[0]);
            dish.addProperty("hasSameGoods", same == null ? "0" : "1");
            dish.addProperty("sameGoodsId", same == null ? 0 : l(same, "goodsId"));
            dishes.add(dish);
        }
        String day = r.shopId + "@" + now().substring(0, 10);
        child(db, "menuRecognitions").addProperty(day, l(child(db, "menuRecognitions"), day) + 1);
        return dishes;
    }

    private JsonObject specTempOf(String specTempId) {
        JsonObject temp = find(arr("specTemps"), "specTempId", specTempId);
        if (temp == null) {
            throw new Fail("100004", "模板不存在：" + specTempId);
        }
        return temp;
    }

    /** A template as SpecModel reads it: its details (with their bound goods count) and their names joined by "/". */
    private static JsonObject specTemp(JsonObject temp) {
        JsonObject o = temp.deepCopy();
        o.remove("detailList");
        JsonArray details = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement e : temp.getAsJsonArray("detailList")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("relateGoodsCount", longs(d, "goodsIds").size());
            d.remove("goodsIds");
            details.add(d);
            names.add(s(d, "detailDesc"));
        }
        o.add("specDetailTemps", details);
        o.addProperty("detailDesc", String.join("/", names));
        return o;
    }

    private void addDetail(JsonObject temp, JsonObject sent) {
        if (find(temp.getAsJsonArray("detailList"), "detailDesc", s(sent, "detailDesc")) != null) {
            throw new Fail("100006", "小类名称已存在：" + s(sent, "detailDesc"));
        }
        JsonObject d = upsert(temp.getAsJsonArray("detailList"), "detailTempId", sent);
        d.add("goodsIds", new JsonArray());
    }

    /** Adds or edits a template: its fields as sent; details sent with an id keep it (and their goods), new ones get one, others are dropped. */
    private JsonElement saveSpecTemp(Req r) {
        boolean edit = !s(r.p, "specTempId").isEmpty() && !"0".equals(s(r.p, "specTempId"));
        JsonObject temp = edit ? specTempOf(s(r.p, "specTempId")) : new JsonObject();
        for (String k : new String[]{"specName", "specSn", "markupType", "multiChoice", "specType"}) {
            temp.add(k, r.p.get(k));
        }
        JsonArray old = temp.has("detailList") ? temp.getAsJsonArray("detailList") : new JsonArray();
        temp.add("detailList", new JsonArray());
        for (JsonElement e : r.p.getAsJsonArray("detailTempList")) {
            JsonObject kept = find(old, "detailTempId", s(e.getAsJsonObject(), "detailTempId"));
            if (kept != null) {
                temp.getAsJsonArray("detailList").add(kept);
                e.getAsJsonObject().entrySet().forEach(f -> kept.add(f.getKey(), f.getValue()));
            } else {
                addDetail(temp, e.getAsJsonObject());
            }
        }
        if (!edit) {
            temp.addProperty("specTempId", ids.incrementAndGet());
            arr("specTemps").add(temp);
        }
        return specTemp(temp);
    }

    // ---------------------------------------------------------------- member recharge and cards

    private JsonObject member(String openId) {
        JsonObject member = find(arr("members"), "openId", openId);
        if (member == null) {
            throw new Fail("100004", "会员不存在");
        }
        return member;
    }

    /** Members as CustomerModel reads them: a page (pageNum/pageSize) of unused coupons, their count and the held cards. */
    private JsonArray members(Req r, JsonArray found) {
        JsonArray list = new JsonArray();
        for (JsonElement e : found) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            JsonArray unused = filter(m.has("coupons") ? m.getAsJsonArray("coupons") : new JsonArray(), "useState", "00");
            m.remove("coupons");
            m.remove("pwd");
            m.add("canUseCouponList", page(r, unused, (int) l(r.p, "pageNum"), (int) l(r.p, "pageSize")));
            m.addProperty("couponSum", unused.size());
            list.add(m);
        }
        return list;
    }

    /** Writes off one of the member's unused coupons by hand, keeping the amount written off. */
    private JsonElement useCoupon(Req r) {
        JsonObject member = member(s(r.p, "openId"));
        JsonObject coupon = find(member.has("coupons") ? member.getAsJsonArray("coupons") : new JsonArray(), "couponId", s(r.p, "couponId"));
        if (coupon == null || !"00".equals(s(coupon, "useState"))) {
            throw new Fail("040001", "优惠券不存在或已使用");
        }
        coupon.addProperty("useState", "01");
        coupon.addProperty("useTime", now());
        coupon.addProperty("usedAmt", l(r.p, "couponAmt"));
        return coupon;
    }

    /** Refunds a paid recharge: its charge and bonus leave the balance (refused when the balance no longer holds them). */
    private JsonElement rechargeRefund(Req r) {
        JsonObject member = member(s(r.p, "openId"));
        JsonObject record = find(filter(arr("recharges"), "openId", s(member, "openId")), "mchntOrderNo", s(r.p, "mchntOrderNo"));
        if (record == null || !"00".equals(s(record, "payState"))) {
            throw new Fail("030007", "充值记录不存在或已退款");
        }
        long back = l(record, "orderAmt") + l(record, "freeAmt");
        if (l(member, "balance") < back) {
            throw new Fail("030008", "会员余额不足，无法退款");
        }
        member.addProperty("balance", l(member, "balance") - back);
        member.addProperty("totalPoint", Math.max(0, l(member, "totalPoint") - l(record, "freePoint")));
        record.addProperty("payState", "01");
        record.addProperty("refundAmt", l(record, "orderAmt"));
        record.addProperty("refundFreeAmt", l(record, "freeAmt"));
        JsonObject refund = record.deepCopy();
        refund.addProperty("balance", l(member, "balance"));
        return refund;
    }

    /** The member's recharge record named by mchntOrderNo. */
    private JsonObject rechargeOf(Req r) {
        JsonObject record = find(filter(arr("recharges"), "openId", s(r.p, "openId")), "mchntOrderNo", s(r.p, "mchntOrderNo"));
        if (record == null) {
            throw new Fail("030007", "充值记录不存在");
        }
        return record;
    }

    /** 会员注册：手机号（已是会员的拒绝）、支付密码、姓名、性别、生日、实体卡号、门店的会员等级；新会员随后可按手机号查到。 */
    private JsonElement registerMember(Req r) {
        String phone = s(r.p, "phone");
        if (find(arr("members"), "phone", phone) != null) {
            throw new Fail("100012", "该手机号已是会员：" + phone);
        }
        JsonObject level = find(arr("memberLevels"), "levelValue", s(r.p, "levelValue"));
        if (level == null) {
            throw new Fail("100013", "会员等级不存在：" + s(r.p, "levelValue"));
        }
        JsonObject member = obj("openId", "OPEN" + ids.incrementAndGet(), "userName", s(r.p, "userName"), "realName", s(r.p, "userName"),
                "phone", phone, "sex", s(r.p, "sex"), "userBirth", s(r.p, "userbirth"), "offlineCardNo", s(r.p, "offlineCardNo"),
                "levelValue", s(level, "levelValue"), "levelName", s(level, "levelName"), "registTime", now(),
                "pwd", s(r.p, "pwd"), "pwdFlag", s(r.p, "pwd").isEmpty() ? "00" : "01");
        member.addProperty("balance", 0);
        member.addProperty("totalPoint", 0);
        arr("members").add(member);
        return members(r, filter(arr("members"), "openId", s(member, "openId"))).get(0);
    }

    /** A card's expiry as the card list shows it: expDays from today, or no limit. */
    private static JsonObject expires(JsonObject card) {
        card.addProperty("expTimeStr", l(card, "expDays") > 0 ? plusDays(now().substring(0, 10), l(card, "expDays")) : "永久有效");
        return card;
    }

    /** Recharge now: paid by cash/another pay type or the customer's pay code; the rule gives the bonus. */
    private JsonElement rechargePay(Req r) {
        String payName = !s(r.p, "barCode").isEmpty() ? "付款码支付" : s(r.p, "payType");
        if (payName.isEmpty()) {
            throw new Fail("030001", "请选择支付方式");
        }
        return credit(member(s(r.p, "openId")), s(r.p, "mchntOrderNo"), r.p, payName);
    }

    /**
     * Adds the charge and the rule's bonus (fixed 01: the rule's; ratio 02: freeRate per whole charge;
     * manual 03: as sent) to the balance and points, and keeps the record rechargeList lists.
     */
    private JsonObject credit(JsonObject member, String orderNo, JsonObject p, String payName) {
        JsonObject rule = find(arr("rechargeRules"), "id", s(p, "ruleId"));
        if (rule == null) {
            throw new Fail("030002", "充值规则不存在");
        }
        long charge = "01".equals(s(rule, "ruleType")) ? l(rule, "charge") : l(p, "chargeAmt") + l(p, "orderAmt");
        long free = l(p, "freeAmt") + l(p, "free"), point = l(p, "freePoint");
        long times = l(rule, "charge") > 0 ? charge / l(rule, "charge") : 0;
        if ("01".equals(s(rule, "ruleType"))) {
            free = l(rule, "free");
            point = l(rule, "freePoint");
        } else if ("02".equals(s(rule, "ruleType"))) {
            free = times * l(rule, "charge") * l(rule, "freeRate") / 100;
            point = times * l(rule, "freePoint");
        }
        if (charge <= 0) {
            throw new Fail("030003", "充值金额须大于0");
        }
        member.addProperty("balance", l(member, "balance") + charge + free);
        member.addProperty("totalPoint", l(member, "totalPoint") + point);
        JsonObject record = obj("openId", s(member, "openId"), "mchntOrderNo", orderNo, "payType", payName, "payName", payName,
                "payState", "00", "payTime", now(), "cashierId", s(p, "cashierId"));
        record.addProperty("orderAmt", charge);
        record.addProperty("freeAmt", free);
        record.addProperty("freePoint", point);
        record.addProperty("balance", l(member, "balance"));
        arr("recharges").add(record);
        return record;
    }

    /** Sells a times card: the member's balance (YFK) must cover it; the card joins the member's cards. */
    private JsonElement buyCard(Req r) {
        String payName = !s(r.p, "barCode").isEmpty() ? "付款码支付" : s(r.p, "payType");
        if (payName.isEmpty()) {
            throw new Fail("030001", "请选择支付方式");
        }
        return sellCard(member(s(r.p, "openId")), s(r.p, "mchntOrderNo"), s(r.p, "timesCardId"), payName);
    }

    private JsonObject sellCard(JsonObject member, String orderNo, String timesCardId, String payName) {
        JsonObject card = find(arr("timesCards"), "timesCardId", timesCardId);
        if (card == null) {
            throw new Fail("030004", "次卡不存在");
        }
        long price = l(card, "price");
        if ("YFK".equals(payName)) {
            if (l(member, "balance") < price) {
                throw new Fail("030005", "会员余额不足");
            }
            member.addProperty("balance", l(member, "balance") - price);
        }
        JsonObject owned = expires(card.deepCopy());
        owned.addProperty("userCardId", ids.incrementAndGet());
        owned.addProperty("crtTimeStr", now());
        if (!member.has("userTimesCardList")) {
            member.add("userTimesCardList", new JsonArray());
        }
        member.getAsJsonArray("userTimesCardList").add(owned);
        JsonObject order = obj("openId", s(member, "openId"), "mchntOrderNo", orderNo, "timesCardId", timesCardId, "payName", payName,
                "payState", "01", "payTime", now());
        order.addProperty("orderAmt", price);
        order.addProperty("balance", l(member, "balance"));
        arr("cardOrders").add(order);
        return order;
    }

    /** A QR order for the customer to pay (recharge type 00, card 08); the URL is its payment page here. */
    private JsonElement mainScanOrder(Req r) {
        member(s(r.p, "openId"));
        JsonObject order = r.p.deepCopy();
        order.addProperty("paid", false);
        arr("mainScanOrders").add(order);
        return obj("url", baseUrl + "mainScanPay.action?orderNo=" + s(r.p, "orderNo"));
    }

    /** The customer paying a QR order: the recharge or card sale is made once. */
    private JsonElement mainScanPay(Req r) {
        JsonObject order = find(arr("mainScanOrders"), "orderNo", s(r.p, "orderNo"));
        if (order == null || order.get("paid").getAsBoolean()) {
            throw new Fail("030006", "订单不存在或已支付");
        }
        order.addProperty("paid", true);
        JsonObject member = member(s(order, "openId"));
        return "08".equals(s(order, "type")) ? sellCard(member, s(order, "orderNo"), s(order, "timesCardId"), "扫码支付")
                : credit(member, s(order, "orderNo"), order, "扫码支付");
    }

    /**
     * A paid order's result; for a QR order the balance is the amount credited (the client adds it to
     * the balance it shows). An unpaid QR order answers "waiting for the customer".
     */
    private JsonElement paidOrder(String records, Req r) {
        JsonObject paid = find(arr(records), "mchntOrderNo", s(r.p, "mchntOrderNo"));
        boolean qr = find(arr("mainScanOrders"), "orderNo", s(r.p, "mchntOrderNo")) != null;
        if (paid != null && qr) {
            paid = paid.deepCopy();
            paid.addProperty("balance", l(paid, "orderAmt") + l(paid, "freeAmt"));
        }
        if (paid != null) {
            return paid;
        }
        if (qr) {
            throw new Fail("000001", "等待用户支付");
        }
        throw new Fail("100004", "订单不存在");
    }
}
