/*
 * Stand-in for the Sunmi built-in printer service (the app "woyou.aidlservice.jiuiv5" that answers
 * the "woyou.aidlservice.jiuiv5.IWoyouService" binding on Sunmi terminals; not served). Bind it
 * where that service would be, e.g. in a Robolectric test with
 * shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, new StandInWoyouService()).
 * Every command succeeds; the text and codes printed are kept in order in printed.
 */
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StandInWoyouService extends IWoyouService.Stub {

    public final List<String> printed = new ArrayList<>();

    private static void done(ICallback callback) throws RemoteException {
        if (callback != null) {
            callback.onRunResult(true, 0, "");
        }
    }

    @Override
    public void printerInit(ICallback callback) throws RemoteException {
        done(callback);
    }

    /**
     * Nothing is buffered: clean and commit are ignored, and commands land in printed at once,
     * whereas the real service holds buffered commands until exitPrinterBufferWithCallback commits
     * them.
     */
    @Override
    public void enterPrinterBuffer(boolean clean) {
    }

    @Override
    public void exitPrinterBufferWithCallback(boolean commit, ICallback callback) throws RemoteException {
        done(callback);
    }

    @Override
    public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
        done(callback);
    }

    @Override
    public void setFontSize(float fontSize, ICallback callback) throws RemoteException {
        done(callback);
    }

    @Override
    public void setAlignment(int alignment, ICallback callback) throws RemoteException {
        done(callback);
    }

    @Override
    public void printText(String text, ICallback callback) throws RemoteException {
        printed.add(text);
        done(callback);
    }

    @Override
    public void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign, ICallback callback)
            throws RemoteException {
        printed.add(Arrays.toString(colsTextArr));
        done(callback);
    }

    @Override
    public void printQRCode(String data, int moduleSize, int errorLevel, ICallback callback) throws RemoteException {
        printed.add(data);
        done(callback);
    }

    @Override
    public void printBarCode(String data, int symbology, int height, int width, int textPosition, ICallback callback)
            throws RemoteException {
        printed.add(data);
        done(callback);
    }

    /**
     * Bitmaps, raw bytes and layout commands leave no entry in printed.
     */
    @Override
    public void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException {
        done(callback);
    }

    @Override
    public void lineWrap(int lines, ICallback callback) throws RemoteException {
        done(callback);
    }

    @Override
    public void cutPaper(ICallback callback) throws RemoteException {
        done(callback);
    }

    @Override
    public void openDrawer(ICallback callback) throws RemoteException {
        done(callback);
    }
}
