/*
 * Screen listing favorite movements under a header strip of members. onActivityCreated binds the
 * views, wires helper listeners that work on this fragment's package-private fields, and starts
 * the first load. Each loadFavorites fetches the header first, and the header's callback then
 * reloads the paged list. Swiping a row offers an un-favorite action that goes through a confirm
 * dialog to delete, and the callback of that request reloads the list. EventBus events trigger
 * reloads when favorites change, and the reload is held back while the tab is hidden.
 */
package com.melnevik.gpoint.ui.movement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.BaseFragment;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.NoDataView;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;
import com.melnevik.gpoint.util.EventData;
import com.melnevik.gpoint.util.ImageOptions;

public class MyFavFragment extends BaseFragment
{
    /**
     * Switches between the list content and the empty view set in onActivityCreated;
     * MyFavPageCallback decides which one shows.
     */
    ViewMulSwitcher switcher;
    SwipeMenuListView swipeList;
    PagingNewListView pagingList;
    TextView attentionCount;
    
    private View allAttentionLayout;
    ViewGroup playerAvatarLayout;
    /**
     * Created by MyFavPagingListener.createAdapter; SwipeDeleteMenuListener reads the swiped row's
     * movement from it.
     */
    MovementAdapter adapter;
    /**
     * Set by delete and dismissed by the cancel callbacks; it is null until the first delete.
     */
    LoadingDialog progressDialog;
    com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    /**
     * Set when a favorites change arrives while the tab is hidden, so that one reload runs when
     * the tab is shown again.
     */
    private boolean needsRefresh;
    /**
     * Holds the hidden flag posted by MyFavTabFragment.onHiddenChanged; true means the tab is
     * hidden.
     */
    private boolean disconnected;
    /**
     * SwipeTouchListener sets this to swipeList during a touch and clears it on up or cancel;
     * PtrRefreshChecker reads it.
     */
    View pressedView;
    private View attentionLayout;
    
    public MyFavFragment() {
        this.disconnected = false;
        this.needsRefresh = false;
        this.pressedView = null;
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated with a null parent, so the layout root's layout_ attributes are not applied
        // against the container.
        return layoutInflater.inflate(R.layout.fragment_movement_my_fav, null);
    }
    
    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // Registered here and unregistered in onDestroy; EventBus delivers events to the public
        // onEvent method below.
        EventBus.getDefault().register(this);
        this.getActivity();
        this.imageOptions = ImageOptions.getHeaderImageOptions();
        final View view = this.getView();
        this.pagingList = (PagingNewListView)view.findViewById(R.id.pagingListView);
        this.switcher = (ViewMulSwitcher)view.findViewById(R.id.viewMulSwitcher2);
        // The paging view must wrap a SwipeMenuListView, or this cast fails.
        this.swipeList = (SwipeMenuListView)this.pagingList.getListView();
        this.attentionCount = (TextView)view.findViewById(R.id.txt_num_attention);
        this.attentionLayout = view.findViewById(R.id.layout_attention);
        this.attentionLayout = view.findViewById(R.id.layout_attention);
        this.playerAvatarLayout = (ViewGroup)view.findViewById(R.id.layout_attention_player);
        this.allAttentionLayout = view.findViewById(R.id.layout_attention_all);
        final NoDataView noDataView = new NoDataView(this.getActivity(), "\u8fd8\u6ca1\u6709\u6536\u85cf\u54e6\uff5e");
        this.switcher.setEmptyView(noDataView.getView());
        // Each helper below keeps a reference to this fragment and works directly on its fields.
        this.pagingList.setOnRefreshListener(new FavRefreshListener(this));
        this.pagingList.setDataSource(new MyFavPagingListener(this));
        this.pagingList.setOnItemClickListener(new MyFavItemClickListener(this));
        // Passes the swipe menu creator, and on the next line the menu click listener, to the
        // list's a method.
        this.swipeList.a(new SwipeDeleteMenuCreator(this));
        this.swipeList.a(new SwipeDeleteMenuListener(this));
        this.attentionLayout.setOnClickListener(new AttentionClickListener(this));
        this.swipeList.setOnTouchListener(new SwipeTouchListener(this));
        this.pagingList.setPtrHandler(new PtrRefreshChecker(this));
        // The first load runs before any hidden-change event has come, while disconnected is still
        // false.
        loadFavorites();
    }
    
    /**
     * Shows a loading dialog, then asks the member API to unset the favorite for the movement's
     * activity id; CancelFavCallback or CancelFavErrorCallback handles the reply.
     */
    final void delete(final Movement movement) {
        this.progressDialog = LoadingDialog.show(this.getActivity());
        AppBootstrap.getInstance().getMemberApi().setFavorite(movement.getActivityId() + "", false, new CancelFavCallback(this), new CancelFavErrorCallback(this), "MyFavFragment");
    }
    
    /**
     * Puts the list into its loading state and fetches the header members with a fresh Paging; the
     * favorite pages load later, when MyFavFetchCallback calls reload.
     */
    final void loadFavorites() {
        this.pagingList.showLoading();
        final Paging paging = new Paging();
        AppBootstrap.getInstance().getDataStore().getMyAttentionList(paging, new MyFavFetchCallback(this), "MyFavFragment");
    }
    
    // Reloads at once while visible; otherwise waits until the fragment is shown again.
    public void onEvent(final EventData eventData) {
        // A change while hidden only sets needsRefresh. For example, a change while hidden
        // followed by a hidden-change carrying false runs exactly one load.
        if (eventData.getName() == "fav_data_change") {
            this.needsRefresh = true;
            if (!this.disconnected) {
                this.needsRefresh = false;
                this.loadFavorites();
            }
        }
        else if (eventData.getName() == "on_fav_fragment_hiddenchanged") {
            // The event data must be a non-null Boolean, because it is unboxed into a boolean.
            this.disconnected = (Boolean)eventData.getData();
            if (!this.disconnected && this.needsRefresh) {
                this.needsRefresh = false;
                this.loadFavorites();
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call, events posted on the bus no longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }
}
