// Stand-in for the WeChat sign-in and share callback page (<package>.wxapi.WXEntryActivity): plain, nothing completes here.
package com.e4a.runtime.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Answers every task with the "E4AWEIXIN" broadcast: requsetcode 2 for the login, 1 for a share, result false. */
public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent("E4AWEIXIN");
        intent.setPackage(getPackageName());
        intent.putExtra("requsetcode", "登录微信".equals(getIntent().getStringExtra("task")) ? 2 : 1);
        intent.putExtra("result", false);
        sendBroadcast(intent);
        finish();
    }
}
