/*
 * Stores Story objects in the "story" table through a ContentResolver and rebuilds them from
 * cursor rows. toContentValues flattens a Story into flat columns. It keeps only the rendered text
 * of the title, excerpt and content, plus the source URL of the first featured media. cursorToItem
 * reverses that mapping by wrapping each column back into new nested objects. Reads and updates
 * match rows by category id, not by the id column, while truncate works on the database directly
 * instead of the resolver.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.ArticleContent;
import alvirix.telematics.Drivemark.Model.Drivemak.Embedded;
import alvirix.telematics.Drivemark.Model.Drivemak.FeaturedMedia;
import alvirix.telematics.Drivemark.Model.Drivemak.Story;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class StoryDataSource extends BaseDataSource
{
    private static String TAG = "StoryDataSource";

    public static Story create(Story object)
    {
        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("story");

        // The Uri returned by insert is discarded, so the caller gets back the same object it
        // passed in and learns no row id.
        resolver.insert(uri, toContentValues(object));
        return object;
    }

    public static ArrayList<Story> all(String story_category_id)
    {
        ArrayList<Story> objects = new ArrayList<>();
        // Element 0 of each SQLiteHelper column array is what this class uses as the column name,
        // in selections and in ContentValues keys alike.
        String selection = SQLiteHelper.STORY_COLUMN_CATEGORY_ID[0] + " = ? ";
        String[] args = new String[]{story_category_id};
        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("story");

        Cursor cursor = resolver.query(uri, null, selection, args, null);
        if (cursor != null)
        {
            // On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop
            // never runs and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                objects.add(cursorToItem(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }

        return objects;
    }

    public static Story getStory(String story_category_id)
    {
        // This default is returned whenever nothing is found: no matching row, a null cursor, or
        // an exception. Callers therefore get an empty Story rather than null.
        Story object = new Story();
        String selection = SQLiteHelper.STORY_COLUMN_CATEGORY_ID[0] + " = ? ";
        String[] args = new String[]{story_category_id};

        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("story");

        // Try-with-resources closes the cursor even when reading it throws. When several rows
        // share the category id, only the first one is used.
        try (Cursor cursor = resolver.query(uri, null, selection, args, null))
        {
            if (cursor != null)
            {
                if(cursor.getCount() > 0)
                {
                    cursor.moveToFirst();
                    object = cursorToItem(cursor);
                }
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "Failed to get Story. Story category id: " + story_category_id);
            Logger.e(TAG, e);
        }

        return object;
    }

    public static Story update(Story object)
    {
        String selection = SQLiteHelper.STORY_COLUMN_CATEGORY_ID[0] + " = ?";
        String[] args = new String[]{object.getCategoryId()};

        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("story");

        // Every row with this category id is overwritten. If no row matches, nothing is inserted.
        // Nested fields that are null are left out of the values, so their columns keep their old
        // contents.
        resolver.update(uri, toContentValues(object), selection, args);

        return object;
    }

    public static ContentValues toContentValues(Story object)
    {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.STORY_COLUMN_ID[0], object.getId());
        values.put(SQLiteHelper.STORY_COLUMN_LINK[0], object.getLink());
        values.put(SQLiteHelper.STORY_COLUMN_CATEGORY_ID[0], object.getCategoryId());
        values.put(SQLiteHelper.STORY_COLUMN_DATETIME[0], object.getDatetime());
        values.put(SQLiteHelper.STORY_COLUMN_COUNTRY[0], object.getCountry());
        // A null title leaves the column out entirely, rather than writing null. The same rule
        // applies to excerpt, content and image below.
        if (object.getTitle() != null)
        {
            values.put(SQLiteHelper.STORY_COLUMN_TITLE[0], object.getTitle().getRendered());
        }
        if (object.getExcerpt() != null)
        {
            values.put(SQLiteHelper.STORY_COLUMN_EXCERPT[0], object.getExcerpt().getRendered());
        }
        if (object.getContent() != null)
        {
            values.put(SQLiteHelper.STORY_COLUMN_CONTENT[0], object.getContent().getRendered());
        }
        if(object.get_embedded() != null)
        {
            // Only the first featured media is stored. With two entries, for example, the second
            // entry's URL is lost.
            if(object.get_embedded().getFeaturedmedia() != null && !object.get_embedded().getFeaturedmedia().isEmpty())
            {
                values.put(SQLiteHelper.STORY_COLUMN_IMAGE[0], object.get_embedded().getFeaturedmedia().get(0).getSourceUrl());
            }
        }

        return values;
    }

    private static Story cursorToItem(Cursor cursor)
    {
        Story object = new Story();
        object.setId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.STORY_COLUMN_ID[0])));
        object.setLink(cursor.getString(cursor.getColumnIndex(SQLiteHelper.STORY_COLUMN_LINK[0])));
        object.setCategoryId(cursor.getString(cursor.getColumnIndex(SQLiteHelper.STORY_COLUMN_CATEGORY_ID[0])));
        object.setDatetime(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.STORY_COLUMN_DATETIME[0])));
        object.setCountry(cursor.getString(cursor.getColumnIndex(SQLiteHelper.STORY_COLUMN_COUNTRY[0])));

        ArticleContent title = new ArticleContent();
        title.setRendered(cursor.getString(cursor.getColumnIndex(SQLiteHelper.STORY_COLUMN_TITLE[0])));
        object.setTitle(title);

        ArticleContent excerpt = new ArticleContent();
        excerpt.setRendered(cursor.getString(cursor.getColumnIndex(SQLiteHelper.STORY_COLUMN_EXCERPT[0])));
        object.setExcerpt(excerpt);

        ArticleContent content = new ArticleContent();
        content.setRendered(cursor.getString(cursor.getColumnIndex(SQLiteHelper.STORY_COLUMN_CONTENT[0])));
        object.setContent(content);

        // A one-element media list is always built, even when the image column is null. A Story
        // read back therefore always has a non-null embedded object whose media list has size 1.
        FeaturedMedia featuredmedia = new FeaturedMedia();
        featuredmedia.setSourceUrl(cursor.getString(cursor.getColumnIndex(SQLiteHelper.STORY_COLUMN_IMAGE[0])));
        ArrayList<FeaturedMedia> featuredMedias = new ArrayList<>();
        featuredMedias.add(featuredmedia);

        Embedded embedded = new Embedded();
        embedded.setFeaturedmedia(featuredMedias);
        object.set_embedded(embedded);

        return object;
    }

    public static void truncate()
    {
        // All rows are deleted by dropping the table and recreating it from
        // SQLiteHelper.CREATE_STORY, going through the database directly rather than the resolver.
        getDB().execSQL("DROP TABLE IF EXISTS story");
        getDB().execSQL(SQLiteHelper.CREATE_STORY);
    }
}
