/*
 * Stateless Android helpers for id generation, manifest and permission lookups, and network and
 * service state checks. Each method works only on the Context or Service passed in; the only state
 * that changes between calls is the sequence counter behind buildUniqueId.
 */
package com.quateria.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.quateria.lynd.SdkLog;

import java.util.List;
import java.util.UUID;

public class Utils
{
  private static String TAG = "Utils";
/**
 * Create Request Id.
 */
public static String createRequestId(){
	// Yields "Lmmob" followed by the 32 hex digits of a random UUID with its dashes removed, 37
	// characters in all.
	return  "Lmmob"+UUID.randomUUID().toString().replaceAll("-", "");
}
	
  public static String getServicePackageName(Service service)
  {
    return service.getApplicationInfo().packageName;
  }

  public static String getAppId(Context ctx)
  {
    try
    {
      try
      {
        ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        // A missing LYNSDK_APPID entry makes getString return null and toString throw, so the
        // NullPointerException branch below also covers an absent key or an absent meta-data
        // bundle and ends in the empty id.
        return ai.metaData.getString("LYNSDK_APPID").toString();
      }
      catch (PackageManager.NameNotFoundException e)
      {
        SdkLog.error("SDKTools", "Failed to load meta-data,NameNotFound: " + e.getMessage());
      }
      catch (NullPointerException e)
      {
        SdkLog.error("SDKTools", "Failed to load meta-data,NullPointer: " + e.getMessage());
      }
    }
    catch (Throwable e)
    {
      // any other failure falls back to the empty id
    }

    return "";
  }
  /**
   * 返回是否拥有指定权限
   */
  public static boolean hasPermission(Context context, String permission)
  {
    boolean result = false;
    if (PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(permission)) {
      result = true;
    }
    return result;
  }
  /**
   * 判断字符串是否为空（空串也算空）
   */
  public static boolean isBlank(String str)
  {
    // Whitespace-only strings count as blank because the value is trimmed before the second check.
    if ((str == null) || ("".equals(str))) {
      return true;
    }
    str = str.trim();
    return ("".equals(str));
  }
  
  public static String getMacAddress2(Context context){
	    // Returned unchanged only when obtaining the Wi-Fi info throws; otherwise the result is
	    // whatever the platform reports.
	    String macAddress = "0";
	    try {
	        try {
	            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
	            macAddress = wifiInfo.getMacAddress();
	        } catch (Exception e) {
	        	SdkLog.error(TAG, e.getMessage());
	        }
	    } catch (Throwable e) {
	        // any other failure keeps the default value
	    }
	    
	    return macAddress;
	}
  
	private static int sequence = 0;
	
	public static String buildUniqueId( String brand){
		StringBuilder sb = new StringBuilder(String.valueOf(brand));
		// The counter runs from 1 to 999 and then restarts at 2, so each id carries exactly three
		// sequence digits; brand "ab" with the counter at 5 gives "ab005" followed by the current
		// time in milliseconds. A null brand becomes the text "null".
		if (++sequence > 999){
			sequence = 2;
		}
		/****消息id: 品牌简称+3位序列码+毫秒时间戳*/
		sb.append(String.format("%03d", sequence));
		sb.append(String.valueOf(System.currentTimeMillis()));
		return sb.toString();			
	}

	public static int getNetworkType(Context context)
	{
	    ConnectivityManager cM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // Result codes: -1 for no active network or an unlisted type, 1 for Wi-Fi, 2 for a mobile
	    // network whose extra info is "cmnet" in any letter case, and 3 for any other mobile
	    // connection.
	    int netType = -1;
	    NetworkInfo ni = cM.getActiveNetworkInfo();
	    if (ni == null) {
	      netType = -1;
	    } else {
	      int nType = ni.getType();
	      if (nType == ConnectivityManager.TYPE_MOBILE)
	      {
	        Log.e("networkInfo.getExtraInfo()", "networkInfo.getExtraInfo() is " + ni.getExtraInfo());
	        if (ni.getExtraInfo() != null && ni.getExtraInfo().toLowerCase().equals("cmnet"))
	          netType = 2;
	        else {
	          netType = 3;
	        }
	      } else if (nType == ConnectivityManager.TYPE_WIFI) {
	        netType = 1;
	      }
	    }
	    return netType;
	}
	
	public  static boolean isRunning(Context mContext,String serviceName) {
	    boolean isRunning = false;
	    ActivityManager activityManager = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
	    List<RunningServiceInfo> serviceList
	             = activityManager.getRunningServices(40);
	    if (!(serviceList.size()>0)) {
	        return false;
	    }
	    for (int i=0; i<serviceList.size(); i++) {
	         serviceList.get(i).service.getClassName().toString();     
	        if (serviceList.get(i).service.getClassName().toString().equals(serviceName)) {
	             isRunning = true;
	             break;
	         }
	    }
	    return isRunning;
	}

	private static final byte[] decodeTable={-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,
		-1,62,-1,62,-1,63,52,
		53,54,55,56,57,58,59,
		60,61,-1,-1,-1,-1,-1,
		-1,-1,0,1,2,3,4,
		5,6,7,8,9,10,11,
		12,13,14,15,16,17,18,
		19,20,21,22,23,24,25,
		-1,-1,-1,-1,63,-1,26,
		27,28,29,30,31,32,33,
		34,35,36,37,38,39,40,
		41,42,43,44,45,46,47,
		48,49,50,51
	};
}
