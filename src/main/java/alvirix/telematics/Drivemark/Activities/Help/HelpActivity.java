/*
 * Builds the help screen from two lists. The FAQ list is filled at once from local data, each
 * entry turned into a Knowledgebase row; the category list is filled by the repository callback,
 * where cached data is used only when it is non-empty and server data always replaces it. A load
 * failure is logged and shown to the user over lParent.
 */
package alvirix.telematics.Drivemark.Activities.Help;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import alvirix.telematics.Adapters.HelpAdapter;
import alvirix.telematics.Drivemark.Activities.FeedbackActivity;
import alvirix.telematics.Drivemark.DataSources.FaqDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.Knowledgebase;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.Model.Local.Faq;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.KnowledgebaseRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Logger;

/**
 * Help centre: the knowledge base categories of the blog (a category opens its articles) and the
 * local FAQ (a question opens its answer), plus the way to send feedback.
 */
public class HelpActivity extends BaseActivity {
    private static final String TAG = "HelpActivity";

    @BindView(R.id.lParent) FrameLayout lParent;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rCategories) RecyclerView rCategories;
    @BindView(R.id.rFaq) RecyclerView rFaq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        enableBack(toolbar);

        rCategories.setLayoutManager(new LinearLayoutManager(this));
        // Both lists opt out of nested scrolling, so they do not scroll on their own inside the
        // screen.
        rCategories.setNestedScrollingEnabled(false);
        rFaq.setLayoutManager(new LinearLayoutManager(this));
        rFaq.setNestedScrollingEnabled(false);

        // FAQ rows open the answer directly, as article rows do.
        ArrayList<Knowledgebase> faqs = new ArrayList<>();
        for (Faq faq : FaqDataSource.list(this)) {
            // The third argument is the row's 1-based position, taken as the list size before the
            // add plus one: the first FAQ gets 1, the second 2.
            faqs.add(new Knowledgebase(faq.getTitle(), faq.getDescription(), faqs.size() + 1));
        }
        rFaq.setAdapter(new HelpAdapter(faqs, this, HelpAdapter.HELP_DETAILS));

        new KnowledgebaseRepository().list(new RepositoryResponse<ArrayList<Knowledgebase>>() {
            @Override
            public void onCacheData(ArrayList<Knowledgebase> data) {
                // A null or empty cache is skipped, so it never sets an empty adapter; the server
                // result fills the list instead.
                if (data != null && data.size() > 0) showCategories(data);
            }

            @Override
            public void onServerData(ArrayList<Knowledgebase> data) {
                showCategories(data);
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to load knowledgebase: " + error.getMessageForLog());
                // Besides logging, the error's user-facing message goes into the snackbar anchored
                // on lParent.
                showError(error.getMessage());
            }
        });
    }

    /**
     * Each call replaces the whole adapter, so the later server result overwrites the cached one.
     */
    private void showCategories(ArrayList<Knowledgebase> categories) {
        // The repository clears the cached list once server data arrives, so the adapter gets a copy.
        rCategories.setAdapter(new HelpAdapter(new ArrayList<>(categories), this, HelpAdapter.HELP_CATEGORIES));
    }

    /**
     * Opens the feedback screen with no result expected back.
     */
    @OnClick(R.id.bFeedback)
    void onFeedbackClick() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    public void showError(String message) {
        showError(lParent, message);
    }
}
