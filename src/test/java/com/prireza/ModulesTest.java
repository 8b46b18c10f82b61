/*
 * Robolectric tests drive the share and settings modules and check what reaches the stubbed SDK
 * and the system. Each share is read back as the last message logged under the JShare tag. A
 * WeChat reply is simulated by creating WXEntryActivity with an errCode extra, and the callback
 * passed by shareWeb appends its first argument to answers. JUnit builds a new instance for each
 * test, so answers and the activity start fresh each time.
 */
package com.prireza;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.prireza.jshare.JshareManager;
import com.prireza.setting.SettingManager;
import com.prireza.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final JshareManager jshare = new JshareManager(new ReactApplicationContext(activity));
	private final List<Object> answers = new ArrayList<>();
	
	private String shareWeb () {
		jshare.shareWeb("T", "C", "u", args -> answers.add(args[0]));
		return lastShare();
	}
	
	private String lastShare () {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("JShare");
		return logs.get(logs.size() - 1).msg;
	}
	
	private void answer (int errCode) {
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", errCode)).create();
	}
	
	@Test
	public void sharesGoToThePlatformChosenLast () {
		jshare.setWechatName();
		jshare.shareText("hi");
		assertEquals("Wechat {text=hi, type=1}", lastShare());
		jshare.setWechatMomentsName();
		jshare.shareImg();
		assertEquals("WechatMoments {image=64x64, type=2}", lastShare());
		// Without a downloaded thumbnail, a web share carries a 48x48 image, not shareImg's 64x64.
		assertEquals("WechatMoments {image=48x48, text=C, title=T, type=3, url=u}", shareWeb());
		// A nonzero errCode is expected to report fail; only shareWeb passed a callback, so one
		// entry appears.
		answer(-2);
		assertEquals("[{status=fail}]", answers.toString());
	}
	
	@Test
	public void webShareCarriesTheDownloadedThumbnail () throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/share.png"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		jshare.setWechatName();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		jshare.setImgUrl(url);
		// The thumbnail arrives in the background, so the share is retried every 50 ms, up to 100
		// times, until it carries the 64x64 image.
		for ( int i = 0; i < 100 && !shareWeb().contains("64x64"); i++ ) {
			Thread.sleep(50);
		}
		assertEquals("Wechat {image=64x64, text=C, title=T, type=3, url=u}", lastShare());
		answer(0);
		assertEquals("[{status=success}]", answers.toString());
		// After the URL is set again and then cleared, the last assertion expects the 48x48
		// default; the 500 ms sleep lets any pending download finish first.
		jshare.setImgUrl(url);
		jshare.setImgUrl("");
		Thread.sleep(500);
		server.stop(0);
		assertEquals("Wechat {image=48x48, text=C, title=T, type=3, url=u}", shareWeb());
	}
	
	@Test
	public void jumpToPushSettingOpensTheAppsNotificationSettings () {
		new SettingManager(new ReactApplicationContext(activity)).jumpToPushSetting();
		// Robolectric records started intents instead of launching them.
		Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.getAction());
		assertEquals("com.prireza", intent.getStringExtra("android.provider.extra.APP_PACKAGE"));
	}
}
