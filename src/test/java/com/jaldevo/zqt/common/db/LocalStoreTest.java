/*
 * Tests the app's local SQLite stores against a real database: saved accounts in CurrentUser,
 * per-user search history in CurrentSearch and the recent-contact list in CurrentContact. Each
 * test first logs in with the inherited loginAs, because history is filed under whoever is logged
 * in. removeCurrentUser is used to switch that user away. The last test keeps a readable database
 * handle from DBConstants open across several writes and checks that none of those writes closes
 * the shared connection.
 */
package com.jaldevo.zqt.common.db;

import android.database.sqlite.SQLiteDatabase;

import com.jaldevo.testsupport.AppTest;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.common.db.contacter.CurrentContact;
import com.jaldevo.zqt.common.db.contacter.data.FreqContactData;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqt.common.db.search.CurrentSearch;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The local store rules the jobs rest on, on the app's own repositories and real SQLite.
 */
public class LocalStoreTest extends AppTest {

    @Test
    public void savedAccountsAreKeyedByUserName() throws Exception {
        // admin is logged in twice, so the details read back later must match the latest save
        // under that name, here the second call's user id and token.
        loginAs("admin", "123456");
        UserDetails admin = loginAs("admin", "123456");
        loginAs("zhangsan", "123456");
        CurrentUser user = CurrentUser.getCurrentUser();
        // The last login name follows the most recent loginAs call, which is zhangsan, not admin.
        assertEquals("zhangsan", user.getLastLoginUsername());
        assertEquals(admin.getUserId(), user.getUserDetails("admin").getUserId());
        assertEquals("the token comes back as authority", admin.getToken(), user.getUserDetails("admin").getToken());
        // Only the current account, zhangsan, is removed; admin's saved record, password included,
        // stays, as the next two lines check.
        user.removeCurrentUser();
        assertEquals(null, user.getUserDetails("zhangsan"));
        assertEquals("123456", user.getUserDetails("admin").getPassword());
    }

    @Test
    public void searchHistoryKeepsFiveNewestPerTypeAndUser() throws Exception {
        // This key is saved while nobody is logged in; the assertion after login checks it was not
        // kept for the next user.
        CurrentSearch.getSearch().saveKeyToDB("app", "x");
        loginAs("admin", "123456");
        assertTrue("nothing is stored without a user", CurrentSearch.getSearch().getHisSearch("app").isEmpty());
        // Trace for seven saves: after a to f the newest first list is f e d c b a and is cut to
        // five, f e d c b; saving b again moves it to the front, giving b f e d c.
        for (String key : new String[]{"a", "b", "c", "d", "e", "f", "b"}) {
            CurrentSearch.getSearch().saveKeyToDB("app", key);
        }
        // A key under another type has its own list and does not push out any of the five app
        // keys.
        CurrentSearch.getSearch().saveKeyToDB("org", "z");
        assertEquals(Arrays.asList("b", "f", "e", "d", "c"), CurrentSearch.getSearch().getHisSearch("app"));
        assertEquals(Arrays.asList("z"), CurrentSearch.getSearch().getHisSearch("org"));
        // After switching to zhangsan, none of admin's app history is visible.
        CurrentUser.getCurrentUser().removeCurrentUser();
        loginAs("zhangsan", "123456");
        assertTrue(CurrentSearch.getSearch().getHisSearch("app").isEmpty());
    }

    @Test
    public void movingOrClearingEntriesLeavesTheSharedDatabaseOpen() throws Exception {
        loginAs("admin", "123456");
        // This handle is taken before the writes, as another part of the app would hold it; a
        // move-to-front or a clear that closed the shared connection would fail the isOpen checks.
        SQLiteDatabase shared = DBConstants.getBriteDatabase().getReadableDatabase(); // held by another user
        CurrentSearch.getSearch().saveKeyToDB("app", "a");
        // Saving the same key again takes the path for a key that already exists.
        CurrentSearch.getSearch().saveKeyToDB("app", "a"); // moves the key to the front
        CurrentSearch.getSearch().removeSearch("app");
        assertTrue("search history", shared.isOpen());
        shared = DBConstants.getBriteDatabase().getReadableDatabase();
        FreqContactData contact = new FreqContactData();
        contact.setType("org");
        contact.setMembersData(new MembersData());
        contact.getMembersData().setUserId("u002");
        // Saving the same contact twice takes the move-to-front path, and the size check below
        // confirms it leaves one row, not two.
        CurrentContact.getCurrentFreqContact().saveContactIntoDB(contact);
        CurrentContact.getCurrentFreqContact().saveContactIntoDB(contact); // moves the contact to the front
        assertTrue("recent contacts", shared.isOpen());
        assertEquals(1, CurrentContact.getCurrentFreqContact().getContactFromDB().size());
    }
}
