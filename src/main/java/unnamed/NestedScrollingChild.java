package unnamed;

/**
 * Declares only these two nested-scroll calls; an implementer must provide both.
 */
public interface NestedScrollingChild {
    /**
     * Return whether nested scrolling is enabled for this view.
     *
     * @return true if nested scrolling is enabled
     */
    public boolean isNestedScrollingEnabled();

    /**
     * Notify a cooperative ancestor of the end of a nested scroll.
     */
    public void stopNestedScroll();
}
