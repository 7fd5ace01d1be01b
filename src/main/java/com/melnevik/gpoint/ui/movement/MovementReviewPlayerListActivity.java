/*
 * Shows a paged list of reviews for one player over a blurred snapshot of the screen that launched
 * it. start captures and blurs that snapshot into a static field. onCreate sets it as the root
 * background, and onDestroy recycles and clears it. The player id travels as an intent extra to a
 * PlayerReviewPagingListener data source.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;
import com.melnevik.gpoint.util.ImageUtils;
import com.melnevik.gpoint.util.UiHelper;

public class MovementReviewPlayerListActivity extends BaseFragmentActivity {

    /**
     * Static so that start, which has no instance, can hand the blurred snapshot to the next
     * onCreate; null means a plain background.
     */
    private static Bitmap backgroundBitmap;
    private ImageView closeButton;
    TextView countView;
    private PagingNewListView pagingListView;
    private View rootView;

    String userId;
    PlayerReviewAdapter reviewAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");

        setContentView(R.layout.activity_movement_review_player_list);
        rootView = findViewById(R.id.root);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        countView = (TextView) findViewById(R.id.txt_num);
        pagingListView = (PagingNewListView) findViewById(R.id.pagingListView);

        if (backgroundBitmap != null) {
            rootView.setBackgroundDrawable(new BitmapDrawable(getResources(), backgroundBitmap));
        }

        closeButton.setOnClickListener(new PlayerReviewListCloseListener(this));
        countView.setText("玩家评价");
        pagingListView.setDataSource(new PlayerReviewPagingListener(this));
        pagingListView.reload();
    }

    public static void start(Context context, String userId, View root) {
        if (context != null) {
            Intent intent = new Intent(context, MovementReviewPlayerListActivity.class);
            intent.putExtra("userId", userId);

            context.startActivity(intent);
            UiHelper.overrideTransition(context, 3);

            // startActivity only queues the launch, so when start runs on the main thread this
            // bitmap is ready before onCreate reads it. Turning the drawing cache off and on
            // discards any old cache, so getDrawingCache renders the root again. Any failure
            // leaves the field as it was and the screen still opens.
            try {
                root.setDrawingCacheEnabled(false);
                root.setDrawingCacheEnabled(true);
                backgroundBitmap = ImageUtils.blurBitmap(context, root.getDrawingCache());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
        UiHelper.overrideTransition(this, 3);
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the pixels now, and nulling the field stops a later launch from drawing
        // the recycled bitmap.
        if (backgroundBitmap != null) {
            try {
                backgroundBitmap.recycle();
            } catch (Exception e) {
            }
            backgroundBitmap = null;
        }
        super.onDestroy();
    }
}
