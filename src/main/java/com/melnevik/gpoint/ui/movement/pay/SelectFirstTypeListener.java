/*
 * Selects member type 1 on click and refreshes the type drawables. Clicking when type 1 is already
 * chosen does nothing, so this listener never deselects.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class SelectFirstTypeListener
    implements android.view.View.OnClickListener
{

    SelectFirstTypeListener(InsuranceMenberEditActivity insurancemenbereditactivity)
    {
        activity = insurancemenbereditactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.memberType != 1)
        {
            activity.memberType = 1;
            activity.updateTypeDrawables();
        }
    }

    private InsuranceMenberEditActivity activity;
}
