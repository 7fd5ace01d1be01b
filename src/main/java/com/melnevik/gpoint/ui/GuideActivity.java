/*
 * Shows a five-page image guide in an InfiniteIndicatorLayout, building one page per drawable and
 * giving each a GuidePageListener that knows its position. A GuideEndListener is also registered
 * on the layout, and when it fires it opens HomeActivity and finishes this screen. startGuide is
 * the entry point used by other screens.
 */
package com.melnevik.gpoint.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.b.g;
import cn.lightsky.infiniteindicator.b.h;
import cn.lightsky.infiniteindicator.b_2;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.util.UiHelper;

public class GuideActivity extends BaseActivity {

    InfiniteIndicatorLayout indicatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide starts from a logged-out state, so any existing session is ended through the
        // member API first.
        if (AppState.getInstance().isLoggedIn()) {
            AppBootstrap.getInstance().getMemberApi().logout();
        }
        setContentView(R.layout.activity_guide);
        indicatorLayout = (InfiniteIndicatorLayout) findViewById(R.id.indicator);
        // Page order follows this array. GuidePageListener compares its index with length - 1 to
        // find the last page, so adding a drawable here also moves the end point.
        int[] guideImages = new int[]{
                R.drawable.pic_guide_1,
                R.drawable.pic_guide_2,
                R.drawable.pic_guide_3,
                R.drawable.pic_guide_4,
                R.drawable.pic_guide_5};
        for (int i = 0; i < guideImages.length; i++) {
            int image = guideImages[i];
            h pager = new h(this);
            pager.a(image)
                    .b(g.d)
                    .a(new GuidePageListener(this, i, guideImages));
            pager.a();
            indicatorLayout.a(pager);
        }
        indicatorLayout.a(new GuideEndListener(this));
        indicatorLayout.e();
        indicatorLayout.a(b_2.Center_Top);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key press is consumed, so the guide can't be left that way; every other
        // key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void startGuide(Context context) {
        // A null context does nothing. The transition is overridden right after startActivity so
        // that it applies to this launch.
        if (context != null) {
            Intent intent = new Intent(context, GuideActivity.class);
            context.startActivity(intent);
            UiHelper.overrideTransition(context, 3);
        }
    }
}
