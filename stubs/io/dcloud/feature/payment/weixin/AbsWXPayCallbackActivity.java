package io.dcloud.feature.payment.weixin;

import android.os.Bundle;

/**
 * Stand-in for the DCloud runtime's WeChat Pay callback screen, which no registry serves: every
 * pay result ends as not paid, then it closes.
 */
public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setResult(RESULT_CANCELED);
        super.onCreate(savedInstanceState);
    }
}
