// Stand-in for the WeChat SDK's API factory (the app names it com.j.a.b.g.c_2). No payment is
// made, so a request it accepts stays unpaid.
package com.j.a.b.g;

import android.content.Context;

public class c_2 {
    public static a_2 a(Context context, String appId) { return new a_2(appId); }
}
