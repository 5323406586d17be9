// Stands in for MagicIndicator (com.github.hackware1993:MagicIndicator), not served: a tab strip;
// one tab's view. enterPercent and leavePercent go from 0 to 1 as the tab becomes or stops being
// the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
