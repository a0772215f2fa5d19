/*
 * Holds device, screen, package and app-folder facts in public static fields, so other code can
 * read them without a Context. init fills them all from the utility classes and the given context,
 * then makes sure the storage folder exists. Until init runs, the fields keep their empty or zero
 * defaults; each later call overwrites them, except appContext.
 */
package com.melnoto.android.common.system;

import android.content.Context;
import android.util.Log;

import com.melnoto.android.common.utils.DeviceUtils;
import com.melnoto.android.common.utils.FileUtils;
import com.melnoto.android.common.utils.ManifestConfigUtils;
import com.melnoto.android.common.utils.PackageUtils;

import java.io.File;

/**
 * 属性常量
 */
public class SystemConst {

    /**
     * Log tag, set to the full class name.
     */
    private static final String TAG = SystemConst.class.getName();


    // 设备型号
    public static String deviceModel = "";

    // 设备品牌
    public static String deviceBrand = "";

    // CPU架构
    public static String cpuAbi = "";

    // OS版本
    public static String osVersion = "";

    // 系统语言
    public static String language = "";

    // SDK版本
    public static String sdkVersion = "";

    // 屏幕密度
    public static int screenDensityDpi = 0;

    // 设备唯一编号
    public static String deviceSerial = "";

    // 用户识别码(IMSI)
    public static String subscriberId = "";

    // 屏幕比例
    public static float screenDensity = 0;

    // 屏幕宽度
    public static int screenWidth = 0;

    // 屏幕高度
    public static int screenHeight = 0;

    // 包名
    public static String packageName = "";

    // 版本号
    public static int versionCode = 0;

    // 版本名称
    public static String versionName = "";

    // app类型
    public static String channelType = "";

    // 数字签名
    public static String appSignature="";

    // 存储目录
    public static String appDir = "";

    // 上下文对象
    public static Context appContext = null;

    /**
     * 描述：获取设备基本参数.
     * @param context
     * @param name 存储子目录名称
     */
    public static void init(Context context, String name) {
        // Folder under the storage root: a name of "demo" gives the root path followed by
        // BiAppStore/demo/, with a trailing slash.
        appDir = FileUtils.getRootPath() + "BiAppStore/" + name + "/";
        // Only the first context is kept, and it is stored as the application context, so it does
        // not hold on to an activity.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        // 设备型号
        deviceModel = DeviceUtils.getModel();
        // 品牌
        deviceBrand = DeviceUtils.getBrand();
        // CPU架构
        cpuAbi = DeviceUtils.getCpuAbi();
        // OS版本
        osVersion = DeviceUtils.getOsRelease();
        // 系统语言
        language = DeviceUtils.getLanguage();
        // SDK版本
        sdkVersion = DeviceUtils.getSdkVersion();
        // 屏幕密度
        screenDensityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // 设备编号
        deviceSerial = DeviceUtils.getDeviceId(context);
        // 用户识别码(IMSI)
        subscriberId = DeviceUtils.getSubscriberId(context);
        // 屏幕比例
        screenDensity = DeviceUtils.getDensity(context);
        // 屏幕宽度
        screenWidth = DeviceUtils.getScreenWidth(context);
        // 屏幕高度
        screenHeight = DeviceUtils.getScreenHeight(context);
        // 包名
        packageName = context.getPackageName();
        // 版本code
        versionCode = PackageUtils.getVersionCode(context);
        // 版本名称
        versionName = PackageUtils.getVersionName(context);
        // app类型
        channelType = ManifestConfigUtils.getString(context, "BIAS_CHANNEL_TYPE");
        // 数字签名
        appSignature = PackageUtils.getSignature(context, packageName);
        // mkdirs also creates any missing parent folders; a folder that already exists is left as
        // it is.
        File file = new File(appDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        Log.d(TAG, "SystemConst init");
    }
}
