/*
 * Shows the about screen, whose back button closes it through AboutBackListener. start() opens the
 * screen with transition code 2, and finish() closes it with code 1, so each direction gets its
 * own animation.
 */
package com.melnevik.gpoint.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.util.UiHelper;

public class AboutActivity extends BaseActivity
{
    /**
     * Looked up in onCreate only after setContentView, because findViewById needs the inflated
     * layout to return a non-null view.
     */
    private View          backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        this.backButton = findViewById(R.id.layout_back_btn);
        this.backButton.setOnClickListener(new AboutBackListener(this));
    }
    
    @Override
    public void finish()
    {
        super.finish();
        UiHelper.overrideTransition(this, 1);
    }
    
    public static void start(Context context)
    {
        if (context != null)
        {
            // A null context is ignored, so callers need not check it first.
            context.startActivity(new Intent(context, AboutActivity.class));
            UiHelper.overrideTransition(context, 2);
        }
    }
}
