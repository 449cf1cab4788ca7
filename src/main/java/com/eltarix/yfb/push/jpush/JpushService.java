package com.eltarix.yfb.push.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * Empty subclass of JCommonService; it inherits all behaviour unchanged.
 */
public class JpushService extends JCommonService {
}
