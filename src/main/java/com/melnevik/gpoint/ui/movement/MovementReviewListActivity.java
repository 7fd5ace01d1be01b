/*
 * Lists the reviews of one movement under the movement's name and poster. start passes the
 * Movement as a serializable extra. onCreate reads it, fills the header, then lets a
 * ReviewPagingListener feed the paged list and reloads it. Closing always reports RESULT_OK to the
 * caller.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.UiHelper;

public class MovementReviewListActivity extends BaseFragmentActivity {

    private ImageView posterView;
    private PagingNewListView pagingListView;
    private View backButton;
    private TextView nameView;

    Movement movement;
    MovementReviewAdapter reviewAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No null check follows: the movement extra must be present, because its name and poster
        // are read a few lines below.
        movement = (Movement) getIntent().getSerializableExtra("movement");

        setContentView(R.layout.activity_movement_review_list);

        pagingListView = (PagingNewListView) findViewById(R.id.pagingListView);

        backButton = findViewById(R.id.layout_back_btn);
        nameView = (TextView) findViewById(R.id.txt_name);
        posterView = (ImageView) findViewById(R.id.iv_pic);

        backButton.setOnClickListener(new ReviewListCloseListener(this));
        UiHelper.setTextOrEmpty(movement.getName(), nameView);
        ImageLoader.getInstance().displayImage(movement.getPosterUrlFull(), posterView,
                ImageOptions.getLoadingImageOptions());

        pagingListView.setDataSource(new ReviewPagingListener(this));
        pagingListView.reload();
    }

    public static void start(Context context, Movement movement) {
        if (context != null) {
            Intent intent = new Intent(context, MovementReviewListActivity.class);
            intent.putExtra("movement", movement);

            context.startActivity(intent);
            UiHelper.overrideTransition(context, 2);
        }
    }

    @Override
    public void finish() {
        // Set before super.finish so the result goes out with this close; it is OK on every exit
        // path, including the back button.
        setResult(Activity.RESULT_OK);
        super.finish();
        // Applied after super.finish so the transition belongs to this activity's exit.
        UiHelper.overrideTransition(this, 1);
    }
}
