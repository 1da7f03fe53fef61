package com.zenlara.core.http.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zenlara.core.AdLog;
import com.zenlara.core.ErrorMsg;
import com.zenlara.core.http.HttpEnum;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zenlara.core.http.client.toolbox.FileRequest;
import com.zenlara.core.http.response.comm.BinaryHttpResponseCallBack;
import com.zenlara.core.http.response.comm.ImageHttpResponseCallBack;
import com.zenlara.core.http.response.comm.TextHttpResponseCallBack;

import java.util.Map;

/**
 * http请求及下载由第三方框架volley完成
 */
public class HttpRequestUtils {
	private static final String TAG = "HttpRequestUtils";
	private int initialTimeoutMs = 7000;
	private int maxNumRetries = 0;
	private float backoffMultiplier=1.0F;
	private RetryPolicy retryPolicy=new DefaultRetryPolicy(initialTimeoutMs,maxNumRetries,backoffMultiplier);
	private static RequestQueue reqQueue;
	private long starttimes = 0;
	private TextHttpResponseCallBack textHttpResponseCallBack;
	private ImageHttpResponseCallBack imageHttpResponseCallBack;
	private BinaryHttpResponseCallBack binaryHttpResponseCallBack;
	private Context context;

	private HttpRequestUtils(Context context, BinaryHttpResponseCallBack binaryHttpResponseCallBack){
		this.context=context;
		this.binaryHttpResponseCallBack=binaryHttpResponseCallBack;
	}

	private HttpRequestUtils(Context context, ImageHttpResponseCallBack imageHttpResponseCallBack){
		this.context=context;
		this.imageHttpResponseCallBack=imageHttpResponseCallBack;
	}

	private HttpRequestUtils(Context context,TextHttpResponseCallBack textHttpResponseCallBack){
		this.context=context;
		this.textHttpResponseCallBack=textHttpResponseCallBack;
	}

	public static HttpRequestUtils getTextHttpRequest(Context context,TextHttpResponseCallBack httpResponseCallBack){
		return new HttpRequestUtils(context,httpResponseCallBack);
	}

	public static HttpRequestUtils getImageHttpRequest(Context context,ImageHttpResponseCallBack imageHttpResponseCallBack){
		return new HttpRequestUtils(context,imageHttpResponseCallBack);
	}
	public static HttpRequestUtils getBinaryHttpRequest(Context context,BinaryHttpResponseCallBack binaryHttpResponseCallBack){
		return new HttpRequestUtils(context,binaryHttpResponseCallBack);
	}
	public static RequestQueue getReqQueue(Context mContext) {
		if (reqQueue == null) {
			synchronized (HttpRequestUtils.class) {
				if (reqQueue == null) {
					reqQueue = Volley.newRequestQueue(mContext);
				}
			}
		}
		return reqQueue;
	}
	public void getBinaryRequest(String url){
		FileRequest fileRequest=new FileRequest(Request.Method.GET,url,binaryRequestListener,binaryRequestErrorListener);
		if (binaryHttpResponseCallBack!=null){

			addToRequestQueue(fileRequest,binaryHttpResponseCallBack.getClass().getName());
		}
	}
	public void getImageRequest(String imageUrl){

		ImageRequest imageRequest=new ImageRequest(imageUrl,imageRequestListener,0,0,Bitmap.Config.RGB_565,imageRequestErrorListener);
		if (imageHttpResponseCallBack!=null) {

			addToRequestQueue(imageRequest, imageHttpResponseCallBack.getClass().getName());
		}
	}
	private Response.Listener<byte[]> binaryRequestListener=new Response.Listener<byte[]>() {
		@Override
		public void onResponse(byte [] response) {
            AdLog.i(TAG, "binaryRequestListener onResponse success");
			if(binaryHttpResponseCallBack!=null){
				binaryHttpResponseCallBack.onResponse(response);
			}
		}
	};
	private Response.ErrorListener binaryRequestErrorListener=new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			AdLog.i(TAG, "binaryRequestErrorListener onErrorResponse");
			if(binaryHttpResponseCallBack!=null&&error!=null){
				binaryHttpResponseCallBack.onErrorResponse(HttpEnum.HttpStatus.REQUEST_ERROE.getValue(),error.getMessage(),error.getCause());
			}
		}
	};
	private Response.Listener imageRequestListener=new Response.Listener<Bitmap>() {
		@Override
		public void onResponse(Bitmap response) {
			AdLog.i(TAG, "imageRequestListener onResponse success");
			if(imageHttpResponseCallBack!=null){
				imageHttpResponseCallBack.onResponse(response);
			}
		}
	};
	private Response.ErrorListener imageRequestErrorListener=new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			AdLog.i(TAG, "imageRequestListener onErrorResponse");
			if(imageHttpResponseCallBack!=null&&error!=null){
				imageHttpResponseCallBack.onErrorResponse(HttpEnum.HttpStatus.REQUEST_ERROE.getValue(),error.getMessage(),error.getCause());
			}
		}
	};
	/**
	 * 请求监听 返回值回调
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {

			try {
				long runTimes = System.currentTimeMillis() - starttimes;
				starttimes = System.currentTimeMillis();
				AdLog.i(TAG, "response" + " runTimes = " + runTimes + "response =" + response);
				if (textHttpResponseCallBack != null) {
					textHttpResponseCallBack.onSuccessResponse(response);
				} else {
					AdLog.i(TAG, "volleyResponse = null");
				}
			}catch (Exception e){
			}
		}
	};
	/**
	 * 请求监听 处理错误信息
	 */
	private Response.ErrorListener errorListener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			AdLog.i(TAG, "onErrorResponse ");
			if (textHttpResponseCallBack != null&&error!=null) {
				int code=ErrorMsg.ServerError.getCode();
				if(error.networkResponse!=null){
					code=error.networkResponse.statusCode;
				}
				textHttpResponseCallBack.onErrorResponse(code, error.getLocalizedMessage(),error.fillInStackTrace());
			} else {
				AdLog.i(TAG, "volleyResponse = null");
			}
		}
	};

	/**
	 * 添加到请求队列
	 * 
	 * @param req
	 *            请求的request
	 * @param tag
	 *            当前请求的TAG(用于取消时)
	 */
	private <T> void addToRequestQueue(Request<T> req, String tag) {
		// 设置TAG
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		getReqQueue(context).add(req);
	}

	/**
	 * 添加到请求队列
	 * 
	 * @param req
	 */
	private <T> void addToRequestQueue(Request<T> req) {
		req.setTag(TAG);
		getReqQueue(context).add(req);
	}

	/**
	 * 取消当前请求
	 * 
	 * @param tag
	 *            取消TAG对应的请求
	 */
	private static void cancelPendingRequests(Object tag) {
		if (reqQueue != null) {
			reqQueue.cancelAll(tag);
		}
	}

	/**
	 * 通过GET方式发送请求
	 * 
	 * @param paraMap
	 *            参数
	 * @param url
	 *            网络地址
	 */
	public void getByVolly(Map<String, String> paraMap, String url) {
		String paramStr = "";
		if (paraMap != null) {
			for (Map.Entry<String, String> entry : paraMap.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				if (TextUtils.isEmpty(paramStr)) {
					paramStr = "?";
				} else {
					paramStr += "&";
				}
				paramStr += key + "=" + value;
			}
		}
		starttimes = System.currentTimeMillis();
		String requestUrl=url+paramStr;
		AdLog.i(TAG, "getByVolly requestUrl = " + requestUrl);
		StringRequest request = new StringRequest(requestUrl, listener, errorListener);
		request.setRetryPolicy(retryPolicy);
		if (textHttpResponseCallBack!=null) {

			addToRequestQueue(request,textHttpResponseCallBack.getClass().getName());
		}else{
			AdLog.i(TAG, "volleyResponse = null");
		}

	}

	/**
	 * 通过POST方式发送请求
	 * 
	 * @param param
	 *            参数
	 * @param url
	 *            网络地址
	 */
	public void postByVolly(final Map<String, String> param, String url) {
		starttimes = System.currentTimeMillis();
		AdLog.i(TAG, "postByVolly url = " + url);
		StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return param;
			}
		};
		request.setRetryPolicy(retryPolicy);
		if (textHttpResponseCallBack!=null) {

			addToRequestQueue(request,textHttpResponseCallBack.getClass().getName());
		}else{
			AdLog.i(TAG, "volleyResponse = null");
		}
	}

	class VollyRetryPolicy<T> extends DefaultRetryPolicy {
		private Request<T> request;

		public VollyRetryPolicy(Request<T> request) {
			super(initialTimeoutMs, maxNumRetries,
					backoffMultiplier);
			this.request = request;
		}

		@Override
		public void retry(VolleyError error) throws VolleyError {
			super.retry(error);
			if (hasAttemptRemaining()) {
				useSpareURL();
			}
		}

		private void useSpareURL() {
			String url = request.getUrl();
			request.setRedirectUrl(url);
		}

	}
}
