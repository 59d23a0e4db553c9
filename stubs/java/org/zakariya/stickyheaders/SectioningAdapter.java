/*
 * Stand-in for org.zakariya.stickyheaders.SectioningAdapter (not served by any registry): a
 * RecyclerView adapter over sections, each an optional header followed by its items. It maps
 * adapter positions to (section, item) and to header or item view types, and hands creation and
 * binding to the subclass. Headers stay in the flow of the plain StickyHeaderLayoutManager
 * stand-in, so no ghost header or footer is asked for.
 */
package org.zakariya.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /** Adapter position of the first row of each section, then the row count; null until needed. */
    private int[] sectionStarts;

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void notifyAllSectionsDataSetChanged() {
        sectionStarts = null;
        notifyDataSetChanged();
    }

    private int[] sectionStarts() {
        if (sectionStarts == null) {
            int sections = getNumberOfSections();
            int[] starts = new int[sections + 1];
            for (int s = 0; s < sections; s++) {
                starts[s + 1] = starts[s] + (doesSectionHaveHeader(s) ? 1 : 0) + getNumberOfItemsInSection(s);
            }
            sectionStarts = starts;
        }
        return sectionStarts;
    }

    private int sectionOf(int adapterPosition) {
        int[] starts = sectionStarts();
        int section = 0;
        while (starts[section + 1] <= adapterPosition) {
            section++;
        }
        return section;
    }

    @Override
    public int getItemCount() {
        int[] starts = sectionStarts();
        return starts[starts.length - 1];
    }

    @Override
    public int getItemViewType(int position) {
        int section = sectionOf(position);
        return doesSectionHaveHeader(section) && sectionStarts()[section] == position ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int section = sectionOf(position);
        int row = position - sectionStarts()[section];
        if (doesSectionHaveHeader(section)) {
            if (row == 0) {
                onBindHeaderViewHolder((HeaderViewHolder) holder, section, 0);
                return;
            }
            row--;
        }
        onBindItemViewHolder((ItemViewHolder) holder, section, row, 0);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
