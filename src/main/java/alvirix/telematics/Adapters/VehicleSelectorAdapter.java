/*
 * Lists Insurance entries (insurers, car makers or car models, depending on type) in a
 * sticky-header list, split into a pinned section followed by an unpinned one. The tapped entry is
 * returned to the calling activity. setItems rebuilds the sections and must be called before
 * headers are bound, since they read type. search filters a given list by name and feeds the
 * result back through setItems. A tap puts the entry's name and id into the result intent under
 * "selected" and "selected_id" and finishes VehicleSelectorActivity.
 */
package alvirix.telematics.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import alvirix.telematics.Drivemark.Activities.Profile.VehicleSelectorActivity;
import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.R;

import org.zakariya.stickyheaders.SectioningAdapter;

public class VehicleSelectorAdapter extends SectioningAdapter {

    /**
     * Holds zero, one or two sections, with pinned entries first and the rest after them. Empty
     * sections are never added.
     */
    private ArrayList<Section> sections = new ArrayList<>();
    private List<Insurance> items;
    private VehicleSelectorActivity activity;
    /**
     * type picks the header wording ("insurance", "carMake" or "carModel"). selected is the name
     * that gets the check mark, and makerName is the header shown for car models.
     */
    private String type;
    private String selected;
    private String makerName;

    public VehicleSelectorAdapter(VehicleSelectorActivity activity){
        this.activity = activity;
    }

    public List<Insurance> getItems() {
        return items;
    }

    public void setItems(List<Insurance> items, String type, String selected, String makerName) {
        this.type = type;
        this.items = items;
        this.selected = selected;
        this.makerName = makerName;

        // Rebuilding from scratch keeps earlier sections from repeating when setItems runs again,
        // for example from search.
        sections.clear();

        // Create Sections
        Section highlighted = new Section();
        Section sectionTwo = new Section();

        for (Insurance item : items) {
            // Each entry keeps its list order within its section. Once a section has any item, the
            // pinned flag copied onto it is true for the highlighted section and false for the
            // other.
            if (item.isPinned()) {
                highlighted.items.add(item);
                highlighted.pinned = item.isPinned();
            } else {
                sectionTwo.items.add(item);
                sectionTwo.pinned = item.isPinned();
            }
        }

        // Example: entries A (pinned), B and C (pinned) give sections [A, C] and [B]. With no
        // pinned entries, only one section exists, at index 0.
        if (highlighted.getItems().size() != 0) {
            sections.add(highlighted);
        }

        if (sectionTwo.getItems().size() != 0) {
            sections.add(sectionTwo);
        }

        notifyAllSectionsDataSetChanged();
    }

    /**
     * Getting number of section for object
     */
    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    /**
     * Getting number of items for section
     */
    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // items is null only before the first setItems call, and then zero is returned.
        if(items != null) {
            Section section = sections.get(sectionIndex);
            return section.items.size();
        }
        return 0;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /**
     * Create ViewHolders
     */
    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.adapter_vehicle_selector, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
        return itemViewHolder;
    }
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.adapter_vehicle_selector_header, parent, false);
        HeaderViewHolder header = new HeaderViewHolder(itemView);
        return header;
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        final VehicleSelectorAdapter.Section section = sections.get(sectionIndex);
        final VehicleSelectorAdapter.ItemViewHolder holder = (VehicleSelectorAdapter.ItemViewHolder) viewHolder;
        final Insurance item = section.items.get(itemIndex);

        holder.tTitle.setText(item.getName());
        // The check mark is matched by name against selected, so entries that share a name all
        // show it.
        if (item.getName().equals(selected)) {
            holder.iSelect.setVisibility(View.VISIBLE);
        } else {
            holder.iSelect.setVisibility(View.GONE);
        }
        // The entry is read from the section at tap time. Finishing with RESULT_OK hands the name
        // and id back to the screen that started the activity for a result.
        holder.itemView.setOnClickListener(view -> {
            holder.iSelect.setVisibility(View.VISIBLE);

            Intent intent = new Intent();
            intent.putExtra("selected", section.items.get(itemIndex).getName());
            intent.putExtra("selected_id", section.items.get(itemIndex).getId());

            VehicleSelectorAdapter.this.activity.setResult(Activity.RESULT_OK, intent);
            VehicleSelectorAdapter.this.activity.finish();
        });
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        final VehicleSelectorAdapter.Section section = sections.get(sectionIndex);
        final VehicleSelectorAdapter.HeaderViewHolder holder = (VehicleSelectorAdapter.HeaderViewHolder) viewHolder;
        // Pinned section headers read "recommended" for insurers and "popular" for car makers, and
        // the unpinned section reads "others". For car models the maker's name replaces any of
        // these, so both sections then share the same header.
        if (section.pinned) {
            if (type.equals("insurance")) {
                holder.tHeader.setText(this.activity.getString(R.string.header_recommended));
            } else if (type.equals("carMake")) {
                holder.tHeader.setText(this.activity.getString(R.string.header_popular));
            }
        } else {
            holder.tHeader.setText(this.activity.getString(R.string.header_others));
        }

        if (type.equals("carModel")) {
            holder.tHeader.setText(this.makerName);
        }
    }

    /**
     * Matching is a case-insensitive substring test on the name: "ab" finds both "Fab One" and
     * "ABC", and entries without a name are skipped. Empty text restores the full data list,
     * keeping the current type, selection and maker name.
     */
    public void search(String text, ArrayList<Insurance> data) {
        sections.clear();

        ArrayList<Insurance> searchData = new ArrayList<Insurance>();
        if(text.isEmpty()){
            if(data != null) {
                setItems(data, this.type, this.selected, this.makerName);
            }
        } else {
            text = text.toLowerCase();
            for(Insurance item: data){
                if(item.getName() != null) {
                    //match item name
                    if (item.getName().toLowerCase().contains(text)) {
                        searchData.add(item);
                    }
                }
            }
            setItems(searchData, this.type, this.selected, this.makerName);
        }

        notifyAllSectionsDataSetChanged();
    }

    public class Section {
        boolean pinned;
        ArrayList<Insurance> items = new ArrayList<>();

        public ArrayList<Insurance> getItems() {
            return items;
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        TextView tTitle;
        ImageView iSelect;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tTitle = (TextView) itemView.findViewById(R.id.tTitle);
            iSelect = (ImageView) itemView.findViewById(R.id.iSelect);
        }
    }

    private class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        TextView tHeader;
        LinearLayout lHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tHeader = (TextView) itemView.findViewById(R.id.tHeader);
            lHeader = (LinearLayout) itemView.findViewById(R.id.lHeader);
        }
    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is a plain full-width view of wrap-content height with no content of
        // its own.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SectioningAdapter.GhostHeaderViewHolder ghostHeaderViewHolder = new SectioningAdapter.GhostHeaderViewHolder(v);
        return ghostHeaderViewHolder;
    }
}
