/*
 * React Native module that shares text, a bundled image or a web link to WeChat or WeChat Moments
 * through JShare. JS first picks the target with setWechatName or setWechatMomentsName; each share
 * call passes that stored name to JShareInterface.share. For web links, setImgUrl starts an OkHttp
 * download of a thumbnail in the background, and shareWeb later uses that bitmap or falls back to
 * the launcher icon. The instance lock keeps imgUrl and bitmap consistent between JS calls and the
 * download callback.
 */
package com.prireza.jshare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.prireza.R;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JshareManager extends ReactContextBaseJavaModule {
	
	public JshareManager(ReactApplicationContext reactContext) {
		super(reactContext);
	}
	
	/**
	 * Thumbnail for web shares; null means shareWeb loads the launcher icon.
	 */
	private Bitmap bitmap;
	/**
	 * URL most recently asked for; a finished download is kept only if its URL still equals this.
	 */
	private String imgUrl;
	private String name;
	
	// 分享
	public void share (ShareParams shareParams,PlatActionListener callback) {
		// The target is whichever platform setter ran last; text and image shares pass a null
		// listener, so their result is not reported.
		JShareInterface.share(name, shareParams,callback);
	}
	
	@ReactMethod
	public void setWechatName () {
		name = Wechat.Name;
	}
	
	@ReactMethod
	public void setWechatMomentsName () {
		name = WechatMoments.Name;
	}
	
	@ReactMethod
	public synchronized void setImgUrl (String imgUrl) { // 预先下载分享网页用的缩略图，空串表示使用默认图标
		this.imgUrl = imgUrl;
		// An empty string clears the thumbnail, and any download still pending for an older URL
		// will then be discarded.
		if ( this.imgUrl.equals("") ) {
			this.bitmap = null;
		} else {
			getImg();
		}
	}
	
	// 分享文本
	@ReactMethod
	public void shareText (String text) { // 发送文本
		ShareParams shareParams = new ShareParams();
		shareParams.setShareType(1);
		shareParams.setText(text);
		share (shareParams,null);
	}
	
	// 分享图片
	@ReactMethod
	public void shareImg () { // 发送图片
		Bitmap bitmap = BitmapFactory.decodeResource(getCurrentActivity().getResources(), R.mipmap.share);
		ShareParams shareParams = new ShareParams();
		shareParams.setShareType(2);
		shareParams.setImageData(bitmap);
		share (shareParams,null);
	}
	
	// 分享网页
	@ReactMethod
	public synchronized void shareWeb (String title,String content,String url,final Callback callback) {
		ShareParams shareParams = new ShareParams();
		shareParams.setTitle(title);
		shareParams.setText(content);
		shareParams.setShareType(3);
		shareParams.setUrl(url);
		// Once loaded, the default icon stays cached in bitmap, but a download still pending for
		// the current URL will replace it when it finishes.
		if ( this.bitmap == null ) {
			this.bitmap = BitmapFactory.decodeResource(getCurrentActivity().getResources(), R.mipmap.ic_launcher);
		}
		shareParams.setImageData(this.bitmap);
		// Only onComplete reports success; errors and cancels both send "fail", so JS cannot tell
		// them apart.
		share(shareParams,new PlatActionListener() {
			@Override
			public void onComplete(Platform platform,int i,HashMap<String, Object> hashMap) {
				WritableMap params = Arguments.createMap();
				params.putString("status","success");
				callback.invoke(params);
			}
			
			@Override
			public void onError(Platform platform,int i,int i1,Throwable throwable) {
				WritableMap params = Arguments.createMap();
				params.putString("status","fail");
				callback.invoke(params);
			}
			
			@Override
			public void onCancel(Platform platform,int i) {
				WritableMap params = Arguments.createMap();
				params.putString("status","fail");
				callback.invoke(params);
			}
		});
	}
	
	private void getImg () {
		// Captured so the callback can detect that setImgUrl was called again meanwhile.
		final String url = imgUrl;
		OkHttpClient okHttpClient = new OkHttpClient();
		final Request request = new Request.Builder()
			.url(imgUrl)
			.build();
		Call call = okHttpClient.newCall(request);
		call.enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call,IOException e) {
			
			}
			
			@Override
			public void onResponse(Call call,Response response) throws IOException {
				// The body is read outside the lock, so a slow download does not block share
				// calls.
				byte[] bytes = response.body().bytes();
				synchronized (JshareManager.this) {
					// Drops stale results: after setImgUrl("a") then setImgUrl("b"), a late reply
					// for "a" leaves bitmap unchanged.
					if ( url.equals(imgUrl) ) {
						bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
					}
				}
			}
		});
	}
	
	@Override
	public String getName () {
		return "Jshare";
	}
}
