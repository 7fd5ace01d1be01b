package com.melnevik.gpoint.ui.widget;

/** 联接拦截器 */
public abstract class UrlInterceptor {

    /**
     * 当页面加载开始时回调该方法，处理加载的URL
     *
     * @param url 加载的url
     * @return True表示跳过默认的页面开始处理，false继续默认处理
     */
    public boolean shouldInterceptUrl(String url) {
        return false;
    }
}
