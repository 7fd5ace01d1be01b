/*
 * Base activity that switches pages by hiding and showing fragments inside R.id.layout_fragment
 * rather than replacing them. Each added fragment is tagged with its list index as a string, and
 * currentIndex records the page last shown, starting at -1 for none. Subclasses must fill
 * fragments before calling showFragment. Resume and pause are also forwarded to MobclickAgent.
 */
package com.melnevik.gpoint.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.melnevik.gpoint.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BaseFragmentActivity extends FragmentActivity {

    protected ArrayList<Fragment> fragments;
    protected int currentIndex = -1;

    /**
     * 显示指定页面,采用隐藏/显示方法
     *
     * @param index 从0开始
     */
    public final void showFragment(int index) {
        // Throws if fragments was never set or if index is outside the list.
        Fragment showFragment = fragments.get(index);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.disallowAddToBackStack();
        // The lookup by tag comes first, so an instance the manager already holds is reused; the
        // list entry is added under the tag only when none is found.
        Fragment fragment = findFragmentByTag(String.valueOf(index));
        if (fragment == null) {
            fragmentTransaction.add(R.id.layout_fragment, showFragment, String.valueOf(index));
            fragment = showFragment;
        }

        //隐藏当前Fragment
        if (currentIndex >= 0) {
            // Both the managed instance tagged with currentIndex and the list's own entry are
            // hidden, because after a tag lookup these can be different objects.
            Fragment hideFragment = findFragmentByTag("" + currentIndex);
            if (hideFragment != null) {
                fragmentTransaction.hide(hideFragment);
            }
        }

        //隐藏默认指定的Fragment
        if (currentIndex >= 0) {
            fragmentTransaction.hide(fragments.get(currentIndex));
        }

        //显示需要显示的fragment
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
        // This is set only after the commit is queued, so the next call hides this page.
        currentIndex = index;
    }

    private Fragment findFragmentByTag(String fragmentTag) {
        // getFragments can return null before anything has been added, and that case is treated as
        // not found.
        if (getSupportFragmentManager().getFragments() == null) return null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragmentTag.equals(fragment.getTag())) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Hides every fragment the manager holds in one transaction. currentIndex is left as it was,
     * so a later showFragment still hides the previous page.
     */
    public final void hideAllFragments() {
        if (getSupportFragmentManager().getFragments() != null
                && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
