/*
 * Binds each Tips item to a card, copying its title, description and icon into the holder's views.
 * The list and the activity are held as given; the activity supplies the inflater. Binding only
 * copies values, with no loading or listeners, so rebinding a recycled card simply overwrites the
 * previous tip.
 */
package alvirix.telematics.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import alvirix.telematics.Drivemark.Activities.MainActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.Tips;
import alvirix.telematics.R;

/**
 * The dashboard's horizontal tips carousel: one card a tip, with its icon, title and text.
 */
public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.ViewHolder> {

    /**
     * Held by reference; changes to it show only after the adapter is notified.
     */
    private List<Tips> tips;
    private MainActivity activity;

    public TipsAdapter(List<Tips> tips, MainActivity activity) {
        this.tips = tips;
        this.activity = activity;
    }

    @NonNull
    @Override
    public TipsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater and passes parent for layout parameters without
        // attaching to it.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_dashboard_tips, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TipsAdapter.ViewHolder holder, int position) {
        Tips tip = tips.get(position);
        holder.tTitle.setText(tip.getTitle());
        holder.tDescription.setText(tip.getDescription());
        // The icon is a bitmap already held by the Tips object, so nothing is fetched here.
        holder.iIcon.setImageBitmap(tip.getIcon());
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iIcon) ImageView iIcon;
        @BindView(R.id.tTitle) TextView tTitle;
        @BindView(R.id.tDescription) TextView tDescription;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
