// Stand-in for the Baidu map SDK: places a child view of MapView at a screen point. align(x, y):
// x 2 puts the view's right edge at the point, anything else its left edge; y puts its top there.
// A width or height below 0 means the view's own size.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.Gravity;
import android.widget.FrameLayout;

public class MapViewLayoutParams extends FrameLayout.LayoutParams {
    public enum ELayoutMode { absoluteMode }

    MapViewLayoutParams(int width, int height) { super(width, height, Gravity.TOP | Gravity.LEFT); }

    public static class Builder {
        private int width = -1, height = -1, alignX;
        private Point point = new Point();

        public Builder layoutMode(ELayoutMode mode) { return this; }
        public Builder align(int x, int y) { alignX = x; return this; }
        public Builder point(Point point) { this.point = point; return this; }
        public Builder width(int width) { this.width = width; return this; }
        public Builder height(int height) { this.height = height; return this; }

        public MapViewLayoutParams build() {
            MapViewLayoutParams p = new MapViewLayoutParams(width < 0 ? WRAP_CONTENT : width, height < 0 ? WRAP_CONTENT : height);
            p.leftMargin = alignX == 2 && width > 0 ? point.x - width : point.x;
            p.topMargin = point.y;
            return p;
        }
    }
}
