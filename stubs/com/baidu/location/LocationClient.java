// Stand-in for the Baidu location SDK: a location client with no device behind it. Each start()
// reports, on the main looper, the location in the system property gpoint.location
// ("lat,lng[,city]"); with none set (or unreadable) it reports a fix of type 62 at 0,0, which the
// app treats as a location error. While started, it reports again every scan span (>= 1000 ms).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    public static final String SETTING = "gpoint.location";

    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private LocationClientOption option;
    private volatile boolean started;

    public LocationClient(Context context) {}

    public void registerLocationListener(BDLocationListener listener) { listeners.add(listener); }
    public void unRegisterLocationListener(BDLocationListener listener) { listeners.remove(listener); }
    public void setLocOption(LocationClientOption option) { this.option = option; }
    public boolean isStarted() { return started; }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private void report() {
        if (!started) return;
        BDLocation location = read(System.getProperty(SETTING));
        for (BDLocationListener listener : listeners) listener.onReceiveLocation(location);
        if (started && option != null && option.scanSpan >= 1000) handler.postDelayed(report, option.scanSpan);
    }

    static BDLocation read(String setting) {
        try {
            String[] parts = setting.split(",");
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : null, 61);
        } catch (RuntimeException e) {
            return new BDLocation(0, 0, null, 62);
        }
    }
}
