package com.melnevik.gpoint.ui.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper.ResultEntity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of category tabs over the home pager. The selected tab shows its title selected and its
 * underline, and the row scrolls along with the pager.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	final ArrayList<TabViewHolder> tabItems = new ArrayList<>();
	PageSelectionListener tabListener;
	private final LinearLayout tabsLayout;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// A HorizontalScrollView holds one child, so every tab goes into this single row.
		tabsLayout = new LinearLayout(context);
		addView(tabsLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Replaces the tabs with one per category.
	 */
	public void setCategories(List<CategoryEntity> categories) {
		// Tabs and holders are cleared together so tabItems index i stays the tab for pager page
		// i.
		tabsLayout.removeAllViews();
		tabItems.clear();
		for (CategoryEntity category : categories) {
			TabViewHolder tab = new TabViewHolder(this);
			tab.tabRoot = View.inflate(getContext(), R.layout.item_home_tab, null);
			tab.titleText = (TextView) tab.tabRoot.findViewById(R.id.txt_title);
			tab.iconImage = (ImageView) tab.tabRoot.findViewById(R.id.iv_icon);
			tab.badgeImage = (ImageView) tab.tabRoot.findViewById(R.id.iv_badge);
			tab.tabView = (ImageView) tab.tabRoot.findViewById(R.id.iv_indicator);
			tab.titleText.setText(category.getCateName());
			tabsLayout.addView(tab.tabRoot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			tabItems.add(tab);
		}
	}

	/**
	 * Tab taps move the pager, and the pager's moves are shown on the tabs; the first tab is
	 * selected once it has been laid out.
	 */
	public void bindViewPager(ViewPager viewPager) {
		// Only tabs present now get click listeners, so setCategories must run before this.
		for (int i = 0; i < tabItems.size(); i++) {
			tabItems.get(i).tabRoot.setOnClickListener(new TabClickListener(this, viewPager, i));
		}
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		// With no categories nothing waits for layout and no tab is selected.
		if (!tabItems.isEmpty()) {
			tabItems.get(0).tabRoot.getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
		}
	}

	public void setOnTabSelectListener(PageSelectionListener listener) {
		tabListener = listener;
	}

	/**
	 * Scrolls the row so the tab under the pager's position stays a third in from the left.
	 */
	static void handlePageScrolled(PagerSlidingTabStrip strip, int position, float positionOffset) {
		if (position < 0 || position >= strip.tabItems.size()) {
			return;
		}
		View tab = strip.tabItems.get(position).tabRoot;
		// Example: tab left 300, width 120 and offset 0.5 give x 360, so a 900 wide strip scrolls
		// to 60. HorizontalScrollView clamps values outside its range.
		int x = tab.getLeft() + (int) (positionOffset * tab.getWidth());
		strip.scrollTo(x - strip.getWidth() / 3, 0);
	}

	static void handlePageSelected(PagerSlidingTabStrip strip, int position) {
		for (int i = 0; i < strip.tabItems.size(); i++) {
			TabViewHolder tab = strip.tabItems.get(i);
			tab.titleText.setSelected(i == position);
			// INVISIBLE keeps the underline's space, so tab sizes don't shift on selection. An
			// out-of-range position selects no tab.
			tab.tabView.setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
