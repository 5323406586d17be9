// Stands in for the Skeleton library (com.ethanhua:skeleton), not served: a placeholder layout
// shown in place of a view while its content loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
