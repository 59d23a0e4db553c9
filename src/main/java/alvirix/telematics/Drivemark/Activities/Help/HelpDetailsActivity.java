/*
 * Shows the articles of one knowledge base category. onCreate reads the category id and title from
 * the launching intent and asks ArticleRepository for that category's articles. Each answer passes
 * through showArticles. The repository may answer first from cache and later from the server. Each
 * answer builds a fresh list of Knowledgebase rows and replaces the RecyclerView's adapter, so the
 * latest answer is the one on screen. A failure is logged and shown as a message on lParent.
 */
package alvirix.telematics.Drivemark.Activities.Help;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import alvirix.telematics.Adapters.HelpAdapter;
import alvirix.telematics.Drivemark.Model.Drivemak.Article;
import alvirix.telematics.Drivemark.Model.Drivemak.Knowledgebase;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.retroRest.Drivemark.Repositories.ArticleRepository;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;
import alvirix.telematics.utils.Logger;

/**
 * The articles of one knowledge base category (extras "id" and "title" from HelpAdapter); an
 * article opens its text.
 */
public class HelpDetailsActivity extends BaseActivity {
    private static final String TAG = "HelpDetailsActivity";

    @BindView(R.id.lParent) FrameLayout lParent;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rHelp) RecyclerView rHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_details);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; toolbar and rHelp stay null until this runs.
        ButterKnife.bind(this);
        enableBack(toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        rHelp.setLayoutManager(new LinearLayoutManager(this));

        // Without an "id" extra the request is made for category 0.
        new ArticleRepository().getArticles(getIntent().getIntExtra("id", 0), new RepositoryResponse<ArrayList<Article>>() {
            @Override
            public void onCacheData(ArrayList<Article> data) {
                // An empty or missing cache is skipped, so the list is not blanked before the
                // server answers.
                if (data != null && data.size() > 0) showArticles(data);
            }

            @Override
            public void onServerData(ArrayList<Article> data) {
                // Server data is shown even when it is empty, replacing any list built from the
                // cache.
                showArticles(data);
            }

            @Override
            public void onFailure(Error error) {
                Logger.e(TAG, "Failed to load articles: " + error.getMessageForLog());
                showError(error.getMessage());
            }
        });
    }

    private void showArticles(ArrayList<Article> articles) {
        ArrayList<Knowledgebase> items = new ArrayList<>();
        for (Article article : articles) {
            // A missing title or content becomes an empty string, so the row is still built.
            items.add(new Knowledgebase(
                    article.getTitle() != null ? article.getTitle().getRendered() : "",
                    article.getContent() != null ? article.getContent().getRendered() : "",
                    article.getId()));
        }
        rHelp.setAdapter(new HelpAdapter(items, this, HelpAdapter.HELP_DETAILS));
    }

    @Override
    public void showError(String message) {
        // Messages are shown against lParent through BaseActivity's two-argument showError.
        showError(lParent, message);
    }
}
