/*
 * Implements the camera component by sending most work to other activities through intents and
 * turning their results into events, while torch control drives the legacy Camera API directly.
 * Capture, record and pick calls launch activities with their own request codes. The constructor
 * registers this instance for activity results, and onActivityResult matches code and result to
 * the event to fire. The cut and video flags set by the pick calls, and the picturePath read from
 * the pick result, are shared state read later in onActivityResult, so a crop result reports the
 * path from the pick before it. mCamera stays open between the torch-on and torch-off calls.
 */
package com.e4a.runtime.components.impl.android.camera;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;

import java.io.File;
import java.io.IOException;

public class u76f8u673aImpl extends ComponentImpl implements u76f8u673a,mainActivity.OnActivityResultListener {
	/**
	 * Request codes given to startActivityForResult; each must differ so onActivityResult can tell
	 * which launch a result belongs to.
	 */
	private final int TAKE_PICTURE = 111;	//识别号
	private final int CHECK_PICTURE = 222;	//识别号
	private final int TAKE_VIDEO = 333;	//识别号
	private final int CUT_PICTURE = 444;	//识别号
	/**
	 * Same value as Android's Activity.RESULT_OK; a cancelled or failed result matches no branch
	 * and fires no event.
	 */
	private final int RESULT_OK = -1;
	
	/**
	 * Filled from the media store on each successful pick and reused as the crop output file and
	 * crop event argument; empty until the first pick.
	 */
	private String picturePath="";
	/**
	 * Set only by the three pick calls: cut makes the pick result start a crop, and video selects
	 * the video data column for the path query.
	 */
	private boolean cut=false;
	private boolean video=false;
	
	/**
	 * Non-null only while the torch is on, so it doubles as the "already on" flag for both torch
	 * methods.
	 */
	protected Camera mCamera;

    protected Camera.Parameters mParameters;

    @Override
    public void 开启闪光灯() {
    	if (mCamera!=null) {
            //打开前，先检查是否已经打开了
			return;
		}
    	
		try {
			mCamera = Camera.open();
			// Preview setup errors are swallowed so the torch parameters below are still applied
			// on the opened camera.
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					// SurfaceTexture 需要 API 11 及以上
					mCamera.setPreviewTexture(new SurfaceTexture(0));
				}
				mCamera.startPreview();
			}
			catch (Exception e) {
			}

	        mParameters = mCamera.getParameters();
	        //打开闪光灯
	        mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	        mCamera.setParameters(mParameters);
		} catch (Exception e) {
			// 为了避免崩溃
			// A camera that failed is let go, so a later call can try again.
			if (mCamera != null) {
				mCamera.release();
				mCamera = null;
			}
		}
	}

	@Override
	public void 关闭闪光灯() {
		// Does nothing if the torch is not on; releasing and clearing mCamera frees the camera and
		// lets a later torch-on call open it again.
		if (mCamera!=null) {
	        mParameters = mCamera.getParameters();
	        //关闭闪光灯
	        mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	        mCamera.setParameters(mParameters);
	        mCamera.stopPreview();
	        mCamera.release();
	        mCamera = null;
		}
	}

	@Override
	public boolean 是否存在闪光灯() {
		// Only asks the package manager for the flash feature; it does not open or check the
		// camera.
		return u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	@Override
	public int 取照片旋转角度(String 照片路径) {
	      // EXIF tag 6 (ROTATE_90) gives 90, 3 gives 180 and 8 gives 270; any other value, a
	      // missing tag (default -1) or an unreadable file gives 0.
	      int degree = 0;  
	        try {  
	            ExifInterface exifInterface = new ExifInterface(照片路径);  
	            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,  
	                    -1);  
	            switch (orientation) {  
	                case ExifInterface.ORIENTATION_ROTATE_90:  
	                    degree = 90;  
	                    break;  
	                case ExifInterface.ORIENTATION_ROTATE_180:  
	                    degree = 180;  
	                    break;  
	                case ExifInterface.ORIENTATION_ROTATE_270:  
	                    degree = 270;  
	                    break;  
	            }  
	              
	        } catch (IOException e) {  
	            return 0;  
	        }  
	          
	        return degree;  
	}

	public u76f8u673aImpl(ComponentContainer container) {
		super(container);
		mainActivity context = mainActivity.getContext();
		// Without this registration no result reaches onActivityResult and no event would fire;
		// each instance registers itself once.
		context.addOnActivityResultListener(this);  //添加一个activity返回处理
		
	}

	@Override
	public void 开始拍照(String 图片路径) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The capture app writes the photo to this file Uri; the result carries no path, so 拍摄完毕
		// has no argument.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(图片路径)));
		mainActivity.getContext().startActivityForResult(intent, TAKE_PICTURE);
	}
	@Override
	public void 开始录像(String 视频路径, int 视频质量) {
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(视频路径)));
		// The quality value is passed to the recording app unchanged.
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,视频质量);
		mainActivity.getContext().startActivityForResult(intent, TAKE_VIDEO);
	}
	@Override
	public void 更新系统相册(String 图片路径) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.parse("file://"+ 图片路径);
        mediaScanIntent.setData(contentUri);
        mainActivity.getContext().sendBroadcast(mediaScanIntent);
	}
	@Override
	public void 浏览相册() {
		// Each pick call resets both flags, because all three share CHECK_PICTURE and only these
		// flags tell their results apart.
		cut=false;
		video=false;		
		Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		mainActivity.getContext().startActivityForResult(intent, CHECK_PICTURE);
	}
	@Override
	public void 浏览相册视频() {		
		cut=false;
		video=true;	
		Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		mainActivity.getContext().startActivityForResult(intent, CHECK_PICTURE);
	}
	@Override
	public void 浏览相册并剪裁() {
		cut=true;
		video=false;	
		Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		mainActivity.getContext().startActivityForResult(intent, CHECK_PICTURE);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if((requestCode == TAKE_PICTURE) &&(resultCode == RESULT_OK)){
        	拍摄完毕();
        }else if((requestCode == CHECK_PICTURE) &&(resultCode == RESULT_OK) && (null != data)) {
        	Uri selectedImage = data.getData();		
			String[] filePathColumn ;  // 所需查询的数据列
			
			if(video){
				filePathColumn = new String[] { MediaStore.Video.Media.DATA };
	        }else{
	        	filePathColumn = new String[] { MediaStore.Images.Media.DATA };
	        }
			
    		// The chosen item's file path comes from the DATA column of the first row of a query
    		// on the returned Uri.
    		Cursor cursor = mainActivity.getContext().getContentResolver().query(selectedImage,filePathColumn, null, null, null);
    		cursor.moveToFirst();
    		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);  //取得数据列的索引
    		picturePath = cursor.getString(columnIndex);
    		cursor.close();
    		// Fires before any crop starts, so in crop mode 浏览完毕 comes first and 剪裁完毕 follows
    		// later.
    		浏览完毕(picturePath);
    		
    		if (cut){
    			Intent intent = new Intent("com.android.camera.action.CROP");
        		intent.setDataAndType(data.getData(), "image/*");
        		intent.putExtra("scale", true);
        		// The crop output is the picked file's own path, so the cropped image is written
        		// over the original.
        		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(picturePath)));    //该uri对图片文件进行读写操作
        		mainActivity.getContext().startActivityForResult(intent, CUT_PICTURE); 
    		}
        }else if((requestCode == TAKE_VIDEO) &&(resultCode == RESULT_OK)){
        	录像完毕();
        }else if((requestCode == CUT_PICTURE) &&(resultCode == RESULT_OK)){        	
        	// The crop result data is not read; the event reports the path stored by the pick.
        	剪裁完毕(picturePath);
        }

	}
	
	
	
	/**
	 * Each event name passed as a string matches the name of an event declared in u76f8u673a.
	 */
	public void 拍摄完毕() {
    	EventDispatcher.dispatchEvent(this, "拍摄完毕");
	}
	public void 浏览完毕(String 图片路径) {
    	EventDispatcher.dispatchEvent(this, "浏览完毕",图片路径);
	}
	public void 剪裁完毕(String 图片路径) {
    	EventDispatcher.dispatchEvent(this, "剪裁完毕",图片路径);
	}
	public void 录像完毕() {
    	EventDispatcher.dispatchEvent(this, "录像完毕");
	}
}
