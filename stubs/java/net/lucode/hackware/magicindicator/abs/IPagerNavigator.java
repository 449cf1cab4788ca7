// Stand-in for MagicIndicator (not served by any registry reachable here): only the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: gets the pager's events forwarded. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
