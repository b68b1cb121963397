/*
 * Declares a location component as a SensorComponent, with four script-callable functions and two
 * events. 位置改变 carries latitude and longitude as doubles, radius and speed as floats, and a street
 * String. 位置提醒 carries only a float distance.
 */
package com.e4a.runtime.components.impl.android.n41;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.SensorComponent;

@SimpleComponent
@UsesPermissions(permissionNames = 
    "android.permission.ACCESS_NETWORK_STATE," +
    "android.permission.ACCESS_FINE_LOCATION," +
    "android.permission.INTERNET," +
    "android.permission.WRITE_EXTERNAL_STORAGE," +
    "android.permission.ACCESS_WIFI_STATE," +
    "android.permission.CHANGE_WIFI_STATE," +
    "android.permission.READ_PHONE_STATE," +
    "android.permission.BAIDU_LOCATION_SERVICE," +
    "android.permission.ACCESS_COARSE_LOCATION," +
    "android.permission.MOUNT_UNMOUNT_FILESYSTEMS," +
    "android.permission.READ_LOGS," +
    "android.permission.WAKE_LOCK," + 
    "android.permission.WRITE_SETTINGS")

@SimpleObject
public interface u767eu5ea6u5b9au4f4d extends SensorComponent
{

	@SimpleEvent
	void 位置改变(double latitude,double longitude,float radius,float speed,String street);

    @SimpleFunction
    void 开始定位();
    
    @SimpleFunction
    void 停止定位();
    
    @SimpleFunction
    void 开启位置提醒(double latitude,double longtitude,float distance);
    
    @SimpleFunction
    void 关闭位置提醒();

	@SimpleEvent
	void 位置提醒(float distance);
}
