/*
 * Reads device identifiers, hardware details, SIM data and the Wi-Fi MAC address through the
 * Application stored by init. It is shared static state, so init must run before any method that
 * asks for a system service. SIM lookups first turn a slot index into a subscription ID through a
 * reflective call. getSimByMethod then reflectively invokes the TelephonyManager method named by
 * one of the private constants. getMac chooses one of three MAC sources by API level, and most
 * failures are printed and turned into null, -1 or a fallback value instead of being thrown.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceUtil {

  /**
   * These are method names that getSimByMethod looks up on the TelephonyManager class, and each is
   * invoked with a single int argument.
   */
  private final static String SIM_IMSI_NUMBER = "getSubscriberId";
  private final static String SIM_LINE_NUMBER = "getLine1Number";
  private final static String SIM_STATE = "getSimState";

  public final static String DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00";

  /**
   * Every method that asks for a system service dereferences this field, and only getMacDefault
   * checks it for null first.
   */
  private static Application context;

  public static void init(Application context) {
    DeviceUtil.context = context;
  }

  /**
   * IMEI
   * <p>
   * 权限:READ_PHONE_STATE
   *
   * @return
   */
  public static String getDeviceId() {
    // Above API 28 this returns null without asking TelephonyManager at all.
    if (Build.VERSION.SDK_INT > 28) {
      return null;
    }
    // On API 23 to 28 the runtime permission is checked first, so a missing grant yields null
    // rather than reaching the call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!PermissionUtil.hasREAD_PHONE_STATE()) {
        return null;
      }
    }
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String deviceId = null;
    try {
      // A SecurityException here is printed and leaves deviceId null.
      deviceId = tm.getDeviceId();
    }
    catch (SecurityException e) {
      e.printStackTrace();
    }
    return deviceId;
  }

  /**
   * This per-slot form returns null below API 23 or without READ_PHONE_STATE, and unlike the
   * no-argument form it has no upper API limit.
   */
  public static String getDeviceId(int slotId) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return null;
    }
    if (!PermissionUtil.hasREAD_PHONE_STATE()) {
      return null;
    }
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String deviceId = null;
    try {
      deviceId = tm.getDeviceId(slotId);
    }
    catch (SecurityException e) {
      e.printStackTrace();
    }
    return deviceId;
  }

  /**
   * 获取设备ID（ANDROID_ID）
   *
   * @return
   */
  public static String getAndroidId() {
    String androidId = null;
    try {
      androidId = Settings.System.getString(context.getContentResolver(),
          Settings.Secure.ANDROID_ID);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // This one fixed value is reported as null, the same as a failed lookup, so callers need to
    // handle only one absent case.
    androidId = androidId == null ? null : ("9774d56d682e549c".equals(androidId) ? null : androidId);
    return androidId;
  }

  /**
   * 设备品牌
   *
   * @return
   */
  public static String getDeviceBrand() {
    return Build.BRAND;
  }

  /**
   * 设备型号
   *
   * @return
   */
  public static String getDeviceModel() {
    return Build.MODEL;
  }

  /**
   * 生产厂商
   *
   * @return
   */
  public static String getManufacturer() {
    return Build.MANUFACTURER;
  }

  /**
   * 获取cpu架构信息
   */
  public static String getCpuABI() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Only the first entry of the supported ABI list is returned.
      return Build.SUPPORTED_ABIS[0];
    }
    else {
      return Build.CPU_ABI;
    }
  }

  /**
   * 获取sim卡数量
   *
   * @return
   */
  public static int getSimCardCount() {
    // The count stays 1 if the reflective getSimCount lookup or call fails, so hasSimCard still
    // checks slot 0.
    int result = 1;
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
        Context.TELEPHONY_SERVICE);
    Class<?> c = telephonyManager.getClass();
    Method getSimCount;
    try {
      getSimCount = c.getMethod("getSimCount");
      getSimCount.setAccessible(true);
      result = (int) getSimCount.invoke(telephonyManager);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return result;

  }

  /**
   * Returns -1 below API 22 and uses the public call from API 25 on. On API 22 to 24 it uses the
   * reflective result, which stays 0 if reflection fails.
   */
  public static int getDefalutSimSubId() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
      return -1;
    }
    SubscriptionManager sm = (SubscriptionManager) context.getSystemService(
        Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    int subId = 0;
    //较低版本使用反射调用被@hide的接口getDefaultDataSubId()
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
      subId = SubscriptionManager.getDefaultDataSubscriptionId();
    }
    else {
      try {
        Method SubId = SubscriptionManager.class.getDeclaredMethod("getDefaultDataSubId");
        subId = (int) SubId.invoke(sm);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    return subId;
  }

  /**
   * 获取卡信息
   *
   * @param simId
   *
   * @return
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
  public static SubscriptionInfo getSIMInfo(int simId) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
      return null;
    }
    SubscriptionManager sManager = (SubscriptionManager) context.getSystemService(
        Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    // A failed slot lookup gives -1, which matches no active subscription, so the method returns
    // null.
    int subId = getSubidBySlotId(simId);
    //获取已激活的SIM列表
    List<SubscriptionInfo> sList = sManager.getActiveSubscriptionInfoList();
    SubscriptionInfo info = null;
    if (!ConditionUtil.isNullOrZero(sList)) {
      // The loop does not break, so if several entries share the ID the last one wins.
      for (SubscriptionInfo subInfo : sList) {
        if (subInfo.getSubscriptionId() == subId) {
          info = subInfo;
        }
      }
    }
    return info;
  }

  /**
   * 获取sim卡的电话号码
   *
   * @param simNum
   *
   * @return
   */
  public static String getSimPhonenumber(int simNum) {
    String number = null;
    // The number is read only when the slot state is usable, and otherwise stays null.
    if (DeviceUtil.getSimStateBySlotId(simNum)) {
      number = (String) DeviceUtil.getSimByMethod(DeviceUtil.SIM_LINE_NUMBER,
          DeviceUtil.getSubidBySlotId(simNum));
    }
    return number;
  }

  /**
   * 获取sim卡序列卡号
   *
   * @param simNum
   *
   * @return
   */
  public static String getSimIMSINumber(int simNum) {
    String number = null;
    if (DeviceUtil.getSimStateBySlotId(simNum)) {
      number = (String) DeviceUtil.getSimByMethod(DeviceUtil.SIM_IMSI_NUMBER,
          DeviceUtil.getSubidBySlotId(simNum));
    }

    return number;
  }

  /**
   * sim卡是否存在可用
   *
   * @param simId
   *
   * @return
   */
  public static boolean getSimStateBySlotId(int simId) {
    boolean result = true;
    // A null result, either from a reflection failure or from a null return, gives false.
    // Otherwise only ABSENT and UNKNOWN give false. For example, a READY or PIN_REQUIRED state
    // leaves result true.
    Object simState = DeviceUtil.getSimByMethod(DeviceUtil.SIM_STATE, simId);
    if (simState != null) {
      // The state is parsed from its string form, so a boxed Integer from invoke becomes a plain
      // int.
      int value = Integer.parseInt(simState.toString());
      switch (value) {
        case TelephonyManager.SIM_STATE_ABSENT:
          result = false;
          break;
        case TelephonyManager.SIM_STATE_UNKNOWN:
          result = false;
          break;
      }
    }
    else {
      result = false;
    }
    return result;
  }

  /**
   * Returns true at the first slot, from 0 to count minus 1, whose IMSI is non-empty, and false
   * when every slot is empty or unreadable.
   */
  public static boolean hasSimCard() {
    int count = getSimCardCount();
    for (int i = 0; i < count; i++) {
      String IMSI = getSimIMSINumber(i);
      if (!StringUtil.isEmpty(IMSI)) {
        return true;
      }
    }
    return false;
  }

  public static int getSubidBySlotId(int slotId) {
    int subId = -1;
    SubscriptionManager sm = (SubscriptionManager) context.getSystemService(
        Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    //反射调用被@hide的接口
    try {
      // Looks up a public getSubId(int) on the runtime class and uses the first element of the int
      // array it returns. A null result keeps -1. An empty array throws here, which is caught and
      // also keeps -1.
      Class<?> clazz = Class.forName(sm.getClass().getName());
      Method method = clazz.getMethod("getSubId", int.class);
      final Object result = method.invoke(sm, slotId);
      if (result != null) {
        final int[] subIds = (int[]) result;
        subId = subIds[0];
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return subId;
  }

  /*
   *目的：获取指定某个simid的imsi,电话号等
   *methodName是调用的方法名字
   *simId是卡的ID，一般是0或者1;
   */
  private static Object getSimByMethod(String methodName, int simId) {
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
        Context.TELEPHONY_SERVICE);
    Object result = null;
    //反射调用被@hide的接口
    try {
      Class<?> clazz = Class.forName(telephonyManager.getClass().getName());
      Method method = clazz.getMethod(methodName, int.class);

      // A null return from the invoked method and any reflective exception both leave result null.
      final Object ob = method.invoke(telephonyManager, simId);
      if (ob != null) {
        result = ob;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String getMac() {
    String mac;
    // Below API 23 the address comes from WifiManager. On API 23 it comes from the sysfs file, and
    // from API 24 on it comes from network interfaces, where an empty string becomes null.
    if (Build.VERSION.SDK_INT < 23) {
      mac = getMacDefault();
    }
    else if (Build.VERSION.SDK_INT < 24) {
      mac = getMacAddress();
    }
    else {
      mac = getMachineHardwareAddress();
      if (TextUtils.isEmpty(mac)) {
        mac = null;
      }
    }
    return mac;
  }

  private static String getMacDefault() {
    // Without a context this returns an empty string, but unreadable connection info returns null,
    // so callers can see two different empty results.
    if (context == null) {
      return "";
    }
    String macAddress = "";
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    WifiInfo wifiInfo;
    try {
      wifiInfo = wifiManager.getConnectionInfo();
    }
    catch (Exception e) {
      wifiInfo = null;
      e.printStackTrace();
    }
    if (wifiInfo == null) {
      return null;
    }
    macAddress = wifiInfo.getMacAddress();
    // Only a non-empty address is trimmed and uppercased, so an empty string passes through
    // unchanged.
    if (!TextUtils.isEmpty(macAddress)) {
      macAddress = macAddress.trim().toUpperCase(Locale.ENGLISH);
    }

    return macAddress;
  }

  private static String getMacAddress() {
    String macAddress = null;
    try {
      // Only the first line of the file is used, and any open or read error leaves macAddress
      // null.
      BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")));
      macAddress = reader.readLine();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    if (macAddress != null) {
      macAddress = macAddress.trim().toUpperCase(Locale.ENGLISH);
    }
    return macAddress;
  }

  private static String getMachineHardwareAddress() {
    String macAddress;
    Enumeration<NetworkInterface> interfaces;
    try {
      interfaces = NetworkInterface.getNetworkInterfaces();
    }
    catch (Exception e) {
      e.printStackTrace();
      interfaces = null;
    }
    if (interfaces == null) {
      return null;
    }
    macAddress = null;
    while (interfaces.hasMoreElements()) {
      NetworkInterface nif = interfaces.nextElement();
      try {
        // Only an interface named wlan0, in any letter case, is considered. The loop stops at the
        // first one whose address converts to non-null and keeps scanning otherwise.
        if ("wlan0".equalsIgnoreCase(nif.getName())) {
          byte[] bytes = nif.getHardwareAddress();
          macAddress = bytesToString(bytes);
          if (macAddress != null) {
            break;
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (macAddress != null) {
      macAddress = macAddress.trim().toUpperCase(Locale.ENGLISH);
    }
    return macAddress;
  }

  private static String bytesToString(byte[] bArr) {
    // A null or empty hardware address gives null, so the caller keeps looking at later
    // interfaces.
    if (bArr == null || bArr.length == 0) {
      return null;
    }
    StringBuilder buf = new StringBuilder();
    for (byte b : bArr) {
      // Each byte becomes two uppercase hex digits plus a colon, and the trailing colon is removed
      // below. Six bytes therefore give 17 characters in the form XX:XX:XX:XX:XX:XX.
      buf.append(String.format("%02X:", b));
    }
    if (buf.length() > 0) {
      buf.deleteCharAt(buf.length() - 1);
    }
    return buf.toString();
  }

}
