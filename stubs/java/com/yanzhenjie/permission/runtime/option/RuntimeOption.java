// Replacement of the served AndPermission (com.yanzhenjie.permission:x:2.0.1) interface RuntimeOption:
// the served methods unchanged, plus customerSetting(), which the app calls and the served jar lacks.
package com.yanzhenjie.permission.runtime.option;

import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.setting.CustomerSetting;
import com.yanzhenjie.permission.runtime.setting.SettingRequest;
import com.yanzhenjie.permission.source.Source;

import java.lang.reflect.Field;

public interface RuntimeOption {
    PermissionRequest permission(String... permissions);

    PermissionRequest permission(String[]... groups);

    SettingRequest setting();

    /**
     * The "all files access" settings page of this app. The served implementation (Runtime) keeps
     * its Source in the private field mSource, which is read here.
     */
    default CustomerSetting customerSetting() {
        try {
            Field source = getClass().getDeclaredField("mSource");
            source.setAccessible(true);
            return new CustomerSetting(((Source) source.get(this)).getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
