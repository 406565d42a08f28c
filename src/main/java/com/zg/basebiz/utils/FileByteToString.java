package com.zg.basebiz.utils;

import com.zg.common.util.Base64Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

/**
 * A file's bytes as the Base64 text that the upload requests carry.
 */
public class FileByteToString {

    /**
     * The Base64 of the file at the path, or "" when it cannot be read.
     */
    public static String getFileString(String path) {
        if (path == null || !new File(path).isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return Base64Utils.encode2String(out.toByteArray());
        } catch (IOException e) {
            return "";
        }
    }
}
