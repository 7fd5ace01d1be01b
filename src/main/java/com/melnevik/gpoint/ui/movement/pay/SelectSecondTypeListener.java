/*
 * Selects member type 2 on click and redraws the type icons through updateTypeDrawables. A
 * repeated click on type 2 skips the redraw.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class SelectSecondTypeListener
    implements android.view.View.OnClickListener
{

    SelectSecondTypeListener(InsuranceMenberEditActivity insurancemenbereditactivity)
    {
        activity = insurancemenbereditactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.memberType != 2)
        {
            activity.memberType = 2;
            activity.updateTypeDrawables();
        }
    }

    private InsuranceMenberEditActivity activity;
}
