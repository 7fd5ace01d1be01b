// Stand-in for the Easemob chat SDK: the SDK entry; only notes that the app's UI is ready.
package com.easemob.chat;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();
    private volatile boolean appInited;

    public static EMChat getInstance() { return INSTANCE; }
    public void setAppInited() { appInited = true; }
    public boolean isAppInited() { return appInited; }
}
