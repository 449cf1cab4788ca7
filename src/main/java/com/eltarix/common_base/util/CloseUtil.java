package com.eltarix.common_base.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流
 */
public class CloseUtil {

    private CloseUtil() {
    }

    /**
     * Closes each stream given; null entries are skipped and a failing close does not stop the
     * others.
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
