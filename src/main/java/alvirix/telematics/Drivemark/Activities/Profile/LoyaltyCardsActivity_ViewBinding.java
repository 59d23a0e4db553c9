/*
 * Finds LoyaltyCardsActivity's five views and stores them in its fields. The add button is looked
 * up once and then cast, because it is both a field and a click target. unbind clears the fields
 * and that button's listener once and throws on a second call.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

/**
 * Binds the views of LoyaltyCardsActivity; the add button is also its click handler.
 */
public class LoyaltyCardsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoyaltyCardsActivity target;
    private View addCardView;

    @UiThread
    public LoyaltyCardsActivity_ViewBinding(LoyaltyCardsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoyaltyCardsActivity_ViewBinding(final LoyaltyCardsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.lParent = Utils.findRequiredViewAsType(source, R.id.lParent, "field 'lParent'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rCards = Utils.findRequiredViewAsType(source, R.id.rCards, "field 'rCards'", RecyclerView.class);
        // One lookup serves both the field and the click handler; the description names both for
        // the error message.
        View view = Utils.findRequiredView(source, R.id.bAddCard, "field 'bAddCard' and method 'onAddCard'");
        target.bAddCard = Utils.castView(view, R.id.bAddCard, "field 'bAddCard'", Button.class);
        addCardView = view;
        // Debounced, so a double tap does not start the add screen twice or save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddCard();
            }
        });
        // Bound after the button; a missing spinner still throws like every required view.
        target.pLoading = Utils.findRequiredViewAsType(source, R.id.pLoading, "field 'pLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoyaltyCardsActivity target = this.target;
        // A second unbind fails here instead of dereferencing nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lParent = null;
        target.toolbar = null;
        target.rCards = null;
        target.bAddCard = null;
        target.pLoading = null;
        // The button's listener is removed through the stored reference, since the field itself
        // has just been nulled.
        addCardView.setOnClickListener(null);
        addCardView = null;

        super.unbind();
    }
}
