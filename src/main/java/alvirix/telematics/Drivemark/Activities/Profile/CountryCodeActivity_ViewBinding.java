/*
 * Connects CountryCodeActivity's toolbar, title text and list fields to views found by id, and
 * sets them back to null on unbind. Construction searches from the window's decor view or from a
 * root the caller passes in, and each lookup fails on a missing view or a wrong type. unbind
 * throws if the binding has already been cleared.
 */
package alvirix.telematics.Drivemark.Activities.Profile;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity_ViewBinding;

public class CountryCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CountryCodeActivity target;

    @UiThread
    public CountryCodeActivity_ViewBinding (CountryCodeActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's layout is
        // found.
        this (target, target.getWindow ().getDecorView ());
    }

    @UiThread
    public CountryCodeActivity_ViewBinding (CountryCodeActivity target, View source) {
        super (target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType (source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        // tToolbarTitle must exist in the layout, because CountryCodeActivity sets its text and
        // visibility without a null check.
        target.tToolbarTitle = Utils.findRequiredViewAsType (source
                , R.id.tToolbarTitle
                , "field 'tToolbarTitle'"
                , TextView.class);
        target.rCountry = Utils.findRequiredViewAsType (source
                , R.id.rCountry
                , "field 'rCountry'"
                , RecyclerView.class);
    }

    @Override
    public void unbind () {
        CountryCodeActivity target = this.target;
        // Setting target to null below makes any repeated unbind fail here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException ("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tToolbarTitle = null;
        target.rCountry = null;

        // The base class is cleared after this class's fields.
        super.unbind ();
    }
}
