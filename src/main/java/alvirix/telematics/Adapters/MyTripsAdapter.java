/*
 * Lists trip summaries, one row each, with a score indicator and a day or time label. Scores of 80
 * or more appear as a plain number; lower or missing scores appear as a circular progress with a
 * muted date colour. The label is the start time for trips dated today in UTC and the weekday
 * otherwise. When the summary has no date, the label is a fixed weekday chosen by position.
 */
package alvirix.telematics.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class MyTripsAdapter extends RecyclerView.Adapter<MyTripsAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount and binding read it directly.
     */
    private List<TravelsSummary> summaries;
    public Context context;

    public MyTripsAdapter(List<TravelsSummary> summaries,Context context) {
        this.summaries = summaries;
        this.context = context;
    }

    @NonNull
    @Override
    public MyTripsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View photoView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_dashboard_my_trips, parent, false);

        return new ViewHolder(photoView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyTripsAdapter.ViewHolder holder, int position) {
        TravelsSummary travelsSummary = summaries.get(position);
        if(travelsSummary.getScore()!=null){
            int score = travelsSummary.getScore();
            // Boundary example: 80 shows the number "80", while 79 shows a progress of 79.
            if(score>=80){
                holder.tGoodScore.setText(String.valueOf(score));
                holder.tGoodScore.setVisibility(View.VISIBLE);
                holder.pScore.setVisibility(View.GONE);
                holder.tDate.setTextColor(context.getResources().getColor(R.color.text_color_title));
            }else {
                // INVISIBLE rather than GONE keeps the number's space in the row layout.
                holder.tGoodScore.setVisibility(View.INVISIBLE);
                holder.pScore.setVisibility(View.VISIBLE);
                holder.pScore.setProgress(score);
                holder.tDate.setTextColor(context.getResources().getColor(R.color.text_color_mute));
            }
            }else {
                // A missing score is drawn as an empty progress, the same as a score of 0.
                holder.tGoodScore.setVisibility(View.INVISIBLE);
                holder.pScore.setVisibility(View.VISIBLE);
                holder.pScore.setProgress(0);
                holder.tDate.setTextColor(context.getResources().getColor(R.color.text_color_mute));
            }

            if (travelsSummary.getDate() != null) {
                // Both dates are rendered as yyyy-MM-dd strings and compared as text. The trip
                // date is parsed and reformatted so that it matches today's format exactly.
                String newDate = DateFormatter.format(DateFormatter.nowUTC(),"yyyy-MM-dd");
                String tripDate = DateFormatter.format(DateFormatter.parse(travelsSummary.getDate(),"yyyy-MM-dd"),"yyyy-MM-dd");
                if(newDate.equals(tripDate)){
                    // For a trip from today, the label comes from the start record's tracked time
                    // instead of the date, which has no time part.
                    String date = DateFormatter.format(DateFormatter.parse(travelsSummary.getStart().getTrackedAt(),"yyyy-MM-dd HH:mm:ss"),"haa");
                    holder.tDate.setText(date);
                }else {
                    String date = DateFormatter.format(DateFormatter.parse(travelsSummary.getDate(),"yyyy-MM-dd"),"E");
                    holder.tDate.setText(date);
                }
            }else {

                // Positions 0 to 6 map in order to the day_mon through day_sun strings. From
                // position 7 on, no label is set and a recycled row keeps its previous text.
                switch (position) {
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
    public class ViewHolder extends RecyclerView.ViewHolder {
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
            // ButterKnife.bind fills the three annotated fields from itemView.
            ButterKnife.bind(this, itemView);



        }
    }

}
