/*
 * Static helpers that convert between byte arrays and hex text, packed BCD, integers and strings
 * in named charsets. Hex and BCD parsing goes through hex2byte or inline ASCII arithmetic, and the
 * helpers differ in how they pad odd-length input: hexString2Bytes adds 0 and str2BcdAppendF adds
 * F on the right, while ascii2Bcd and str2Bcd add 0 on the left. The integer conversions handle
 * big- and little-endian forms of up to four bytes. The charset helpers return null instead of
 * throwing when a charset name is unsupported.
 */
package com.talvatia.pay.http.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class BytesUtil {
    /**
     * Gives two uppercase hex digits per byte, e.g. {0x0A, (byte) 0xFF} becomes 0AFF; the & 0xFF
     * keeps a negative byte from printing as ffffffff.
     */
    public static String bytes2HexString(final byte[] b) {
        StringBuilder hs = new StringBuilder();
        for (byte value : b) {
            int v = value & 0xFF;
            String stmp = Integer.toHexString(v);
            if (stmp.length() == 1) {
                hs.append('0');
            }
            hs.append(stmp);
        }
        return hs.toString().toUpperCase();
    }

    public static byte[] hexString2Bytes(String hexString) {
        // An odd-length string is padded with 0 on the right, so ABC reads as AB C0 and gives
        // {0xAB, 0xC0}; characters that are not hex digits count as 0.
        int size = (hexString.length() + 1) / 2;
        byte[] bytes = new byte[size];
        if ((hexString.length() & 1) == 1)
            hexString = hexString + "0";

        for (int i = 0; i < bytes.length; i++) {
            byte low = hex2byte(hexString.charAt(i * 2 + 1));
            byte high = hex2byte(hexString.charAt(i * 2));
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }

    public static byte[] subBytes(byte[] aryB, int start, int length) {
        // Returns null when start is negative or past the end; a negative length, or one running
        // past the end, is cut to the bytes left, e.g. a 5-byte array with start 2 and length 10
        // gives 3 bytes.
        if (start >= 0 && aryB.length > start) {
            if (length < 0 || aryB.length < start + length) {
                length = aryB.length - start;
            }
            byte ty[] = new byte[length];
            System.arraycopy(aryB, start, ty, 0, length);
            return ty;
        }
        return null;
    }

    public static byte[] getBytes(byte[] aryB, int start, int length) {
        // Only start is checked; length is used as given, so a negative length or one past the end
        // throws from the allocation or System.arraycopy instead of being clipped as in subBytes.
        if (start >= 0 && aryB.length > start) {
            byte ty[] = new byte[length];
            System.arraycopy(aryB, start, ty, 0, length);
            return ty;
        } else {
            return null;
        }
    }

    public static byte[] merage(byte[]... value) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            // A null element throws IllegalArgumentException, which the IOException catch does not
            // handle, so it reaches the caller; no arguments give an empty array.
            for (byte[] item : value) {
                if (item == null) {
                    throw new IllegalArgumentException("");
                }
                os.write(item);
            }
            return os.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static int bytesToInt(byte[] bytes) {
        if (bytes.length > 4) {
            return -1;
        } else {
            int num = 0;
            int bsize = bytes.length - 1;

            for (int i = 0; i < bytes.length; ++i) {
                // Subtraction binds tighter than the shift, so the shift is (bsize - i) * 8:
                // {0x01, 0x02} gives 0x01 << 8 | 0x02 = 258, and an empty array gives 0.
                num = (bytes[i] & 255) << (bsize - i << 3) | num;
            }

            return num;
        }
    }

    public static int littleEndianBytesToInt(byte[] bytes) {
        if (bytes.length > 4) {
            return -1;
        } else {
            int num = 0;

            for (int i = 0; i < bytes.length; ++i) {
                // Byte i lands at bit i * 8, so {0x01, 0x02} gives 1 | 2 << 8 = 513.
                num = (bytes[i] & 255) << (i << 3) | num;
            }

            return num;
        }
    }

    /**
     * int 转 大端序 byte[]
     * @param value
     */
    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];

        for (int i = 0; i < 4; ++i) {
            // The shift is (3 - i) * 8, most significant byte first: 258 gives {0, 0, 1, 2}.
            bytes[i] = (byte) (value >> (3 - i << 3) & 255);
        }

        return bytes;
    }

    public static byte[] intToLittleEndianBytes(int value) {
        byte[] bytes = new byte[4];

        for (int i = 0; i < 4; ++i) {
            // Least significant byte first: 258 gives {2, 1, 0, 0}.
            bytes[i] = (byte) (value >> (i << 3) & 255);
        }

        return bytes;
    }

    public static String bcd2Ascii(byte[] src) {
        if (src == null) {
            return "";
        } else {
            StringBuilder dest = new StringBuilder(src.length << 1);
            byte[] array = src;
            int length = src.length;

            for (int index = 0; index < length; ++index) {
                byte v = array[index];
                // The & 15 after >> 4 drops the sign bits a negative byte carries; adding 48 maps
                // 0..9 to '0'..'9' and adding 55 maps 10..15 to 'A'..'F', so 0x9C gives 9C.
                byte v1 = (byte) ((v >> 4) & 15);
                dest.append((char) (v1 + (v1 > 9 ? 55 : 48)));
                v1 = (byte) (v & 15);
                dest.append((char) (v1 + (v1 > 9 ? 55 : 48)));
            }

            return dest.toString();
        }
    }

    public static byte[] ascii2Bcd(String line) {
        if (line == null) {
            return null;
        } else {
            // Odd length is padded with 0 on the left, unlike hexString2Bytes: ABC becomes 0ABC
            // and gives {0x0A, 0xBC}.
            if ((line.length() & 1) == 1) {
                line = "0" + line;
            }

            // With ASCII hex input each character encodes to one byte, so bs lines up with the
            // character pairs indexed below.
            byte[] bs = line.getBytes();
            int bsLength = line.length() >> 1;
            byte[] bd = new byte[bsLength];

            for (int i = 0; i < bsLength; ++i) {
                bd[i] = (byte) (hex2byte((char) bs[2 * i]) << 4 | hex2byte((char) bs[2 * i + 1]));
            }

            return bd;
        }
    }

    public static byte hex2byte(char hex) {
        // Any character outside 0-9, a-f and A-F yields 0, so bad input decodes silently as a zero
        // nibble.
        if (hex <= 'f' && hex >= 'a') {
            return (byte) (hex - 'a' + 10);
        } else if (hex <= 'F' && hex >= 'A') {
            return (byte) (hex - 'A' + 10);
        } else {
            return hex <= '9' && hex >= '0' ? (byte) (hex - 48) : 0;
        }
    }

    public static byte[] toBytes(String msg, String charset) {
        try {
            // An unsupported charset name gives null rather than an exception.
            return msg.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static byte[] toBytes(String msg) {
        // ISO-8859-1 maps each char up to U+00FF to one byte of the same value, so such text
        // round-trips through fromBytes.
        return toBytes(msg, "ISO-8859-1");
    }

    public static byte[] toGBK(String msg) {
        return toBytes(msg, "GBK");
    }

    public static byte[] toGB2312(String msg) {
        return toBytes(msg, "GB2312");
    }

    public static byte[] toUtf8(String msg) {
        return toBytes(msg, "UTF-8");
    }

    public static String fromBytes(byte[] bytes, String charset) {
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String fromBytes(byte[] bytes) {
        return fromBytes(bytes, "ISO-8859-1");
    }

    public static String fromGBK(byte[] bytes) {
        return fromBytes(bytes, "GBK");
    }

    public static String fromGB2312(byte[] bytes) {
        return fromBytes(bytes, "GB2312");
    }

    public static String fromUtf8(byte[] bytes) {
        return fromBytes(bytes, "UTF-8");
    }

    public static String bcd2Str(byte[] bytes) {
        StringBuffer temp = new StringBuffer(bytes.length * 2);

        for (int i = 0; i < bytes.length; ++i) {
            // append(byte) writes the nibble as a decimal number, so 0-9 give one digit but
            // 0xA-0xF give two, e.g. 0x1C gives 112.
            temp.append((byte) ((bytes[i] & 240) >>> 4));
            temp.append((byte) (bytes[i] & 15));
        }

        // Only one leading 0 is dropped: {0x01, 0x23} gives 0123 and then 123, while {0x00, 0x12}
        // gives 0012 and then 012.
        return temp.toString().substring(0, 1).equalsIgnoreCase("0") ? temp.toString().substring(1) : temp.toString();
    }

    public static byte[] str2Bcd(String asc) {
        int len = asc.length();
        int mod = len % 2;
        // Odd length is padded with 0 on the left: 123 becomes 0123 and gives {0x01, 0x23}; an
        // empty string gives an empty array.
        if (mod != 0) {
            asc = "0" + asc;
            len = asc.length();
        }

        byte[] abt = new byte[len];
        if (len >= 2) {
            len /= 2;
        }

        byte[] bbt = new byte[len];
        abt = asc.getBytes();

        int j;
        for (int p = 0; p < asc.length() / 2; ++p) {
            int k;
            int a;
            // Digits map to 0-9, lowercase letters to 10 upward, and anything else is computed as
            // if it were an uppercase letter, so only 0-9, a-f and A-F yield a single nibble.
            if (abt[2 * p] >= 48 && abt[2 * p] <= 57) {
                a = abt[2 * p] - 48;
            } else if (abt[2 * p] >= 97 && abt[2 * p] <= 122) {
                a = abt[2 * p] - 97 + 10;
            } else {
                a = abt[2 * p] - 65 + 10;
            }

            if (abt[2 * p + 1] >= 48 && abt[2 * p + 1] <= 57) {
                k = abt[2 * p + 1] - 48;
            } else if (abt[2 * p + 1] >= 97 && abt[2 * p + 1] <= 122) {
                k = abt[2 * p + 1] - 97 + 10;
            } else {
                k = abt[2 * p + 1] - 65 + 10;
            }

            // The high digit is shifted into the upper four bits and the sum cast to a byte, e.g.
            // a = 9 and k = 12 give 0x9C.
            j = (a << 4) + k;
            byte b = (byte) j;
            bbt[p] = b;
        }

        return bbt;
    }

    public static byte[] str2BcdAppendF(String asc) {
        int len = asc.length();
        int mod = len % 2;
        // Odd length is padded with F on the right instead: 123 becomes 123F and gives {0x12,
        // 0x3F}; otherwise the conversion matches str2Bcd.
        if (mod != 0) {
            asc = asc + "F";
            len = asc.length();
        }

        byte[] abt = new byte[len];
        if (len >= 2) {
            len /= 2;
        }

        byte[] bbt = new byte[len];
        abt = asc.getBytes();

        int j;
        for (int p = 0; p < asc.length() / 2; ++p) {
            int k;
            int a;
            if (abt[2 * p] >= 48 && abt[2 * p] <= 57) {
                a = abt[2 * p] - 48;
            } else if (abt[2 * p] >= 97 && abt[2 * p] <= 122) {
                a = abt[2 * p] - 97 + 10;
            } else {
                a = abt[2 * p] - 65 + 10;
            }

            if (abt[2 * p + 1] >= 48 && abt[2 * p + 1] <= 57) {
                k = abt[2 * p + 1] - 48;
            } else if (abt[2 * p + 1] >= 97 && abt[2 * p + 1] <= 122) {
                k = abt[2 * p + 1] - 97 + 10;
            } else {
                k = abt[2 * p + 1] - 65 + 10;
            }

            j = (a << 4) + k;
            byte b = (byte) j;
            bbt[p] = b;
        }

        return bbt;
    }
}
