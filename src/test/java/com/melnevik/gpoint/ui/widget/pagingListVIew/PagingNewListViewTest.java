/*
 * Gives a PagingNewListView a data source that serves 20 rows for page 1 and 5 for every later
 * page, and records each page number it is asked for. After reload, the first page fills the list
 * and the footer keeps loading. Selecting the last row and sending an idle scroll state through
 * ScrollForwarder asks for page 2, which appends 5 rows; because that page is short, the footer
 * switches to the end text. A second idle event must ask for nothing.
 */
package com.melnevik.gpoint.ui.widget.pagingListVIew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcherTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A full first page of 20 rows leaves the footer loading; scrolled to the end, the list asks for
 * the next page and appends it; a short page ends the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingNewListViewTest {

    @Test
    public void loadsNextPageAtTheEndUntilAShortPage() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> asked = new ArrayList<>();
        PagingNewListView<String> view = new PagingNewListView<>(activity);
        view.setDataSource(new PagingDataSource<String>() {
            @Override
            public void loadPage(Paging page, DataCallback callback) {
                asked.add(page.getPage());
                List<String> rows = new ArrayList<>();
                // Page 1 gives row 1.0 to row 1.19, and page 2 gives row 2.0 to row 2.4. Because 5
                // is fewer than 20, page 2 ends the list.
                for (int i = 0; i < (page.getPage() == 1 ? 20 : 5); i++) {
                    rows.add("row " + page.getPage() + "." + i);
                }
                // The callback is called synchronously, before loadPage returns, so no looper run
                // is needed for the new rows.
                callback.onSuccess(rows);
            }

            @Override
            public BaseAdapter createAdapter(List<String> rows) {
                return new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows);
            }
        });
        activity.setContentView(view);
        view.reload();
        // Waits until refreshView is visible and opaque, reusing the switcher test's wait.
        ViewMulSwitcherTest.waitShown(view.refreshView);

        ListView list = view.getListView();
        // The list's adapter counts one more than the 20 data rows, the extra row being the
        // footer.
        assertEquals(20, list.getAdapter().getCount() - 1);
        assertTrue(view.loadFooter.isLoading());

        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A scroll state of 0 is OnScrollListener.SCROLL_STATE_IDLE; with the last row selected,
        // it is taken as reaching the end.
        new ScrollForwarder(view).onScrollStateChanged(list, 0);

        assertEquals(2, asked.size());
        assertEquals(Integer.valueOf(2), asked.get(1));
        // view.adapter counts data rows only: 20 + 5 = 25.
        assertEquals(25, view.adapter.getCount());
        assertFalse(view.loadFooter.isLoading());
        assertEquals(activity.getString(R.string.list_load_end), view.loadFooter.loadText.getText().toString());

        new ScrollForwarder(view).onScrollStateChanged(list, 0);
        assertEquals("no request after the last page", 2, asked.size());
    }
}
