/*
 * Text view that sets its typeface from a font file in the app's assets, named by the ttf_name
 * attribute in the res-auto namespace.
 */
package alvirix.telematics.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import alvirix.telematics.R;

public class CustomTextView extends AppCompatTextView {

    private Context context;
    private String ttfName;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //get attribute value
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomTextView, 0, 0);
        try {
            // The name is read straight from the AttributeSet; it must be set and must name a file
            // under assets/fonts/ for createFromAsset to find it.
            ttfName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "ttf_name");
        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/" + ttfName);
        setTypeface(font);
    }

}
