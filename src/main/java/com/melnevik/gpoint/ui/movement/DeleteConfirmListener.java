/*
 * Confirm-button handler for the un-favorite dialog built by SwipeDeleteMenuListener: it closes
 * the dialog, then asks the fragment to remove the movement captured when the dialog was made.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;

final class DeleteConfirmListener implements View.OnClickListener
{
    final MyFavFragment fragment;
    final ConfirmDialog dialog;
    final Movement movement;
    
    DeleteConfirmListener(final MyFavFragment fragment, final ConfirmDialog dialog, final Movement movement) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.movement = movement;
    }
    
    @Override
    public final void onClick(final View view) {
        // The confirm dialog is closed before delete shows its own loading dialog.
        this.dialog.dismiss();
        this.fragment.delete(this.movement);
    }
}
