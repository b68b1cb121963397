/*
 * Backs the phone-book component with Android's contacts provider: it reads contacts and numbers,
 * adds and deletes raw contacts, lists and creates groups, and puts raw contacts into groups. Each
 * reader runs an outer query, then issues one more query per outer row to fetch its data rows. It
 * joins fields with "-" and entries with "\n". The asynchronous reader does the same walk on a new
 * thread and passes a collection through the handler field, which raises the completion event.
 * Every other method runs on the caller's thread.
 */
package com.e4a.runtime.components.impl.android.n72;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.variants.ArrayVariant;

public class u7535u8bddu7c3fImpl extends ComponentImpl implements u7535u8bddu7c3f {
    public u7535u8bddu7c3fImpl(ComponentContainer container) {
        super(container);

    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the component, and handleMessage runs there. Code 0 carries the collection built by 取电话簿信息2.
     * Any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The cast relies on msg.obj having been set to the collection just before the
                    // message was sent.
                    取电话簿信息完毕((u96c6u5408) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void 取电话簿信息完毕(u96c6u5408 电话簿信息) {
        // The event is dispatched by its name string, which has to match the event method declared
        // on the interface.
        EventDispatcher.dispatchEvent(this, "取电话簿信息完毕", 电话簿信息);
    }

    @Override
    public void 取电话簿信息2() {
        // Every call starts a new thread and nothing stops an earlier one, so overlapping calls
        // run their walks side by side.
        Thread thread = new Thread(new Runnable() {
            public void run() {

                ContentResolver resolver = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver();
                //向联系人URI查询
                Cursor phoneCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                //创建返回变量
                u96c6u5408 result = new u96c6u5408();
                //只有cursor不空才执行获取联系人下的步骤
                if (phoneCursor != null) {
                    //遍历联系人
                    while (phoneCursor.moveToNext()) {
                        //当手机通讯录没有名字时，这一项为null
                        int nameFieldColumnIndex = phoneCursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                        //手机联系人的名字
                        String contactName = phoneCursor.getString(nameFieldColumnIndex);

                        //获取联系人的ID号(_ID和contact_id)
                        String ContactId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID));
                        //根据id查询通讯录中此id联系人的信息
                        //因为此处可能有多个号码，比如说有些人的工作电话和家庭电话
                        Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
                        // The phone cursor is closed once its numbers are read.
                        while (phone.moveToNext()) {
                            //每个号码作为一项加入结果
                            int column = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            // Each number becomes one two-element entry [name, number]. A contact
                            // with two numbers adds two entries, and a contact with no number adds
                            // none.
                            String phoneNumber = phone.getString(column);
                            String[] array = new String[2];
                            array[0] = contactName;
                            array[1] = phoneNumber;
                            result.加入项目(ArrayVariant.getArrayVariant(array));
                        }
                        phone.close();

                    }
                    phoneCursor.close();
                }
                // The message is built only after both cursors are closed, and what = 0 is the
                // only code the handler acts on.
                Message msg = new Message();
                msg.what = 0;
                // The finished result travels with this run's message, so overlapping runs each
                // report their own.
                msg.obj = result;
                // Posting moves the event off the worker thread, so it fires on the handler's
                // thread.
                handler.sendMessage(msg);

            }
        });
        thread.start();

    }

    @Override
    public String 取电话簿信息() {
        // Runs the same walk as 取电话簿信息2, but on the caller's thread, and returns text instead of
        // raising an event.
        ContentResolver resolver = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver();
        //向联系人URI查询
        Cursor phoneCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        // The empty string is both the accumulator and the first-entry test. After one append the
        // text always holds at least "-", so the test is true only before the first entry.
        String contacts = "";
        //只有cursor不空才执行获取联系人下的步骤
        if (phoneCursor != null) {
            //遍历联系人
            while (phoneCursor.moveToNext()) {
                //当手机通讯录没有名字时，这一项为null
                int nameFieldColumnIndex = phoneCursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                //手机联系人的名字
                String contactName = phoneCursor.getString(nameFieldColumnIndex);

                //获取联系人的ID号(_ID和contact_id)
                String ContactId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID));
                //根据id查询通讯录中此id联系人的信息
                //因为此处可能有多个号码，比如说有些人的工作电话和家庭电话
                Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
                // The phone cursor is closed once its numbers are read, as in the threaded version.
                while (phone.moveToNext()) {
                    //将多个号码各占一行
                    String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // For example, Alice with 111 and 222 gives "Alice-111", then
                    // "Alice-111\nAlice-222".
                    if (!"".equals(contacts)) {
                        contacts = contacts + "\n" + contactName + "-" + phoneNumber;
                    } else {
                        contacts = contactName + "-" + phoneNumber;
                    }
                }
                phone.close();
            }
            phoneCursor.close();
        }

        // Returns "" when the outer query gives null or no contact has a number.
        return contacts;
    }

    @Override
    public String 取手机联系人() {
        String contacts = "";
        //原始联系人的Uri，也就是content://com.android.contacts/raw_contacts
        Uri uri = ContactsContract.RawContacts.CONTENT_URI;
        //只获取原始联系人的_id列
        String[] projection = new String[]{
                ContactsContract.RawContacts._ID
        };
        //根据Uri查询相应的ContentProvider,cursor为获取到的数据集
        Cursor cursor = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().query(uri, projection, null, null, null);
        // This walks raw contacts, one per account source, not the merged contacts read by 取电话簿信息.
        while (cursor.moveToNext()) {
            int 联系人id = cursor.getInt(0);
            String contactId = Integer.toString(cursor.getInt(0));
            String contactName = "";
            String 电话号码 = "";
            //获取联系人手机号码
            //数据表的Uri--> content://com.android.contacts/data
            Uri dataUri = ContactsContract.Data.CONTENT_URI;
            // Fetches every data row of this raw contact. The id is bound as a selection argument.
            Cursor dataCursor = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().query(dataUri, null, "raw_contact_id=?", new String[]{联系人id + ""}, null);
            while (dataCursor.moveToNext()) {
                String data = dataCursor.getString(dataCursor.getColumnIndex("data1"));
                String mime = dataCursor.getString(dataCursor.getColumnIndex("mimetype"));
                //获得电话号码
                if (mime.equals("vnd.android.cursor.item/phone_v2")) {
                    // A later phone row overwrites an earlier one, so only the last number read is
                    // kept.
                    电话号码 = data;
                }
                //获得联系人的姓名
                else if (mime.equals("vnd.android.cursor.item/name")) {
                    // For the name mimetype, data1 holds the display name.
                    contactName = data;
                }
            }
            dataCursor.close();
            // Each entry is "id-name-number", for example "5-Bob-123". A raw contact with neither
            // field gives "7--".
            if (!"".equals(contacts)) {
                contacts = contacts + "\n" + contactId + "-" + contactName + "-" + 电话号码;
            } else {
                contacts = contactId + "-" + contactName + "-" + 电话号码;
            }
        }
        cursor.close();
        return contacts;
    }

    @Override
    public void 添加手机联系人(String 姓名, String 电话) {
        // Every exception is caught and dropped, so the caller gets no sign of failure.
        try {
            ContentValues values = new ContentValues();
            // Inserting empty values creates a bare raw contact. The returned Uri ends in its new
            // id, for example ".../raw_contacts/42", which parseId turns into 42.
            Uri uri = mainActivity.getContext().getContentResolver().insert(Uri.parse("content://com.android.contacts/raw_contacts"), values);//获取uri,用于计算新插入联系人的id
            long num_id = ContentUris.parseId(uri);
            //往data表插入姓名数据
            if (!"".equals(姓名)) {  //姓名是否为空
                values.clear();
                values.put(ContactsContract.Contacts.Data.RAW_CONTACT_ID, num_id);//该id即为新插入联系人在data表中的raw_contact_id
                values.put(ContactsContract.Contacts.Data.MIMETYPE, "vnd.android.cursor.item/name");
                // For the name mimetype, DATA2 is the given-name column.
                values.put(ContactsContract.Contacts.Data.DATA2, 姓名);
                mainActivity.getContext().getContentResolver().insert(Uri.parse("content://com.android.contacts/data"), values);
            }
            //往data表插入电话数据
            if (!"".equals(电话)) {  //电话是否为空
                // Clearing first keeps the name fields out of the phone row. Both rows point at
                // the same num_id.
                values.clear();
                values.put(ContactsContract.Contacts.Data.RAW_CONTACT_ID, num_id);
                values.put(ContactsContract.Contacts.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, 电话);
                // Marks the number as mobile.
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                mainActivity.getContext().getContentResolver().insert(Uri.parse("content://com.android.contacts/data"), values);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void 删除手机联系人(String 姓名) {
        try {
            ContentResolver cr = mainActivity.getContext().getContentResolver();
            // Matches raw contacts whose display name equals the argument exactly. Only the first
            // row's id is read.
            Cursor cursor = cr.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID}, ContactsContract.PhoneLookup.DISPLAY_NAME + "=?", new String[]{姓名}, null);
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(0);
                // Every raw contact with that name is deleted, but data rows are deleted only for
                // the first matched id. If nothing matched, nothing is deleted.
                cr.delete(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.PhoneLookup.DISPLAY_NAME + "=?", new String[]{姓名});
                cr.delete(ContactsContract.Data.CONTENT_URI, ContactsContract.Data.RAW_CONTACT_ID + "=?", new String[]{id + ""});
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String 取联系人分组() {
        //先查groups表,拿到groupId
        Cursor groupCursor = null;
        // The finally block closes the cursor on the normal return and also when the loop throws.
        try {
            String groups = "";
            //分组的Uri，也就是content://com.android.contacts/groups
            Uri uri = ContactsContract.Groups.CONTENT_URI;
            groupCursor = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().query(uri, null, null, null, null);
            while (groupCursor.moveToNext()) {
                // Each entry is "id-title", for example "3-Friends". The id is what 取分组联系人 and
                // 添加分组联系人 take as the group number.
                int 分组id = groupCursor.getInt(groupCursor.getColumnIndex("_id"));
                String 分组号码 = Integer.toString(分组id);
                String 分组名 = groupCursor.getString(groupCursor.getColumnIndex("title"));
                if (!"".equals(groups)) {
                    groups = groups + "\n" + 分组号码 + "-" + 分组名;
                } else {
                    groups = 分组号码 + "-" + 分组名;
                }
            }
            return groups;
        } finally {
            if (groupCursor != null) {
                groupCursor.close();
            }
        }
    }

    @Override
    public String 取分组联系人(String 所属分组号码) {
        String[] RAW_PROJECTION = new String[]{ContactsContract.Data.RAW_CONTACT_ID,};
        String RAW_CONTACTS_WHERE = ContactsContract.Data.DATA1 + "=? and " + ContactsContract.Data.MIMETYPE + "='vnd.android.cursor.item/group_membership'";
        // Membership rows keep the group id in DATA1. parseInt throws on text that is not a number
        // and is not caught here. It also turns "007" into "7" before binding.
        Cursor cursor = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().query(ContactsContract.Data.CONTENT_URI, RAW_PROJECTION, RAW_CONTACTS_WHERE, new String[]{Integer.parseInt(所属分组号码) + ""}, ContactsContract.Data.DATA1 + " asc");
        String contacts = "";
        // All rows share the same DATA1, so the sort leaves the order to the provider.
        while (cursor.moveToNext()) {
            int colnum = cursor.getColumnIndex("raw_contact_id");
            int 联系人id = cursor.getInt(colnum);
            String contactId = Integer.toString(联系人id);
            String contactName = "";
            String 电话号码 = "";
            //通过id查询此联系人的数据行
            Cursor dataCursor = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    "raw_contact_id=?", new String[]{联系人id + ""}, null);
            // Same scan as 取手机联系人: the last phone row and the last name row win.
            while (dataCursor.moveToNext()) {
                String data = dataCursor.getString(dataCursor.getColumnIndex("data1"));
                String mime = dataCursor.getString(dataCursor.getColumnIndex("mimetype"));
                //获得电话号码
                if (mime.equals("vnd.android.cursor.item/phone_v2")) {
                    电话号码 = data;
                }
                //获得联系人的姓名
                else if (mime.equals("vnd.android.cursor.item/name")) {
                    contactName = data;
                }
            }
            dataCursor.close();
            // The format "rawId-name-number" matches 取手机联系人, so the first field can be passed to
            // 添加分组联系人.
            if (!"".equals(contacts)) {
                contacts = contacts + "\n" + contactId + "-" + contactName + "-" + 电话号码;
            } else {
                contacts = contactId + "-" + contactName + "-" + 电话号码;
            }
        }
        cursor.close();
        return contacts;
    }

    @Override
    public String 新建联系人分组(String 分组名) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Groups.TITLE, 分组名);
        // The provider returns the new group's Uri with its row id appended.
        Uri uri = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, values);
        // Returns that id as text, for use as the group number in the two group methods.
        return Long.toString(ContentUris.parseId(uri));
    }

    @Override
    public void 添加分组联系人(String 分组号码, String 联系人号码) {
        ContentValues contactValues = new ContentValues();
        // Both strings go through parseInt, and a non-numeric value throws to the caller, since
        // there is no catch here.
        contactValues.put(ContactsContract.Data.RAW_CONTACT_ID, Integer.parseInt(联系人号码));
        contactValues.put(ContactsContract.Data.DATA1, Integer.parseInt(分组号码));
        // One membership row ties the raw contact to the group. Calling again with the same pair
        // inserts another row.
        contactValues.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/group_membership");
        u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contactValues);
    }


}
