// Stand-in for the ShareSDK social sharing SDK: hands out share targets by platform name.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {}

    /** The platform of that name; null for no name. */
    public static Platform getPlatform(Context context, String name) { return name == null ? null : new Platform(name); }
}
