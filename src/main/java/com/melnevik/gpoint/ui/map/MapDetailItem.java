/*
 * Holds a key and a display label for an entry tied to a MapDetailActivity; two entries are equal
 * when their keys are equal.
 */
package com.melnevik.gpoint.ui.map;

final class MapDetailItem
{

    final MapDetailActivity activity;
    public String key;
    public String label;

    private MapDetailItem(MapDetailActivity mapdetailactivity)
    {
        activity = mapdetailactivity;
    }

    /**
     * The byte argument is never read; it only forwards to the private constructor.
     */
    MapDetailItem(MapDetailActivity mapdetailactivity, byte ignored)
    {
        this(mapdetailactivity);
    }

    @Override
    public final boolean equals(Object obj)
    {
        // Labels are not compared, so entries with the same key and different labels are equal.
        return (obj instanceof MapDetailItem) && ((MapDetailItem)obj).key.equals(key);
    }
}
