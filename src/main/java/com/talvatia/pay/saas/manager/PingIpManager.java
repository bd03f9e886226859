/*
 * Runs the system ping command against one address on a single background worker thread and parses
 * each output line for its icmp_seq number and round-trip time. Per-reply records are buffered and
 * handed to IpFileUtil every 120 lines and when the ping ends. One shared singleton holds the
 * running session and its statistics, so the getters report whatever the current or most recent
 * session collected. startPing writes a start record and launches the worker. stopPing clears the
 * running flag, shuts the executor down and, on a helper thread, writes the end record, releases
 * the executor and can upload the file.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.PingIpModel;
import com.talvatia.pay.saas.utils.IpFileUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** 
 * Description: Ping功能,使用单例,Ping和统计共享一次启动的数据,Ping在后台单线程中执行
 */
public class PingIpManager {

    private static final String TAG = PingIpManager.class.getSimpleName();

    /**
     * While this is false, handleLog prints nothing, so every diagnostic in this class is silent.
     */
    private boolean isNeedLog = false;

    /**
     * An empty string means no session. It is set in startPing and cleared only at the end of
     * handleEnd, which comes after the optional upload wait.
     */
    private String curPingIp;

    private boolean isStart;

    /**
     * Holds the sum of all parsed reply times. getAvgTimeAnalysis divides it by sucTimeAnalysis.
     */
    private double avgAllTimeAnalysis;    //响应总时间，单位ms  total time of return response in ms
    /**
     * Holds the highest positive icmp_seq seen, not a count of lines. Replies numbered 1..5 with 4
     * missing still leave it at 5.
     */
    private int allTimeAnalysis;         //响应总数 a total of return response
    private int sucTimeAnalysis;        //响应成功数
    /**
     * Counts every output line read, header lines included. doWritePingContent resets it after
     * each flush.
     */
    private int cacheTime;              //自上次写入文件后读取的行数
    private StringBuffer content;       //待写入文件的ping记录
    private PingIpModel pingIpModel;

    private ExecutorService singleService;
    private Process process;
    private static PingIpManager instance = null;
    /**
     * Max starts at 0 and min at the sentinel 10000 set in ping(). The getters return 0 for both
     * until at least one reply parses.
     */
    private double maxTimeAnalysis;
    private double minTimeAnalysis;
    /**
     * Absolute wall-clock deadline, computed as timeS plus the allowed duration in writePingStart.
     */
    private long needStopTime;//需要停止的时间
    private static final int MAX_CACHE_TIME=120;//累计多少行后写入文件
    /**
     * 2*60*60*1000 = 7,200,000 ms.
     */
    private static final int MAX_PING_TIME=2*60*60*1000;  //默认最大ping时长2小时
    /**
     * These are the results of getSummarizeType. 60, 300 and 460 also appear there as average-time
     * bounds in ms, and 20 matches its 20% failure bound.
     */
    public static final int NET_WORK_NOT_AVAILABLE =0//网络不可用
            ,NET_WORK_GOOD = 60,NET_WORK_NORMAL = 300,NET_WORK_NOT_STABLE=20,NET_WORK_BAD=460;

    private PingIpManager() {
        content = new StringBuffer();
        curPingIp = "";
        pingIpModel = new PingIpModel();
    }

    /**
     * Lazily created. Synchronized, so concurrent first calls still produce a single instance.
     */
    public static synchronized PingIpManager getInstance() {
        if (instance == null) {
            instance = new PingIpManager();
        }
        return instance;
    }

    /**
     * 开始ping操作，在后台线程执行
     * @param ip ping的地址
     */
    public void startPing(String ip){
        startPing(ip,MAX_PING_TIME);
    }

    /**
     * 开始ping操作，在后台线程执行
     *
     * @param ip ping的地址
     * @param maxPingTime 最大ping时长，单位ms
     */
    public void startPing(String ip,long maxPingTime) {
        // A non-empty first line that does not start with "#" clears the whole file before the new
        // start record is appended. An empty file is left as it is.
        String firstLine = IpFileUtil.readFirstLine();
        if (!TextUtils.isEmpty(firstLine) && !firstLine.startsWith("#")) {
            //首行不是#开头时重置文件
            resetPingFile();
        }
        // curPingIp is assigned here, before the worker starts, so a second start is rejected and
        // stopPing can stop the session at once.
        if (!TextUtils.isEmpty(curPingIp)) {
            handleLog("开启失败，pingService正在运行,需要先关闭上次ip");
            return;
        }
        // isStart is set after the running check, so a rejected call leaves isRuning() unchanged.
        isStart = true;
        // stopPing shuts the executor down and release sets it to null, so each accepted session
        // needs a fresh one.
        if (singleService==null||singleService.isShutdown())
            singleService = Executors.newSingleThreadExecutor();
        curPingIp = ip;
        // The start record is appended synchronously on the caller's thread, before the worker
        // runs.
        writePingStart(ip, maxPingTime);

        singleService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt during this 200 ms wait is only printed, and the ping still
                    // starts.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ping(ip);
                // isStart is still set when the ping process ended by itself, e.g. the host cannot
                // be resolved. The session then ends as a stop would.
                if (isStart) stopPing(true);
            }
        });
    }

    /**
     * ping具体实现
     */
    private boolean ping(String ip) {
        // Kept in a field so that stopPing's helper thread can destroy the process.
        process = null;
        BufferedReader bufferedReader = null;
        String response;
        int icmpSeq = 0;
        int finalIcmpSeq = 0;

        boolean result = false;
        // Statistics reset only when a new ping begins, so after a session ends the getters keep
        // its values.
        cacheTime=0;
        allTimeAnalysis=0;
        sucTimeAnalysis=0;
        avgAllTimeAnalysis=0;
        maxTimeAnalysis=0;
        minTimeAnalysis=10000;

        // No count option is passed, so ping keeps running until it is stopped, destroyed or
        // fails.
        String command = "ping " + ip;
        handleLog(command);
        try {
            process = Runtime.getRuntime().exec(command);
            if (process == null) {
                handleLog("ping fail:process is null.");
                return result;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // readLine blocks, so a cleared isStart is only seen once ping prints its next line or
            // the stream ends. Without a count, ping ends on its own only on an error.
            while (isStart && (response = bufferedReader.readLine()) != null) {

                handleLog("cacheTime=" + cacheTime);
                handleLog("line=" + response);
                cacheTime++;
                // Lines without icmp_seq, such as the header, give 0. The last positive number is
                // then kept.
                icmpSeq = getCount(response);
                if (icmpSeq > 0) {
                    allTimeAnalysis = icmpSeq;
                }

                String timeStr = getTime(response);
                // A reply such as "64 bytes from x: icmp_seq=3 ttl=54 time=12.4 ms" yields "12.4
                // ms", parses to 12.4 and is recorded as "*3_Y_12.4".
                if (timeStr != null) {
                    double time = getPingTimeDouble(timeStr);
                    avgAllTimeAnalysis += time;
                    sucTimeAnalysis++;
                    if(maxTimeAnalysis<time)
                        maxTimeAnalysis=time;
                    if(minTimeAnalysis>time)
                        minTimeAnalysis=time;
                    content.append("*").append(icmpSeq).append("_").append("Y").append("_").append(time).append("\n");
                    finalIcmpSeq = icmpSeq;
                } else {
                    // A line that has a sequence number but no time is recorded once, as "*5_N_0",
                    // and only if that number is above the last one recorded.
                    if (icmpSeq > 0 && icmpSeq > finalIcmpSeq && icmpSeq != finalIcmpSeq) {
                        content.append("*").append(icmpSeq).append("_").append("N").append("_").append("0").append("\n");
                        finalIcmpSeq = icmpSeq;
                    }
                }
                // Flushes once 120 lines have been read since the last write.
                if (cacheTime >= MAX_CACHE_TIME) {
                    doWritePingContent();
                }
                // timeS is positive once writePingStart has run. When the deadline passes, the
                // worker calls stopPing itself. That clears isStart, so the loop ends after this
                // line.
                if (pingIpModel.timeS>0&& System.currentTimeMillis()>needStopTime){
                    //超过时间限制停止，数值写入文件
                    stopPing(true);
                }
            }
            // If the loop ended because isStart was cleared, ping is still running. waitFor then
            // blocks until stopPing's helper destroys the process. The returned result is not used
            // by the caller.
            if (process.waitFor() == 0) {
                handleLog("exec cmd success:" + command);
                result = true;
            } else {
                handleLog("exec cmd fail.");
            }
            handleLog("exec finished.");
        } catch (IOException e) {
            handleLog(String.valueOf(e));
        } catch (InterruptedException e) {
            handleLog(String.valueOf(e));
        } finally {
            handleLog("ping exit.");
            // Writes any records still buffered, whether the loop ended normally or by an
            // exception.
            doWritePingContent();
            if (process != null) {
                process.destroy();
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    handleLog(String.valueOf(e));
                }
            }
        }

        return result;
    }

    /**
     * 写入ping的数据
     */
    private synchronized void doWritePingContent() {
        // An empty buffer causes no write. Otherwise the records are appended, and both the buffer
        // and the line counter are reset.
        if (content.length() > 0) {
            final String content0 = content.toString();
            IpFileUtil.writeFile(content0, true);
            content.setLength(0);
            cacheTime=0;
        }
    }

    /**
     * 停止ping操作
     *
     * @param isUpload 是否上传
     */
    public void stopPing(final boolean isUpload) {
        // A duplicate stop is refused. Until release runs, the executor is already shut down.
        // After release, it is null.
        if (TextUtils.isEmpty(curPingIp)) {
            handleLog("关闭失败，ip为空");
            return;
        }
        if (singleService == null) {
            handleLog("关闭失败，scheduledExecutorService为空");
            return;
        }
        if (singleService.isShutdown()) {
            handleLog("关闭失败，scheduledExecutorService已关闭");
            return;
        }

        // Clearing isStart before shutdown lets the loop in ping() exit. If the task has not
        // finished within 1 second, it is interrupted and the ping process is destroyed, which
        // ends a blocked readLine. The session end is written from a separate thread once the
        // worker has flushed its records, or after one more second.
        isStart = false;
        singleService.shutdown();
        // The waits run on a separate thread, so the caller never blocks for up to two seconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!singleService.awaitTermination(1, TimeUnit.SECONDS)) {
                        if (singleService != null) {
                            singleService.shutdownNow();
                        }
                        if (process != null) {
                            process.destroy();
                        }
                        singleService.awaitTermination(1, TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    if (singleService != null) {
                        singleService.shutdownNow();
                    }
                }
                // Runs even when the helper thread was interrupted, so the end record and the
                // cleanup always happen.
                handleEnd(isUpload);
            }
        }).start();
        // Set right away on the caller's thread, so getTimeEnd and getAllTimeAnalysis see the stop
        // time before handleEnd sets it again.
        pingIpModel.timeE = System.currentTimeMillis();
    }

    /**
     * 获取ping数据
     *
     * @return ping文件
     */
    public String getPingFile() {
        String str = IpFileUtil.readFile();
        handleLog("str=" + str);
        return str;
    }

    /**
     * 重置ping数据
     */
    public void resetPingFile() {
        // The false flag means overwrite rather than append, which leaves the file empty.
        IpFileUtil.writeFile("", false);
    }

    /**
     * 写入ping的操作数据
     *
     * @param ip         ping的ip
     * @param maxPingTime ping的最大操作时间
     */
    private void writePingStart(String ip, long maxPingTime) {
        handleLog("开启成功，ip=" + ip);
        long finalPingTime = maxPingTime;
        // A zero or negative limit falls back to the two-hour default.
        if (maxPingTime<=0){
            finalPingTime=MAX_PING_TIME;
        }
        pingIpModel.ip = ip;
        pingIpModel.timeS = System.currentTimeMillis();
        // timeE starts equal to timeS, so getPingTimeByTimeD gives 1 until a stop records a later
        // end.
        pingIpModel.timeE = System.currentTimeMillis();
        needStopTime=pingIpModel.timeS+ finalPingTime;
        handleLog("timeS=" + pingIpModel.timeS);
        IpFileUtil.writeFile(pingIpModel.getStartOrEndStr(), true);
    }

    /**
     * 写入ping的操作结束数据
     */
    private void writePingEnd() {
        handleLog("关闭成功，ip=" + curPingIp);
        pingIpModel.timeE = System.currentTimeMillis();
        handleLog("timeE=" + pingIpModel.timeE);
        // The start timestamp text identifies the line that receives the end record.
        IpFileUtil.modifyFileFirstLine("" + pingIpModel.timeS, pingIpModel.getStartOrEndStr());
    }

    /**
     * 获取ping的结束操作
     */
    private void handleEnd(final boolean isUpload) {
        // The end record is written before release. release then discards any records the worker
        // had not yet flushed.
        writePingEnd();
        release();
        if (isUpload) {
            try {
                // Waits 2 s before uploading. curPingIp stays set until afterwards, so startPing
                // refuses new sessions during this time.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            uploadPingFile(null);
        }
        curPingIp = "";
    }

    public void uploadPingFile(final OnDataListener onDataListener){
        IpFileUtil.uploadIpFile(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                String msg = "";
                // Only a successful upload clears the file. On failure the records stay for a
                // later upload.
                if (status.success) {
                    resetPingFile();
                    msg = "上传成功";
                } else {
                    msg = "" + status.msg;
                }
                handleLog(msg);
                if (onDataListener!=null)
                onDataListener.callBack(status);
            }
        });
    }

    /**
     * 释放资源
     */
    private void release() {
        content.setLength(0);
        singleService = null;
    }

    /**
     * 处理打印
     *
     * @param msg 打印信息
     */
    private void handleLog(String msg) {
        if (isNeedLog) {
            Log.i(TAG, msg);
        }
    }

    /**
     * 获取时间
     *
     * @param value 字符串
     * @return 时间
     */
    private String getTime(String value) {
        // Lines from readLine contain no newline, so this usually checks one piece. The text after
        // the last "time=" is kept, unit included, for example "12.4 ms".
        String[] strs = value.split("\n");
        String timeStr=null;
        for (String str : strs) {
            if (str.contains("time=")) {
                timeStr=str.substring(str.indexOf("time=") + 5);
            }
        }
        return timeStr;
    }

    /**
     * 获取次数
     *
     * @param value 字符串
     * @return 次数
     */
    private int getCount(String value) {
        // The token "icmp_seq=3" gives "3". With no such token str0 stays null, parseInt throws
        // NumberFormatException, and the method returns 0.
        String[] strs = value.split(" ");
        String str0 = null;
        int returnCount = 0;
        for (String str : strs) {
            if (str.contains("icmp_seq=")) {
                str0=str.substring(str.indexOf("icmp_seq=") + 9);
            }
        }
        try {
            returnCount= Integer.parseInt(str0);
        }catch (NumberFormatException e){
        }
        return returnCount;
    }

    public double getPingTimeDouble(String value) {
        double time = 0;
        if (TextUtils.isEmpty(value)) {
            return time;
        }
        // "12.4 ms" becomes "12.4". Text that still does not parse gives 0, which ping() still
        // counts as a success.
        value=value.replace("ms","").trim().replace("  (DUP!)","").trim();
        try {
            time = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取ping总次数
     *
     * @return 总次数
     */
    public int getAllTimeAnalysis(){
        // Uses elapsed seconds as a floor for the total. If that estimate exceeds the highest
        // sequence number, it permanently replaces it and so raises the failure count.
        int time = getPingTimeByTimeD();
        if (time>allTimeAnalysis){
            allTimeAnalysis=time;
        }
        return allTimeAnalysis;
    }

    /**
     * 获取失败次数
     *
     * @return 失败次数
     */
    public int getFailTimeAnalysis() {
        // The total is only adjusted by getAllTimeAnalysis, which getSummarizeType calls before
        // this.
        return allTimeAnalysis-sucTimeAnalysis;
    }

    /**
     * 获取成功次数
     *
     * @return 成功次数
     */
    public int getSucTimeAnalysis() {
        return sucTimeAnalysis;
    }

    /**
     * 获取平均时间
     *
     * @return 平均时间
     */
    public double getAvgTimeAnalysis() {
        if (sucTimeAnalysis==0)
            return 0;
        return avgAllTimeAnalysis / (double) sucTimeAnalysis;
    }

    /**
     * 获取最大时间
     *
     * @return 最大时间
     */
    public double getMaxTimeAnalysis() {
        if (sucTimeAnalysis==0)
            return 0;
        return maxTimeAnalysis;
    }

    /**
     * 获取最小时间
     *
     * @return 最小时间
     */
    public double getMinTimeAnalysis() {
        if (sucTimeAnalysis==0)
            return 0;
        return minTimeAnalysis;
    }

    /**
     * 获取概要信息
     *
     * @return 概要信息
     */
    public int getSummarizeType() {
        //失败次数达到总次数的20%视为不稳定
        int allTime = getAllTimeAnalysis();
        double avgTime = getAvgTimeAnalysis();
        int failTimeAnalysis = getFailTimeAnalysis();
        int type=NET_WORK_NORMAL;
        // With 50 pings the bound is 10.0. Fifty failures give NOT_AVAILABLE, 10 to 49 give
        // NOT_STABLE, and fewer go on to the average-time checks.
        double time=allTime*20/100.0;
        if (failTimeAnalysis==allTime){
            type=NET_WORK_NOT_AVAILABLE;
        }else if (failTimeAnalysis>=time){
            type=NET_WORK_NOT_STABLE;
        }else{
            // Averages above 300 ms and below 460 ms match no branch and keep the NORMAL default.
            // For example, 350 ms stays NORMAL.
            if (avgTime>=460){
                type=NET_WORK_BAD;
            }else if (avgTime<=300&&avgTime>60){
                type=NET_WORK_NORMAL;
            }else if (avgTime<=60){
                type=NET_WORK_GOOD;
            }
        }
        return type;
    }

    /**
     * 获取开始时间
     *
     * @return 开始时间
     */
    public String getTimeStart() {
        // Before any session timeS is 0, so this formats the epoch in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = "";
        try {
            format = sdf.format(pingIpModel.timeS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * 获取结束时间
     *
     * @return 结束时间
     */
    public String getTimeEnd() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = "";
        try {
            format = sdf.format(pingIpModel.timeE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * 获取是否在进行ping
     *
     * @return 是否在进行ping
     */
    public boolean isRuning() {
        // True from an accepted startPing until stopPing runs. The file writes and cleanup may
        // still be going on after it turns false.
        return isStart;
    }

    /**
     * 开始时间
     *
     * @return 开始时间戳
     */
    public long getTimeS() {
        return pingIpModel.timeS;
    }

    /**
     * For example, a timeS of 1,000,000 and a timeE of 1,095,500 give 95,500 ms. Integer division
     * gives 95 seconds, plus one makes 96.
     */
    private int getPingTimeByTimeD() {
        //按总时长（秒）估算进行了多少次ping操作
        int time=(int) (((pingIpModel.timeE - pingIpModel.timeS) / 1000) + 1);//避免时间短+1次数据
        handleLog("getPingTimeByTimeD="+time);
        return time;
    }

}
