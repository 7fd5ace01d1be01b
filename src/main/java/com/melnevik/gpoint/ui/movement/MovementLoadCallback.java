/*
 * Handles the first load of movements for MyPublishFragment. The result goes to the fragment,
 * through its switcher and showList. It also goes to the app-wide MainUIDatas from AppState, which
 * stores the list and a status code that MovementRefreshCallback later updates.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;

import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.MainUIDatas;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.model.entity.MovementWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

final class MovementLoadCallback extends ResponseCallback<MovementWrapper> {
    final MyPublishFragment parent;

    MovementLoadCallback(MyPublishFragment parent) {
        this.parent = parent;
    }

    @Override
    final public void onSuccess(MovementWrapper resp) {
        if (resp == null || resp.getResult() == null || resp.getResult().getData() == null
                || resp.getResult().getData().size() <= 0) {
            //无数据
            parent.switcher.showEmpty();
        } else {
            List<Movement> movements = resp.getResult().getData();
            parent.switcher.showContent();
            MainUIDatas uiData = AppState.getInstance().getMainUiData();
            uiData.setMovementDatas(movements);
            // Twenty items count as a full page. For example, 15 items set status 1, while 20 set
            // status 4, leaving room for another page.
            if (movements.size() < 20) {
                //无更多数据
                uiData.setMovementStatus(1);
            } else {
                //有更多数据
                uiData.setMovementStatus(4);
            }
            parent.showList(movements, uiData.getMovementStatus());
        }
    }

    @Override
    final public void onError(String msg) {
        parent.switcher.showError();
        Activity activity = parent.activity;
        UiHelper.showToast(msg);
        // On error the shared list is cleared and status 3 is stored, so the shared state matches
        // the list the fragment is given.
        AppState.getInstance().getMainUiData().setMovementDatas(null);
        AppState.getInstance().getMainUiData().setMovementStatus(3);
        parent.showList(null, 3);
    }
}
