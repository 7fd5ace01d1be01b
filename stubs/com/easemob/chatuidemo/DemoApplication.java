// Stand-in for the Easemob chat demo's application object: a plain singleton (not an Application)
// giving the chat user name, logout and the SDK helper.
package com.easemob.chatuidemo;

import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;

public class DemoApplication {
    public static DemoHXSDKHelper hxSDKHelper = (DemoHXSDKHelper) HXSDKHelper.getInstance();
    private static final DemoApplication INSTANCE = new DemoApplication();

    public static DemoApplication getInstance() { return INSTANCE; }

    public String getUserName() { return EMChatManager.getInstance().getCurrentUser(); }

    public void logout(EMCallBack callback) { EMChatManager.getInstance().logout(callback); }
}
