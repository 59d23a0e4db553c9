/*
 * Shows one streak cell per TravelsSummary in a RecyclerView, each with a score and a day or hour
 * label. onCreateViewHolder inflates the cell, and ViewHolder binds its views by id.
 * onBindViewHolder then fills those views from the summary at the given position. The list given
 * to the constructor is stored, not copied, and getItemCount reads its current size.
 */
package alvirix.telematics.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.R;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.widget.CircularTripScore;

public class StreakAdapter extends RecyclerView.Adapter<StreakAdapter.ViewHolder> {

    private List<TravelsSummary> summaries;

    /**
     * Used in onBindViewHolder for the colour and day-name lookups.
     */
    public Context context;


    public StreakAdapter(List<TravelsSummary> data, Context context) {
        this.summaries = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_trips_streak, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TravelsSummary summary = summaries.get(position);

        // A missing score is drawn like a low one: the ring at 0 with muted date text.
        if(summary.getScore() != null){

            final int score = summary.getScore();

            // Scores of 80 or more appear as plain number text in place of the ring, so 85 shows
            // "85" and hides pScore, while 79 sets the ring to 79. Each branch sets all three
            // views, so a reused holder keeps nothing from its previous item.
            if(score >= 80){
                holder.tGoodScore.setText(String.valueOf(score));
                holder.tGoodScore.setVisibility(View.VISIBLE);
                holder.pScore.setVisibility(View.GONE);
                holder.tDate.setTextColor(context.getResources().getColor(R.color.text_color_title));
            }else{
                holder.tGoodScore.setVisibility(View.INVISIBLE);
                holder.pScore.setVisibility(View.VISIBLE);
                holder.pScore.setProgress(score);
                holder.tDate.setTextColor(context.getResources().getColor(R.color.text_color_mute));
            }


        }else{
            holder.tGoodScore.setVisibility(View.INVISIBLE);
            holder.pScore.setVisibility(View.VISIBLE);
            holder.pScore.setProgress(0);
            holder.tDate.setTextColor(context.getResources().getColor(R.color.text_color_mute));

        }

        if(summary.getDate() != null){
            // Compares today's UTC date with the summary's date, both as yyyy-MM-dd strings.
            // Today's entry is labelled with its start hour, and any other day with its short
            // weekday name.
            if(DateFormatter.format(DateFormatter.nowUTC(), "yyyy-MM-dd").equals(DateFormatter.format(DateFormatter.parse(summary.getDate(), "yyyy-MM-dd"), "yyyy-MM-dd"))){

                // This path reads the start point, so a summary dated today needs one. The pattern
                // haa turns a start at 14:30:00 into "2PM".
                final String time = DateFormatter.format(DateFormatter.parse(summary.getStart().getTrackedAt(), "yyyy-MM-dd HH:mm:ss"), "haa");

                holder.tDate.setText(time);

            }else{
                final String day = DateFormatter.format(DateFormatter.parse(summary.getDate(), "yyyy-MM-dd"), "E");
                holder.tDate.setText(day);
            }

        }else{

            //set default day label based on position
            switch (position){
                // Positions 0 to 6 map to Monday through Sunday. Other positions fall through
                // every case, and the label is not written.
                case 0:
                    holder.tDate.setText(context.getString(R.string.day_mon));
                    break;
                case 1:
                    holder.tDate.setText(context.getString(R.string.day_tue));
                    break;
                case 2:
                    holder.tDate.setText(context.getString(R.string.day_wed));
                    break;
                case 3:
                    holder.tDate.setText(context.getString(R.string.day_thu));
                    break;
                case 4:
                    holder.tDate.setText(context.getString(R.string.day_fri));
                    break;
                case 5:
                    holder.tDate.setText(context.getString(R.string.day_sat));
                    break;
                case 6:
                    holder.tDate.setText(context.getString(R.string.day_sun));
                    break;
            }

        }

    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    /**
     * Holds the inflated item view and the three child views that ButterKnife.bind fills.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        View view;

        @BindView(R.id.tGoodScore)
        TextView tGoodScore;
        @BindView(R.id.tDate)
        TextView tDate;
        @BindView(R.id.pScore)
        CircularTripScore pScore;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Binding in the constructor means the fields are set before onBindViewHolder first
            // uses them.
            ButterKnife.bind(this, view);
        }
    }
}
