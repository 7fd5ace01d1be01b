// Stand-in for the WeChat SDK's API object (the app names it com.j.a.b.g.a_2): a(appId) registers
// the app; a(request) accepts a pay request once registered.
// No payment is made and no paid result comes back.
package com.j.a.b.g;

public class a_2 {
    private final String appId;
    private boolean registered;

    a_2(String appId) { this.appId = appId; }

    public boolean a(String appId) {
        registered = appId != null && appId.equals(this.appId);
        return registered;
    }

    public boolean a(com.j.a.b.f.a_2 request) {
        return registered && request != null;
    }
}
