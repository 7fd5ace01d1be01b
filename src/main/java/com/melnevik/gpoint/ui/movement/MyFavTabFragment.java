/*
 * Container tab that hosts MyFavFragment and posts its hidden state over EventBus; MyFavFragment
 * uses that state to hold back favorites reloads while the tab is hidden.
 */
package com.melnevik.gpoint.ui.movement;

import android.os.Bundle;

import de.greenrobot.event.EventBus;
import com.melnevik.gpoint.util.EventData;

public final class MyFavTabFragment extends MovementContainerFragment
{
    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        this.setFragmentClass(MyFavFragment.class);
        this.reloadContent();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
    }
    
    @Override
    public final void onHiddenChanged(final boolean b) {
        super.onHiddenChanged(b);
        // Posts true when hidden and false when shown, as an EventData named
        // on_fav_fragment_hiddenchanged.
        EventBus.getDefault().post(new EventData("on_fav_fragment_hiddenchanged", Boolean.valueOf(b)));
    }
}
