/*
 * Combines a remote face-detection HTTP client with a local face detector. 初始化 must run first,
 * because it creates both the client and the detector that every other call relies on; before it
 * runs, calls fail inside their try blocks and return false, "" or an empty array. 识别人脸 stores the
 * detection response as text in quanju, and the getters then cut values out of that text by
 * searching between fixed markers instead of parsing JSON, taking the first match and so the first
 * face. 对比人脸 detects two images and compares their first face ids. 捕捉人脸 runs the local detector
 * and returns a PNG with rectangles drawn around each face.
 */
package com.e4a.runtime.components.impl.android.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.faceplusplus.api.FaceDetecter;
import com.facepp.http.HttpRequests;
import com.facepp.http.PostParameters;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

/**
 * 人脸识别组件
 */

public class FaceRecognitionImpl extends ComponentImpl implements FaceRecognition {
    // 这个变量代表人脸识别操作类，是人脸识别组件的重点。
    private HttpRequests face;
    //人脸识别全局变量
   
    private String quanju;
   //用于识别区域人脸的类
    private FaceDetecter detecter;
    /**
     * Only hands the container to the base class; face and detecter stay null until 初始化 is called.
     */
    public FaceRecognitionImpl(ComponentContainer container) {
        super(container);
       
    }
    private JSONObject facedat;
    @Override
    public void 初始化(String apikey,String apiSecret) {
    	// The client is built before the detector, so remote calls still work if detector setup
    	// throws below.
    	this.face =new HttpRequests(apikey, apiSecret, true, true);
    	
         // Detector setup errors are swallowed; if the constructor throws, detecter stays null and
         // 捕捉人脸 later returns an empty array through its catch.
         try{
             //init the faceDetecter
         	 detecter = new FaceDetecter();
             detecter.init(mainActivity.getContext(), apikey);
         }catch (Exception e1){
        	
         }

    }

    @Override
    public boolean 识别人脸(byte[] img) {
        try {
        	
        	// Overwrites quanju with the whole response text; if detectionDetect throws, the
        	// earlier text is kept and the getters keep reading it.
        	this.quanju= this.face.detectionDetect(new PostParameters().setImg(img)).toString();
        	String ending = u6587u672cu64cdu4f5c.取文本右边(this.quanju,20);
        	// Success is judged only by the last 20 characters being exactly "response_code":200},
        	// so a response that puts that key anywhere but last counts as a failure.
        	if(!ending.equals("\"response_code\":200}")){
        		return false;
        	}else
        	{
        		return true;
        	}
  
        } catch (Exception e) {
            // Also covers calls made before 初始化, when face is still null.
            return false;
        }
    }

    @Override
    public String 取人脸宽度() {
    	try {
    	// Takes the text between "width": and the next ,", e.g. "width":12.5,"x" gives "12.5"; a
    	// missing match throws on [0] and ends in the catch with "".
    	String[] widths = u6587u672cu64cdu4f5c.取指定文本(this.quanju,"\"width\":",",\"");
      return widths[0];
    	}catch(Exception e )
    	{}
      return "";
    }

    @Override
    public String  取人脸高度() {
    	try {
      	String[] heights= u6587u672cu64cdu4f5c.取指定文本(this.quanju,"\"height\":",",\"");
        	return heights[0];
      	}catch(Exception e)
      	{}
        	return "";
    }

    @Override
    public String 取人脸中心坐标() {
    	try {
    		// Takes the inner text of the center object, e.g. "y":40.1,"x":30.2, strips both keys
    		// to get 40.1,30.2, splits on the comma and returns x first as 30.2,40.1; this relies
    		// on y being serialized before x.
    		String []found =  u6587u672cu64cdu4f5c.取指定文本(this.quanju,"center\":{","}");
    		String withoutY = u6587u672cu64cdu4f5c.子文本替换(found[0],"\"y\":","");
    		String withoutKeys = u6587u672cu64cdu4f5c.子文本替换(withoutY,"\"x\":","");
  		
      	 String []yx =u6587u672cu64cdu4f5c.分割文本(withoutKeys,",");
      	   return  yx[1]+","+yx[0];
      	}catch(Exception e )
      	{}
        	return "";
    }

    @Override
    public String 取左眼坐标() {
    	try {
    		// Same extraction as the centre point; the first occurrence of eye_left in the text
    		// wins.
    		String []found =  u6587u672cu64cdu4f5c.取指定文本(this.quanju,"eye_left\":{","}");
    		String withoutY = u6587u672cu64cdu4f5c.子文本替换(found[0],"\"y\":","");
    		String withoutKeys = u6587u672cu64cdu4f5c.子文本替换(withoutY,"\"x\":","");
  		
      	 String []yx =u6587u672cu64cdu4f5c.分割文本(withoutKeys,",");
      	   return  yx[1]+","+yx[0];
      	}catch(Exception e )
      	{}
        	return "";
    }

    @Override
    public String 取右眼坐标() {
    	try {
    		// Same key-stripping and y,x swap as the centre point, for eye_right.
    		String []found =  u6587u672cu64cdu4f5c.取指定文本(this.quanju,"eye_right\":{","}");
    		String withoutY = u6587u672cu64cdu4f5c.子文本替换(found[0],"\"y\":","");
    		String withoutKeys = u6587u672cu64cdu4f5c.子文本替换(withoutY,"\"x\":","");
  		
      	 String []yx =u6587u672cu64cdu4f5c.分割文本(withoutKeys,",");
      	   return  yx[1]+","+yx[0];
    	}catch(Exception e )
      	{}
        	return "";
    	
    }

    @Override
    public String 取右嘴角坐标() {
    	try {
    		// Same pattern for mouth_right, returned as x,y.
    		String []found =  u6587u672cu64cdu4f5c.取指定文本(this.quanju,"mouth_right\":{","}");
    		String withoutY = u6587u672cu64cdu4f5c.子文本替换(found[0],"\"y\":","");
    		String withoutKeys = u6587u672cu64cdu4f5c.子文本替换(withoutY,"\"x\":","");
  		
      	 String []yx =u6587u672cu64cdu4f5c.分割文本(withoutKeys,",");
      	   return  yx[1]+","+yx[0];
      	}catch(Exception e )
      	{}
        	return "";
    	
    }

    @Override
    public String 取左嘴角坐标() {
    	try {
    		// Same pattern for mouth_left, returned as x,y.
    		String []found =  u6587u672cu64cdu4f5c.取指定文本(this.quanju,"mouth_left\":{","}");
    		String withoutY = u6587u672cu64cdu4f5c.子文本替换(found[0],"\"y\":","");
    		String withoutKeys = u6587u672cu64cdu4f5c.子文本替换(withoutY,"\"x\":","");
  		
      	 String []yx =u6587u672cu64cdu4f5c.分割文本(withoutKeys,",");
      	   return  yx[1]+","+yx[0];
      	}catch(Exception e )
      	{}
        	return "";
    	
    }

    @Override
    public String 取鼻子坐标() {
    	try {
    		// Same pattern for nose, returned as x,y.
    		String []found =  u6587u672cu64cdu4f5c.取指定文本(this.quanju,"nose\":{","}");
    		String withoutY = u6587u672cu64cdu4f5c.子文本替换(found[0],"\"y\":","");
    		String withoutKeys = u6587u672cu64cdu4f5c.子文本替换(withoutY,"\"x\":","");
  		
      	 String []yx =u6587u672cu64cdu4f5c.分割文本(withoutKeys,",");
      	   return  yx[1]+","+yx[0];
      	}catch(Exception e )
      	{}
        	return "";
    	
    }

    @Override
    public String 取种族() {
    	String zhongzu = "";
    	try{
      		// Reads the quoted race value before ","confidence and maps the three known English
      		// labels to Chinese text; any other label yields "".
      		String []values= u6587u672cu64cdu4f5c.取指定文本(this.quanju,"race\":{\"value\":\"","\",\"confidence");
      		if(values[0].equals("Asian"))
      		{
      			zhongzu = "亚洲人" ;
      		}else if(values[0].equals("White"))
            {
      			zhongzu = "欧美人" ;
            }else if(values[0].equals("Black"))
            {
            	zhongzu = "非洲人" ;
            }else
            {
            	zhongzu = "";
            }
      		
          return zhongzu;
      	}catch(Exception e)
      	{}
      	return "";
    }

    /** 取性别值，返回：男性/女性  */
    @Override
    public String 取性别() {
    	String xingbie = "";
    	try{
      		// Same marker scheme as race; only Male and Female are mapped, anything else gives "".
      		String []values= u6587u672cu64cdu4f5c.取指定文本(this.quanju,"gender\":{\"value\":\"","\",\"confidence");
      		if(values[0].equals("Male"))
      		{
      			xingbie= "男性";
      		}else  if(values[0].equals("Female"))
            {
      			xingbie= "女性";
            }else   
            {
            	xingbie= "";
            }
          return xingbie;
      	}catch(Exception e)
      	{}
      	return "";
    }

    @Override
    public String 取微笑度() {
    	try{
      		// Returns everything up to the next closing brace, e.g. "smiling":{"value":12.3} gives
      		// "12.3".
      		String []values= u6587u672cu64cdu4f5c.取指定文本(this.quanju,"smiling\":{\"value\":","}");
      		
        return values[0];
      	}catch(Exception e)
      	{}
      	return "";
    	
    }
    
    @Override
    public String 取年龄() {
    	try{
      		// Two lookups: the age number up to the first comma, then that same number text is
      		// used inside the second marker to find the range, e.g. value 25 and range 5 give
      		// "25,5".
      		String []ages= u6587u672cu64cdu4f5c.取指定文本(this.quanju,"age\":{\"value\":",",");
      		String []ranges =  u6587u672cu64cdu4f5c.取指定文本(this.quanju,ages[0]+",\"range\":","}");
        return ages[0]+","+ranges[0];
      	}catch(Exception e)
      	{}
      	return "";
        
    }

    @Override
    public String 取人脸信息() {
    	
    	// Raw response text; it is null until a detection call has stored a result.
    	return this.quanju;
    }

    @Override
    public String 取人脸id() {
    	try{
      		// Returns the quoted face_id of the first face in the stored text.
      		String []ids= u6587u672cu64cdu4f5c.取指定文本(this.quanju,"face_id\":\"","\"");
        return ids[0];
    	}catch(Exception e)
      	{}
      	return "";
    }

   
    /** 输入二张图片，分别检测后取第一张人脸进行对比，返回相似度；失败返回空文本 */
    @Override
    public String 对比人脸(byte[] img1,byte[] img2)
    {
   JSONObject result1=null;
   JSONObject result2=null;
    String result=null;
        try {
        	
        	// Each image is detected separately, and only element 0 of each "face" array is
        	// compared; an image with no face throws and returns "".
        	result1 = this.face.detectionDetect(new PostParameters().setImg(img1));
        	result2 = this.face.detectionDetect(new PostParameters().setImg(img2));
        	  result=	    this.face.recognitionCompare(new PostParameters().setFaceId1(result1.getJSONArray("face").getJSONObject(0).getString("face_id"))
                  .setFaceId2(result2.getJSONArray("face").getJSONObject(0).getString("face_id")))
                  .get("similarity").toString();
        } catch (Exception e) {
        	
            return "";
        }
        if(result!=null) 
        {
        	return result; 
        }else
        {
        	return "";
        }
      
        
      
    }

    @Override
    public byte[] 捕捉人脸(byte[] pic,int color) {
    	try {
            // Bytes2Bitmap returns null when decoding fails; any exception after that is caught
            // here and gives an empty array.
            Bitmap bitmap = Bytes2Bitmap(pic);

            // Needs the detector created by 初始化; a null detecter throws into the catch.
            FaceDetecter.Face[] faceinfo = detecter.findFaces(bitmap);

            return getFaceInfoBitmap(faceinfo,bitmap,color);
      
        }catch(Exception e)
    	{
    	return new byte[0];
    	}
    }
   //识别人脸标识
    private byte[] getFaceInfoBitmap(FaceDetecter.Face[] faceinfos, Bitmap oribitmap,int color){
		// 复制出可修改的 ARGB_8888 位图，在其上绘制人脸框
    	try {
        // Decoded bitmaps may be immutable, and Canvas only draws on a mutable bitmap, so a
        // mutable ARGB_8888 copy is made and the source is left unchanged.
        Bitmap marked = oribitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(marked);
        Paint paint = new Paint();
        paint.setColor(color);
        // Outline-only paint keeps the face visible inside each box.
        paint.setStyle(Paint.Style.STROKE);

        // Face bounds are treated as fractions of the image size, e.g. width 400 and left 0.25
        // give x = 100.
        for (FaceDetecter.Face faceInfo : faceinfos) {

            // 获取单个脸部图片所占的比例，及相对于左上角的偏移位置
            RectF rect = new RectF(oribitmap.getWidth() * faceInfo.left, oribitmap.getHeight() * faceInfo.top,
                    oribitmap.getWidth() * faceInfo.right, oribitmap.getHeight() * faceInfo.bottom);
            // 面部进行绘制
            canvas.drawRect(rect, paint);
        }

        return Bitmap2Bytes(marked);
    	}catch(Exception e)
    	{
    		return new byte[0];
    	}
    }
   //将位图编码为 PNG 字节数组
	private  byte[]  Bitmap2Bytes(Bitmap bmp){  
		  try {
		     ByteArrayOutputStream  baos= new ByteArrayOutputStream();  
		     // PNG is lossless, so the quality value 100 has no effect on the output.
		     bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);  
		     return baos.toByteArray();  
		  }catch(Exception e )
		  {
			  return new byte[0];
		  }
		  }
	
	
	/**
	 * A null buffer throws on length and is caught; undecodable bytes also lead to a null result.
	 */
	private  Bitmap Bytes2Bitmap(byte[] buffer) {  
		try {
	     return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);  
		}catch(Exception e)
		{
			return null;
		}
		}  
}
