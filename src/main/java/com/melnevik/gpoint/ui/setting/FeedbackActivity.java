/*
 * Collects a feedback opinion and a contact phone, with the submit action on the navigation bar's
 * right view. FeedbackListener reads both fields, validates them and sends the request. Its
 * success and error callbacks both dismiss loadingDialog, which that listener creates, before they
 * show a toast. start() and finish() use transition codes 2 and 1.
 */
package com.melnevik.gpoint.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.NavigationBar;
import com.melnevik.gpoint.util.UiHelper;

public class FeedbackActivity extends BaseActivity
{
    /**
     * Package-private so FeedbackListener can read the entered text directly; contactEdit is read
     * the same way.
     */
    EditText         opinionEdit;
    EditText         contactEdit;
    private NavigationBar navBar;
    /**
     * Null until a submit passes validation; FeedbackListener assigns it, and both callbacks
     * dismiss it.
     */
    LoadingDialog    loadingDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        this.navBar = ((NavigationBar)findViewById(R.id.v_navbar));
        this.opinionEdit = ((EditText)findViewById(R.id.edt_opinion));
        this.contactEdit = ((EditText)findViewById(R.id.edt_contact));
        // Prefills the contact only for a logged-in member with a non-empty phone; otherwise the
        // field keeps whatever the layout gives it.
        if (AppState.getInstance().isLoggedIn() && !TextUtils.isEmpty(AppState.getInstance().getMember().getPhone()))
            this.contactEdit.setText(AppState.getInstance().getMember().getPhone());
        this.navBar.setTitle(R.string.setting_feedback);
        this.navBar.rightView.setVisibility(View.VISIBLE);
        this.navBar.rightView.setText(R.string.commit);
        // The listener holds this activity and handles both the back action and the commit action
        // shown on the right view.
        this.navBar.setNavigationListener(new FeedbackListener(this));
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
            context.startActivity(new Intent(context, FeedbackActivity.class));
            UiHelper.overrideTransition(context, 2);
        }
    }
}
