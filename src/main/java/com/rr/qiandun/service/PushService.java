/*
 * Empty subclass of JCommonService that inherits all of its behavior.
 */
package com.rr.qiandun.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
