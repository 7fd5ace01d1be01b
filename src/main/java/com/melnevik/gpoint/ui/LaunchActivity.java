/*
 * Launch screen that starts two background loads, system parameters through the data store and the
 * city list through the movement API. Their callbacks save the results by themselves, so
 * navigation does not wait for either load. openNextScreen then picks the guide or the home screen
 * from a stored guide version.
 */
package com.melnevik.gpoint.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.home.HomeActivity;
import com.melnevik.gpoint.cache.DataCache;

/**
 * 启动界面
 */
public class LaunchActivity extends BaseActivity {

    private ImageView logoView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        AppBootstrap.getInstance().getDataStore().loadSystemParams(new LaunchSystemParamsCallback(this));
        AppBootstrap.getInstance().getMovementApi().loadCityList(
                new CityListCallback(this),
                new LaunchErrorCallback(this));
        logoView = (ImageView) findViewById(R.id.iv);
        // At the root of its task the logo stays for 1500 ms before LaunchDelayTask runs on the
        // main handler. Otherwise the screen moves on at once.
        if (isTaskRoot()) {
            AppBootstrap.getInstance().getMainHandler().postDelayed(new LaunchDelayTask(this), 1500);
        } else {
            openNextScreen();
        }
    }

    final void openNextScreen() {
        // A stored version below 2 opens the guide and marks the key shown. markShown still runs
        // after finish, because finish only schedules the activity's end.
        int guideVersion = DataCache.getInstance().getIntValue("key_guide_version");
        if (guideVersion < 2) {
            GuideActivity.startGuide(this);
            this.finish();
            DataCache.getInstance().markShown("key_guide_version");
        } else {
            HomeActivity.start(this);
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key press is consumed, so the user can't leave before the next screen opens.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
