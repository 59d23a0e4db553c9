/*
 * Lists states inside CountryCodeActivity and returns the one tapped. A click puts the state name
 * into a result intent under EditProfileActivity.STATE, sets RESULT_OK and finishes the activity.
 * searchFilter rebuilds the shown list in place from a full list and a query, then refreshes all
 * rows.
 */
package alvirix.telematics.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import alvirix.telematics.Drivemark.Activities.Profile.CountryCodeActivity;
import alvirix.telematics.Drivemark.Activities.Profile.EditProfileActivity;
import alvirix.telematics.Drivemark.Model.State;
import alvirix.telematics.R;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.ViewHolder> {

    public List<State> stateList;
    public CountryCodeActivity activity;

    public StateAdapter(List<State> stateList, CountryCodeActivity activity) {
        this.stateList = stateList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_country_code, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final State state = stateList.get(position);

        holder.tState.setText(state.getState());

        // The state captured at bind time is the one returned, so a rebind after filtering sends
        // the state now shown in that row.
        holder.view.setOnClickListener(view -> {
            Intent data = new Intent();
            data.putExtra(EditProfileActivity.STATE, state.getState());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return stateList.size();
    }

    /**
     * stateList is cleared before copying, so states must be a different list object. An empty
     * query copies every state, a null states leaves the list empty, and a null query throws.
     * Matching is a case-insensitive substring test, so "or" matches "Oregon" and "Florida";
     * states with a null name are skipped.
     */
    public void searchFilter(String query, List<State> states) {
        stateList.clear();

        if (query.isEmpty()) {
            if (states != null)
                stateList.addAll(states);
        } else if (states != null) {
            query = query.toLowerCase();

            for (State item : states) {
                if (item.getState() != null) {
                    if (item.getState().toLowerCase().contains(query)) {
                        stateList.add(item);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        /**
         * The id is tCountry because the row layout is shared with the country list.
         */
        @BindView(R.id.tCountry)
        TextView tState;

        ViewHolder(View v) {
            super(v);

            view = v;
            ButterKnife.bind(this, view);
        }
    }
}
