/*
 * Hosts the user's joined orders in three MyOrderListFragment pages, indexes 0 to 2, switched by
 * three tabs with an animated cursor underneath. Each tab's click listener receives the activity.
 * selectTab keeps the selected tab and the running cursor animator as shared state. The first tab
 * is selected after layout through a posted runnable, and results from activities started here are
 * forwarded to every fragment.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.util.UiHelper;

import java.util.ArrayList;

public class MyJoinListActivity extends BaseFragmentActivity {

    private View backButton;
    private TextView notPayTab;
    private TextView willGoTab;
    TextView allTab;
    ImageView cursorView;
    View selectedTab;
    com.nineoldandroids.animation.ObjectAnimator cursorAnimator;

    // Selects the given tab and slides the cursor under it; returns false if it was already selected.
    static boolean selectTab(MyJoinListActivity activity, View tab) {
        boolean selected = false;
        if (!tab.isSelected()) {
            // The cursor takes the new tab's width before it moves, so tabs of different widths
            // keep it matched.
            activity.cursorView.getLayoutParams().width = tab.getWidth();
            // Cancelling a running slide first stops two animators from competing over
            // translationX when tabs are tapped quickly.
            if (activity.cursorAnimator != null) {
                activity.cursorAnimator.cancel();
            }
            // With no previous tab, as on the first selection, the cursor is resized but not
            // moved. Otherwise it slides from the old tab's left edge to the new one over 300 ms;
            // for example, it goes from 0 to 240 px when the second of three 240 px tabs is
            // chosen.
            if (activity.selectedTab != null) {
                activity.selectedTab.setSelected(false);
                activity.cursorAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(activity.cursorView, "translationX",
                        new float[]{activity.selectedTab.getLeft(), tab.getLeft()})
                        .setDuration(300L);
                activity.cursorAnimator.start();
            }
            tab.setSelected(true);
            activity.selectedTab = tab;
            selected = true;
        }
        return selected;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_my_join);

        hideAllFragments();
        fragments = new ArrayList<Fragment>();
        fragments.add(MyOrderListFragment.newInstance(0));
        fragments.add(MyOrderListFragment.newInstance(1));
        fragments.add(MyOrderListFragment.newInstance(2));

        backButton = findViewById(R.id.iv_back_btn);
        allTab = (TextView) findViewById(R.id.txt_all);
        notPayTab = (TextView) findViewById(R.id.txt_not_pay);
        willGoTab = (TextView) findViewById(R.id.txt_will_go);
        cursorView = (ImageView) findViewById(R.id.iv_cursor);

        backButton.setOnClickListener(new MyJoinBackListener(this));
        allTab.setOnClickListener(new MyJoinAllTabListener(this));
        notPayTab.setOnClickListener(new MyJoinOngoingTabListener(this));
        willGoTab.setOnClickListener(new MyJoinEndedTabListener(this));

        // Deferred with post because selectTab reads the tab's width and left edge, which stay
        // zero until the first layout.
        allTab.post(new PerformClickRunnable(this));
    }

    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MyJoinListActivity.class);
            // SINGLE_TOP with CLEAR_TOP brings an existing instance forward and closes the
            // activities above it instead of stacking a second copy. NEW_TASK is required when the
            // context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
            UiHelper.overrideTransition(context, 2);
        }
    }

    public static void startForResult(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, MyJoinListActivity.class);

            // The caller's onActivityResult sees request code 10, and this activity's finish
            // always sets RESULT_OK.
            activity.startActivityForResult(intent, 10);
            UiHelper.overrideTransition(activity, 2);
        }
    }

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every non-null fragment gets every result, whatever its request code, so each page must
        // filter the codes it cares about.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null)
                    fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
