// Stand-in for the Baidu location SDK: client options; only the scan span changes what the stand-in does.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    int scanSpan;

    public void setScanSpan(int millis) { scanSpan = millis; }
    public void setOpenGps(boolean open) {}
    public void setProdName(String name) {}
    public void setCoorType(String type) {}
    public void setIsNeedAddress(boolean need) {}
    public void setNeedDeviceDirect(boolean need) {}
    public void setLocationMode(LocationMode mode) {}
}
