/*
 * Stores and reads articles in the article table through the app content provider. Only each
 * article's id and the rendered text of its title and content are kept. Reads rebuild Article
 * objects with fresh ArticleContent wrappers, and truncate resets the table directly on the
 * database.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.Article;
import alvirix.telematics.Drivemark.Model.Drivemak.ArticleContent;
import alvirix.telematics.utils.SQLiteHelper;

public class ArticleDataSource extends BaseDataSource {

    /**
     * Returns the argument unchanged; nothing is read back from the provider.
     */
    public static Article create(Article article) {
        ContentValues values = toContentValues(article);
        getResolver().insert(getContentUri("article"), values);
        return article;
    }

    public static ArrayList<Article> all() {
        ArrayList<Article> articles = new ArrayList<>();
        Cursor cursor = getResolver().query(getContentUri("article"), null, null, null, null);

        if (cursor != null) {
            // On an empty cursor, moveToFirst leaves it after the last row. The loop body never
            // runs and an empty list is returned.
            cursor.moveToFirst();

            // Extract the results and save in array.
            while (!cursor.isAfterLast()) {
                articles.add(cursorToItem(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }

        return articles;
    }

    /**
     * Returns every row whose id column equals id, not just the first; a null cursor gives an
     * empty list.
     */
    public static ArrayList<Article> getArticles(int id) {
        ArrayList<Article> articles = new ArrayList<>();
        String args[] = new String[]{String.valueOf(id)};
        Cursor cursor =
                getResolver().query(getContentUri("article"), null, SQLiteHelper.ARTICLE_COLUMN_ID[0] + " = " + "? ", args, null);

        if (cursor != null) {
            cursor.moveToFirst();

            // Extract the results and save in array.
            while (!cursor.isAfterLast()) {
                articles.add(cursorToItem(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }

        return articles;
    }


    public static ContentValues toContentValues(Article article) {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.ARTICLE_COLUMN_ID[0], article.getId());
        // A null title or content leaves that column out of the values, so this insert does not
        // set it.
        if (article.getTitle() != null) {
            values.put(SQLiteHelper.ARTICLE_COLUMN_TITLE[0], article.getTitle().getRendered());
        }
        if (article.getContent() != null) {
            values.put(SQLiteHelper.ARTICLE_COLUMN_CONTENT[0], article.getContent().getRendered());
        }
        return values;
    }

    private static Article cursorToItem(Cursor cursor) {
        Article article = new Article();
        article.setId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.ARTICLE_COLUMN_ID[0])));

        // Title and content wrappers are always created, so a read-back article never has a null
        // title or content object, even when the stored text is null.
        ArticleContent articleContent = new ArticleContent();
        articleContent.setRendered(cursor.getString(cursor.getColumnIndex(SQLiteHelper.ARTICLE_COLUMN_TITLE[0])));
        article.setTitle(articleContent);

        ArticleContent content = new ArticleContent();
        content.setRendered(cursor.getString(cursor.getColumnIndex(SQLiteHelper.ARTICLE_COLUMN_CONTENT[0])));
        article.setContent(content);

        return article;
    }

    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS article");
        getDB().execSQL(SQLiteHelper.CREATE_ARTICLE);
    }

}
