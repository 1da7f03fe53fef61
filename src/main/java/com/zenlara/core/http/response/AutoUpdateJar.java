package com.zenlara.core.http.response;

import android.content.Context;

import com.zenlara.core.AdLog;
import com.zenlara.core.http.response.comm.BinaryHttpResponseCallBack;
import com.zenlara.core.utils.DateUtil;
import com.zenlara.core.utils.SharedPreferencesUtil;
import com.zenlara.sdk.adInterface.InitSDKListener;

public class AutoUpdateJar implements BinaryHttpResponseCallBack {
	private Context context;
	private InitSDKListener initSDKListener;
	private String packageName;
	private static final String TAG = "AutoUpdateJar";
	private static final String JAR_LASTUPDATE_DATE_KEY="JAR_LASTUPDATE_DATE_KEY";
	public static AutoUpdateJar getInstance(Context context, InitSDKListener initSDKListener, String packageName){
		return new AutoUpdateJar(context, initSDKListener,packageName);
	}
	private AutoUpdateJar(Context context, InitSDKListener initSDKListener, String packageName){
		this.context = context;
		this.initSDKListener = initSDKListener;
		this.packageName=packageName;
	}
	public static void updateJarLastDate(Context context){
		String dateStr= DateUtil.timestampToDateNoTime();
		SharedPreferencesUtil.editStringValue(context, JAR_LASTUPDATE_DATE_KEY, dateStr);
	}
	public static boolean isTodayUpdateJar(Context context){
	String	dateStr= DateUtil.timestampToDateNoTime();
		String lastUpdateStr= SharedPreferencesUtil.getStringValue(context, JAR_LASTUPDATE_DATE_KEY);
		return lastUpdateStr.equals(dateStr);
	}
	@Override
	public void onErrorResponse(int code, String responseString, Throwable throwable) {

		if(initSDKListener!=null){
			initSDKListener.jarUpdateFail(responseString,throwable);
		}
	}

	@Override
	public void onResponse(byte[] response) {
		updateJarLastDate(context);
		if (initSDKListener != null) {
			try {
				initSDKListener.jarUpdateSuccess(response);
				SharedPreferencesUtil.editStringValue(context, "core_packagename",packageName);
			} catch (Exception e) {
				AdLog.e(TAG, e);
			}
		}
	}
}
