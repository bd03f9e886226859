package com.talvatia.pay.device.utils;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.STBaseBean;
import com.talvatia.pay.device.constants.DeviceError;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.IoSession;

import java.util.List;

/**
 * 指令拼接与socket写入
 */
public class WriteUtils {

    private static final long WRITE_TIMEOUT = 10000L;

    /**
     * 将指令队列拼成一个字节数组，重复 count 次（即打印 count 份）
     *
     * @param size 指令总字节数（ESCCommand.getSize）
     */
    public static byte[] getBytes(List<byte[]> commands, int size, int count) {
        byte[] result = new byte[size * Math.max(count, 0)];
        int pos = 0;
        for (int i = 0; i < count; i++) {
            for (byte[] bytes : commands) {
                System.arraycopy(bytes, 0, result, pos, bytes.length);
                pos += bytes.length;
            }
        }
        return result;
    }

    public static void write(IoSession session, List<byte[]> commands, int size, int count) throws DeviceException {
        write(session, getBytes(commands, size, count));
    }

    public static void write(IoSession session, STBaseBean bean) throws DeviceException {
        write(session, bean.getBytes());
    }

    /**
     * 写入并等待发送完成，失败时抛出 ERROR_WRITE
     */
    public static void write(IoSession session, byte[] bytes) throws DeviceException {
        if (session == null || !session.isConnected()) {
            throw new DeviceException(DeviceError.ERROR_CONNECT, "设备未连接");
        }
        WriteFuture future = session.write(IoBuffer.wrap(bytes));
        if (!future.awaitUninterruptibly(WRITE_TIMEOUT) || !future.isWritten()) {
            throw new DeviceException(DeviceError.ERROR_WRITE, "写入数据失败");
        }
    }
}
