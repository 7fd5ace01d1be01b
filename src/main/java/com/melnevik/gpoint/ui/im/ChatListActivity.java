/*
 * Chat list screen that hosts a ConversationFragment and reacts to chat SDK events and
 * account-state signals. New-message, offline-message and conversation-list events are registered
 * for in onResume and unregistered in onStop, and each leads to a fragment refresh on the UI
 * thread. A conflict or account-removed flag in the launching intent or a new intent logs the user
 * out and shows a non-cancelable dialog whose button returns to a login screen. The matching flag
 * is saved with the instance state, so a recreated activity finishes at once instead of showing
 * the list.
 */
package com.melnevik.gpoint.ui.im;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.util.EMLog;
import com.melnevik.gpoint.R;

public class ChatListActivity extends BaseActivity implements EMEventListener {

    private ImageView backButton;
    ConversationFragment conversationFragment;
    
    /**
     * Builders are kept so they can be reused; the dialog button listeners set them back to null.
     */
    AlertDialog.Builder conflictDialog;
    AlertDialog.Builder removedDialog;
    /**
     * Set once the conflict dialog has shown; it is saved as "isConflict", and while it is true,
     * onResume skips activityResumed.
     */
    public boolean isConflict = false;
    /**
     * Guards against showing the conflict dialog twice when the same extra arrives again through
     * onNewIntent.
     */
    private boolean conflictShown;
    /**
     * Set once the removed dialog has shown; it is saved as "account_removed" so a restored
     * activity logs out and finishes.
     */
    private boolean accountRemoved = false;
    private boolean removedShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restore after removal logs out and finishes before any layout is set, and a restore
        // after a conflict just finishes; neither reaches the fragment setup below.
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            DemoApplication.getInstance().logout(null);
            finish();
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_chat_list);
        backButton = (ImageView) findViewById(R.id.iv_back_btn);
        backButton.setOnClickListener(new BackClickListener(this));

        // The conflict extra takes priority; the removed dialog is only considered when the
        // conflict extra is absent or its dialog was already shown.
        if (getIntent().getBooleanExtra("conflict", false) && !conflictShown) {
            showConflictDialog();
        } else if (getIntent().getBooleanExtra("account_removed", false) && !removedShown) {
            showRemovedDialog();
        }

        //显示消息
        conversationFragment = new ConversationFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                conversationFragment).commit();
        EMChat.getInstance().setAppInited();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage: {
                EMMessage message = (EMMessage) event.getData();
                // No break follows, so a new message is handed to the notifier and then also
                // refreshes the conversation list like the case below.
                HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
            }

            case EventConversationListChanged:
                refreshConversations();
                break;
            case EventOfflineMessage:
                refreshConversations();
                break;
            default:
                break;
        }
    }
    
    private void refreshConversations() {
        // runOnUiThread runs the refresh at once when already on the UI thread and posts it
        // otherwise, so events from any thread are handled.
        runOnUiThread(new RefreshRunnable(this));
    }

    @Override
    public void back(View view) {
        super.back(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (conflictDialog != null) {
            conflictDialog.create().dismiss();
            conflictDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isConflict && !accountRemoved) {
            // Chat activity tracking resumes only while neither a conflict nor an account removal
            // has been flagged.
            EMChatManager.getInstance().activityResumed();

        }

        DemoHXSDKHelper sdkHelper = (DemoHXSDKHelper) DemoHXSDKHelper.getInstance();
        // pushActivity here is paired with popActivity in onStop, and the event listener
        // registered below is removed there as well.
        sdkHelper.pushActivity(this);

        // register the event listener when enter the foreground
        EMChatManager.getInstance().registerEventListener(
                this,
                new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged });
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop means no SDK events reach this activity after it
        // stops.
        EMChatManager.getInstance().unregisterEventListener(this);
        DemoHXSDKHelper sdkHelper = (DemoHXSDKHelper) DemoHXSDKHelper.getInstance();
        sdkHelper.popActivity(this);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These two flags are exactly what onCreate checks on restore.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", accountRemoved);
        super.onSaveInstanceState(outState);
    }

    /**
     * 显示帐号在别处登录dialog
     */
    private void showConflictDialog() {
        // conflictShown is set before anything can fail, so the dialog is not tried again even
        // when showing it throws.
        conflictShown = true;
        // Logout happens before the dialog, and it happens even when the activity is finishing and
        // no dialog is shown.
        DemoApplication.getInstance().logout(null);
        String st = getResources().getString(R.string.Logoff_notification);
        if (!this.isFinishing()) {
            try {
                if (conflictDialog == null) {
                    conflictDialog = new AlertDialog.Builder(this);
                }
                conflictDialog.setTitle(st).setMessage(R.string.connect_conflict)
                        .setPositiveButton(R.string.ok, new ConflictDialogListener(this));
                conflictDialog.setCancelable(false);
                conflictDialog.create().show();
                // isConflict only becomes true after show succeeds; an exception leaves it false
                // and is only logged.
                isConflict = true;
            } catch (Exception e) {
                EMLog.e("MainActivity", "---------color conflictBuilder error" + e.getMessage());
            }

        }
    }

    /**
     * 帐号被移除的dialog
     */
    private void showRemovedDialog() {
        // This follows the same pattern as showConflictDialog: the shown flag is set first, logout
        // always runs, and accountRemoved is set only after the dialog shows.
        removedShown = true;
        DemoApplication.getInstance().logout(null);
        String st5 = getResources().getString(R.string.Remove_the_notification);
        if (!this.isFinishing()) {
            try {
                if (removedDialog == null) {
                    removedDialog = new AlertDialog.Builder(this);
                }
                removedDialog.setTitle(st5).setMessage(R.string.em_user_remove)
                        .setPositiveButton(R.string.ok, new RemovedDialogListener(this));
                removedDialog.setCancelable(false);
                removedDialog.create().show();
                accountRemoved = true;
            } catch (Exception e) {
                EMLog.e("MainActivity", "---------color userRemovedBuilder error" + e.getMessage());
            }

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read the new extras instead of those of the
        // launching intent.
        setIntent(intent);
        if (getIntent().getBooleanExtra("conflict", false) && !conflictShown) {
            showConflictDialog();
        } else if (getIntent().getBooleanExtra("account_removed", false) && !removedShown) {
            showRemovedDialog();
        }
    }

}
