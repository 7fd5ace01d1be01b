// Stand-in replacement for the DragTopLayout library (github.chenupt.dragtoplayout), written from this app's callers.
package github.chenupt.dragtoplayout;

/** Where the content view of a DragTopLayout stands. */
public enum e_2 {
    EXPANDED, COLLAPSED, SLIDING
}
