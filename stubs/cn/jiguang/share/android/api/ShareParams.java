// Stand-in for the JShare SDK with WeChat.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

import java.util.TreeMap;

public class ShareParams extends TreeMap<String, Object> {
	public void setShareType (int type) {
		put("type", type);
	}
	
	public void setTitle (String title) {
		put("title", title);
	}
	
	public void setText (String text) {
		put("text", text);
	}
	
	public void setUrl (String url) {
		put("url", url);
	}
	
	/**
	 * Unlike the SDK, keeps only the size, e.g. 64x64, not the bitmap.
	 */
	public void setImageData (Bitmap bitmap) {
		put("image", bitmap.getWidth() + "x" + bitmap.getHeight());
	}
}
