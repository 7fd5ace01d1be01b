/*
 * Hosts two tabs for one sku's sign-in lists: index 0 is NotSignedListFragment and index 1 is
 * ScanSignFragment, both built with the sku id. A tab click goes through selectTab, which marks
 * the tab selected and slides the cursor image from the old tab to the new one, and only on a real
 * change does the listener call showFragment with the tab's index. The first tab is selected by a
 * one-shot layout listener once widths are known.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.util.UiHelper;

import java.util.ArrayList;

public class MovementSignedListActivity extends BaseFragmentActivity {

    private TextView signedText;
    TextView notSignedText;
    private View backLayout;
    private String activityId;
    private String skuId;
    /**
     * The currently selected tab; null until the first selection, so that first selection sets the
     * cursor width without animating it.
     */
    View selectedTab;
    ImageView cursorImage;
    /**
     * Kept so a new tab switch can cancel a slide still running before it starts the next one.
     */
    ObjectAnimator cursorAnimator;

    // Moves the cursor under the given tab; returns false if that tab was already selected.
    static boolean selectTab(MovementSignedListActivity activity, View tab) {
        boolean changed = false;
        if (!tab.isSelected()) {
            // The cursor takes the width of the new tab, e.g. a 180px tab gives a 180px cursor,
            // before any animation starts.
            activity.cursorImage.getLayoutParams().width = tab.getWidth();
            if (activity.cursorAnimator != null) {
                activity.cursorAnimator.cancel();
            }
            if (activity.selectedTab != null) {
                activity.selectedTab.setSelected(false);
                // Example: moving from a tab at left 0 to one at left 360 animates translationX
                // from 0 to 360 over 300 ms.
                activity.cursorAnimator = ObjectAnimator.ofFloat(activity.cursorImage, "translationX", new float[]{activity.selectedTab.getLeft(), tab.getLeft()}).setDuration(300L);
                activity.cursorAnimator.start();
            }
            tab.setSelected(true);
            activity.selectedTab = tab;
            changed = true;
        }
        return changed;
    }

    public static void launch(Activity activity, String activityId, String skuId) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, MovementSignedListActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("skuId", skuId);
        activity.startActivityForResult(intent, -1);
        UiHelper.overrideTransition(activity, 2);
    }

    public void finish() {
        super.finish();
        UiHelper.overrideTransition(this, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        activityId = intent.getStringExtra("activityId");
        skuId = intent.getStringExtra("skuId");
        setContentView(R.layout.activity_movement_signed_list);
        notSignedText = (TextView) findViewById(R.id.txt_not_signed);
        signedText = (TextView) findViewById(R.id.txt_signed);
        backLayout = findViewById(R.id.layout_back_btn);
        cursorImage = (ImageView) findViewById(R.id.iv_cursor);
        backLayout = findViewById(R.id.layout_back_btn);
        backLayout.setOnClickListener(new ListFinishClickListener(this));
        notSignedText.setOnClickListener(new NotSignedTabClickListener(this));
        signedText.setOnClickListener(new SignedTabClickListener(this));
        hideAllFragments();
        fragments = new ArrayList();
        fragments.add(NotSignedListFragment.newInstance(skuId));
        fragments.add(ScanSignFragment.newInstance(skuId));
        notSignedText.getViewTreeObserver().addOnGlobalLayoutListener(
                new InitialTabLayoutListener(this));
    }
}
