/*
 * Declares an activity that adds nothing, so all its behavior comes from AbsWXCallbackActivity.
 */
package com.galderia.qiandun.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

    
}
