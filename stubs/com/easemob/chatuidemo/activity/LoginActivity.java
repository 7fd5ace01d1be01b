// Stand-in for the Easemob chat demo's login screen: it has no form; it closes at once, and the
// app logs the chat in again through its own flow when a chat screen is next opened.
package com.easemob.chatuidemo.activity;

import android.os.Bundle;

public class LoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
