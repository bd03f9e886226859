/*
 * Sets up XLog so that, when storage can be written, each day's log goes to its own file in a
 * per-merchant folder on external storage, and bundles the recent logs into a zip. init must run
 * first: it fixes the file-name prefix and the folder, attaches a file printer only when allowed,
 * and prunes old files. addFilePrinter can attach the file printer later. All methods share the
 * static prefix, folder and configuration, so file names built by getLogName,
 * MyDateFileNameGenerator and deleteOldLogs use the same prefix and folder.
 */
package com.talvatia.pay.log;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.LogUtils;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.PatternFlattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日志初始化
 *
 */
public class FULog {

   private static final String BASE_PATH = "/sdcard/talvatia/xlog/";
   /**
    * Not final because init replaces it with a merchant-specific folder, and every later path is
    * built from it.
    */
   private static String LOG_WRITE_PATH = "/sdcard/talvatia/xlog/log/";
   private static String File_PREFIX = "log";
   private static final String LOG_ZIP_PATH = "/sdcard/talvatia/xlog/zip/";
   private static final String LOG_TEMP_PATH = "/sdcard/talvatia/xlog/temp/";

   /**
    * 格式化日期格式
    */
   private final static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

   /**
    * Also serves as the init guard: once built, later init calls do nothing, so the first merc_id
    * sticks.
    */
   private static LogConfiguration configuration;

   /**
    * 是否初始化Xlog存储到文件
    */
   private static boolean isInitFilePrinter = false;

   /**
    * 初始化日志, isOnline为true时不检查写存储权限，直接写入文件
    */
   public static void init(final Context context, boolean isOnline, final String merc_id) {
      if (null == configuration) {
         // Set before anything builds a file name. A null merc_id gives the prefix "null_",
         // because Java string concatenation turns null into "null".
         File_PREFIX = merc_id + "_";

         configuration = new LogConfiguration.Builder()
                 .logLevel(LogLevel.ALL)    // 指定日志级别，低于该级别的日志将不会被打印，默认为 LogLevel.ALL
                 .tag("FUSaas")
                 .build();

         if (!TextUtils.isEmpty(merc_id)) {
            // With merc_id "123" logs go to /sdcard/talvatia/xlog/123/. With an empty merc_id they
            // stay in the default log folder.
            LOG_WRITE_PATH =  "/sdcard/talvatia/xlog/" + merc_id + "/";
         }

         FilePrinter printer = null;
         //检查写存储权限
         if (!isOnline && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // Records that no file printer was attached, so a later addFilePrinter call will
            // attach one.
            isInitFilePrinter = false;

         } else {
            isInitFilePrinter = true;
            printer = new FilePrinter
                    .Builder(LOG_WRITE_PATH)//指定保存日志文件的路径
                    .fileNameGenerator(new MyDateFileNameGenerator())//指定日志文件名生成器，默认为 DateFileNameGenerator
                    .backupStrategy(new NeverBackupStrategy())//指定日志文件备份策略，默认为 FileSizeBackupStrategy(1024 * 1024)
                    .flattener(new PatternFlattener("{d yyyy-MM-dd HH：mm：ss.SSS} {l} / {t}：{m}"))//自定义日志输出格式
                    .build();
         }

         AndroidPrinter androidPrinter = new AndroidPrinter();//通过 android.util.Log 打印日志的打印器

         if (printer != null) {
            XLog.init(configuration, printer);
         } else {
            XLog.init(configuration);
         }

         // Pruning runs once, at first init, with the folder and prefix just chosen.
         deleteOldLogs();
      }
   }


   /**
    * Xlog添加输出到文件
    */
   public static void addFilePrinter() {
      // Needs init to have run first, because configuration must already exist. If the file
      // printer is already in place, it returns so that one is not attached twice.
      if (isInitFilePrinter) {
         return;
      }

      FilePrinter printer = new FilePrinter
              .Builder(LOG_WRITE_PATH)//指定保存日志文件的路径
              .fileNameGenerator(new MyDateFileNameGenerator())//指定日志文件名生成器，默认为 DateFileNameGenerator
              .backupStrategy(new NeverBackupStrategy())//指定日志文件备份策略，默认为 FileSizeBackupStrategy(1024 * 1024)
              .flattener(new PatternFlattener("{d yyyy-MM-dd HH：mm：ss.SSS} {l} / {t}：{m}"))//自定义日志输出格式
              .build();

      // XLog is set up again with the same configuration, now with file output.
      XLog.init(configuration, printer);
   }

   /**
    * Before init the prefix is "log", so the name is "log" followed by today's yyyy-MM-dd date and
    * ".log". After init with "123" it becomes "123_" followed by that date and ".log".
    */
   public static String getLogName(){
      return File_PREFIX + sdf.format(new Date()) + ".log";
   }

   public static String getLogPath(){
      return LOG_WRITE_PATH + getLogName();
   }

    //log转换zip
   public static String logToZipPath() {
      // Order matters. Pruning first limits the zip to today's and yesterday's logs. Clearing temp
      // drops copies from an earlier run. Then the copies are compressed. It returns null if any
      // step throws.
      try {
         // The zip is written after its folder is cleared, so only the newest zip is kept there.
         String savePath = LOG_ZIP_PATH + sdf.format(new Date()) + ".zip";
         deleteOldLogs();
         deleteFile(LOG_ZIP_PATH);
         deleteFile(LOG_TEMP_PATH);
         copyLogFiles();
         LogUtils.compress(LOG_TEMP_PATH, savePath);
         return savePath;
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   /**保留今天和昨天的日志记录
    * 删除旧的日志文件
    */
   private static void deleteOldLogs(){
      try {
         File file = new File(LOG_WRITE_PATH);
         // Only these two exact names survive. A file in the folder with any other name is
         // removed, whatever its kind.
         String toDay = File_PREFIX + sdf.format(new Date()) + ".log";
         Calendar calendar = Calendar.getInstance();
         // Calendar handles month and year rollover, so on the first of a month this gives the
         // last day of the previous month.
         calendar.add(Calendar.DAY_OF_MONTH, -1);
         String yesToDay = File_PREFIX + sdf.format(calendar.getTime()) + ".log";
         File[] files = file.listFiles();
         if (files != null && files.length > 0){
            for (File f : files){
               String fileName = f.getName();
               if (!fileName.equals(toDay) && !fileName.equals(yesToDay)){
                  f.delete();
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      // These run even if pruning threw, so the zip and temp folders are always emptied.
      deleteFile(LOG_ZIP_PATH);
      deleteFile(LOG_TEMP_PATH);
   }

   /**
    * 删除文件夹内的文件
    */

   private static void deleteFile(String path) {
      // Removes files at any depth, but leaves the folders themselves and the root folder in
      // place. A missing folder makes listFiles return null, so nothing happens.
      try {
         File file = new File(path);
         File[] files = file.listFiles();
         if (files != null && files.length > 0) {
            for (File f : files) {
               if (f.isFile()) {
                  f.delete();
               } else if (f.isDirectory()) {
                  deleteFile(f.getPath());
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * 复制文件到目标文件夹
    */
   private static void copyLogFiles() {
      File file = new File(LOG_WRITE_PATH);
      File[] files = file.listFiles();
      if (files != null && files.length > 0) {
         File tempFile = new File(LOG_TEMP_PATH);
         if (!tempFile.exists()) {
            tempFile.mkdirs();
         }

         FileChannel inputChannel = null;
         FileChannel outputChannel = null;

         // Only top-level files are copied; subfolders of the log folder are skipped.
         for (File f : files) {
            if (f.isFile()) {
               try {
                  inputChannel = new FileInputStream(f).getChannel();
                  long size = inputChannel.size();
                  outputChannel = new FileOutputStream(new File(tempFile, f.getName())).getChannel();
                  // Copies the whole file from position 0 up to the size read just before, so
                  // bytes written to the file after that moment are not included.
                  outputChannel.transferFrom(inputChannel, 0, size);
               } catch (Exception e) {
                  e.printStackTrace();
               } finally {
                  try {
                     inputChannel.close();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
                  try {
                     outputChannel.close();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }
         }
      }
   }


   private static class MyDateFileNameGenerator extends DateFileNameGenerator {
      @Override
      public String generateFileName(int logLevel, long timestamp) {
         // Wraps the parent's date-based name in the shared prefix and ".log", so that the files
         // it writes can match the names that deleteOldLogs keeps and getLogPath points to.
         return File_PREFIX + super.generateFileName(logLevel, timestamp) + ".log";
      }
   }
}
