/*
 * Exercises a chat list component under Robolectric with native graphics. Items are added,
 * inserted, edited and removed through the component's own methods. The laid-out ListView rows are
 * then read back for avatar side, bubble backgrounds, inline face spans and image messages. Other
 * tests check that an animated face changes frame as the main looper's clock advances, that
 * scrolling to either end raises events, and that an avatar named as a resource loads
 * asynchronously through the universal image loader; TestSupport.start supplies the activity and
 * TestSupport.record captures events as "name[args]" strings.
 */
package com.e4a.runtime.components.impl.android.n33;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import com.nostra13.universalimageloader.core.ImageLoader;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.e4a.runtime.TestSupport;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatBoxTest {
    /** A 4x4 GIF of two frames, 100 ms each: red, then blue. */
    private static final String GIF = "R0lGODlhBAAEAPEAAP8AAAAA/wD/AP///yH/C05FVFNDQVBFMi4wAwEAAAAh+QQACgAAACwAAAAABAAEAAACDQRBEARBE"
            + "ARBEARBEAUAIfkEAAoAAAAsAAAAAAQABAAAAg0MwzAMwzAMwzAMwzAFADs=";

    /** A laid-out row: [time, [avatar, nickname, message, image message]]. */
    private static ViewGroup row(ListView list, int index) {
        // Pending layout and adapter work runs only when the paused main looper is idled, so
        // without this the row asked for may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        // The index is a position among the list's on-screen children, so only rows currently laid
        // out can be read this way.
        return (ViewGroup) ((ViewGroup) list.getChildAt(index)).getChildAt(1);
    }

    private static ImageSpan[] faces(View message) {
        // The cast needs the shown message to be a Spanned, which it is once faces have been put
        // in as spans.
        Spanned text = (Spanned) ((TextView) message).getText();
        // Spans are collected over the whole text, so each substituted face counts once however
        // many characters it covers.
        return text.getSpans(0, text.length(), ImageSpan.class);
    }

    @Test
    public void messagesAreEditedAndShownWithFacesAndEvents() throws Exception {
        u804au5929u6846Impl chat = new u804au5929u6846Impl(TestSupport.start());
        ListView view = (ListView) chat.getView();
        List<String> ev = TestSupport.record(chat);
        File gif = File.createTempFile("wave", ".gif");
        Files.write(gif.toPath(), Base64.getDecoder().decode(GIF));
        // "[smile]" becomes a still face drawn from an asset image, and "[wave]" an animated one
        // read from the temporary GIF file.
        chat.添加静态表情("[smile]", "timecircle.png");
        chat.添加动态表情("[wave]", gif.getPath());
        chat.添加项目("12:00", "timecircle.png", "Ann", "hi[smile]", "timeballon.png", 1);
        chat.添加项目("12:01", "", "Bob", "yo", "", 2);
        // Inserting at 0 moves Ann to 1 and Bob to 2, so the next call edits Bob; deleting index 0
        // then removes Sys and brings Bob back to 1.
        chat.插入项目(0, "", "", "Sys", "first", "", 1);
        chat.置项目消息(2, "a[wave]b[smile][x]");
        chat.删除项目(0);
        chat.添加项目_图片("", "", "Cy", "timeballon.png", "timeballon.png", 1, 80, 60);
        // Ann, Bob and the image item for Cy remain.
        assertEquals(3, chat.取项目数());
        assertEquals("Bob", chat.取项目昵称(1));
        assertEquals(2, chat.取项目方向(1));
        // The stored message keeps its raw tokens; faces are substituted only in the shown text.
        assertEquals("a[wave]b[smile][x]", chat.取项目消息(1));

        ViewGroup ann = row(view, 0);
        assertEquals("12:00", ((TextView) ((ViewGroup) view.getChildAt(0)).getChildAt(0)).getText().toString());
        assertNotNull(ann.getChildAt(0).getBackground());
        // A rule is set when its slot is nonzero, so direction 1 pins Ann's avatar to the left
        // edge and direction 2 pins Bob's to the right.
        assertNotEquals(0, ((RelativeLayout.LayoutParams) ann.getChildAt(0).getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
        assertNotNull(ann.getChildAt(2).getBackground());
        // "hi[smile]" holds one registered token, so it gives one span.
        assertEquals(1, faces(ann.getChildAt(2)).length);
        ViewGroup bob = row(view, 1);
        assertNotEquals(0, ((RelativeLayout.LayoutParams) bob.getChildAt(0).getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        Spanned text = (Spanned) ((TextView) bob.getChildAt(2)).getText();
        ImageSpan[] spans = faces(bob.getChildAt(2));
        assertEquals(2, spans.length);
        // Worked trace of "a[wave]b[smile][x]": "[wave]" covers 1 to 7, "b" sits at 7, "[smile]"
        // covers 8 to 15, and "[x]" is not registered, so it stays as plain text with no span.
        assertEquals(List.of(1, 7, 8, 15), List.of(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0]),
                text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])));
        ViewGroup cy = row(view, 2);
        // For an image item, the text bubble is collapsed to width 0 and the image view takes the
        // 80 passed as its width.
        assertEquals(0, cy.getChildAt(2).getLayoutParams().width);
        assertEquals(80, cy.getChildAt(3).getLayoutParams().width);
        assertNotNull(((ImageView) cy.getChildAt(3)).getDrawable());

        // Each action below fires one event tagged with its item's position, so the expected list
        // follows this exact order.
        ann.getChildAt(0).performClick();
        ann.getChildAt(0).performLongClick();
        bob.getChildAt(2).performClick();
        cy.getChildAt(3).performLongClick();
        // performItemClick calls the list's item click listener directly, here for position 1.
        view.performItemClick(view.getChildAt(1), 1, 0);
        view.getChildAt(2).performLongClick();
        assertEquals(List.of("头像被单击[0]", "头像被长按[0]", "气泡被单击[1]", "气泡被长按[2]", "表项被单击[1]", "表项被长按[2]"), ev);
    }

    @Test
    public void gifFacesPlayTheirFrames() throws Exception {
        u804au5929u6846Impl chat = new u804au5929u6846Impl(TestSupport.start());
        ListView view = (ListView) chat.getView();
        File gif = File.createTempFile("wave", ".gif");
        Files.write(gif.toPath(), Base64.getDecoder().decode(GIF));
        chat.添加动态表情("[wave]", gif.getPath());
        chat.添加项目("", "", "Ann", "[wave]", "", 1);
        // The same drawable object is drawn again after the clock moves, so any frame change shows
        // up in it.
        Drawable face = faces(row(view, 0).getChildAt(2))[0].getDrawable();
        assertEquals(0xFFFF0000, pixel(face));
        // Advancing the clock by one 100 ms delay runs the posted frame change and turns the face
        // blue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0xFF0000FF, pixel(face));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A second delay brings back the first frame, so the animation loops rather than stopping
        // on its last frame.
        assertEquals(0xFFFF0000, pixel(face));
    }

    private static int pixel(Drawable face) {
        // The bitmap takes the drawable's bounds, so zero-size bounds would make createBitmap
        // throw; the centre pixel is then sampled.
        Bitmap bitmap = Bitmap.createBitmap(face.getBounds().width(), face.getBounds().height(), Bitmap.Config.ARGB_8888);
        face.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void scrollsToTheEndsAndReportsReachingThem() {
        u804au5929u6846Impl chat = new u804au5929u6846Impl(TestSupport.start());
        ListView view = (ListView) chat.getView();
        List<String> ev = TestSupport.record(chat);
        // Forty rows give positions 0 to 39.
        for (int i = 0; i < 40; i++) {
            chat.添加项目("", "", "n" + i, "m" + i, "", 1);
        }
        chat.滚到底部();
        // The call is made only to idle the looper, so the scroll is laid out before visible
        // positions are read.
        row(view, 0);
        assertEquals(39, view.getLastVisiblePosition());
        chat.滚到顶部();
        row(view, 0);
        assertEquals(0, view.getFirstVisiblePosition());
        // Worked case: 30 first plus 10 visible equals the 40 total, so the idle state that
        // follows reports the bottom; with first 0 the next idle state reports the top.
        chat.onScroll(view, 30, 10, 40);
        chat.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        chat.onScroll(view, 0, 10, 40);
        chat.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(List.of("表项被滚动[30, 10, 40]", "滚动到底部[]", "表项被滚动[0, 10, 40]", "滚动到顶部[]"), ev);
    }

    @Test
    public void aResourceNameLoadsThroughTheImageLoader() throws Exception {
        u804au5929u6846Impl chat = new u804au5929u6846Impl(TestSupport.start());
        ListView view = (ListView) chat.getView();
        // Every argument is 0 here, and the loader must be set up before a resource-named avatar
        // is added.
        chat.初始化下载引擎(0, 0, 0, 0);
        chat.添加项目("", "R.drawable.e4alistview_new_message", "Ann", "hi", "", 1);
        ImageView avatar = (ImageView) row(view, 0).getChildAt(0);
        // The load runs on the loader's worker threads, so this polls up to 250 times 20 ms, about
        // 5 s, idling the looper so the result posted back gets applied.
        for (int i = 0; i < 250 && avatar.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The shared loader is torn down before the assertion, so its threads are gone even when
        // the assertion fails.
        ImageLoader.getInstance().destroy();
        assertNotNull(avatar.getDrawable());
    }
}
