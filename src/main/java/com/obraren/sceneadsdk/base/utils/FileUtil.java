/*
 * Helpers for gzip-compressing bytes in memory, reading a file's size and deleting a file by path.
 */
package com.obraren.sceneadsdk.base.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Files and gzip for the SDK's requests and logs.
 */
public final class FileUtil {

    private FileUtil() {
    }

    public static byte[] getGZIPBytes(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is closed by try-with-resources before toByteArray, which writes the gzip
        // trailer. Without the close, the output would be incomplete.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(bytes);
        } catch (IOException e) {
            // Returns null rather than partial data when writing fails.
            return null;
        }
        return out.toByteArray();
    }

    public static long getFileSize(File file) {
        // Returns 0 for null, a missing path or a directory.
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        // Returns false for a null path or when the delete does not happen.
        return path != null && new File(path).delete();
    }
}
