/*
 * Turns order, payment, refund, fuel-pump, ticket and customer-call events into lists of sound
 * keys and plays them as MP3 clips from the app's assets, or from online speech URLs for customer
 * calls. Public entry points check shop configuration, build a key list (often with VoiceTemplate
 * for amounts and numbers) and hand it to speak. speak queues a task on a single-thread executor,
 * so tasks run one at a time in submission order. Each task stops the current player, then calls
 * start once per repetition. start chains clips through MediaPlayer completion callbacks and
 * blocks on a latch for up to 8 seconds, while asset descriptors are cached per path in a shared
 * map.
 */
package com.talvatia.pay.saas.voice;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 收银\点餐\语音播放服务类
 */
public class VoiceSpeaker {

    private static final String TAG = "VoiceSpeaker";
    /**
     * Filename prefix for order clips; getFilePath joins it to a key, so key "tangshi" resolves to
     * sound/order_tangshi.mp3.
     */
    public static final String PREFIX_ORDER = "order";
    /**
     * Filename prefix for amount and number clips, e.g. key "yuan" resolves to
     * sound/tran_yuan.mp3; callers that pass an empty prefix put "tran_" on each key themselves to
     * reach the same files.
     */
    public static final String PREFIX_AMT = "tran";
    /**
     * Closing key after each ticket type and quantity in playTicketVoice; played with an empty
     * prefix, it resolves to sound/ticket.mp3 or hzg_sound/ticket.mp3.
     */
    private static final String TICKET = "ticket";


    /**
     * Created eagerly when the class loads, so the preference read in the constructor happens on
     * first use of VoiceSpeaker.
     */
    private static VoiceSpeaker sInstance = new VoiceSpeaker();

    private boolean enableSpeaker = true;
    private boolean longSpeaker = false;
    private MediaPlayer mediaPlayer;
    /**
     * Cache of opened asset descriptors keyed by full asset path, filled by
     * getAssetFileDescription and pruned by removeAssetFileDescription after a load failure.
     */
    private HashMap<String, AssetFileDescriptor> fileDescriptorHashMap = new HashMap<>(30);

    private VoiceSpeaker() {
        // Defaults to true when the preference was never saved; setEnableSpeaker writes the same
        // key.
        this.enableSpeaker = SharedPreferencesUtil.get("order_play_sound", true);
    }

    public static VoiceSpeaker getInstance() {
        return sInstance;
    }

    public void speakExpressNotOrder() {
        if (!SSConfigManager.getInstance().getShopConfig().isOrderVoicePlay()) {
            XLog.i(" 订单语音播报关闭 ！！！ ");
            return;
        }

        List<String> keys = new ArrayList<>();
        keys.add("express_not_order");
        speak(PREFIX_ORDER, keys);
    }

    public void speakOrderProductNotConfirm() {
        if (!SSConfigManager.getInstance().getShopConfig().isOrderVoicePlay()) {
            XLog.i(" 订单语音播报关闭 ！！！ ");
            return;
        }

        List<String> keys = new ArrayList<>();
        keys.add("product_not_confirm");
        speak(PREFIX_ORDER, keys);
    }

    /**
     * Chooses between a payment-received announcement, a new-order announcement and a refund
     * announcement, then speaks the chosen keys once; a null model or disabled order voice
     * produces nothing.
     */
    public void speak(OrderModel model) {

        if (!SSConfigManager.getInstance().getShopConfig().isOrderVoicePlay()) {
            XLog.i(" 订单语音播报关闭 ！！！ ");
            return;
        }
        if (model == null) return;

        List<String> keys = new ArrayList<>();
        String prefixKey = null;
        boolean isQuickCashOrder = false;//快速收银
        // A channel "00" order counts as quick cash only for a new-order announcement whose memo
        // starts with the quick-cash marker text.
        if("00".equals(model.getChannelType())
                && model.newOrderVoice
                && !TextUtils.isEmpty(model.getUserMemo())
                && model.getUserMemo().startsWith("订单快速收银")){//判断是否是快速收银
            isQuickCashOrder = true;
        }

        // Amount path: heavy orders, channel "01" and quick-cash orders announce the paid amount
        // instead of an order type.
        if (model.isHeavyOrder() || "01".equals(model.getChannelType()) || isQuickCashOrder) {
            // Returning here ends the whole method, so with money voice off such orders also skip
            // the refund block below.
            if (!SSAppConfig.getShopConfig().isMoneyVoicePlay()){
                return;
            }
            //到账
            if (model.newOrderVoice){
                // A fuel-pump order is announced by gasSpeaker in its own format and this
                // announcement is dropped.
                if (gasSpeaker(model)) return;
                // Builds "collection", the digits of getPayAmt formatted by
                // StringHelp.formatMoneyFen, then "yuan"; these keys use the tran prefix.
                List<String> strList = new VoiceTemplate().prefix("collection")
                        .numString(StringHelp.formatMoneyFen(model.getPayAmt()) + "")
                        .suffix("yuan")
                        .gen();
                keys = strList;
                prefixKey = PREFIX_AMT;

            }
        } else {
            // Delivery-ready orders get an extra leading key, which the refund block below
            // replaces if it also applies.
            if (model.getOrderState().equals("04") && model.getExpressState().equals("2")){
                keys.add("express_order");
            }
            if(model.newOrderVoice){
                if (gasSpeaker(model)) return;
                int channelType = 0;
                // Maps the channel code to a local case: "02" gives 0, "03" and "04" give one
                // delivery-platform key, anything else falls through to eat-in or takeaway by
                // isCellOrder.
                switch (model.getChannelType()) {
                    case "02":
                        channelType = 0;
                        break;
                    case "03":
                        channelType = 2;
                        break;
                    case "04":
                        channelType = 1;
                        break;
                    default:
                        channelType = -1;
                        break;
                }
                if (channelType != 0) {
                    if (channelType == 1 || channelType == 2) {//美团外卖
                        keys.add("meituan_waimai");
                    } else {
                        if (model.isCellOrder()) {
                            keys.add("waimai");
                        } else {
                            keys.add("tangshi");
                        }
                    }
                } else {
                    keys.add("ele_waimai");
                }
            }
            // Set even when no key was added; the size check at the end then prevents an empty
            // announcement.
            prefixKey = PREFIX_ORDER;
        }

        // Refunds are only announced on status updates (not new orders), for state "99" or a
        // third-party order in one of the third-party refund states.
        if (!model.newOrderVoice
                && ("99".equals(model.getOrderState())
                || (model.isThirdOrder()
                && DataConstants.OrderStatus.thirdRefundStates.contains(model.getOrderState())))) {
            //第三方退款的状态
            //退款,退款的语音只播报后台实际退款的语音提示
            SpeakStateModel speakStateModel = SqliteProductManager.getInstance().findSpeakState(model.getOrderNo(), 1);
            // The speak-state record, looked up by order number and type 1, decides whether this
            // refund was already announced.
            if (!SpeakStateModel.isCanSpeak(speakStateModel)) {
                return;
            }
            // The record is marked "1" and saved before the money-voice check, so a refund skipped
            // because money voice is off is still recorded as handled.
            speakStateModel.setState("1");
            SqliteProductManager.getInstance().saveOrUpdateSpeakModel(speakStateModel);
            if (!SSAppConfig.getShopConfig().isMoneyVoicePlay()) return;
            // Refund keys replace any keys gathered above, e.g. "refund", the formatted refund
            // amount digits, "yuan".
            List<String> strList = new VoiceTemplate().prefix("refund")
                    .numString(StringHelp.formatMoneyFen(model.getRefundAmt()) + "")
                    .suffix("yuan")
                    .gen();
            keys = strList;
            prefixKey = PREFIX_AMT;


        }

        if (prefixKey != null && keys.size() > 0) {
            speak(prefixKey, keys);
        }
    }

    public void speakWaitConfirmOrder() {
        speak(PREFIX_ORDER, Arrays.asList("tangshi"));
    }

    public void speakNewReserveOrder() {
        speak(PREFIX_ORDER, Arrays.asList("desk_new_reserve"));
    }

    public void speakCancelReserveOrder() {
        speak(PREFIX_ORDER, Arrays.asList("desk_cancel_reserve"));
    }

    public void speakRefundConfirmOrder() {
        speak(PREFIX_ORDER, Arrays.asList("refund_confirm"));
    }

    /**
     * Repeats the pickup call three times by default.
     */
    public void orderDoneSpeaker(OrderModel orderModel) {
        orderDoneSpeaker(orderModel, 3);
    }

    /**
     * A count below 1 announces nothing; fuel-pump orders get the gasSpeaker announcement once
     * instead of the pickup call.
     */
    public void orderDoneSpeaker(OrderModel orderModel, int count) {
        if (count < 1) return;
        if (gasSpeaker(orderModel)) return;
        orderDoneSpeaker(orderModel.getMealCodeStr(), count);
    }

    public void orderDoneSpeaker(String orderNo, int count) {
        if (!SSConfigManager.getInstance().getShopConfig().isOrderVoicePlay()) {
            XLog.i(" 订单语音播报关闭 ！！！ ");
            return;
        }
        if (count < 1) return;

        // Plays "please", the meal code read digit by digit through VoiceTemplate, then
        // "number_get_goods", repeated count times inside one executor task.
        speak(VoiceSpeaker.PREFIX_AMT,
                new VoiceTemplate()
                        .prefix("please")
                        .numString(orderNo)
                        .suffix("number_get_goods")
                        .gen(), count);
    }

    public void speak(String prefix, List<String> keys) {
        speak(prefix, keys, 1, false);
    }

    public void speak(final String prefix, final List<String> keys, final int count) {
        speak(prefix, keys, count, false);
    }

    /**
     * forcePlay true lets start play even outside a phone POS project.
     */
    public void speak(final String prefix, final List<String> keys, final int count, final boolean forcePlay) {
        speak(prefix, keys, count, forcePlay, null);
    }

    /**
     * @param speakListener 异常回调
     */
    public void speak(final String prefix, final List<String> keys, final int count, final boolean forcePlay, final SpeakListener speakListener) {
        // Every request becomes one executor task; the single worker thread makes later requests
        // wait until the earlier task's start calls return.
        if (service != null) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    // Stops whatever the previous task left playing, which also cuts off a clip
                    // still running after the 8-second wait expired.
                    releaseMp(mediaPlayer);
                    // Repetitions run back to back in the same task, each waiting on its own
                    // latch.
                    for (int i = 0; i < count; i++) {
                        start(prefix, keys, forcePlay, speakListener);
                    }
                }
            });
        }
    }

    /**
     * Announces admission tickets per product line: ticket type, quantity, then "ticket"; returns
     * whether any line matched.
     */
    public boolean playTicketVoice(OrderModel orderModel){
        if (orderModel == null) return false;
        List<String> keys = new ArrayList<>();
        VoiceTemplate template = new VoiceTemplate();
        List<OrderProductModel> productList = orderModel.getDetailList();
        for (OrderProductModel model : productList) {
            String productName = model.getGoodsName();
            // Lines with zero or negative quantity or without a name are skipped.
            if (model.getGoodsNumber() <= 0 || TextUtils.isEmpty(productName)) continue;
            // Only the first ticket type whose name appears in the product name is used, because
            // of the break below.
            for (DataConstants.AdmissionTicketType ticketType : DataConstants.AdmissionTicketType.values()) {
                if (productName.contains(ticketType.ticketName)) {
                    keys.add(ticketType.voiceName);
                    // The quantity goes through formatDoubleCount and genReadableMoney; each
                    // resulting piece gets "tran_" so the empty prefix still reaches the amount
                    // clips.
                    List<String> voiceNameList = template.genReadableMoney(StringHelp.formatDoubleCount(model.getGoodsNumber()));
                    for (int i = 0; i < voiceNameList.size(); i++) {
                        keys.add("tran_" + voiceNameList.get(i));
                    }
                    keys.add(TICKET);
                    break;
                }
            }
        }
        // Called even when keys is empty; start then returns at once without playing.
        speak("", keys);
        return keys.size() > 0;
    }

    /**
     * Single worker thread shared by all speak calls; instance field initializers run before the
     * constructor body, so it is set before any speak call.
     */
    private ExecutorService service = Executors.newSingleThreadExecutor();

    /**
     * 校验gas，并进行播报
     */
    public boolean gasSpeaker(OrderModel orderModel) {
        // Only merchants flagged as fuel businesses and orders of channel "00" get this
        // announcement; otherwise false tells callers to use their own.
        if (!LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            return false;
        }
        boolean busiNewGas = LoginCtrl.getInstance().getUserModel().isBusiNewGas();
        if (!"00".equals(orderModel.getChannelType())) return false;
        // The newer fuel mode takes the pump from the table terminal name; when that is empty, or
        // in the older mode, the first product named with a pump suffix is used.
        String gas = busiNewGas ? orderModel.getTableTermName() : "";

        if (TextUtils.isEmpty(gas)) {
            List<OrderProductModel> productList = orderModel.getDetailList();
            //1.获取gas商品
            for (OrderProductModel model : productList) {
                if (model.getGoodsName().endsWith("号油枪")
                        || model.getGoodsName().endsWith("号枪")) {
                    gas = model.getGoodsName();
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(gas)) {
            // Strips the pump suffix to keep the pump number, e.g. "3号油枪" becomes "3", which is
            // then read as digits with "tran_" keys.
            String gasNO = gas.replace("号油枪", "").replace("号枪", "");
            VoiceTemplate template = new VoiceTemplate();
            List<String> keys = new ArrayList<>();
            List<String> voiceNameList = template.genReadableMoney(gasNO);
            for (int i = 0; i < voiceNameList.size(); i++) {
                keys.add("tran_" + voiceNameList.get(i));
            }
            keys.add("hao_qiang_jia_you" );

            //2.订单金额播报
            List<String> gens = new VoiceTemplate()
                    .prefix("")
                    .numString(StringHelp.formatMoneyFen(orderModel.getOrderDisAmt()) + "")
                    .suffix("yuan")
                    .gen();
            for (int i =0;i<gens.size();i++){
                String str = gens.get(i);
                if (!TextUtils.isEmpty(str)){
                    keys.add("tran_"+str);
                }
            }

            //3.支付类型播报
            if (SSConfigManager.getInstance().getShopConfig().isOrderVoicePlayDetail()) {
                //3.支付方式播报
                String payType = orderModel.getPayType();
                String payTypeVoice = "paytype_other";
                // The payment type is looked up only when getPayTypeExtra is empty; otherwise, or
                // for an unlisted type, "paytype_other" is played.
                if (TextUtils.isEmpty(orderModel.getPayTypeExtra())) {
                    switch (payType) {
                        case "CASH":
                            payTypeVoice = "paytype_cash";
                            break;
                        case "WECHAT":
                        case "LETPAY":
                        case "JSAPI":
                        case "WXWMLET":
                        case "WXTSLET":
                            payTypeVoice = "paytype_wx";
                            break;
                        case "ALIPAY":
                        case "FWC":
                            payTypeVoice = "paytype_alipay";
                            break;
                        case "UNIONPAY":
                            payTypeVoice = "paytype_unpay";
                            break;
                    }
                }
                keys.add(payTypeVoice);

                gens = new VoiceTemplate()
                        .prefix("")
                        .numString(StringHelp.formatMoneyFen(orderModel.getPayAmt()) + "")
                        .suffix("yuan")
                        .gen();
                for (int i =0;i<gens.size();i++){
                    String str = gens.get(i);
                    if (!TextUtils.isEmpty(str)){
                        keys.add("tran_"+str);
                    }
                }

                //4订单优惠
                long disAmt = orderModel.getOrderDisAmt() - orderModel.getPayAmt();
                if (disAmt > 0) {
                    keys.add("order_discount");
                    gens = new VoiceTemplate()
                            .prefix("")
                            .numString(StringHelp.formatMoneyFen(disAmt) + "")
                            .suffix("yuan")
                            .gen();
                    for (int i =0;i<gens.size();i++){
                        String str = gens.get(i);
                        if (!TextUtils.isEmpty(str)){
                            keys.add("tran_"+str);
                        }
                    }
                }

            }

            // Keys already carry full names, so an empty prefix is used and getFilePath produces
            // e.g. sound/hao_qiang_jia_you.mp3.
            speak("", keys);
            return true;
        }
        return false;
    }

    private void start(String prefix, List<String> keys, boolean forcePlay) {
        start(prefix, keys, forcePlay, null);
    }


    /**
     * @param speakListener 异常回调
     */
    private void start(final String prefix, final List<String> keys, final boolean forcePlay, final SpeakListener speakListener) {

        // Without forcePlay, sound is only played in phone POS projects.
        if (!forcePlay) { // 强制标识
            if (!(LMAppConfig.isPhonePosProject())) return;
        }

        if (keys == null || keys.size() < 1) return;

        // Array so the completion callback can advance the index of the clip now playing.
        final int[] counter = {0};
        // Held for the whole playback wait, so start calls on this instance run one at a time.
        synchronized (this) {

            XLog.i(TAG + " 开始播放声音：" + prefix + " " + keys.toString());
            // Counted down when the sequence ends, fails or cannot start; the wait below blocks
            // the worker thread until then.
            final CountDownLatch latch = new CountDownLatch(1);
            try {
                String key = keys.get(0);
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                // Only the first key may be a URL; later keys are always loaded as assets in the
                // completion callback.
                boolean isOnlineUrl = key.contains("http");
                MediaPlayer player;
                if (isOnlineUrl) {
                    player = new MediaPlayer();
                    mediaPlayer = player;
                    player.setDataSource(key);
                } else {
                    player = new MediaPlayer();
                    mediaPlayer = player;
                    // A missing asset returns null here, and the resulting exception goes to the
                    // outer catch, which reports the error and releases the latch.
                    AssetFileDescriptor assetFileDescriptor = getAssetFileDescription(getFilePath(prefix, keys.get(0)));
                    player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                }
                player.prepareAsync();

                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        try {
                            XLog.e(TAG + " onPrepared ");
                            mp.start();
                        } catch (Exception e) {
                            // If start fails after preparation, the latch is released so the
                            // worker does not wait the full 8 seconds.
                            latch.countDown();
                        }
                    }
                });
                //播放异常
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        XLog.e(TAG + " 播放异常了 " + what + " " + extra);
                        // Releasing here also clears mediaPlayer and pauses 200 ms before the
                        // listener fires.
                        releaseMp(mp);
                        latch.countDown();
                        if (speakListener != null) speakListener.error();
                        return false;
                    }
                });
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            // Reset returns the same player to idle so the next clip can be loaded
                            // into it without creating a new MediaPlayer.
                            mp.reset();
                            //播放完毕之后释放,如果还有内容继续播放
                            AssetFileDescriptor fileDescriptor = null;
                            String path = null;
                            // Advances to the next key; e.g. with 3 keys, completions 1 and 2 load
                            // keys 1 and 2, and completion 3 ends the sequence.
                            if (++counter[0] < keys.size()) {
                                path = getFilePath(prefix, keys.get(counter[0]));
                                fileDescriptor = getAssetFileDescription(path);
                            }
                            // A null descriptor, whether from the end of the list or a missing
                            // asset, ends playback and skips any remaining keys.
                            if (fileDescriptor != null) {
                                try {
                                    mp.setDataSource(fileDescriptor.getFileDescriptor(),
                                            fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                                    mp.prepareAsync();
                                } catch (Exception e) {
                                    XLog.e(TAG + " 加载 AssetFileDescriptor 文件异常了 ", e);
                                    // Drops the cached descriptor so the next request for this
                                    // path reopens the asset.
                                    removeAssetFileDescription(path);
                                    releaseMp(mp);
                                    latch.countDown();
                                }
                            } else {
                                releaseMp(mp);
                                latch.countDown();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                if (speakListener != null) speakListener.error();
                e.printStackTrace();
                latch.countDown();
            }
            try {
                XLog.i(TAG + " -----开始执行语音播报");
                // Waits at most 8 seconds; a longer sequence keeps playing after start returns
                // until the next task releases it.
                latch.await(8000, TimeUnit.MILLISECONDS);// 最多等待8秒
                notifyAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops and releases the player, each step in its own try so one failure does not skip the
     * other.
     */
    private void releaseMp(MediaPlayer mp) {
        if (mp != null) {
            try {
                mp.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mp.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when mp is a different player from the one stored in the field.
            mediaPlayer = null;
            XLog.i(TAG + " -----结束执行语音播报");
            try {
                // The 200 ms pause leaves a short gap before the next announcement starts.
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Merchants of the hzg type use a separate asset folder; e.g. prefix "tran" and key "5" give
     * sound/tran_5.mp3 or hzg_sound/tran_5.mp3, and an empty prefix gives sound/5.mp3.
     */
    private String getFilePath(String prefix, String key) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null && (userModel.isMerTypeHzg() )) {
            if (TextUtils.isEmpty(prefix))
                return String.format("hzg_sound/%s.mp3", key);
            else
                return String.format("hzg_sound/%s_%s.mp3", prefix, key);
        } else {
            if (TextUtils.isEmpty(prefix))
                return String.format("sound/%s.mp3", key);
            else
                return String.format("sound/%s_%s.mp3", prefix, key);
        }
    }

    public boolean isEnableSpeaker() {
        return enableSpeaker;
    }

    public void setEnableSpeaker(boolean enableSpeaker) {
        this.enableSpeaker = enableSpeaker;
        SharedPreferencesUtil.put("order_play_sound", enableSpeaker);
    }

    /**
     * Returns the cached descriptor for the path, or opens and caches it; when openFd fails, null
     * is returned and nothing is cached.
     */
    private AssetFileDescriptor getAssetFileDescription(String path) {
        if (fileDescriptorHashMap == null) return null;
        AssetFileDescriptor descriptor = fileDescriptorHashMap.get(path);
        if (descriptor != null) {
            return descriptor;
        }
        AssetManager manager = CustomApplicaiton.applicaiton.getAssets();


        try {
            descriptor = manager.openFd(path);
            if (descriptor != null) fileDescriptorHashMap.put(path, descriptor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return descriptor;
    }

    /**
     * A null map is replaced by a new empty one instead of removing anything.
     */
    private void removeAssetFileDescription(String path) {
        if (path == null) return;
        if (fileDescriptorHashMap == null) {
            fileDescriptorHashMap = new HashMap<>(30);
            return;
        }
        fileDescriptorHashMap.remove(path);
    }

    /**
     * Time of the last print-error announcement, used to throttle repeats.
     */
    private long lastSpeakPrintTime = 0;

    public void speakPrintError() {
        // At most one print-error announcement per 15 seconds; the first call passes because the
        // start value is 0.
        if (System.currentTimeMillis() - lastSpeakPrintTime < 15 * 1000) {
            return;
        }
        speak("print", Arrays.asList("error"));
        lastSpeakPrintTime = System.currentTimeMillis();
    }

    public void payNo(){
    }

    /**
     * 用户叫号
     */
    public void speakCustomerCall(){
    }
    /**
     * Speaks the given text through a chain of online speech services and falls back to the local
     * "customer_call" clip.
     */
    public void speakCustomerCall(String txt) {

        if (!SSConfigManager.getInstance().getShopConfig().isSmallCallServer()) {
            XLog.i(TAG + " 小程序呼叫服务音播报关闭 ！！！ ");
            return;
        }
        // Above API 22 the text is tried online; each fallback runs from the previous request's
        // error listener, which queues the next request.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // forcePlay is true throughout, so customer calls play even outside phone POS
            // projects; the text is URL-encoded into each request.
            speak("", Arrays.asList(String.format("https://fanyi.sogou.com/reventondc/synthesis?text={%s}&speed=1&lang=zh-CHS&from=translateweb&speaker=5", Uri.encode(txt))), 1, true, () -> {
                speak("", Arrays.asList(String.format("https://tts.youdao.com/fanyivoice?word=%s&le=zh-CN&keyfrom=speaker-target", Uri.encode(txt))), 1, true, () -> {
                    speak("", Arrays.asList(String.format("https://tts.baidu.com/text2audio?tex=%s&cuid=baike&lan=ZH&ctp=1&pdt=301&vol=9&rate=32&per=0&qq-pf-to=pcqq.group", Uri.encode(txt))), 1, true, () -> {
                        speak("", Arrays.asList("customer_call"), 1, true);
                    });
                });
            });
        } else {
            //5.1 及以下直接播放本地提示音
            speak("", Arrays.asList("customer_call"), 1, true);
        }
    }

    /**
     * Callback that start invokes when a clip fails to load or play, used to chain fallbacks.
     */
    interface SpeakListener {
        void error();
    }


    /**
     * Plays one URL on its own MediaPlayer outside the executor and the shared mediaPlayer field;
     * it releases the player on completion and only notifies the listener on error.
     */
    private void playOnlineSound(String soundUrlDict, SpeakListener listener) {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(soundUrlDict);
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    XLog.i("TAG+  onCompletion soundUrlDict   " + soundUrlDict);
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    XLog.i("TAG+  onError soundUrlDict   " + soundUrlDict + "  i " + i + " i1 " + i1);
                    if (listener != null) listener.error();
                    return false;
                }
            });
        } catch (IOException e) {
            XLog.i("  MediaPlayer : " + e.getMessage());
        }
    }

    /**
     * Format templates taking the URL-encoded text as their one placeholder; they match the
     * strings built inline in speakCustomerCall.
     */
    private static final String YOU_DAO_TTS_URL = "https://tts.youdao.com/fanyivoice?word=%s&le=zh-CN&keyfrom=speaker-target";
    private static final String SO_GOU_TTS_URL = "https://fanyi.sogou.com/reventondc/synthesis?text={%s}&speed=1&lang=zh-CHS&from=translateweb&speaker=5";
    private static final String BAI_DU_TTS_URL = "https://tts.baidu.com/text2audio?tex=%s&cuid=baike&lan=ZH&ctp=1&pdt=301&vol=9&rate=32&per=0&qq-pf-to=pcqq.group";


}
