// Stands in for MagicIndicator (com.github.hackware1993:MagicIndicator), not served: a tab strip;
// a tab view that tells where its content lies.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
