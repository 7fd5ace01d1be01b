// Stand-in for the WeChat SDK's pay request (the app names it com.j.a.b.f.a_2): c app id,
// d partner id, e prepay id, f nonce, g time stamp, h package, i sign, j extra data.
package com.j.a.b.f;

public class a_2 {
    public String c, d, e, f, g, h, i, j;
}
