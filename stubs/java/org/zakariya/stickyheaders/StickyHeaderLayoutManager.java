/*
 * Stand-in for org.zakariya.stickyheaders.StickyHeaderLayoutManager (not served by any registry):
 * lays the rows out in one vertical list, headers in the flow; the pinning of the current section's
 * header while scrolling is left out.
 */
package org.zakariya.stickyheaders;

import android.support.v7.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {
    public StickyHeaderLayoutManager() {
        super(null); // LinearLayoutManager does not use the context
    }
}
