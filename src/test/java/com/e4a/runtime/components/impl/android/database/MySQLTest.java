/*
 * Runs the MySQL component end to end against a local HTTP gateway and database server. Each
 * command is asynchronous and reports through one event. The handler flattens a 集合 result into
 * lists of strings, and await collects the events while pumping the main looper. Every test starts
 * from a fresh database holding table t, and afterwards drops it, disconnects and stops the
 * gateway. The tests cover normal results, the values given on failure, and behaviour without a
 * session.
 */
package com.e4a.runtime.components.impl.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.events.EventDispatcher;

import openapi.DatabaseGateway;

/**
 * Starts the gateway stand-in on a free port of 127.0.0.1; it reaches the MariaDB that .ci/setup starts,
 * as the user e4atest that .ci/setup makes, and the test makes its own database and table.
 */
@RunWith(RobolectricTestRunner.class)
public class MySQLTest {
    private DatabaseGateway gateway;
    private String php;
    private final List<String> events = new ArrayList<>();
    private final MySQLu6570u636eu5e93Impl db = new MySQLu6570u636eu5e93Impl(TestSupport.start());

    @Before
    public void createTable() throws Exception {
        // Port 0 lets the gateway bind any free port, which getPort then reports.
        gateway = new DatabaseGateway(0);
        php = "http://127.0.0.1:" + gateway.getPort() + "/openapi.php";
        EventDispatcher.registerEventHandler(db, (name, args) -> {
            // Only args[0] is read, so each event handled here must carry at least one argument.
            Object arg = args[0];
            // A 集合 of rows is turned into lists of strings so the recorded text shows the values
            // rather than object identities.
            if (arg instanceof u96c6u5408) {
                List<List<String>> rows = new ArrayList<>();
                for (int i = 0; i < ((u96c6u5408) arg).取项目总数(); i++) {
                    rows.add(Arrays.asList((String[]) ((u96c6u5408) arg).取项目(i).getArray()));
                }
                arg = rows;
            }
            events.add(name + Arrays.deepToString(new Object[] {arg}));
        });
        assertEquals("连接数据库完毕[true]", await(() -> db.连接数据库(php, "127.0.0.1:3306", "e4atest", "e4atest", "")));
        await(() -> db.执行语句("DROP DATABASE IF EXISTS e4atest_db"));
        // CREATE DATABASE reports 1 affected row and CREATE TABLE reports 0; 执行语句 returns that
        // count for statements that give no result set.
        assertEquals("执行语句完毕[1]", await(() -> db.执行语句("CREATE DATABASE e4atest_db")));
        // This call is not awaited, and the CREATE TABLE after it goes to e4atest_db.
        db.转到数据库("e4atest_db");
        assertEquals("执行语句完毕[0]", await(() -> db.执行语句(
                "CREATE TABLE t (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(20), score INT)")));
    }

    @After
    public void dropDatabase() throws Exception {
        await(() -> db.执行语句("DROP DATABASE IF EXISTS e4atest_db"));
        db.断开连接();
        gateway.stop();
    }

    /**
     * Clears earlier events, runs the call, then sleeps and idles the main looper until an event
     * arrives or 1000 × 10 ms, about ten seconds, pass. Idling is what lets posted events run. The
     * joined events are returned, or "" if none came.
     */
    private String await(Runnable call) throws InterruptedException {
        events.clear();
        call.run();
        for (int i = 0; i < 1000 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return String.join(", ", events);
    }

    @Test
    public void goesThroughEveryCommand() throws Exception {
        assertEquals("添加记录完毕[true]", await(() -> db.添加记录("t", "name,score", "ann,5")));
        // 取添加记录索引 gives the AUTO_INCREMENT id of the last insert: 1 after ann, and 3 after o'neil.
        assertEquals("取添加记录索引完毕[1]", await(db::取添加记录索引));
        await(() -> db.添加记录("t", "name,score", "bob,7"));
        // The apostrophe in o'neil must reach the stored value intact, as the later queries show.
        assertEquals("添加记录完毕[true]", await(() -> db.添加记录("t", "name,score", "o'neil,3")));
        assertEquals("取添加记录索引完毕[3]", await(db::取添加记录索引));
        assertEquals("取记录数完毕[3]", await(() -> db.取记录数("t", "")));
        // The condition is a SQL WHERE clause; score>4 matches ann (5) and bob (7).
        assertEquals("取记录数完毕[2]", await(() -> db.取记录数("t", "score>4")));
        assertEquals("查询最大值完毕[7]", await(() -> db.查询最大值("t", "score")));
        assertEquals("查询记录完毕[[[ann, 5]]]", await(() -> db.查询记录("t", "name,score", "id=1")));
        assertEquals("查询记录完毕[[[ann], [bob], [o'neil]]]", await(() -> db.查询记录("t", "name", "")));
        // The last two arguments are an offset and a count. Offset 1 with count 2 skips ann, and
        // below, offset 2 with count 1 leaves only o'neil.
        assertEquals("查询记录2完毕[[[bob], [o'neil]]]", await(() -> db.查询记录2("t", "name", "id>0", 1, 2)));
        // Two queries are sent without waiting. The sleep lets both replies arrive, the empty
        // await then delivers both events, and sorting removes any dependence on finishing order.
        // Each event must keep its own rows.
        db.查询记录("t", "name", "id=1");
        db.查询记录2("t", "name", "", 2, 1);
        Thread.sleep(2000); // both replies are in before either event is handled
        await(() -> { });
        Collections.sort(events);
        assertEquals(List.of("查询记录2完毕[[[o'neil]]]", "查询记录完毕[[[ann]]]"), events);
        assertEquals("修改记录完毕[true]", await(() -> db.修改记录("t", "score=9", "name='ann'")));
        assertEquals("删除记录完毕[true]", await(() -> db.删除记录("t", "name='bob'")));
        // Each field is followed by |.+.| and rows are separated by |.*.|, so the rows (ann, 9)
        // and (o'neil, 3) give exactly this text.
        assertEquals("执行语句完毕[ann|.+.|9|.+.||.*.|o'neil|.+.|3|.+.|]",
                await(() -> db.执行语句("SELECT name, score FROM t ORDER BY id")));
        assertEquals("取数据库表完毕[[t]]", await(db::取数据库下所有表));
        assertEquals("取客户IP完毕[127.0.0.1]", await(db::取客户IP));
        // Server info kind 1 is a version of the form digits.digits.digits followed by "-MariaDB".
        assertTrue(await(() -> db.取服务器信息(1)).matches("取服务器信息完毕\\[\\d+\\.\\d+\\.\\d+-MariaDB.*]"));
    }

    @Test
    public void failuresGiveTheEmptyResults() throws Exception {
        // Inserting into a missing table gives false, and a syntax error gives empty text.
        assertEquals("添加记录完毕[false]", await(() -> db.添加记录("missing", "name", "x")));
        assertEquals("执行语句完毕[]", await(() -> db.执行语句("SELEKT 1")));
        // A maximum gives -1 on an empty table, for an empty column name, and below for a
        // non-numeric column once a row exists.
        assertEquals("查询最大值完毕[-1]", await(() -> db.查询最大值("t", "score")));
        assertEquals("查询最大值完毕[-1]", await(() -> db.查询最大值("t", "")));
        // A query with no rows gives an empty list, and 取服务器信息 with 6 gives empty text.
        assertEquals("查询记录完毕[[]]", await(() -> db.查询记录("t", "name", "")));
        assertEquals("取服务器信息完毕[]", await(() -> db.取服务器信息(6)));
        await(() -> db.添加记录("t", "name,score", "ann,5"));
        assertEquals("查询最大值完毕[-1]", await(() -> db.查询最大值("t", "name")));
    }

    @Test
    public void aWrongPasswordOrADisconnectLeavesNoSession() throws Exception {
        // Without a session, commands return their failure values (-1, an empty list) rather than
        // throwing. A wrong password also leaves no session, so 修改记录 fails. A good login given a
        // database name selects that database at once.
        db.断开连接();
        assertEquals("取记录数完毕[-1]", await(() -> db.取记录数("t", "")));
        assertEquals("取数据库表完毕[[]]", await(db::取数据库下所有表));
        assertEquals("连接数据库完毕[false]", await(() -> db.连接数据库(php, "127.0.0.1:3306", "e4atest", "wrong", "e4atest_db")));
        assertEquals("修改记录完毕[false]", await(() -> db.修改记录("t", "score=1", "")));
        assertEquals("连接数据库完毕[true]", await(() -> db.连接数据库(php, "127.0.0.1:3306", "e4atest", "e4atest", "e4atest_db")));
        assertEquals("取记录数完毕[0]", await(() -> db.取记录数("t", "")));
    }
}
