// Stand-in for the ShareSDK social sharing SDK: a share target. No network or other app is reached:
// share() reports at once to the listener, onComplete for params (the result map holds the
// platform name and the params), onError for none.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        public String title, text, imagePath, imageUrl, titleUrl, url, site, siteUrl;
        public int shareType;
    }

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) { this.name = name; }

    public String getName() { return name; }

    public void setPlatformActionListener(PlatformActionListener listener) { this.listener = listener; }

    public void share(ShareParams params) {
        if (listener == null) return;
        if (params == null) {
            listener.onError(this, ACTION_SHARE, new IllegalArgumentException("no share params"));
            return;
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("platform", name);
        result.put("params", params);
        listener.onComplete(this, ACTION_SHARE, result);
    }
}
