package com.eltarix.yfb.Utils;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Device and system information, and the finalizer watchdog switch.
 */
public class RomUtils {

    /**
     * The device's manufacturer (lower case), model and Android version.
     */
    public static class RomInfo {
        private final String name;
        private final String model;
        private final String androidVersion;

        RomInfo(String name, String model, String androidVersion) {
            this.name = name;
            this.model = model;
            this.androidVersion = androidVersion;
        }

        public String getName() {
            return name;
        }

        public String getModel() {
            return model;
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        @Override
        public String toString() {
            return "RomInfo{name=" + name + ", model=" + model + ", androidVersion=" + androidVersion + "}";
        }
    }

    public static RomInfo getRomInfo() {
        return new RomInfo(getRomName(), getDeviceModel(), Build.VERSION.RELEASE);
    }

    public static String getRomName() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Stops the FinalizerWatchdogDaemon, which kills the process when a finalize() runs too long.
     * Does nothing where that daemon does not exist.
     */
    public static void closeWatchDog() {
        try {
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field instanceField = clazz.getDeclaredField("INSTANCE");
            instanceField.setAccessible(true);
            Object watchdog = instanceField.get(null);
            Method stop = clazz.getSuperclass().getDeclaredMethod("stop");
            stop.setAccessible(true);
            stop.invoke(watchdog);
        } catch (Throwable ignored) {
        }
    }
}
