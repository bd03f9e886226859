/*
 * Stand-in for top.zibin.luban.OnCompressListener (Luban, not served): start, result file or
 * error of one compression, the last two on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
