/*
 * Shows a directory browser in a dialog with a path header, an up button, an entry list and
 * confirm/cancel buttons. 浏览目录 fills listItems, which the inner adapter shares and renders, and a
 * list click either descends into a subdirectory or marks a file in selectItem. With 类型 2 files
 * are listed too and confirm returns the marked entry's path or ""; with 类型 1 confirm returns the
 * current directory. The result is sent as an in-package broadcast with action "FileDialog" and
 * extra "file", empty on cancel, and then the dialog dismisses itself. onCreate creates the views
 * the browsing methods use, so those methods only work after it.
 */
package com.e4a.runtime.components.impl.android.n74;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDialog extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener
{
	private Button button,button2,button3;
	private ListView listview;
	private ListViewAdapter listViewAdapter;
	private Context context;
	private List<Map<String, String>> listItems;
	private TextView text;
	private int 类型;
	private String 初始目录 , 现行目录;
	/**
	 * Index into listItems of the highlighted file, or -1 for none; it is reset on every directory
	 * change.
	 */
	private int 风格,selectItem = -1;
	public MyDialog(Context context)
	{
		super(context);
		this.context = context;
	}
	/**
	 * Leaves 类型 at 0 and 初始目录 null; only the four-argument constructor sets both.
	 */
	public MyDialog(Context context, int theme)
	{
		super(context, theme);
		this.context = context;
		this.风格 = theme ;
	}
	public MyDialog(Context context, int theme,int 类型,String 初始目录)
	{
		super(context, theme);
		this.context = context;
		this.风格 = theme ;
		this.类型 = 类型 ;
		this.初始目录 = 初始目录 ;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		LinearLayout layout1 = new LinearLayout(context); //主视图
		layout1.setOrientation(LinearLayout.VERTICAL);  
		
		LinearLayout layout2 = new LinearLayout(context); //放按钮的
		layout2.setOrientation(LinearLayout.HORIZONTAL); 
		
		text=new TextView(context); //用来显示当前目录
		button = new Button(context); //按钮1
		button.setText("回到上级目录");
		listview = new ListView(context); //列表
		listview.setFocusable(true);
		listItems=new ArrayList<Map<String, String>>();
		listViewAdapter=new ListViewAdapter(context,listItems);
		listview.setAdapter(listViewAdapter);
		listview.setOnItemClickListener(this);
		listview.setCacheColorHint(0x00000000);
		// The light Holo theme selects the light palette; any other theme gets white text on black.
		if(this.风格 == android.R.style.Theme_Holo_Light){
			listview.setBackgroundColor(0xffffffff);
			text.setTextColor(0xff000000);
		}else{
			listview.setBackgroundColor(0xff000000);
			text.setTextColor(0xffffffff);
		}
		button2 = new Button(context); //确定
		button2.setText("确定");
		button3 = new Button(context); //取消
		button3.setText("取消");
		
		// param2 gives the list weight 1, so it takes the height left by the header, the up button
		// and the button row; param3 splits the button row equally between its two buttons.
		LinearLayout.LayoutParams param1 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams param2 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		param2.weight=1;
		LinearLayout.LayoutParams param3 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param3.weight=1;
		layout1.addView(text,param1);
		layout1.addView(button,param1);
		layout1.addView(listview,param2);
		layout2.addView(button2,param3);
		layout2.addView(button3,param3);
		layout1.addView(layout2, param1);
		
		
		this.setContentView(layout1);
		
		if(类型 == 2){
			this.setTitle("选择文件");
		}else{
			this.setTitle("选择目录");
		}
		// The back key cannot dismiss the dialog because onBackPressed walks up instead, so the
		// only exits are the two buttons.
		this.setCancelable(false);
		
		//按钮的点击事件
		button.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		
		现行目录 = 初始目录 ;
		浏览目录(初始目录);
	}
	
	@Override
	public void onClick(View v)
	{
		// Buttons are told apart by their label text, so a label changed in onCreate must change
		// here too; any other label counts as cancel.
		Button btn=(Button) v;
		String label = btn.getText().toString();
		if(label.equals("回到上级目录")){
			// Going up stops at the external storage root; when storage is unavailable 取存储卡路径
			// gives "", and this check never matches.
			if(现行目录.equals(取存储卡路径())){
				return;
			}
			// The parent is the text before the last "/": for "/sdcard/Music" the slash is at 7,
			// and the first 7 characters give "/sdcard". A slash at index 0, as in "/sdcard",
			// yields "", so the click does nothing and "/" is never reached.
			int 位置 = 倒找文本(现行目录,"/",现行目录.length() - 1);
			String 上级目录 = 取文本左边(现行目录, 位置);
			if(上级目录.equals("")) return;
			浏览目录(上级目录);
		}else if(label.equals("确定")){
			Intent intent = new Intent ();
            intent.setAction("FileDialog"); //action与接收器相同(就是过滤关键词)
			// Mode 1 returns the directory being shown; any other mode returns the highlighted
			// entry's full path, or "" if nothing is highlighted.
			if(类型 == 1){
				intent.putExtra("file",现行目录);
			}else{
				if(selectItem > -1){
					intent.putExtra("file",现行目录 + "/" + listItems.get(selectItem).get("title"));
				}else{
					intent.putExtra("file","");
				}
			}
            // Restricting the broadcast to this package means only receivers in this app get the
            // result.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent); //发送广播
            dismiss();
		}else{
			Intent intent = new Intent ();
            intent.setAction("FileDialog"); //action与接收器相同(就是过滤关键词)
			intent.putExtra("file","");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent); //发送广播
            dismiss();
		}
	}
	
	@Override
	public void onBackPressed()
	{
		//返回键回到上级目录，不关闭对话框
		if(现行目录.equals(取存储卡路径())){
			return;
		}
		int 位置 = 倒找文本(现行目录,"/",现行目录.length() - 1);
		String 上级目录 = 取文本左边(现行目录, 位置);
		if(上级目录.equals("")) return;
		// Same parent computation and stopping rules as the up button in onClick.
		浏览目录(上级目录);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		String 内容 = listItems.get(position).get("title");
		// A directory click navigates, which clears the list and the selection; a file click only
		// highlights the file, and invalidating redraws every row so the old highlight disappears.
		if(是否为目录(现行目录 + "/" + 内容) == true){
			浏览目录(现行目录 + "/" + 内容);
			selectItem = -1;
		}else{
			selectItem = position;
		}
		listViewAdapter.notifyDataSetInvalidated();
	}
	
	//--------------------------------自已做的Adapter--------------------------------
	private class ListViewAdapter extends BaseAdapter
	{
		private Context context;
		private List<Map<String, String>> listItems;
		/**
		 * items is the same list object the dialog fills, so the dialog's notify calls make its
		 * changes visible here.
		 */
		public ListViewAdapter(Context context1,List<Map<String, String>> items)
		{
			this.context = context1;
			this.listItems = items;
		}
		@Override
		public int getCount()
		{
			return listItems.size();
		}
		
		@Override
		public Object getItem(int position)
		{
			return null;
		}
		
		@Override
		public long getItemId(int position)
		{
			return 0;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			if(listItems.size()==0){return null;}
			ListItemView listItemView = null;
			// A new row is built once, and its child views are kept in a ListItemView tag; a
			// recycled row is fetched from the tag and rebound below.
			if (convertView == null)
			{
				listItemView = new ListItemView();
				LinearLayout layout = new LinearLayout(context);
				layout.setOrientation(LinearLayout.HORIZONTAL);
				layout.setVerticalGravity(Gravity.CENTER_VERTICAL);
				
				LinearLayout.LayoutParams param1 =new LinearLayout.LayoutParams(取相对像素(50), 取相对像素(50));
				param1.setMargins(取相对像素(5), 取相对像素(5), 取相对像素(5), 取相对像素(5));
				listItemView.image=new ImageView(context);
				layout.addView(listItemView.image, param1);
				
				LinearLayout.LayoutParams param2 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				param2.weight=1;
				listItemView.title=new TextView(context);
				listItemView.title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				listItemView.title.setPadding(0,取相对像素(5),0,取相对像素(5));
                layout.addView(listItemView.title, param2);
				
				convertView = layout;//新建视图
                convertView.setTag(listItemView);
			}
			else
			{
				listItemView = (ListItemView) convertView.getTag();
			}
			
			listItemView.image.setBackgroundDrawable(getDrawable(listItems.get(position).get("image")));
			listItemView.title.setText(listItems.get(position).get("title"));
			
			if(风格 == android.R.style.Theme_Holo_Light){
				listItemView.title.setTextColor(0xff000000);
			}else{
				listItemView.title.setTextColor(0xffffffff);
			}
			// Every bind sets the background, so a recycled row that was highlighted loses the
			// highlight when it is reused for another position.
			if(position == selectItem){
				convertView.setBackgroundColor(0xff99d9ea); //选中项的背景色
			}else{
				convertView.setBackgroundColor(0x00000000);
			}
			
			return convertView;
		}
		
		/**
		 * Loads an icon from assets under "FileDialog/"; an empty name or a missing or unreadable
		 * asset gives null, and the row then shows no icon.
		 */
		private Drawable getDrawable(String image)
		{
			Drawable drawable = null;
			if (image.length() > 0)
			{
				try
				{
					InputStream is = context.getResources().getAssets().open("FileDialog/"+image);
					drawable = Drawable.createFromStream(is, image);
					is.close();
				}
				catch (IOException ioe)
				{
				}
			}
			return drawable;
		}
		
		public final class ListItemView
		{
			public ImageView image;
			public TextView title;
		}
		private int 取相对像素(int dp)
		{
			// Converts dp to pixels with rounding: at density 1.5, 50 dp gives 50*1.5+0.5 = 75.5,
			// which truncates to 75.
			final float scale = context.getResources().getDisplayMetrics().density;
			return (int)(dp * scale + 0.5f);
		}
	}
	
	/**
	 * Appends one row holding an asset icon name and a title, then notifies the adapter.
	 */
	public void 添加项目(String image,String title){
		Map<String, String> map=new HashMap<String, String>();
		map.put("image", image);
		map.put("title", title);
		listItems.add(map);
		listViewAdapter.notifyDataSetChanged();
	}
	
	public void 浏览目录(String 目录)
	{
		List<String> 文件列表 = new ArrayList<String>();
		
		// The header, the list and the selection are reset before reading, so an unreadable or
		// empty directory still shows its path with an empty list.
		text.setText(目录);
		listItems.clear();
		selectItem = -1;
		listViewAdapter.notifyDataSetChanged();
		现行目录 = 目录;
		// An empty keyword makes 寻找文件关键词 return the path of every entry, newline-separated.
		String 结果 = 寻找文件关键词(目录,"");
		if(结果.equals("")) return;
		String[] 分割 = 分割文本(结果, "\n");
			
		if(分割.length > 0){
			for(int 计次 = 0;计次 < 分割.length;计次++){
				String 路径 = 分割[计次];
				
				// Hidden entries are dropped. Directories become rows at once with 1.png, while
				// file names are held back so that they follow all directories.
				if(是否为隐藏文件(路径)) continue;
				
				if(是否为目录(路径)){
					添加项目("1.png",取名称(路径));
				}else{
					文件列表.add(取名称(路径));
				}
				
			}
		}
		
		// Files appear only in mode 2. The icon is picked from the last four characters, matched
		// only in all-lowercase or all-uppercase form, so "a.Mp3" falls to 2.png; "rmvb" has no
		// dot because it already fills four characters.
		if(文件列表.size() > 0 && 类型 == 2){
			for(int 计次 = 0;计次 < 文件列表.size();计次++){
				String 文件名 = 文件列表.get(计次);
				String 后缀名 = 取文本右边(文件名, 4);
				if(后缀名.equals(".apk") || 后缀名.equals(".APK")){
					添加项目("3.png",文件名);
				}else if(后缀名.equals(".mp3") || 后缀名.equals(".MP3")){
					添加项目("4.png",文件名);
				}else if(后缀名.equals(".txt") || 后缀名.equals(".TXT")){
					添加项目("5.png",文件名);
				}else if(后缀名.equals(".jpg") || 后缀名.equals(".JPG")){
					添加项目("6.png",文件名);
				}else if(后缀名.equals(".png") || 后缀名.equals(".PNG")){
					添加项目("7.png",文件名);
				}else if(后缀名.equals(".e4a") || 后缀名.equals(".E4A")){
					添加项目("8.png",文件名);
				}else if(后缀名.equals(".avi") || 后缀名.equals(".AVI")){
					添加项目("9.png",文件名);
				}else if(后缀名.equals(".mp4") || 后缀名.equals(".MP4")){
					添加项目("9.png",文件名);
				}else if(后缀名.equals("rmvb") || 后缀名.equals("RMVB")){
					添加项目("9.png",文件名);
				}else if(后缀名.equals(".wmv") || 后缀名.equals(".WMV")){
					添加项目("9.png",文件名);
				}else{
					添加项目("2.png",文件名);
				}
			}
		}
	}
	
	public String 取名称(String 路径){
		// For "/sdcard/Music" the last slash is at 7, so 13-7-1 = 5 characters give "Music"; with
		// no slash 位置 is -1 and the whole path is returned.
		int 位置 = 倒找文本(路径, "/", 路径.length() - 1);
		return 取文本右边(路径, 路径.length() - 位置 - 1);
	}
	/**
	 * Each matching path is prepended, so the result lists entries in the reverse of listFiles
	 * order; an empty keyword matches every name. A null or empty listing gives "", and
	 * String.split drops the trailing "\n" left after the first entry.
	 */
	public String 寻找文件关键词(String Path, String keyword)
	{
		String result = "";
		File[] files;
		try
		{
			files = new File(Path).listFiles();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
		if(files == null || files.length ==0){return "";}
		for (File f : files)
		{ //一般清况下通过这个keyword("")全目录寻找
			try
			{
				if (f.getName().indexOf(keyword) >= 0)
				{
					result = f.getPath() + "\n" + result;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}
	public String[] 分割文本(String str,String 特征文本){
		// \Q and \E quote the separator, so regex characters in it match literally; an empty str
		// gives null rather than an array.
		if(特征文本==null || "".equals(str)){return null;}
		return str.split("\\Q" + 特征文本+"\\E");
	}
	public String 取文本左边(String str,int 欲取出的长度)
	{
		// Clamps the length: zero or negative gives "", and more than the string's length gives
		// the whole string.
		if("".equals(str)||欲取出的长度<=0) return "";
		if(欲取出的长度>str.length()) return str;
		return str.substring(0,欲取出的长度);
	}
	
	public String 取文本右边(String str,int 欲取出的长度)
	{
		// Uses the same clamping as 取文本左边 but takes the characters from the end.
		if("".equals(str)||欲取出的长度<=0) return "";
		if(欲取出的长度>str.length()) return str;
		int start=str.length()-欲取出的长度;
		int end=str.length();
		return str.substring(start,end);
	}
	public int 倒找文本(String str,String search,int start){
		// Searches backwards from start; an out-of-range start, empty text or an empty search
		// gives -1, the same as a miss.
		if(start<0||start>str.length()||"".equals(str)||"".equals(search)) return -1;
		return str.lastIndexOf(search,start);
	}
	public boolean 是否为隐藏文件(String 路径)
	{
		File file = new File(路径);
		// A path that does not exist counts as not hidden.
		if(file.exists()){
			return file.isHidden();
		}else{
			return false;
		}
	}
	public boolean 是否为目录(String 路径)
	{
		File file = new File(路径);
		if(!file.exists()){
			return false;
		}else{
			if(file.isDirectory()){
				return true;
			}else{
				return false;
			}
		}
	}
	public String 取存储卡路径(){
		String state = Environment.getExternalStorageState();
		// Returns the storage path only when it is mounted and writable, and "" otherwise.
		if(Environment.MEDIA_MOUNTED.equals(state) && Environment.getExternalStorageDirectory().canWrite()){
			return Environment.getExternalStorageDirectory().getPath();
		}
		return "";
	}
}
