/*
 * Wraps an Android ListView in single-choice mode as a component. Item text lives in an ArrayList
 * that an ArrayAdapter shows, and each item method edits that list and then calls
 * notifyDataSetChanged so the rows redraw. Checked state is held by the ListView itself. Taps and
 * long presses become the 表项被单击 and 表项被长按 events, each carrying the 0-based row position.
 */
package com.e4a.runtime.components.impl.android.n19;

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

public class u5355u9009u5217u8868u6846Impl extends ViewComponent implements u5355u9009u5217u8868u6846,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private String backgroundImage;

    /**
     * Built in createView over the same data list, so data and Adapter stay null until the view
     * exists, and every item method relies on that.
     */
    private ArrayAdapter<String> Adapter;
    private List<String> data;
    // 长按事件是否被消费; 绑定弹出菜单后为假, 以便上下文菜单弹出
    private boolean 不弹出菜单=true;
    /**
     * Mirrors only the last ID given to 背景图片2, with -1 meaning never set; it is not reset when
     * 背景图片 later replaces the background.
     */
    private int backgroundImage2 = -1;

    public u5355u9009u5217u8868u6846Impl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
        ListView view = new ListView(mainActivity.getContext());
        view.setFocusable(true);
        data = new ArrayList<String>();
        Adapter = new ArrayAdapter<String>(mainActivity.getContext(),
                android.R.layout.simple_list_item_single_choice, data);
        view.setAdapter(Adapter);
        // Single-choice mode lets only one row be checked, so 置项目状态(2, true) after 置项目状态(0, true)
        // leaves only row 2 checked.
        view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        view.setOnItemClickListener(this);
        view.setOnItemLongClickListener(this);
        // A zero cache color hint is transparent, so a background image is not painted over with a
        // solid color while the list scrolls.
        view.setCacheColorHint(0);
        return view;
    }

    @Override
    public void 绑定弹出菜单() {
        ListView view = (ListView)getView();
        u5e94u7528u64cdu4f5c.注册弹出菜单(view);
        不弹出菜单=false;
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
        // The event is dispatched before this return; true then consumes the long press, and false
        // lets the registered context menu open.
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
        // Position may range from 0 to the current size: with 3 items, 3 appends at the end and 4
        // throws IndexOutOfBoundsException.
        data.add(位置, 项目内容);
        Adapter.notifyDataSetChanged();
    }

    @Override
    public void 删除项目(int 位置) {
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
        data.set(项目, 内容);
        Adapter.notifyDataSetChanged();
    }

    @Override
    public String 取项目内容(int 位置) {
        return data.get(位置);
    }
    @Override
    public void 置项目状态(int 位置, boolean 是否被选中) {
        ListView lv = (ListView)getView();
        // Check state is kept by the ListView per row position, separate from the text in data.
        lv.setItemChecked(位置, 是否被选中);
    }

    @Override
    public boolean 取项目状态(int 位置) {
        ListView lv = (ListView)getView();
        return lv.isItemChecked(位置);
    }

    public String 背景图片() {
        return backgroundImage;
    }

    public void 背景图片(String imagepath) {
        this.backgroundImage = imagepath;
        Drawable drawable = null;
        // An empty path updates only the stored name and leaves the current background in place.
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
                    is.close();
                } catch (IOException ioe) {
                }
            }
            ListView view = (ListView)getView();
            // If the file is missing or the asset cannot be opened, drawable is still null here
            // and the background is cleared.
            view.setBackgroundDrawable(drawable);
            view.invalidate();
        }
    }

    public int 背景图片2() {
        return this.backgroundImage2;
    }

    public void 背景图片2(int id) {
        this.backgroundImage2 = id;
        View view = getView();
        view.setBackgroundResource(id);
    }

}
