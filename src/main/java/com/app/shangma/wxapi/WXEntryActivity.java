/*
 * Inherits all behavior from AbsWXCallbackActivity and declares no members of its own.
 */
package com.app.shangma.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
	
}
