// Stand-in replacement for the InfiniteIndicator library (cn.lightsky.infiniteindicator), written from this app's callers.
package cn.lightsky.infiniteindicator.b;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** One page of the indicator: a picture from a drawable or a URL, its scale type and tap listener. */
public class h {
    private final Context context;
    private int imageRes;
    private String imageUrl;
    private g scale = g.a;
    private f listener;
    private ImageView view;

    public h(Context context) {
        this.context = context;
    }

    public h a(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public h a(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public h b(g scale) {
        this.scale = scale;
        return this;
    }

    public h a(f listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the page's view now, so it is ready when the pager first shows it. */
    public void a() {
        view = newView();
    }

    /** The page's view; a second copy when the first is already shown at another position. */
    public ImageView view() {
        if (view == null) view = newView();
        return view.getParent() == null ? view : newView();
    }

    private ImageView newView() {
        ImageView v = new ImageView(context);
        v.setScaleType(scale.scaleType);
        if (imageUrl != null) {
            if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().displayImage(imageUrl, v);
        } else if (imageRes != 0) {
            v.setImageResource(imageRes);
        }
        v.setOnClickListener(x -> {
            if (listener != null) listener.a();
        });
        return v;
    }
}
