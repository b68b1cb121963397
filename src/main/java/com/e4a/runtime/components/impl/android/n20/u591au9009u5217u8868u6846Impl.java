/*
 * Wraps an Android ListView in multiple-choice mode as a component, with item text in an ArrayList
 * that an ArrayAdapter displays. Every method that changes text edits the list and then calls
 * notifyDataSetChanged. Each row's checked state is tracked by the ListView on its own, apart from
 * the text. Clicks and long presses are forwarded as the 表项被单击 and 表项被长按 events through
 * EventDispatcher, each with the row position.
 */
package com.e4a.runtime.components.impl.android.n20;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class u591au9009u5217u8868u6846Impl extends ViewComponent implements u591au9009u5217u8868u6846,AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private String backgroundImage;

    private ArrayAdapter<String> Adapter;
    /**
     * Created in createView and shared with Adapter, so item methods fail with a null reference if
     * called before the view exists.
     */
    private List<String> data;
    // 长按事件是否被消费; 绑定弹出菜单后为假, 以便上下文菜单弹出
    private boolean 不弹出菜单 = true;
    private int backgroundImage2 = -1;

    public u591au9009u5217u8868u6846Impl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        ListView view = new ListView(mainActivity.getContext());
        view.setFocusable(true);
        data = new ArrayList<String>();
        Adapter = new ArrayAdapter<String>(mainActivity.getContext(),
                android.R.layout.simple_list_item_multiple_choice, data);
        view.setAdapter(Adapter);
        // Multiple-choice mode lets any number of rows be checked, and each tap toggles only the
        // tapped row.
        view.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        view.setOnItemClickListener(this);
        view.setOnItemLongClickListener(this);
        view.setCacheColorHint(0);
        return view;
    }

    @Override
    public void 绑定弹出菜单() {
        ListView view = (ListView) getView();
        u5e94u7528u64cdu4f5c.注册弹出菜单(view);
        // After this call, onItemLongClick returns false so the long press falls through to the
        // context menu.
        不弹出菜单 = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        表项被单击(position);
    }

    @Override
    public void 表项被单击(int 位置) {
        EventDispatcher.dispatchEvent(this, "表项被单击", 位置);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        表项被长按(position);
        // Returning true stops the long press here; the event has already been dispatched either
        // way.
        return 不弹出菜单;
    }

    @Override
    public void 表项被长按(int 位置) {
        EventDispatcher.dispatchEvent(this, "表项被长按", 位置);
    }

    @Override
    public void 添加项目(String 项目内容) {
        data.add(项目内容);
        Adapter.notifyDataSetChanged();
    }

    @Override
    public void 插入项目(int 位置, String 项目内容) {
        data.add(位置, 项目内容);
        Adapter.notifyDataSetChanged();
    }

    @Override
    public void 删除项目(int 位置) {
        // The int overload removes by index rather than by matching text; an index outside 0 to
        // size-1 throws IndexOutOfBoundsException.
        data.remove(位置);
        Adapter.notifyDataSetChanged();
    }

    @Override
    public void 清空项目() {
        data.clear();
        Adapter.notifyDataSetChanged();
    }

    @Override
    public int 取项目数() {
        return data.size();
    }

    @Override
    public void 置项目内容(int 项目, String 内容) {
        // Replaces text in place, so the list size stays the same; for a 2-item list, only indexes
        // 0 and 1 are accepted.
        data.set(项目, 内容);
        Adapter.notifyDataSetChanged();
    }

    @Override
    public String 取项目内容(int 位置) {
        return data.get(位置);
    }

    @Override
    public void 置项目状态(int 位置, boolean 是否被选中) {
        ListView lv = (ListView) getView();
        // Changes only the given row: checking row 1 while row 0 is checked leaves both checked.
        lv.setItemChecked(位置, 是否被选中);
    }

    @Override
    public boolean 取项目状态(int 位置) {
        ListView lv = (ListView) getView();
        return lv.isItemChecked(位置);
    }

    public String 背景图片() {
        return backgroundImage;
    }

    public void 背景图片(String imagepath) {
        this.backgroundImage = imagepath;
        Drawable drawable = null;
        // Any non-empty path replaces the background, even with null when loading fails; the
        // stored name keeps the given text regardless.
        if (imagepath.length() > 0) {
            // 以"/"开头视为文件路径, 否则从assets中读取
            if (imagepath.startsWith("/")) {
                File f = new File(imagepath);
                if (f.exists()) {
                    drawable = Drawable.createFromPath(imagepath);
                }
            } else {
                InputStream is = null;
                try {
                    is = mainActivity.getContext().getResources().getAssets().open(imagepath);
                    drawable = Drawable.createFromStream(is, imagepath);
                    // Drawable creation reads the whole stream, so the stream is closed only after
                    // decoding.
                    is.close();
                } catch (IOException ioe) {
                }
            }
            ListView view = (ListView) getView();
            view.setBackgroundDrawable(drawable);
            view.invalidate();
        }
    }

    @Override
    public int 背景图片2() {
        // Returns the stored ID rather than querying the view, so it can differ from what 背景图片
        // last applied.
        return this.backgroundImage2;
    }

    @Override
    public void 背景图片2(int ID) {
        this.backgroundImage2 = ID;
        View view = getView();
        view.setBackgroundResource(ID);
    }
}
