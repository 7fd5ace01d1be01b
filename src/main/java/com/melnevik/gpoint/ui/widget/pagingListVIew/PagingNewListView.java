/*
 * FrameLayout that wraps a pull-to-refresh ListView and keeps paging state for it. onFinishInflate
 * inflates widget_paging_view into this frame, places a supplied or inflated list wrapper inside
 * the RefreshView, and wires listener objects that share this view's package-private fields.
 * FirstPageCallback, RefreshDataCallback and LoadMoreCallback write items, state, paging and
 * loading. ScrollForwarder reads those fields to decide when to ask the PagingDataSource for the
 * next page. Callers set a data source and then call reload, which does nothing until
 * onFinishInflate has created the switcher.
 */
package com.melnevik.gpoint.ui.widget.pagingListVIew;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.Styleable;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.ListLoadFooter;
import com.melnevik.gpoint.ui.widget.RefreshCallback;
import com.melnevik.gpoint.ui.widget.RefreshChecker;
import com.melnevik.gpoint.ui.widget.RefreshView;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public class PagingNewListView<T> extends FrameLayout
{

    /* 列表模式 */
    private static final int LIST_MODE_NORMAL = 0;
    /**
     * Picks the swipe-menu list layout, but only when no child view was declared inside this
     * frame.
     */
    private static final int LIST_MODE_SWIPE_MENU = 1;

    /**
     * Read from attribute index 0 and passed to refreshView.setBottomOffset.
     */
    private int headerOffset;
    /**
     * Read from attribute index 1 and passed to refreshView.setHeaderTopPadding.
     */
    private int footerOffset;
    /* 默认列表模式 */
    private int listMode = LIST_MODE_NORMAL;

    /* 各种状态的切换器 */
    ViewMulSwitcher switcher;
    /* 下拉刷新视图 */
    RefreshView refreshView;
    /* PagingView内的ListView */
    private ListView listView;
    /* 列表的尾部Footer的视图 */
    ListLoadFooter loadFooter;

    /* 是否正在获取下一分页 */
    boolean loading;
    /* PagingView的当前状态（分页状态，非视图状态） */
    int state;
    /* 分页信息 */
    Paging paging;

    /* 视图容器的展示实体集合 */
    List<T> items;
    /* ListView的适配器 */
    BaseAdapter adapter;
    /* ListView的默认Item点击事件监听器 */
    ItemClickListener itemClickListener;
    /* ListView的滚动监听器（这里的监听器是外部逻辑的监听器）*/
    AbsListView.OnScrollListener scrollListener;
    /* 下拉刷新监听器（这里的监听器是外部逻辑的监听器） */
    RefreshCallback refreshListener;
    /* 数据源（PagingDataSource是接口的对象） */
    PagingDataSource dataSource;
    /* 监听器（这里的监听器是外部逻辑的监听器） */
    OnClickListener clickListener;

    /**
     * readAttributes returns at once for null attrs, so a view built in code keeps both offsets at
     * 0 and uses the normal list mode.
     */
    public PagingNewListView(Context context)
    {
        super(context);
        readAttributes(context, null, 0);
        // Made in code (not inflated), so onFinishInflate never comes: build the list here.
        onFinishInflate();
    }

    /**
     * Constructors that receive attributes only read them; the framework calls onFinishInflate
     * later, after any declared children have been added.
     */
    public PagingNewListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public PagingNewListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    /**
     * <pre>
     * 初始化控件
     * </pre>
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // In the layout editor no views are built, so every field set below stays null.
        if(isInEditMode())
        {
            return;
        }
        View listWrapView;
        // A declared first child becomes the list wrapper. It is detached first so the frame is
        // empty before the framework layout is inflated into it. Without a declared child, a
        // wrapper is inflated according to listMode.
        if(getChildCount() > 0)
        {
            listWrapView = getChildAt(0);
            removeAllViews();
        } else
        {
            if(listMode == LIST_MODE_SWIPE_MENU)
            {
                listWrapView = View.inflate(getContext(),
                        R.layout.widget_paging_swipe_menu_listview,
                        null);
            } else
            {
                listWrapView = View.inflate(getContext(),
                        R.layout.widget_paging_view_list,
                        null);
            }
        }
        View.inflate(getContext(),
                R.layout.widget_paging_view,
                this);

        switcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);

        refreshView = (RefreshView) findViewById(R.id.ptrFrameLayout);
        // The wrapper is added to the RefreshView and then bound as the content view it pulls.
        refreshView.addView(listWrapView, 0);
        refreshView.bindContentView(listWrapView);

        // Searched for after the wrapper has been attached, so a listView id inside a
        // caller-supplied wrapper is found. If none is found, setup stops here with a toast, and
        // the footer and every listener stay unset.
        listView = (ListView) findViewById(R.id.listView);
        if(listView == null)
        {
            UiHelper.showToast("没有找到id为listView的控件");
            return;
        }
        /* Loading Footer */
        loadFooter = new ListLoadFooter(getContext(), null);
        // Besides showing status text, the footer is what ScrollForwarder checks through isLoading
        // before it requests another page.
        listView.addFooterView(loadFooter);
        refreshView.setBottomOffset(headerOffset);
        refreshView.setHeaderTopPadding(footerOffset);
        // RefreshTrigger runs the built-in first-page reload unless a refreshListener has been
        // set.
        refreshView.setRefreshListener(new RefreshTrigger(this));

        switcher.setRetryListener(new RetryClickListener(this));
        /* 转发列表项的点击事件到外层监听器 */
        listView.setOnItemClickListener(new ItemClickForwarder(this));
        /* 转发滚动事件监听器 */
        listView.setOnScrollListener(new ScrollForwarder(this));
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle)
    {
        if(isInEditMode())
        {
            return;
        }
        if(attrs == null)
        {
            return;
        }
        // Values are read by index from attrSet10: 0 and 1 are dimensions in pixels that default
        // to 0, and 2 is the list mode, which defaults to normal.
        TypedArray a = context.obtainStyledAttributes(attrs,
                Styleable.attrSet10,
                defStyle,
                0);

        headerOffset = a.getDimensionPixelSize(0, 0);
        footerOffset = a.getDimensionPixelSize(1, 0);
        listMode = a.getInt(2, 0);
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    /**
     * Needs refreshView, so it can only be called after onFinishInflate.
     */
    public final void setPtrHandler(RefreshChecker checker)
    {
        refreshView.setStateListener(checker);
    }

    /**
     * <pre>
     * 设置下拉监听器
     * </pre>
     *
     * @param listener 下拉刷新监听器
     */
    public final void setOnRefreshListener(RefreshCallback listener)
    {
        this.refreshListener = listener;
    }

    /**
     * <pre>
     * 设置空视图（一般不需要调用，会有默认的空视图）
     * </pre>
     *
     * @param view 空视图View对象
     */
    public final void setEmptyView(View view)
    {
        // Like the other switcher methods below, this needs onFinishInflate to have run first.
        switcher.setEmptyView(view);
    }

    /**
     * <pre>
     * 设置视图状态为空
     * </pre>
     */
    public final void showEmpty()
    {
        switcher.showEmpty();
    }

    /**
     * <pre>
     * 设置视图状态为加载中
     * </pre>
     */
    public final void showLoading()
    {
        switcher.showLoading();
    }

    /**
     * <pre>
     * 设置视图状态为成功
     * </pre>
     */
    public final void showContent()
    {
        switcher.showContent();
    }

    /**
     * <pre>
     * 设置视图状态为错误
     * </pre>
     */
    public final void showError()
    {
        switcher.showError();
    }

    /**
     * <pre>
     * 获取内置的ListView
     * </pre>
     *
     * @return ListView
     */
    public final ListView getListView()
    {
        return listView;
    }

    /**
     * <pre>
     * 设置Item点击监听器（这里的监听器是外部逻辑的监听器）
     * </pre>
     *
     * @param listener Item点击监听器
     */
    public final void setOnItemClickListener(ItemClickListener listener)
    {
        this.itemClickListener = listener;
    }

    /**
     * <pre>
     * 设置数据源对象
     * </pre>
     *
     * @param ds 数据源
     */
    public final void setDataSource(PagingDataSource ds)
    {
        this.dataSource = ds;
    }

    /**
     * <pre>
     * 触发加载Paging的第一页
     * </pre>
     */
    public final void reload()
    {
        // A fresh Paging restarts the page counter, and the result goes to FirstPageCallback.
        // Without a data source, the loading view stays on screen.
        if(switcher == null)
        {
            return;
        }
        switcher.showLoading();
        paging = new Paging();
        if(dataSource != null)
        {
            dataSource.loadPage(paging, new FirstPageCallback(this));
        }
    }

    /**
     * 第一页无数据时复位：清空分页状态并显示空视图
     */
    public final void reset()
    {
        // Only items, state and the switcher change. Paging, the footer and the current adapter
        // are left as they are.
        items = null;
        state = 0;
        switcher.showEmpty();
    }

    /**
     * <pre>
     * 把数据源对象的集合更新到ListView并刷新
     * </pre>
     *
     * @param items 数据源对象的集合
     */
    void updateAdapter(List<T> items)
    {
        // Without a data source the ListView keeps its current adapter.
        if(dataSource != null)
        {
            adapter = dataSource.createAdapter(items);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 结束刷新状态，视图恢复初始状态
     */
    public final void finishRefresh()
    {
        // Needed when a refreshListener handles refreshing, because RefreshTrigger then starts no
        // load and never completes the refresh itself.
        refreshView.refreshComplete();
    }
}
