/*
 * Keeps one text file in the app cache directory, and supports writing or appending to it, reading
 * it whole, reading its first line, replacing one matching line in place, and uploading it through
 * DataManager. Each entry point resolves the file through getIpFile. The file-touching methods are
 * static synchronized, so they share the class lock and exclude one another. Errors are printed
 * and swallowed, so callers get empty or null results instead of exceptions.
 */
package com.talvatia.pay.saas.utils;

import android.util.Log;

import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.Arrays;

public class IpFileUtil {

    /**
     * File name inside the FileUtils.getCache() directory; renaming it leaves any file already
     * written under the old name unused.
     */
    private static final String fileName = "fy_ping.log";


    private static final String TAG = "PingIpManager";

    /**
     * Gates only handleLog; while false the step messages are skipped, but readTxtFromFileBuffered
     * still logs every line it reads.
     */
    private static boolean isNeedLog = false;

    /**
     * 添加文字到缓存文件
     */
    public static void writeFile(String value, boolean isAddLog) {
        // isAddLog chooses append (true) or overwrite (false); no newline is added, so value must
        // carry its own separator.
        addTxtToFileBuffered(getIpFile(), value, isAddLog);
    }

    /**
     * 读取缓存文件
     */
    public static String readFile() {
        return readTxtFromFileBuffered(getIpFile());
    }

    /**
     * 将包含指定内容的行替换为新的ip
     */
    public static void modifyFileFirstLine(String toChangeString, String targetString) {
        // Replaces the first line containing toChangeString, wherever it sits, not necessarily
        // line one.
        modifyFile(getIpFile(), toChangeString, targetString);
    }

    /**
     * 读取首行好ip
     */
    public static synchronized String readFirstLine() {

        RandomAccessFile file = null;
        String lastLine = "";

        // 读取
        try {
            // Mode "r" throws when the file is absent; the exception is caught and "" is returned.
            file = new RandomAccessFile(getIpFile(), "r");

            // RandomAccessFile.readLine maps each byte to one char without UTF-8 decoding, and
            // returns null on an empty file, so null can be returned.
            lastLine = file.readLine();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog("readFirstLine-流已正常关闭");
        }
        return lastLine;
    }

    /**
     * 读取缓存文件数据
     */
    public static synchronized String readTxtFromFileBuffered(File file) {
        handleLog("readTxtFromFileBuffered");
        // readLine strips terminators, so a file holding "a\nb" yields "ab".
        StringBuffer strBuf = new StringBuffer();
        FileInputStream inStream = null;
        InputStreamReader inStreamReader = null;
        BufferedReader bReader = null;

        try {
            // 文件流创建
            inStream = new FileInputStream(file);
            // UTF-8 matches the encoding addTxtToFileBuffered writes with.
            inStreamReader = new InputStreamReader(inStream, "UTF-8");
            bReader = new BufferedReader(inStreamReader);

            // 读取文件内容
            String temp = null;
            while ((temp = bReader.readLine()) != null) {
                strBuf.append(temp);
                Log.i(TAG, temp);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭所有打开的流
            if (bReader != null) {
                try {
                    bReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inStreamReader != null) {
                try {
                    inStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog("readTxtFromFileBuffered-流已正常关闭");
        }
        return strBuf.toString();
    }


    private static synchronized boolean modifyFile(File file, String toChangeString, String targetString) {
        handleLog("modifyFile");
        RandomAccessFile file2 = null;
        try {
            file2 = new RandomAccessFile(file, "rw");//使用RandomAccessFile访问文件
            String line;
            // Byte offset where the current line starts, so the replacement can be written over
            // it.
            long lastPoint = 0;//纪录上一次的位移
            while ((line = file2.readLine()) != null) {
                final long point = file2.getFilePointer();//记录下一行的指针
                if (line.contains(toChangeString)) {
                    // The whole tail after the match is buffered because the new text may differ
                    // in length from the old line. Example: file "a\nbb\nc\n", match "bb":
                    // lastPoint=2, point=5, rest="c\n".
                    byte[] rest = new byte[(int) (file2.length() - point)];
                    file2.readFully(rest);
                    line = line.replace(line, targetString);//把该行修改
                    file2.seek(lastPoint);//把文件记录指针移动到该行的首位
                    // Only the first matching line is changed, and the rest of the file is moved
                    // to follow the new text. writeBytes keeps only the low byte of each char.
                    file2.writeBytes(line);
                    // point lies past the old line's terminator, so targetString must include a
                    // newline if one is wanted: the example gives "a\nXc\n" for "X".
                    file2.write(rest);
                    // Truncation drops stale bytes when the new text is shorter: in the example
                    // the file shrinks from 7 to 5 bytes.
                    file2.setLength(file2.getFilePointer());
                    break;
                }
                lastPoint = point; //把书签移动到下一行,记录此时的位移
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (file2 != null) {
                try {
                    file2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog("modifyFile-流已正常关闭");
        }
        // Returns true whether or not a line matched or an exception occurred.
        return true;
    }


    /**
     * 将文本内容写入文件，可选择追加到文件尾部
     */
    public static synchronized void addTxtToFileBuffered(File file, String content, boolean isAppend) {
        handleLog("addTxtToFileBuffered");
        FileOutputStream outputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        BufferedWriter bw = null;

        try {

            // 按指定方式打开文件流
            outputStream = new FileOutputStream(file, isAppend);
            outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
            bw = new BufferedWriter(outputStreamWriter);

            // 写入文件内容
            bw.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭所有打开的流
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStreamWriter != null) {

                try {
                    outputStreamWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog("addTxtToFileBuffered-流已正常关闭");
        }
    }


    /**
     * 上传文件
     */
    public static synchronized void uploadIpFile(OnDataListener onDataListener) {
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");
        httpFile.setFilePath(getIpFile().getPath());
        // The listener passes straight to DataManager.uploadLog; this method reports nothing about
        // the outcome.
        DataManager.getInstance().uploadLog(Arrays.asList(httpFile),
                onDataListener);
    }


    private static File getIpFile() {
        // Recomputed on every call, so any change in FileUtils.getCache() redirects later reads
        // and writes.
        String dir = FileUtils.getCache();
        return new File(dir, fileName);
    }

    private static void handleLog(String value) {
        if (isNeedLog) {
            Log.i(TAG, value);
        }
    }
}
