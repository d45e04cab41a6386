/*
 * Empty subclass of JPush's common service that adds no behaviour of its own.
 */
package com.teltavik.read.push;

import cn.jpush.android.service.JCommonService;

public class PpPushService extends JCommonService {
}
