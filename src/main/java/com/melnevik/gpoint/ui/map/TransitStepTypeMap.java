/*
 * Maps transit step type constants to case numbers by ordinal: BUSLINE is 1, SUBWAY 2 and WAKLING
 * 3, and any other constant stays 0.
 */
package com.melnevik.gpoint.ui.map;

import com.baidu.mapapi.search.route.TransitRouteLine;

final class TransitStepTypeMap
{

    static final int $SwitchMap$com$baidu$mapapi$search$route$TransitRouteLine$TransitStep$TransitRouteStepType[];

    static 
    {
        $SwitchMap$com$baidu$mapapi$search$route$TransitRouteLine$TransitStep$TransitRouteStepType = new int[TransitRouteLine.TransitStep.TransitRouteStepType.values().length];
        // Separate try blocks let a constant missing from the linked SDK leave only its slot at 0,
        // without stopping class initialization.
        try
        {
            $SwitchMap$com$baidu$mapapi$search$route$TransitRouteLine$TransitStep$TransitRouteStepType[TransitRouteLine.TransitStep.TransitRouteStepType.BUSLINE.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$baidu$mapapi$search$route$TransitRouteLine$TransitStep$TransitRouteStepType[TransitRouteLine.TransitStep.TransitRouteStepType.SUBWAY.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror1) { }
        try
        {
            $SwitchMap$com$baidu$mapapi$search$route$TransitRouteLine$TransitStep$TransitRouteStepType[TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING.ordinal()] = 3;
        }
        catch(NoSuchFieldError nosuchfielderror2) { }
    }
}
