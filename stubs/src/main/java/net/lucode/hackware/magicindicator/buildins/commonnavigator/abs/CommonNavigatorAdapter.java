// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
// (MagicIndicator, not served here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies the navigator's titles. */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title view for one tab; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The line under the selected tab, or null for none (the app's adapters return null). */
    public abstract IPagerIndicator getIndicator(Context context);
}
