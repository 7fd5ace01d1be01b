/*
 * Holds per-process session data in a lazily created singleton and answers questions about it. The
 * credential is set from outside, by AppBootstrap at startup, and read through getters that
 * tolerate null. The city list and system parameters are read from DataCache as JSON with Gson on
 * first use and then kept in memory, and their setters replace them for the rest of the run.
 * Request code gets a fresh map of device and app fields from getCommonParams, and screen size is
 * read live from the application's display metrics.
 */
package com.melnevik.gpoint.model;

import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnevik.gpoint.cache.DataCache;
import com.melnevik.gpoint.cache.SettingCache;
import com.melnevik.gpoint.model.entity.CityEntity;
import com.melnevik.gpoint.model.entity.CredentialEntity;
import com.melnevik.gpoint.model.entity.MainUIDatas;
import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper;
import com.melnevik.gpoint.util.DeviceUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Session and shared state: the signed-in credential, the common request parameters, the city list
 * and system parameters (restored from DataCache when not loaded in this run) and the home data.
 */
public final class AppState {

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from making
     * two copies.
     */
    private static AppState instance;

    private CredentialEntity credential;
    private String channelId;
    private List<CityEntity> cityList;
    private SystemParamsEntityWrapper.ResultEntity systemParams;
    /**
     * Final and created with the object, so every caller shares one home-data holder that is never
     * null.
     */
    private final MainUIDatas mainUiData = new MainUIDatas();

    public static synchronized AppState getInstance() {
        if (instance == null)
            instance = new AppState();
        return instance;
    }

    public CredentialEntity getCredential() {
        return credential;
    }

    public void setCredential(CredentialEntity credential) {
        this.credential = credential;
    }

    public boolean isLoggedIn() {
        // A credential that has no member counts as signed out.
        return credential != null && credential.getMember() != null;
    }

    public Member getMember() {
        return credential == null ? null : credential.getMember();
    }

    public String getToken() {
        // Gives an empty string, never null, when there is no credential or token, so callers can
        // put it straight into a request.
        return credential == null || credential.getToken() == null ? "" : credential.getToken();
    }

    /** A new map on each call; callers add to it. */
    public HashMap<String, String> getCommonParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("os", "android");
        params.put("osVersion", Build.VERSION.RELEASE);
        // Needs AppBootstrap.onCreate to have run, since the version is read through its static
        // instance.
        params.put("appVersion", DeviceUtils.getVersionName(AppBootstrap.getInstance().getContext()));
        return params;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Not cached: each call reads the current display metrics, in pixels.
     */
    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    private DisplayMetrics metrics() {
        return AppBootstrap.getInstance().getContext().getResources().getDisplayMetrics();
    }

    public MainUIDatas getMainUiData() {
        return mainUiData;
    }

    public SystemParamsEntityWrapper.ResultEntity getSystemParams() {
        // Only a null field triggers the cache read; a missing or empty cache value leaves it
        // null, so the next call reads the cache again.
        if (systemParams == null) {
            String json = DataCache.getInstance().getValue("key_system_params");
            if (!TextUtils.isEmpty(json))
                systemParams = new Gson().fromJson(json, SystemParamsEntityWrapper.ResultEntity.class);
        }
        return systemParams;
    }

    public void setSystemParams(SystemParamsEntityWrapper.ResultEntity systemParams) {
        this.systemParams = systemParams;
    }

    public List<CityEntity> getCityList() {
        if (cityList == null) {
            String json = DataCache.getInstance().getValue("key_city_list");
            if (!TextUtils.isEmpty(json))
                cityList = new Gson().fromJson(json, new TypeToken<List<CityEntity>>() {}.getType());
        }
        return cityList;
    }

    public void setCityList(List<CityEntity> cityList) {
        this.cityList = cityList;
    }

    /** The name from the city list, else the name stored with the chosen city. */
    public String getCityName(String cityId) {
        // Example: with the list [{cityId "1", cityName "A"}], cityId "1" returns "A"; cityId "2",
        // or no list at all, falls back to the stored cityName setting, which need not belong to
        // the requested id. A null cityId matches a city whose id is also null, since
        // TextUtils.equals treats two nulls as equal.
        List<CityEntity> list = getCityList();
        if (list != null) {
            for (CityEntity city : list) {
                if (TextUtils.equals(city.getCityId(), cityId))
                    return city.getCityName();
            }
        }
        return SettingCache.getInstance().getValue("cityName");
    }
}
