/*
 * Hosts a ConversationFragment as a child and keeps it in step with chat SDK events. While
 * registered, it listens for new, offline and conversation-list-changed events, and each one makes
 * the child refresh on the UI thread. A new message is first passed to the SDK notifier. onResume
 * registers the listener and pushes the activity to DemoHXSDKHelper, and onStop unregisters it and
 * pops the activity, so these two calls must stay paired.
 */
package com.melnevik.gpoint.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseFragment;
import com.melnevik.gpoint.ui.im.ConversationFragment;

public class MessageListFragment extends BaseFragment implements EMEventListener  {
    ConversationFragment messageFragment;

    public boolean hidden = false;
    private boolean resumed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child is created and committed here, so messageFragment is null until this runs;
        // refreshConversationList checks for that.
        messageFragment = new ConversationFragment();
        getChildFragmentManager().beginTransaction().add(R.id.layout_fragment, messageFragment).commit();
        EMChat.getInstance().setAppInited();
    }




    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            // There is no break here: control falls into the next case, so a new message also
            // refreshes the list.
            case EventNewMessage: {
                EMMessage message = (EMMessage) event.getData();
                //提示新消息
                HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
            }
            case EventConversationListChanged: {
                refreshConversationList();
                break;
            }
            case EventOfflineMessage: {
                refreshConversationList();
                break;
            }
            default:
                break;
        }
    }

    private void refreshConversationList() {
        // The refresh updates the child's views, so it is posted to the UI thread whichever thread
        // delivered the event.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageFragment != null) {
                    messageFragment.refresh();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // activityResumed is reported only when neither flag is set.
        if (!hidden && !resumed) {
            EMChatManager.getInstance().activityResumed();
        }
        ((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).pushActivity(getActivity());
        // Only the three event kinds that onEvent handles are requested.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged });
    }

    @Override
    public void onStop() {
        // Undoes both steps from onResume: the listener registration and the pushed activity.
        EMChatManager.getInstance().unregisterEventListener(this);
        ((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).popActivity(getActivity());
        super.onStop();
    }



}
