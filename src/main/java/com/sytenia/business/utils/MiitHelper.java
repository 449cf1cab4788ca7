package com.sytenia.business.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.yanzhenjie.permission.AndPermission;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Fetches OAID/VAID/AAID through the MSA SDK and passes the OAID to AppIdsUpdater. The support,
 * limit and permission flags hold whatever the last onSupport call stored.
 */
public class MiitHelper implements IIdentifierListener {
    public static final int HELPER_VERSION_CODE = 20230919;
    public static final String ASSET_FILE_NAME_CERT = "com.eltarix.yfb.cert.pem";
    public static final String TAG = "MiitHelper";
    public static long startTimeMillis;
    public static long endTimeMillis;
    private final AppIdsUpdater appIdsUpdater;

    private boolean isCertInit = false;
    private boolean isArchSupport = false;
    public boolean isSDKLogOn = true;
    private boolean isSupported = false;
    private boolean isLimited = false;
    private boolean isSupportRequestOAIDPermission = false;

    public MiitHelper(AppIdsUpdater appIdsUpdater, String assetsCertName) {
        // Runs first so that isArchSupport is settled before any id request is made.
        loadLibrary(assetsCertName);

        this.appIdsUpdater = appIdsUpdater;

        if (!isArchSupport) {
            return;
        }

        int sdkVersionCode = MdidSdkHelper.SDK_VERSION_CODE;
    }

    /**
     * Reads ro.product.cpu.abi through the hidden SystemProperties.get by reflection; an unset
     * property yields "". Any x86 ABI skips loading, and the argument is used as a native library
     * name. Every Throwable is swallowed, so a failed lookup leaves isArchSupport false.
     */
    private String loadLibrary(String assetsCertName) {
        try {
            @SuppressWarnings("rawtypes") Class cls = Class.forName("android.os.SystemProperties");
            Method m = cls.getMethod("get", new Class[]{String.class, String.class});
            Object result = m.invoke(cls, new Object[]{"ro.product.cpu.abi", ""});
            String libName = (String) result;
            if (libName.contains("x86")) {
                isArchSupport = false;
            } else {
                isArchSupport = true;
                System.loadLibrary(assetsCertName);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        // The returned text is informational only; the constructor ignores it.
        return isArchSupport ? "Arch: Not x86" : "Arch: x86\n";
    }

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }

    /**
     * readLine strips line terminators, so '\n' is added back to keep the PEM layout. Returns ""
     * when the asset cannot be opened or read.
     */
    private String loadPemFromAssetFile(Context ctx, String assetsCerName) {
        try {
            InputStream is = ctx.getAssets().open(assetsCerName);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            StringBuilder buf = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                buf.append(line).append('\n');
            }
            return buf.toString();
        } catch (IOException e) {
        }
        return "";
    }

    /**
     * Same line handling as the asset reader; any Exception yields "".
     */
    private String loadPemFromNativeFile(File file) {
        FileInputStream fis = null;
        StringBuffer sb = null;
        try {
            fis = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            sb = new StringBuffer();
            String str = null;
            while ((str = reader.readLine()) != null) {
                sb.append(str).append('\n');
            }
            return sb.toString();
        } catch (Exception e) {
        }
        return "";
    }

    public void getDeviceIds(Context cxt) {
        getDeviceIds(cxt, true, true, true);
    }

    /**
     * @param useOaid  是否开启查询OAID
     * @param useVaid  是否开启查询VAID
     * @param useAaid  是否开启查询AAID
     */
    private void getDeviceIds(Context context, boolean useOaid, boolean useVaid, boolean useAaid) {
        // Both timestamps come from System.nanoTime, so getTimeConsume reports nanoseconds.
        startTimeMillis = System.nanoTime();
        // Certificate setup repeats until one InitCert succeeds. After that, later calls skip it,
        // including the re-fetch after the OAID permission is granted.
        if (!isCertInit) {
            // Only Errors, such as linkage errors, are caught here and in the blocks below; a
            // RuntimeException reaches the caller.
            try {
                startTimeMillis = System.nanoTime();
                String[] writeExternalPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
                // && binds tighter than ||, so the test is (R or later with all-files access) or
                // the legacy storage permissions held. The version check short-circuits, so
                // isExternalStorageManager, added in R, is never called on older releases.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R&&Environment.isExternalStorageManager()||AndPermission.hasPermissions(context,writeExternalPermission)){
                    String cacheDir = context.getExternalFilesDir("").getAbsolutePath() + File.separator;
                    File pemFile = new File(cacheDir + ASSET_FILE_NAME_CERT);
                    // A copy in the app's external files dir is tried first. If it is absent or
                    // InitCert rejects it, the bundled asset is used.
                    if (pemFile.exists() && pemFile.isFile()) {
                        isCertInit = MdidSdkHelper.InitCert(context, loadPemFromNativeFile(pemFile));
                        // 初始化证书
                        if (!isCertInit) {
                            isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context,ASSET_FILE_NAME_CERT));
                        }
                    } else {
                        isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context,ASSET_FILE_NAME_CERT));
                    }
                }else {
                    isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT));

                }
            } catch (Error e) {
                e.printStackTrace();
            }
        }

        try {
            // 设置OAID 请求的全局超时 5000ms
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch (Error e) {
            e.printStackTrace();
        }

        // Stays 0 if InitSdk throws. That matches none of the codes below, so this method makes no
        // onSupport call.
        int errCode = 0;
        try {
            errCode = MdidSdkHelper.InitSdk(context, isSDKLogOn, useOaid, useVaid, useAaid, this);
        } catch (Error e) {
            e.printStackTrace();
        }

        // 以下结果码直接回调一个空的 IdSupplier
        IdSupplier supplier = new IdSupplierImpl();
        // Codes outside this list get no onSupport call from this method.
        if (errCode == 1008616) {
            onSupport(supplier);
        } else if (errCode == 1008612) {
            onSupport(supplier);
        } else if (errCode == 1008613) {
            onSupport(supplier);
        } else if (errCode == 1008611) {
            onSupport(supplier);
        } else if (errCode == 1008615) {
            onSupport(supplier);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        // A null supplier or updater returns before endTimeMillis moves, so getTimeConsume keeps
        // reporting the previous span.
        if (idSupplier == null) {
            return;
        }

        if (appIdsUpdater == null) {
            return;
        }
        endTimeMillis = System.nanoTime();
        boolean support = false;
        boolean limit = false;
        String oaid = null;
        String vaid = null;
        String aaid = null;

        // Without native support the ids stay null and both flags stay false. The permission flag
        // is still read from the supplier, and onIdsValid still runs with a null OAID.
        if (isArchSupport) {
            support = idSupplier.isSupported();
            limit = idSupplier.isLimited();
            oaid = idSupplier.getOAID();
            vaid = idSupplier.getVAID();
            aaid = idSupplier.getAAID();
        }

        // 设置支持状态
        setIsSupported(support);

        // 设置是否限制使用
        setIsLimited(limit);

        // 是否支持申请OAID权限
        setSupportRequestOAIDPermission(idSupplier.isSupportRequestOAIDPermission());

        appIdsUpdater.onIdsValid(oaid);
    }

    /**
     * 请求 OAID 权限
     */
    public void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
        MdidSdkHelper.requestOAIDPermission(context, listener);
    }

    /**
     * Returns the value just stored.
     */
    public boolean setIsLimited(boolean isLimited) {
        this.isLimited = isLimited;
        return this.isLimited;
    }

    public boolean setIsSupported(boolean isSupported) {
        this.isSupported = isSupported;
        return this.isSupported;
    }

    public boolean getIsLimited() {
        return this.isLimited;
    }

    public boolean getIsSupported() {
        return this.isSupported;
    }

    /**
     * The fields are static, so every instance shares one span. Example: start 1,000,000 and end
     * 6,000,000 give 5,000,000 ns, which is 5 ms.
     */
    public long getTimeConsume() {
        return MiitHelper.endTimeMillis - MiitHelper.startTimeMillis;
    }

    public boolean isArchSupport() {
        return isArchSupport;
    }


    public void setSupportRequestOAIDPermission(boolean status) {
        isSupportRequestOAIDPermission = status;
    }

    public boolean getIsSupportRequestOAIDPermission() {
        return isSupportRequestOAIDPermission;
    }

    /**
     * Asks only when OAID is supported, currently limited and the request is allowed. A grant
     * re-runs getDeviceIds with all three ids enabled; denial or ask-again does nothing.
     */
    public void requestOaidPermission(Context context){
        if (getIsSupported()
                && getIsLimited()
                && getIsSupportRequestOAIDPermission()
        ) {//是否支持OAID申请
            MiitHelper.this.requestOAIDPermission(context, new IPermissionCallbackListener() {
                @Override
                public void onGranted(String[] permissions) {
                    MiitHelper.this.getDeviceIds(context);
                }

                @Override
                public void onDenied(List<String> permissionsDenied) {

                }

                @Override
                public void onAskAgain(List<String> permissionsAskAgain) {

                }
            });
        }

    }
}
