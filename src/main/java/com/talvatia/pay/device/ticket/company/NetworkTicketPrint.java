/*
 * Drives one network receipt printer through a queue: callers add print beans to a shared Vector,
 * and a single-thread executor takes one bean per run, turns it into ESC bytes (or reuses hex
 * bytes stored in the local database for a reprint) and writes them to the printer socket. A
 * HandlerThread sequences the runs: each run posts MSG_NEXT_BEAN 100 ms later, and a run that
 * finds the queue empty schedules MSG_CLOSE_SOCKET for 3 s later, which new work cancels. A failed
 * send is reported through notifyAction and stored as a reprint record. For 15 s after a failed
 * send, later beans fail at once without touching the socket.
 */
package com.talvatia.pay.device.ticket.company;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.STByteBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collection;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkTicketPrint  extends AbstractTicketAction {


    private static final String TAG = NetworkTicketPrint.class.getSimpleName();

    /**
     * Starting value of nextTime, in milliseconds.
     */
    private static final int PRINT_ONCE_TICKET_TIME = 900;

    /** 是否开启蜂鸣 */
    private boolean speedOn;

    /**
     * Shown as the first number of the index tag on fresh tickets and in log lines.
     */
    private int index = 0;

    /** 打印次数 */
    private int printIndex = 1;


    /**
     * Set to 0 after every send attempt.
     */
    private long nextTime = PRINT_ONCE_TICKET_TIME;

    protected ExecutorService threadExecutor;

    /**
     * Empty until setHost is called, and isCanTask reports false while it stays empty.
     */
    private String host = "";
    /**
     * Port that receives the ESC print bytes.
     */
    private int port = 9100;
    /**
     * Port that is only probed with a plain connect, when the force-print setting is on, to
     * confirm the printer is reachable after a write.
     */
    private int statePort = 4000;

    /**
     * Follows printDeviceModel.isBindDesk() when a model is set, and setTicket can override it.
     */
    private boolean isTicket = false;

    private PrintDeviceModel printDeviceModel;





    /**
     * Time of the last failed send; 0 means no failure yet, so the 15 s skip window cannot apply.
     */
    private long lastConnectErrorTime = 0;

    /**
     * Queue of pending beans, taken from the head so beans print in the order they were added.
     */
    private Vector<TicketPrintBean> beanList;

    private boolean isUpdateHost;



    /**
     * Id returned when no device model is set, and the printId that selects the global buzzer
     * setting.
     */
    public static String MAIN_TICKET = "_ticket";

    /**
     * Adds the whole batch and submits one run; the remaining beans are picked up by the
     * MSG_NEXT_BEAN chain.
     */
    public void startTask(Collection<TicketPrintBean> models) {

        beanList.addAll(models);

        startTask();
    }

    /**
     * Each submitted run handles at most one bean.
     */
    private synchronized void startTask() {
        XLog.i("  startTask  " + "threadExecutor  " + threadExecutor);
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Closes later rather than now, so a burst of jobs can reuse the open connection.
                if (beanList.isEmpty()) {
                    onDelyedClose();
                    return;
                }

                // New work arrived, so a pending delayed close must not drop the socket mid-print.
                cancelClose();

                try {
                    // Head is read and then removed, giving first-in first-out order.
                    TicketPrintBean model = beanList.get(0);
                    beanList.remove(0);
                    workPrint(model);
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.i("   网路打印异常 ： " + e.getMessage());
                }
                // Posted even after an exception, so one bad bean does not stop the queue.
                handler.sendEmptyMessageDelayed(MSG_NEXT_BEAN, 100L);
            }
        });
    }

    /**
     * Buzzer defaults to on until a bean selects its own setting.
     */
    public NetworkTicketPrint() {
        speedOn  = true;
        threadExecutor    = Executors.newSingleThreadExecutor();
        beanList = new Vector<>(10);

        HandlerThread mHandlerThread = new HandlerThread("networkTicket" + System.currentTimeMillis());
        mHandlerThread.start();
        // Runs on the HandlerThread; returning false leaves the message unconsumed.
        handler = new Handler(mHandlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_CLOSE_SOCKET) {
                    close();
                }
                if (msg.what == MSG_NEXT_BEAN) {
                    startTask();
                }
                return false;
            }
        });
    }


    /**
     * Returns the device model's TmTalvatiaId, or MAIN_TICKET when no model is set.
     */
    public String getTermId(){
        if (printDeviceModel==null){
            return MAIN_TICKET;
        }else{
            return printDeviceModel.getTmTalvatiaId();
        }
    }
    private static final int MSG_CLOSE_SOCKET = 1;

    private static final int MSG_NEXT_BEAN = 2;

    private Handler handler;


    /**
     * Takes a stored reprint when the bean carries a DBTicketModel and otherwise renders a fresh
     * ticket, sends the bytes, then reports the result or stores a reprint record.
     */
    private void sendCmdToPrintDevice(TicketPrintBean bean) {
        XLog.i(TAG + "    向打印机 " + host + " 发送打印命令");

        int result = DeviceError.ERROR_CONNECT;
        boolean isMakeup = false;
        DBTicketModel dbTicketModel = null;
        DBTicketModel newDBTicketModel = null;
        String indexStr = "";
        byte[] buffer = null;
        STByteBean bytes = null;

        // Reprint path: the stored row is re-read, by source app sn and id for notices from other
        // apps or by its own id otherwise.
        if(bean.getDbTicketModel()!=null){
            dbTicketModel = bean.getDbTicketModel();

            XLog.i(TAG + "    " + getId() + " formOtherAppSn= " + bean.formOtherAppSn + " " + dbTicketModel.toString());
            if(bean.formOtherAppSn){
                //来自其他APP的通知补打
                newDBTicketModel = SqliteProductManager.getInstance().findDBTicketModel(dbTicketModel.getFromAppSn(), dbTicketModel.getFromId());
            }else{
                newDBTicketModel = SqliteProductManager.getInstance().findDBTicketModel(bean.getDbTicketModel().getId()    );
            }

            // Skips rows deleted since queueing or no longer needing print.
            if (newDBTicketModel==null||(newDBTicketModel!=null&&!newDBTicketModel.needPrint() )) {
                Log.d(TAG, "本地命令已经被删除或者已经被打印过,不执行打印" + " newDBTicketModel= " + (newDBTicketModel==null ? "null" : newDBTicketModel.toString()));
                return;
            }

            if (dbTicketModel != null) {
                // Stored command is kept as a hex string and converted back to bytes.
                buffer = ByteUtil.hexStr2bytes(dbTicketModel.getEscCmd());
                isMakeup = true;
            }
        }else{
            // With index 0 and printIndex 1 the tag reads "0（0_1）", and the next fresh ticket gets
            // "0（1_2）".
            indexStr = index + "（" + (printIndex-1)+"_"+printIndex+"）";
            XLog.i(TAG + "    " + getId() + " printIndexText=" + indexStr );

            if (!isMakeup) {//补打数据不打印索引

                // If the first line already carries the tag, only its text is replaced, so a
                // resent bean never gets two tags.
                AbstractLineBean firstLine = bean.getLineList().get(0);
                if (firstLine.lineId != SimpleLineBean.LINE_ID_TICKET_FIRST_TAG) {
                    AbstractLineBean insertLine = new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, indexStr);
                    insertLine.lineId = SimpleLineBean.LINE_ID_TICKET_FIRST_TAG;
                    bean.insertLineBean(0, insertLine);
                } else {
                    SimpleLineBean line = (SimpleLineBean) firstLine;
                    line.text = indexStr;
                }

                printIndex++;
            }
            // Main ticket beans, or any bean when no device model is set, use the global buzzer
            // setting; others use the device's own setting.
            if (MAIN_TICKET.equals(bean.printId)||printDeviceModel == null) {
                speedOn = SSAppConfig.getTicketPrintCfg().isBuzzerSwitch();
            } else {
                speedOn = printDeviceModel.isOpenSpeed();
            }
            ESCCommand escCommand = ESCTicketHelps.print(bean, speedOn);
            // Bytes are built for the bean's print count.
            buffer = WriteUtils.getBytes(escCommand.getCommands(), escCommand.getSize(),bean.getPrintCount());
        }


        try {
            long timeout  = 15000L;
            // Within 15 s of the last failure the socket is not tried.
            if((System.currentTimeMillis() - lastConnectErrorTime)  <= timeout){
                //上次打印连接异常
                if (!isMakeup) {
                    // A fresh ticket is saved to the database as a reprint record before the
                    // failure is reported.
                    getTicketModel(bean, true, true);
                    notifyAction(DeviceError.ERROR_CONNECT, getName() + " 打印失败");
                } else {
                    if(bean.formOtherAppSn){
                        notifyAction(DeviceError.ERROR_CONNECT, getName() +" 打印失败 ");
                    }
                    escMakeupSave(dbTicketModel);
                }
                XLog.i(TAG + "   "+host+" 上次连接超时，"+(timeout/1000)+"秒内不再请求socket进行连接 index="+index);
                return;
            }

            XLog.i(TAG+"   字节内容："+ Convert.bytesToHexString(buffer," "));
            bytes = new STByteBean(buffer);
            //按字节数估算打印耗时
            long sleepTime = 800L;
            // Over 800 bytes the wait grows with size: 3000 bytes gives 3000 / 600 × 120 + 600 =
            // 1200 ms; 800 bytes or fewer keeps 800 ms.
            if(buffer.length>800){
                sleepTime =   (long) (buffer.length / 600.0f * 120.0f) + 600L;
            }
            XLog.i(TAG+" 当前打印字节： "+buffer.length +" 线程延迟："+sleepTime);


            // The estimated print time is passed to the write call together with the bytes.
            SocketClientManager.getInstance().writeToClient(host, port, bytes,sleepTime);


            if(SSAppConfig.getTicketPrintCfg().isForcePrint()){
                //仅当选中了强制执行时,检测结果,否则默认为成功
                XLog.i(TAG + "    " + host + " 开始检测4000端口");
                try {
                    Socket socket = new Socket();
                    // Connect timeout is the print estimate plus 200 ms.
                    socket.connect(new InetSocketAddress(host, statePort), (int) (sleepTime+200));
                    socket.close();
                    //连接状态写入成功
                    result = DeviceError.SUCCESS;
                }  catch (IOException ew) {
                    // Drops the data connection, so the next send opens a new one.
                    SocketClientManager.getInstance().close(host, port);
                    result = DeviceError.ERROR_CONNECT;
                    XLog.i(TAG + "    " + host + " 打印机监测4000端口，连接异常:", ew);
                }
            }else{
                //不监测，默认为成功
                result = DeviceError.SUCCESS;
            }
        } catch (DeviceException e) {
            //写入Socket异常
            XLog.i(TAG + "    " + host + " 写入打印机异常！ " + e.getMessage());
        }
        this.nextTime = 0;

        // Reprints re-save their stored row; fresh tickets become new reprint rows, and both start
        // the 15 s skip window.
        if (result != DeviceError.SUCCESS) {
            if (isMakeup) {
                if(bean.formOtherAppSn){
                    notifyAction(result, getName() + " 打印失败");
                }
                escMakeupSave(dbTicketModel);
            } else {
                getTicketModel(bean, true, true);
                notifyAction(result, getName() + " 打印失败");
            }
            lastConnectErrorTime = System.currentTimeMillis();
            XLog.i(TAG + "    " + host + " 写入打印命令失败 index=" + index);
        } else {
           XLog.i(TAG + "    " + host + " 写入打印命令成功 index=" + index);
            if (isMakeup) {
                // Rows with fromId 0 are deleted after printing; other rows stay in the database.
                if(dbTicketModel.getFromId()==0){
                    //直接删除单据
                    SqliteProductManager.getInstance().deleteDBTicket(dbTicketModel);
                }
            } else {
                // Success is reported only for fresh tickets.
                notifyAction(result, "写入打印命令成功");
            }
        }
    }

    /**
     * Builds a database record from the bean's ESC bytes, re-rendered with the reprint notice, and
     * optionally saves it; returns null if building throws.
     */
    private DBTicketModel getTicketModel(TicketPrintBean bean, boolean isMakeup, boolean saveToDB) {

        try {
            DBTicketModel newDBTicketModel = new DBTicketModel();
            newDBTicketModel.setDeviceType(2);
            // Rendering here appends text to the bean's first line, so the bean itself is changed.
            newDBTicketModel.setEscCmd(ByteUtil.bytes2HexStr(getEscCmd(bean, isMakeup,false)));
            newDBTicketModel.setTicketType(bean.getPrintType());
            newDBTicketModel.setActionId(bean.getActionId());
            newDBTicketModel.setInfoIds(ESCTicketHelps.ticketInfoIdToString(bean.getInfoIdList()));
            newDBTicketModel.setTicketUuid(bean.printId);

            newDBTicketModel.setState(2);
            if (saveToDB) {
                saveTicketModel(bean, newDBTicketModel);
            }
            return newDBTicketModel;
        }catch (Exception e){
            e.printStackTrace();

        }

        return null;
    }

    /**
     * 保存打印信息到db
     */
    private void saveTicketModel(TicketPrintBean bean, DBTicketModel newDBTicketModel    ) {
        // Nothing is saved for a null record.
        if (newDBTicketModel == null) {
            return;
        }

        SqliteProductManager.getInstance().saveOrUpdateDBTicket(newDBTicketModel);
    }

    /**
     * 获取esc命令
     * @param isMakeup 是否标记为补打单
     * @param markC 是否需要再订单后面标记"C"
     */
    private byte[] getEscCmd(TicketPrintBean bean, boolean isMakeup,boolean markC) {
        // The first line must be a SimpleLineBean, or the cast throws; " C" is appended at most
        // once, while the reprint notice is appended on every call.
        if(!bean.getLineList().isEmpty()){
            SimpleLineBean line = (SimpleLineBean) bean.getLineList().get(0);
            if(markC&& !line.text.endsWith("C")){
                line.text +=" C";
            }
            if(isMakeup){
                line.text +=" M-该单为补打单，请人工确认是否出餐";
            }
        }

        ESCCommand escCommand = ESCTicketHelps.print(bean, speedOn);
        return WriteUtils.getBytes(escCommand.getCommands(), escCommand.getSize(),bean.getPrintCount());
    }

    @Override
    public void workPrint(TicketPrintBean bean) throws DeviceException {

        XLog.i(  "NetworkTicketPrint=" +  toString());
        XLog.i(  "cmd=" +  bean.toString()+" 打印张数："+bean.getPrintCount());
        sendCmdToPrintDevice(bean);
    }

    @Override
    public void doPrint(TicketPrintBean bean) throws DeviceException {
        // Queues one bean and submits one run.
        beanList.add(bean);
        startTask();
    }

    @Override
    public void doPrints(Collection<TicketPrintBean> beanList) throws DeviceException {
        // The parameter shadows the queue field; the beans are appended to the queue.
        startTask(beanList);
    }

    private void escMakeupSave(DBTicketModel dbTicketModel){
        // The row is saved only when makeupESC returns true.
        if(ESCTicketHelps.makeupESC(dbTicketModel)){
            SqliteProductManager.getInstance().saveOrUpdateDBTicket(dbTicketModel);
        }
    }

    private void cancelClose() {
        handler.removeMessages(MSG_CLOSE_SOCKET);
        XLog.d(TAG, "取消close操作");
    }

    public void onDelyedClose() {
        handler.removeMessages(MSG_CLOSE_SOCKET);
        // Close fires 3000 ms later unless new work cancels it first.
        handler.sendEmptyMessageDelayed(MSG_CLOSE_SOCKET, 500 * 6);
        XLog.d(TAG, "延迟发起close操作");
    }

    public void setHost(String host) {
        // The client for the old host and port is removed before switching, so it is not left open
        // under the old address.
        SocketClientManager.getInstance().removeClient(this.host, this.port);
        this.host = host;
    }

    @Override
    public void open() {

    }

    @Override
    public boolean isCanTask() {
        // Hosts starting with "0." are refused like an empty host.
        return !(TextUtils.isEmpty(host) || host.startsWith("0."));
    }

    @Override
    public void close() {
        // Closes the data-port connection for the current host.
        SocketClientManager.getInstance().close(host, port);
        android.util.Log.d(TAG, host + "发起close操作");
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.NETWORK;
    }

    public PrintDeviceModel getPrintDeviceModel() {
        return printDeviceModel;
    }

    public void setPrintDeviceModel(PrintDeviceModel printDeviceModel) {
        this.printDeviceModel = printDeviceModel;

        if (printDeviceModel!=null){
            // Same as isBindDesk().
            isTicket = !(!printDeviceModel.isBindDesk());
        }
    }

    /**
     * Unlike getTermId, this returns the model's UUID.
     */
    public String getId() {


        if (printDeviceModel==null){
            return MAIN_TICKET;
        }else{
            return printDeviceModel.getUUID();
        }
    }



    public String getHost() {
        return host;
    }

    /**
     * The device name comes from the model, with a fixed label when no model is set.
     */
    public String getName() {
        if (printDeviceModel != null) {
            return printDeviceModel.getTmNameCn();
        }
        return "网口小票打印机";
    }

    @Override
    public String toString() {
        if (printDeviceModel != null) {
            return printDeviceModel.getTmInstArea() + " " + printDeviceModel.getTmNameCn() + " " + host;
        }
        return "网络小票打印机 " + host;
    }

    public boolean isTicket() {
        return isTicket;
    }

    public void setTicket(boolean ticket) {
        isTicket = ticket;
    }
}
