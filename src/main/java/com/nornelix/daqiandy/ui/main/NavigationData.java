/*
 * Immutable record pairing a fragment with its navigation animation and an int title. equals and
 * hashCode both use all three fields. Two instances match only when their fragments are equal,
 * their animations are the same object and their titles are equal. toString lists the three fields
 * in order.
 */
package com.nornelix.daqiandy.ui.main;

import com.nornelix.base.base.BaseMvvmFragment;

public final class NavigationData {
    public final BaseMvvmFragment fragment;
    public final NavigationAnimation anim;
    public final int title;

    public NavigationData(BaseMvvmFragment fragment, NavigationAnimation anim, int title) {
        this.fragment = fragment;
        this.anim = anim;
        this.title = title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavigationData) {
                NavigationData other = (NavigationData) o;
                // fragment must be non-null here and in hashCode, or a NullPointerException
                // follows. anim is compared by identity, not by equals.
                if (fragment.equals(other.fragment) && anim == other.anim && title == other.title) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int fragmentHash = fragment.hashCode() * 31;
        int animHash = (anim.hashCode() + fragmentHash) * 31;
        // This works out to (fragment.hashCode() * 31 + anim.hashCode()) * 31 + title. For
        // example, hashes 1 and 2 with title 3 give (31 + 2) * 31 + 3 = 1026.
        return Integer.hashCode(title) + animHash;
    }

    @Override
    public final String toString() {
        return t.ToStringTail.finish(new StringBuilder("NavigationData(fragment=").append(fragment).append(", anim=").append(anim)
                .append(", title="), title, ")");
    }
}
