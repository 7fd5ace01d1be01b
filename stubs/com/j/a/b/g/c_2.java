// Stand-in for the WeChat SDK's API factory (the app names it com.j.a.b.g.c_2), with the pay state:
// an accepted request stays unpaid; only a test's setPaidForTest(prepayId) marks it paid.
package com.j.a.b.g;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    private static final Set<String> paid = new HashSet<>();
    private static com.j.a.b.f.a_2 last;

    public static a_2 a(Context context, String appId) { return new a_2(appId); }

    static synchronized void sent(com.j.a.b.f.a_2 request) { last = request; }

    /** Test hook: the last pay request accepted, or null. */
    public static synchronized com.j.a.b.f.a_2 lastRequest() { return last; }

    /** Test hook only: marks the order of that prepay id paid. */
    public static synchronized void setPaidForTest(String prepayId) { paid.add(prepayId); }

    public static synchronized boolean isPaid(String prepayId) { return paid.contains(prepayId); }
}
