/*
 * Stores personal accident cover records through the content resolver at the "personal_accidents"
 * URI, with the beneficiary flattened into columns of the same row. A category column separates
 * the rows: getCurrentMonth and updateCurrentMonth work on rows with category "current", and
 * getPreviousMonth and updatePreviousMonth work on rows with category "previous". Writes build
 * their columns with toContentValues, and reads rebuild the object, beneficiary included, with
 * cursorToItem. The month getters return an empty PersonalAccident rather than null when no row
 * matches or the query fails, while all lets exceptions through.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.PersonalAccident;
import alvirix.telematics.Drivemark.Model.Drivemak.User.Beneficiary;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class PersonalAccidentsDataSource extends BaseDataSource {
    private static String TAG = PersonalAccidentsDataSource.class.getSimpleName();

    public static PersonalAccident create(PersonalAccident accident) {
        // Nothing from the insert is set back on the object; the stored id is whatever the item
        // already held, since toContentValues writes getId().
        getResolver().insert(getContentUri("personal_accidents"), toContentValues(accident));

        return accident;
    }

    public static ArrayList<PersonalAccident> all() {
        ArrayList<PersonalAccident> accidents = new ArrayList<>();
        // Unlike the month getters, this method catches no failures, so they reach the caller.
        Cursor cursor = getResolver().query(getContentUri("personal_accidents"), null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PersonalAccident accident = cursorToItem(cursor);
                accidents.add(accident);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return accidents;
    }

    public static PersonalAccident getCurrentMonth() {
        PersonalAccident accident = new PersonalAccident();
        String where = SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_CATEGORY[0] + " = ? ";
        String[] selectionArgs = {"current"};
        try (Cursor cursor = getResolver().query(getContentUri("personal_accidents"), null, where, selectionArgs, null)) {
            if (cursor != null) {
                // When several rows carry the "current" category, only the first is used; when
                // none does, the empty object created above is returned.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    accident = cursorToItem(cursor);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Personal Accident for current month.");
            Logger.e(TAG, e);
        }
        return accident;
    }

    public static PersonalAccident updateCurrentMonth(PersonalAccident accident) {
        String where = SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_CATEGORY[0] + " = ?";
        String[] selectArgs = {"current"};
        // Every row with category "current" is overwritten with all columns from toContentValues,
        // including id and category. An item whose category is not "current" therefore moves the
        // row out of what getCurrentMonth finds. When no row matches, nothing is inserted, and the
        // accident is still returned.
        getResolver().update(getContentUri("personal_accidents"), toContentValues(accident), where, selectArgs);
        return accident;
    }

    public static PersonalAccident getPreviousMonth() {
        PersonalAccident accident = new PersonalAccident();
        String where = SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_CATEGORY[0] + " = ? ";
        String[] selectionArgs = {"previous"};
        try (Cursor cursor = getResolver().query(getContentUri("personal_accidents"), null, where, selectionArgs, null)) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    accident = cursorToItem(cursor);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Personal Accident for previous month.");
            Logger.e(TAG, e);
        }
        return accident;
    }

    public static PersonalAccident updatePreviousMonth(PersonalAccident accident) {
        String where = SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_CATEGORY[0] + " = ?";
        String[] selectArgs = {"previous"};
        // Works like updateCurrentMonth but on rows in the "previous" category; the row count
        // returned by update is not checked.
        getResolver().update(getContentUri("personal_accidents"), toContentValues(accident), where, selectArgs);
        return accident;
    }

    public static ContentValues toContentValues(PersonalAccident item) {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_ID[0], item.getId());
        values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_USER_ID[0], item.getUserId());

        // With no beneficiary, its seven columns are left out of the values: an insert does not
        // write them, and an update keeps whatever the row already held.
        if (item.getBeneficiary() != null) {
            values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_FULLNAME[0], item.getBeneficiary().getFullname());
            values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_NO[0], item.getBeneficiary().getIcNo());
            values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_TYPE[0], item.getBeneficiary().getIcType());
            values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_EMAIL[0], item.getBeneficiary().getEmail());
            values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_COUNTRY_CODE[0], item.getBeneficiary().getPhoneCountryCode());
            values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_PHONE_NUMBER[0], item.getBeneficiary().getPhoneNumber());
            values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_RELATIONSHIP[0], item.getBeneficiary().getRelationship());
        }
        values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_INSURER_ID[0], item.getInsurerId());
        values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_PACKAGE_ID[0], item.getPackageId());
        values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_START_DATE[0], item.getStartDate());
        values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_END_DATE[0], item.getEndDate());
        values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_STATUS[0], item.getStatus());
        values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_CLAIMED_AT[0], item.getClaimedAt());
        values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_CREATED_AT[0], item.getCreatedAt());
        // Category comes from the item itself, so the month getters only find rows that were
        // created with a category of "current" or "previous".
        values.put(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_CATEGORY[0], item.getCategory());
        return values;
    }

    private static PersonalAccident cursorToItem(Cursor cursor) {
        PersonalAccident accident = new PersonalAccident();
        accident.setId(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_ID[0])));
        accident.setUserId(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_USER_ID[0])));
        accident.setInsurerId(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_INSURER_ID[0])));
        accident.setPackageId(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_PACKAGE_ID[0])));
        accident.setStartDate(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_START_DATE[0])));
        accident.setEndDate(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_END_DATE[0])));
        accident.setStatus(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_STATUS[0])));
        accident.setClaimedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_CLAIMED_AT[0])));
        accident.setCreatedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_CREATED_AT[0])));
        accident.setCategory(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_CATEGORY[0])));

        // A Beneficiary is attached on every read, even when the row never had beneficiary columns
        // written. Callers therefore get an object whose fields may be null, never a null
        // beneficiary.
        Beneficiary beneficiary = new Beneficiary();
        beneficiary.setFullname(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_FULLNAME[0])));
        beneficiary.setIcNo(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_NO[0])));
        beneficiary.setIcType(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_TYPE[0])));
        beneficiary.setEmail(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_EMAIL[0])));
        beneficiary.setPhoneCountryCode(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_COUNTRY_CODE[0])));
        beneficiary.setPhoneNumber(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_PHONE_NUMBER[0])));
        beneficiary.setRelationship(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_RELATIONSHIP[0])));

        accident.setBeneficiary(beneficiary);

        return accident;
    }

    public static void truncate() {
        // Drops and recreates the table from SQLiteHelper.CREATE_PERSONAL_ACCIDENTS, clearing both
        // month rows; this goes to the database directly, not through the resolver.
        getDB().execSQL("DROP TABLE IF EXISTS personal_accidents");
        getDB().execSQL(SQLiteHelper.CREATE_PERSONAL_ACCIDENTS);
    }
}
