/*
 * Builds the list of frequently asked questions from string resources, pairing each title resource
 * with its description resource.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.Context;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Local.Faq;
import alvirix.telematics.R;

/**
 * This class just provide static frequently-asked-questions data to the view.
 */
public class FaqDataSource
{
    /**
     * Returns a new list on each call with eleven entries, in order from the first question to the
     * eleventh. The context resolves the resources, so the strings follow its current locale.
     */
    public static ArrayList<Faq> list(Context context)
    {
        ArrayList<Faq> faqs = new ArrayList<Faq>();

        // Each entry pairs a title with the description of the same number; adding a question
        // needs a new title resource, a new description resource and a new line here.
        faqs.add(new Faq(context.getString(R.string.faq_1_title), context.getString(R.string.faq_1_description)));
        faqs.add(new Faq(context.getString(R.string.faq_2_title), context.getString(R.string.faq_2_description)));
        faqs.add(new Faq(context.getString(R.string.faq_3_title), context.getString(R.string.faq_3_description)));
        faqs.add(new Faq(context.getString(R.string.faq_4_title), context.getString(R.string.faq_4_description)));
        faqs.add(new Faq(context.getString(R.string.faq_5_title), context.getString(R.string.faq_5_description)));
        faqs.add(new Faq(context.getString(R.string.faq_6_title), context.getString(R.string.faq_6_description)));
        faqs.add(new Faq(context.getString(R.string.faq_7_title), context.getString(R.string.faq_7_description)));
        faqs.add(new Faq(context.getString(R.string.faq_8_title), context.getString(R.string.faq_8_description)));
        faqs.add(new Faq(context.getString(R.string.faq_9_title), context.getString(R.string.faq_9_description)));
        faqs.add(new Faq(context.getString(R.string.faq_10_title), context.getString(R.string.faq_10_description)));
        faqs.add(new Faq(context.getString(R.string.faq_11_title), context.getString(R.string.faq_11_description)));

        return faqs;
    }
}
