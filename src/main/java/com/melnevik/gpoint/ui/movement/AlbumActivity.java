/*
 * Shows a swipeable pager of image paths passed in the intent's "Datas" extra, under a transparent
 * navigation bar titled with the image count. The pager adapter and the page-change and back
 * listeners each receive this activity or its tap listener. Finishing plays a helper transition.
 */
package com.melnevik.gpoint.ui.movement;

import android.os.Bundle;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.MyViewPager;
import com.melnevik.gpoint.ui.widget.NavigationBar;
import com.melnevik.gpoint.util.UiHelper;

import java.util.ArrayList;

/**
 * [图片浏览]
 */
public class AlbumActivity extends BaseActivity {

    private MyViewPager viewPager;

	boolean enabled = true;

    uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener attacher = new AlbumTapListener(this);

	ArrayList<String> datas;
	
	NavigationBar navBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager_content);

        // The caller must supply "Datas", because its size is read right away for the title.
        datas = (ArrayList<String>) getIntent().getSerializableExtra("Datas");
        
		viewPager = (MyViewPager) findViewById(R.id.v_content);

        navBar = (NavigationBar) findViewById(R.id.v_navbar);
		navBar.backgroundView.setBackgroundResource(R.drawable.navbar_bg_trans);
        // The title starts at the first page, so three images give "1/3".
        navBar.setTitle("1/" + datas.size());
		navBar.leftButton.setImageResource(R.drawable.btn_back_white);
		navBar.setNavigationListener(new AlbumFinishListener(this));

		// The adapter gets the application context and the single tap listener created with the
		// activity.
		PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(this.getApplicationContext(), datas, attacher);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		
	}

	@Override
    public void finish() {
        super.finish();
        // The transition runs after super.finish() so that it replaces the default exit animation.
        UiHelper.overrideTransition(this, 1);
    }
}
