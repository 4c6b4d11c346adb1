package com.obraren.sceneadsdk.base.utils.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import unnamed.StringDecoder;

/**
 * md5加密
 */
public class Md5Utils {

    private static final String[] hexDigits = {StringDecoder.decode("Ag=="), StringDecoder.decode("Aw=="), StringDecoder.decode("AA=="),
            StringDecoder.decode("AQ=="), StringDecoder.decode("Bg=="), StringDecoder.decode("Bw=="),
            StringDecoder.decode("BA=="), StringDecoder.decode("BQ=="), StringDecoder.decode("Cg=="), StringDecoder.decode("Cw=="), StringDecoder.decode("Uw=="),
            StringDecoder.decode("UA=="), StringDecoder.decode("UQ=="), StringDecoder.decode("Vg=="), StringDecoder.decode("Vw=="), StringDecoder.decode("VA==")};

    /**
     * MD5Encode MD5 加密
     *
     * @param origin origin
     * @return java.lang.String
     */
    public static String MD5Encode(String origin) {
        String resultString = null;
        try {
            resultString = new String(origin);
            resultString = byteArrayToHexString(MessageDigest.getInstance(StringDecoder.decode("f3EE")).digest(resultString.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultString;
    }

    /**
     * byteArrayToHexString
     *
     * @param b b
     * @return java.lang.String
     */
    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * byteToHexString
     *
     * @param b b
     * @return java.lang.String
     */
    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * md5加密
     */
    public static String getMd5ByFile(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode("f3EE"));
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            value = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }
}
