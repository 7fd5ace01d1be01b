/*
 * Handles the reply for a further page of movements in MyPublishFragment. It recomputes the shared
 * status in MainUIDatas and appends the items through appendList.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.MainUIDatas;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.model.entity.MovementWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

final class MovementRefreshCallback extends ResponseCallback<MovementWrapper> {
    final MyPublishFragment parent;

    MovementRefreshCallback(MyPublishFragment parent) {
        this.parent = parent;
    }

    @Override
    final public void onSuccess(MovementWrapper resp) {
        // The loading indicator is hidden first, so it disappears on every success path, including
        // the one that appends nothing.
        parent.hideLoading();
        // A response without result or data is treated as an empty page, which ends paging.
        List<Movement> movements = resp.getResult() != null ? resp.getResult().getData() : null;
        if (movements == null) {
            movements = new ArrayList<Movement>();
        }
        MainUIDatas uiData = AppState.getInstance().getMainUiData();
        // Pages are appended only while a list is stored in the shared state. If
        // MovementLoadCallback cleared that list on error, the reply is dropped.
        if (uiData.getMovementDatas() != null) {
            if (movements.size() < 20) {
                //无更多数据
                uiData.setMovementStatus(1);
            } else {
                uiData.setMovementStatus(4);
            }
            parent.appendList(movements, uiData.getMovementStatus());
        }
    }

    @Override
    final public void onError(String msg) {
        parent.hideLoading();
        parent.showError(msg);
    }
}
