/*
 * Lists help entries in one of two modes, chosen by the type string. In categories mode a row
 * shows its title and description and opens the detail screen for that category. In details mode a
 * row shows only the title and opens the answer screen. The type is fixed when the adapter is
 * built and is read on every bind and every click.
 */
package alvirix.telematics.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Activities.Help.HelpAnswerActivity;
import alvirix.telematics.Drivemark.Activities.Help.HelpDetailsActivity;
import alvirix.telematics.Drivemark.Model.Drivemak.Knowledgebase;
import alvirix.telematics.R;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
    public ArrayList<Knowledgebase> helpList;
    public Context context;
    private String type;

    /**
     * Both constants are compared with equals, so any other type string shows descriptions and
     * makes rows do nothing when tapped.
     */
    public static String HELP_CATEGORIES = "help_categories";
    public static String HELP_DETAILS = "help_details";

    public HelpAdapter(ArrayList<Knowledgebase> helpList, Context context, String type){
        this.helpList = helpList;
        this.context = context;
        this.type = type;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_help, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Knowledgebase knowledgebase = helpList.get(position);
        holder.tTitle.setText(knowledgebase.getName());

        // Both branches set the visibility, because a recycled holder keeps the state of the row
        // it showed before.
        if (type.equals(HELP_DETAILS)){
            holder.tDescription.setVisibility(View.GONE);
        }else {
            holder.tDescription.setVisibility(View.VISIBLE);
            holder.tDescription.setText(knowledgebase.getDescription());
        }

        // Only the last row hides its border; with five entries that is position 4.
        if (position == helpList.size() - 1) {
            holder.vBottomBorder.setVisibility(View.GONE);
        }else {
            holder.vBottomBorder.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v -> setClickAction(knowledgebase));
    }

    private void setClickAction(Knowledgebase knowledgebase) {
        if (type.equals(HELP_CATEGORIES)){
            // The category's id and name go to the detail screen as the "id" and "title" extras.
            Intent intent = new Intent(context, HelpDetailsActivity.class);
            intent.putExtra("id", knowledgebase.getId());
            intent.putExtra("title", knowledgebase.getName());
            context.startActivity(intent);
        }else if (type.equals(HELP_DETAILS)){
            // In details mode the entry's name and description are passed as the "question" and
            // "answer" extras.
            Intent intent = new Intent(context, HelpAnswerActivity.class);
            intent.putExtra("question", knowledgebase.getName());
            intent.putExtra("answer", knowledgebase.getDescription());
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return helpList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        View view;
        @BindView(R.id.tTitle) TextView tTitle;
        @BindView(R.id.tDescription) TextView tDescription;
        @BindView(R.id.iChecked) ImageView iChecked;
        @BindView(R.id.iArrow) ImageView iArrow;
        @BindView(R.id.vBottomBorder) View vBottomBorder;

        ViewHolder(View view){
            super(view);
            this.view = view;
            ButterKnife.bind(this,view);
        }
    }


}
