/*
 * Extends the component callbacks with a footer trigger that receives whether loading is active.
 */
package refresh;

public interface RefreshFooter extends RefreshComponent {
    boolean onFooterTrigger(boolean isLoading);
}
