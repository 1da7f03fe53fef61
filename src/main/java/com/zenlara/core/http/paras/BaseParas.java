/*
 * Turns a request's fields into one flat string map using reflection. constructionParas creates
 * fresh SDK and device info, then copies the declared fields of the device info, then the SDK
 * info, then the concrete subclass into requestParams. Later copies overwrite earlier keys, so a
 * subclass field wins over a device or SDK field with the same name. A @Column annotation can
 * rename a field or, with isParas false, leave it out. requestParams is never cleared, so a second
 * call adds to the entries left by the first one.
 */
package com.zenlara.core.http.paras;

import android.content.Context;
import android.text.TextUtils;

import com.zenlara.core.AdLog;
import com.zenlara.core.model.Column;
import com.zenlara.core.model.DeviceInfo;
import com.zenlara.core.model.SDKInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseParas {
    @Column(isParas = false)
    private DeviceInfo deviceInfo;
    @Column(isParas = false)
    private SDKInfo sdkInfo;
    @Column(isParas = false)
    private Map<String, String> requestParams = new HashMap<String, String>();
    @Column(isParas = false)
    private String appId;
    @Column(isParas = false)
    private Context context;


    public Context getContext() {
        return context;
    }


    public String getAppId() {
        return appId;
    }


    public SDKInfo getSdkInfo() {
        return sdkInfo;
    }


    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setSdkInfo(SDKInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }


    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    public BaseParas(Context context, String appId) {
        this.appId = appId;
        this.context = context;
    }

    /**
     * Returns null if building or copying throws. The server methods check for null and send
     * nothing in that case. Because getDeclaredFields on this.getClass() only sees the subclass's
     * own fields, the fields declared here are not copied.
     */
    public Map<String, String> constructionParas() {
        try {
            sdkInfo = new SDKInfo(appId);
            deviceInfo = new DeviceInfo(context);
            convertMap(deviceInfo, DeviceInfo.class);
            convertMap(sdkInfo, SDKInfo.class);
            convertMap(this, this.getClass());
            return getRequestParams();
        } catch (Exception e) {
            AdLog.e("BaseParas", e);
        }
        return null;
    }

    /**
     * Only fields declared directly by clazz are read, not inherited ones. Values are turned into
     * text with String.valueOf. Null and empty values are skipped, so an int width of 0 is still
     * sent as "0", but a keyword of null or "" is left out.
     */
    public void convertMap(Object object, Class<?> clazz) {
        if (object != null) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                String fieldName = "";
                String fieldValue = null;
                try {
                    field.setAccessible(true);
                    fieldName = field.getName();
                    if (field.get(object) != null) {
                        fieldValue = String.valueOf(field.get(object));
                    }
                    if (field.isAnnotationPresent(Column.class)) {
                        Column column = field.getAnnotation(Column.class);
                        if (!column.isParas()) {
                            continue;
                        }
                        // An empty Column name keeps the Java field name as the key.
                        String childFieldName = column.name();
                        if (!TextUtils.isEmpty(childFieldName)) {
                            fieldName = childFieldName;
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(fieldName)) {
                    if (!TextUtils.isEmpty(fieldValue)) {
                        requestParams.put(fieldName, fieldValue);
                    }
                }
            }
        }
    }
}
