/*
 * Tests the phone book component against Robolectric's content resolver shadow. Writes are checked
 * as recorded insert and delete statements, and reads are answered by canned cursors attached to a
 * URI; the test inspects the projection, selection and closed state of those cursors. A read of
 * the contact list runs off the main thread and delivers one event per number, which the test
 * collects by polling the main looper.
 */
package com.e4a.runtime.components.impl.android.n72;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.events.EventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class PhoneBookTest {
    /**
     * Mime types of the name and phone rows in the contacts data table.
     */
    private static final String NAME = "vnd.android.cursor.item/name", PHONE = "vnd.android.cursor.item/phone_v2";

    /**
     * Attaches a cursor with the given columns and rows to the URI on that resolver's shadow, and
     * returns it so a test can inspect how it was queried.
     */
    private static RoboCursor rows(ContentResolver resolver, Uri uri, List<String> columns, Object[]... rows) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(columns);
        cursor.setResults(rows);
        shadowOf(resolver).setCursor(uri, cursor);
        return cursor;
    }

    @Test
    public void addedContactIsWrittenAndReadBack() {
        mainActivity a = TestSupport.start();
        ShadowContentResolver written = shadowOf(a.getContentResolver());
        u7535u8bddu7c3fImpl book = new u7535u8bddu7c3fImpl(a);
        written.setNextDatabaseIdForInserts(6); // the shadow hands out the id after this one
        // Three inserts follow: the raw contact, then its name row and phone row, both linked by
        // the id 7 from the first insert.
        book.添加手机联系人("张三", "13800000000");
        List<ShadowContentResolver.InsertStatement> inserts = written.getInsertStatements();
        assertEquals(ContactsContract.RawContacts.CONTENT_URI, inserts.get(0).getUri());
        ContentValues name = inserts.get(1).getContentValues(), phone = inserts.get(2).getContentValues();
        assertEquals("[7, " + NAME + ", 张三]", Arrays.asList(name.get("raw_contact_id"), name.get("mimetype"), name.get("data2")).toString());
        // The number is in data1, and data2 holds 2, the mobile phone type.
        assertEquals("[7, " + PHONE + ", 13800000000, 2]", Arrays.asList(phone.get("raw_contact_id"), phone.get("mimetype"), phone.get("data1"), phone.get("data2")).toString());

        ContentResolver read = a.getApplicationContext().getContentResolver();
        // Cursors are stubbed on the resolver each call queries: the application context's for
        // this read, the activity's for the deletion below.
        RoboCursor raw = rows(read, ContactsContract.RawContacts.CONTENT_URI, List.of("_id"), new Object[] {7});
        rows(read, ContactsContract.Data.CONTENT_URI, List.of("data1", "mimetype"), new Object[] {"张三", NAME}, new Object[] {"13800000000", PHONE});
        // The result joins the raw contact id, name and number with dashes.
        assertEquals("7-张三-13800000000", book.取手机联系人());
        assertEquals("[_id]", Arrays.toString(raw.projection)); // the raw contact's own id, not its aggregate's

        rows(a.getContentResolver(), ContactsContract.RawContacts.CONTENT_URI, List.of("_id"), new Object[] {7});
        book.删除手机联系人("张三");
        List<ShadowContentResolver.DeleteStatement> deletes = written.getDeleteStatements();
        // Deletion first removes by display name, then removes the data rows of raw contact 7
        // found through the cursor.
        assertEquals("display_name=? [张三]", deletes.get(0).getWhere() + " " + Arrays.toString(deletes.get(0).getSelectionArgs()));
        assertEquals("raw_contact_id=? [7]", deletes.get(1).getWhere() + " " + Arrays.toString(deletes.get(1).getSelectionArgs()));
    }

    @Test
    public void phoneBookListsEveryNumberOfEveryContact() throws Exception {
        mainActivity a = TestSupport.start();
        ContentResolver read = a.getApplicationContext().getContentResolver();
        u7535u8bddu7c3fImpl book = new u7535u8bddu7c3fImpl(a);
        rows(read, ContactsContract.Contacts.CONTENT_URI, List.of("display_name", "_id"), new Object[] {"张三", "7"});
        RoboCursor phones = rows(read, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, List.of("data1"), new Object[] {"138"}, new Object[] {"010-1"});
        // Each number of each contact becomes its own line prefixed with the contact's name.
        assertEquals("张三-138\n张三-010-1", book.取电话簿信息());
        // Phone numbers are queried per contact by its id, and the cursor is closed afterwards.
        assertEquals("contact_id=7", phones.selection);
        assertTrue(phones.isClosed());

        rows(read, ContactsContract.Contacts.CONTENT_URI, List.of("display_name", "_id"), new Object[] {"张三", "7"});
        phones = rows(read, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, List.of("data1"), new Object[] {"138"}, new Object[] {"010-1"});
        List<String> entries = new ArrayList<>();
        // Each event carries a collection whose items are string arrays of name and number; each
        // one is recorded with the event name.
        EventDispatcher.registerEventHandler(book, (event, args) -> {
            u96c6u5408 list = (u96c6u5408) args[0];
            for (int i = 0; i < list.取项目总数(); i++) {
                entries.add(event + Arrays.toString((String[]) ((com.e4a.runtime.variants.ArrayVariant) list.取项目(i)).getArray()));
            }
        });
        book.取电话簿信息2();
        // The read runs on another thread, so the loop waits up to 1000 rounds of 10 ms, idling
        // the looper each time, until events arrive.
        for (int i = 0; i < 1000 && entries.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("取电话簿信息完毕[张三, 138]", "取电话簿信息完毕[张三, 010-1]"), entries);
        assertTrue(phones.isClosed());
    }

    @Test
    public void groupsAreCreatedListedAndFilled() {
        mainActivity a = TestSupport.start();
        ContentResolver resolver = a.getApplicationContext().getContentResolver();
        u7535u8bddu7c3fImpl book = new u7535u8bddu7c3fImpl(a);
        // The shadow gives the next insert id 3, which comes back as the new group's id.
        shadowOf(resolver).setNextDatabaseIdForInserts(2);
        assertEquals("3", book.新建联系人分组("家人"));
        // Arguments are the group id then the raw contact id; the membership row stores them in
        // data1 and raw_contact_id.
        book.添加分组联系人("3", "7");
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(resolver).getInsertStatements();
        assertEquals("家人", inserts.get(0).getContentValues().get("title"));
        ContentValues member = inserts.get(1).getContentValues();
        assertEquals("[7, 3, vnd.android.cursor.item/group_membership]", Arrays.asList(member.get("raw_contact_id"), member.get("data1"), member.get("mimetype")).toString());

        rows(resolver, ContactsContract.Groups.CONTENT_URI, List.of("_id", "title"), new Object[] {3, "家人"}, new Object[] {4, "同事"});
        // Each group is a line of its id and title joined by a dash.
        assertEquals("3-家人\n4-同事", book.取联系人分组());
        // one cursor answers every query on the data table: the membership row, then the member's rows
        rows(resolver, ContactsContract.Data.CONTENT_URI, List.of("raw_contact_id", "data1", "mimetype"),
                new Object[] {7, "3", "vnd.android.cursor.item/group_membership"}, new Object[] {7, "张三", NAME}, new Object[] {7, "138", PHONE});
        assertEquals("7-张三-138", book.取分组联系人("3"));
        // The group id is parsed as a number, so a title instead of an id throws
        // NumberFormatException.
        assertThrows(NumberFormatException.class, () -> book.取分组联系人("家人"));
    }
}
