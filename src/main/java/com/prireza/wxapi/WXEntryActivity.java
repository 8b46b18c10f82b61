/*
 * Inherits all behavior from JShare's WeChatHandleActivity, adding nothing.
 */
package com.prireza.wxapi;

import cn.jiguang.share.wechat.WeChatHandleActivity;

public class WXEntryActivity extends WeChatHandleActivity {
}
