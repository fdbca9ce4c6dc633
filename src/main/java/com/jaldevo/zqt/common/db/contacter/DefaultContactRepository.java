/*
 * Keeps a short recent-contact list for each logged-in user in one table. Each row holds one of
 * three contact kinds, "out", "org" or "gov", told apart by its type column.
 * insertFreqContactIntoDB maps the matching data object to columns and tags the row with the
 * current user's username. It then either replaces an existing row for the same user id or adds a
 * new one, evicting one row first once ten are stored. getFreqContactFromDB and getContactById
 * both pass their cursor to convert, which rebuilds the right data object for each row and returns
 * the list in reverse cursor order. Every query and delete is filtered by the current user's
 * username, so CurrentUser must return user details before any method here is called.
 */
package com.jaldevo.zqt.common.db.contacter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaldevo.zqt.common.db.DB;
import com.jaldevo.zqt.common.db.DBContact;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.contacter.data.FreqContactData;
import com.jaldevo.zqt.common.db.contacter.data.GovContactData;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultContactRepository implements ContactRepository {

    private BriteDatabase mDatabase;

    public DefaultContactRepository(BriteDatabase database) {
        mDatabase = database;
    }

    /**
     * The type must be non-null, since equals is called on it. A type other than the three handled
     * values writes nothing. Each branch follows the same steps, and only the column mapping
     * differs.
     */
    @Override
    public void insertFreqContactIntoDB(FreqContactData contactItem) {
        if (contactItem.getType().equals("out")) {
            // For this kind the imId column is written as an empty string and no username is set.
            ContentValues values = new DBContact.Builder()
                    .userId(contactItem.getOuterMemberData().getUserid())
                    .name(contactItem.getOuterMemberData().getName())
                    .position(contactItem.getOuterMemberData().getPosition())
                    .note(contactItem.getOuterMemberData().getNote())
                    .address(contactItem.getOuterMemberData().getAddress())
                    .company(contactItem.getOuterMemberData().getCompany())
                    .phone(contactItem.getOuterMemberData().getPhone())
                    .email(contactItem.getOuterMemberData().getEmail())
                    .avatar(contactItem.getOuterMemberData().getAvatar())
                    .deptname(contactItem.getOuterMemberData().getDeptname())
                    .imId("")
                    .type("out")
                    .loginUserId(CurrentUser.getCurrentUser().getUserDetails().getUserName())
                    .build();

            // Everything from the duplicate check to the insert sits inside the try, so a failure
            // there is printed and the method returns normally. A delete that already ran is not
            // undone.
            try {
                // A contact already stored for this login, matched by user id, is deleted and
                // inserted again, so it gets a new row and the total stays the same. A null user
                // id skips this check, and the contact is treated as new.
                if (contactItem.getOuterMemberData().getUserid() != null && getContactById(contactItem.getOuterMemberData().getUserid()).size() > 0) {
                    deleteContactById(contactItem.getOuterMemberData().getUserid());
                    mDatabase.insert(DBContact.TABLE_RECENT_CONTACT, values);
                } else {
                    // At most 10 recent contacts are kept; the oldest one is dropped first
                    if (getFreqContactFromDB().size() < 10) {
                        mDatabase.insert(DBContact.TABLE_RECENT_CONTACT, values);
                    } else {
                        // The evicted entry is the last element of the reversed list, that is, the
                        // first row the query returned. Each getFreqContactFromDB call reruns the
                        // query. Example: with 10 rows stored, the size 10 fails the test against
                        // 10, so one row is deleted and the new one inserted, leaving 10. With 9
                        // stored, the insert alone brings the count to 10.
                        deleteContactById(getUserIdOf(getFreqContactFromDB().get(getFreqContactFromDB().size() - 1)));
                        mDatabase.insert(DBContact.TABLE_RECENT_CONTACT, values);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (contactItem.getType().equals("org")) {

            // "org" contacts store the member's real name as name and also fill username and imId.
            // Position, note, address and deptname are left unset.
            ContentValues values = new DBContact.Builder()
                    .userId(contactItem.getMembersData().getUserId())
                    .name(contactItem.getMembersData().getRealname())
                    .phone(contactItem.getMembersData().getPhone())
                    .company(contactItem.getMembersData().getCompanyName())
                    .avatar(contactItem.getMembersData().getAvatar())
                    .email(contactItem.getMembersData().getEmail())
                    .imId(contactItem.getMembersData().getImId())
                    .username(contactItem.getMembersData().getUsername())
                    .type("org")
                    .loginUserId(CurrentUser.getCurrentUser().getUserDetails().getUserName())
                    .build();

            // Same replace-or-evict steps as the "out" branch, keyed by the member's user id.
            try {
                if (contactItem.getMembersData().getUserId() != null && getContactById(contactItem.getMembersData().getUserId()).size() > 0) {
                    deleteContactById(contactItem.getMembersData().getUserId());
                    mDatabase.insert(DBContact.TABLE_RECENT_CONTACT, values);
                } else {
                    if (getFreqContactFromDB().size() < 10) {
                        mDatabase.insert(DBContact.TABLE_RECENT_CONTACT, values);
                    } else {
                        deleteContactById(getUserIdOf(getFreqContactFromDB().get(getFreqContactFromDB().size() - 1)));
                        mDatabase.insert(DBContact.TABLE_RECENT_CONTACT, values);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (contactItem.getType().equals("gov")) {
            // "gov" contacts carry the most columns. The record's own id goes into linkId,
            // deptname and avatar are written as empty strings, and the contact's user name fills
            // both name and username.
            ContentValues values = new DBContact.Builder()
                    .userId(contactItem.getGovContactData().getUserId())
                    .name(contactItem.getGovContactData().getUserName())
                    .phone(contactItem.getGovContactData().getPhone())
                    .position(contactItem.getGovContactData().getPosition())
                    .deptname("")
                    .company(contactItem.getGovContactData().getComName())
                    .avatar("")
                    .email(contactItem.getGovContactData().getEmail())
                    .username(contactItem.getGovContactData().getUserName())
                    .imId(contactItem.getGovContactData().getImId())
                    .linkId(contactItem.getGovContactData().getId())
                    .baseId(contactItem.getGovContactData().getBaseid())
                    .categoryId(contactItem.getGovContactData().getCategoryId())
                    .landlinePhone(contactItem.getGovContactData().getLandlinePhone())
                    .qq(contactItem.getGovContactData().getQq())
                    .weixin(contactItem.getGovContactData().getWeixin())
                    .creditid(contactItem.getGovContactData().getCreditId())
                    .categoryName(contactItem.getGovContactData().getCategoryName())
                    .companyId(contactItem.getGovContactData().getCompanyId())
                    .type("gov")
                    .loginUserId(CurrentUser.getCurrentUser().getUserDetails().getUserName())
                    .build();

            // Same replace-or-evict steps, keyed by the gov contact's user id.
            try {
                if (contactItem.getGovContactData().getUserId() != null && getContactById(contactItem.getGovContactData().getUserId()).size() > 0) {
                    deleteContactById(contactItem.getGovContactData().getUserId());
                    mDatabase.insert(DBContact.TABLE_RECENT_CONTACT, values);
                } else {
                    if (getFreqContactFromDB().size() < 10) {
                        mDatabase.insert(DBContact.TABLE_RECENT_CONTACT, values);
                    } else {
                        deleteContactById(getUserIdOf(getFreqContactFromDB().get(getFreqContactFromDB().size() - 1)));
                        mDatabase.insert(DBContact.TABLE_RECENT_CONTACT, values);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // The stored contact may be of any type, so its user id is read from the matching data
    private String getUserIdOf(FreqContactData contactItem) {
        if ("out".equals(contactItem.getType())) {
            return contactItem.getOuterMemberData().getUserid();
        } else if ("org".equals(contactItem.getType())) {
            return contactItem.getMembersData().getUserId();
        }
        // Any type other than "out" or "org" falls through to the gov data. Items built by convert
        // only ever carry one of the three types, so in practice this line serves "gov".
        return contactItem.getGovContactData().getUserId();
    }

    /**
     * Returns the stored rows for one user id under the current login, or null if reading fails.
     * insertFreqContactIntoDB uses its size only to test for an existing entry.
     */
    private List<FreqContactData> getContactById(String userId) {
        SQLiteDatabase db = mDatabase.getReadableDatabase();
        // String.valueOf turns a null argument into the text "null" instead of binding a SQL NULL.
        Cursor cursor = db.rawQuery("select * from " + DBContact.TABLE_RECENT_CONTACT + " where login_userId == ? and userId == ?", new String[]{String.valueOf(CurrentUser.getCurrentUser().getUserDetails().getUserName()), String.valueOf(userId)});
        return convert(cursor);
    }

    @Override
    public List<FreqContactData> getFreqContactFromDB() {

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        // No ORDER BY is given, so the list follows the order in which SQLite returns the rows,
        // reversed by convert.
        Cursor cursor = db.rawQuery("select * from " + DBContact.TABLE_RECENT_CONTACT + " where login_userId == ?", new String[]{String.valueOf(CurrentUser.getCurrentUser().getUserDetails().getUserName())});

        return convert(cursor);
    }

    /**
     * Deletes the current login's rows with this user id and returns how many were removed, which
     * is 0 when none match. This delete runs on the SQLiteDatabase directly rather than through
     * BriteDatabase.
     */
    @Override
    public int deleteContactById(String userId) {
        SQLiteDatabase db = mDatabase.getReadableDatabase();
        return db.delete(DBContact.TABLE_RECENT_CONTACT, "login_userId == ? and userId == ? ",
                new String[]{CurrentUser.getCurrentUser().getUserDetails().getUserName(), userId});
    }


    /**
     * Builds one FreqContactData for each row whose type is "out", "org" or "gov", and skips rows
     * of any other type. Returns null for a null cursor or when any exception occurs while
     * reading, and an empty list when no row qualifies.
     */
    private List<FreqContactData> convert(Cursor cursor) {
        List<FreqContactData> freqContactDataList = new ArrayList<FreqContactData>();
        if (cursor == null) return null;
        try {
            while (cursor.moveToNext()) {
                FreqContactData contactItem = new FreqContactData();
                contactItem.setType(DB.getString(cursor, "type"));
                // The shared columns are mapped back per kind. For example, company and name
                // become companyName and realname for "org", but comName and userName for "gov".
                if (DB.getString(cursor, "type").equals("out")) {
                    OuterMemberData member = new OuterMemberData();
                    member.setUserid(DB.getString(cursor, "userId"));
                    member.setAddress(DB.getString(cursor, "address"));
                    member.setCompany(DB.getString(cursor, "company"));
                    member.setName(DB.getString(cursor, "name"));
                    member.setNote(DB.getString(cursor, "note"));
                    member.setPhone(DB.getString(cursor, "phone"));
                    member.setEmail(DB.getString(cursor, "email"));
                    member.setDeptname(DB.getString(cursor, "deptname"));
                    member.setAvatar(DB.getString(cursor, "avatar"));
                    member.setPosition(DB.getString(cursor, "position"));
                    contactItem.setOuterMemberData(member);
                    freqContactDataList.add(contactItem);
                } else if (DB.getString(cursor, "type").equals("org")) {
                    MembersData membersData = new MembersData();
                    membersData.setUserId(DB.getString(cursor, "userId"));
                    membersData.setCompanyName(DB.getString(cursor, "company"));
                    membersData.setRealname(DB.getString(cursor, "name"));
                    membersData.setAvatar(DB.getString(cursor, "avatar"));
                    membersData.setPhone(DB.getString(cursor, "phone"));
                    membersData.setEmail(DB.getString(cursor, "email"));
                    membersData.setImId(DB.getString(cursor, "imId"));
                    contactItem.setMembersData(membersData);
                    freqContactDataList.add(contactItem);
                } else if (DB.getString(cursor, "type").equals("gov")) {
                    GovContactData govContactData = new GovContactData();
                    govContactData.setUserId(DB.getString(cursor, "userId"));
                    govContactData.setComName(DB.getString(cursor, "company"));
                    govContactData.setUserName(DB.getString(cursor, "name"));
                    govContactData.setPhone(DB.getString(cursor, "phone"));
                    govContactData.setImId(DB.getString(cursor, "imId"));
                    // linkId restores the gov record's own id, the counterpart of the linkId
                    // written on insert.
                    govContactData.setId(DB.getString(cursor, "linkId"));
                    govContactData.setLandlinePhone(DB.getString(cursor, "landlinePhone"));
                    govContactData.setQq(DB.getString(cursor, "qq"));
                    govContactData.setWeixin(DB.getString(cursor, "weixin"));
                    govContactData.setEmail(DB.getString(cursor, "email"));
                    govContactData.setCategoryName(DB.getString(cursor, "categoryName"));
                    govContactData.setCategoryId(DB.getString(cursor, "categoryId"));
                    govContactData.setCreditId(DB.getString(cursor, "creditid"));
                    govContactData.setBaseid(DB.getString(cursor, "baseId"));
                    govContactData.setCompanyId(DB.getString(cursor, "companyId"));
                    contactItem.setGovContactData(govContactData);
                    freqContactDataList.add(contactItem);
                }
            }
            // Reversal puts the last returned row first. The eviction in insertFreqContactIntoDB
            // relies on this when it removes the list's last element.
            if(freqContactDataList != null && freqContactDataList.size() > 0) {
                Collections.reverse(freqContactDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The cursor is closed on every path, including the early return of null from the
            // catch.
            cursor.close();
        }

        return freqContactDataList;
    }
}
