package callbacks;

/**
 * Hears which page a paging list's layout manager has settled on (PagerLayoutManager.listener).
 */
public interface ContentRowAdapter {
    /** The page at position is now shown; isBottom tells that it is the last one. */
    void onPageChanged(int position, boolean isBottom);
}
