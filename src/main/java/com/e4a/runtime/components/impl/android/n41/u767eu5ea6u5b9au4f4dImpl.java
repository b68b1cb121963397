/*
 * Wraps the Baidu LocationClient as the location component. The constructor registers a listener
 * on the client and configures GPS, high-accuracy mode, gcj02 coordinates, a 5000 ms scan span and
 * address lookup. Each fix reaches MyLocationListener, which passes it to 位置改变, and that method
 * dispatches the script event through EventDispatcher. Proximity alerts use one lazily created
 * NotifyLister on the same client, whose callbacks reach the 位置提醒 event in the same way.
 */
package com.e4a.runtime.components.impl.android.n41;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.BDNotifyListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;

public class u767eu5ea6u5b9au4f4dImpl extends ComponentImpl implements u767eu5ea6u5b9au4f4d {


	/**
	 * The client is built from the global context during field initialization, so it exists before
	 * the constructor body registers the listener and options on it.
	 */
	public LocationClient mLocationClient = new LocationClient( u4e0au4e0bu6587u64cdu4f5c.取全局上下文() ); //声明LocationClient类

	public MyLocationListener mMyLocationListener = new MyLocationListener();

	/**
	 * This stays null until 开启位置提醒 first runs, and 关闭位置提醒 checks for that and does nothing before
	 * then.
	 */
	public NotifyLister mNotifyLister;
	
	public u767eu5ea6u5b9au4f4dImpl(ComponentContainer container) {
		super(container);
		mLocationClient.registerLocationListener( mMyLocationListener );	//注册监听函数
		LocationClientOption lo = new LocationClientOption();
		lo.setOpenGps(true);//打开GPS
		lo.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度模式
		lo.setCoorType("gcj02");//国测局加密经纬度坐标系
		lo.setScanSpan(5000);//定位时间间隔，如果只定位一次，则设置小于1000的值
		lo.setIsNeedAddress(true);//获取详细地址
		mLocationClient.setLocOption( lo );
	}


/**
 * 实现MyLocationListenner 接口
 */
	public class MyLocationListener implements BDLocationListener
	{

		@Override
		public void onReceiveLocation(BDLocation location)
		{
			// Appending "" turns a null address into the text "null", so the event never receives
			// a null street.
			位置改变( location.getLatitude(),location.getLongitude(),location.getRadius(),location.getSpeed(),location.getAddrStr()+"");
		}
	}

	@Override
	public void 位置改变(double latitude,double longitude,float radius,float speed,String street)
	{
		EventDispatcher.dispatchEvent( this, "位置改变" ,latitude,longitude,radius,speed,street);
	}

	@Override
	public void 开始定位()
	{
		if( mLocationClient != null && ( !mLocationClient.isStarted() ) )
		{
			mLocationClient.start();
		}
	}

	@Override
	public void 停止定位()
	{
		if( mLocationClient != null && ( mLocationClient.isStarted() ) )
		{
			mLocationClient.stop();
		}
	}



	@Override
	public void 开启位置提醒(double latitude,double longtitude,float distance)
	{
		if( mLocationClient == null )
		{

			return;
		}
		if( mNotifyLister == null )     //判断是否未创建  未则创建
			mNotifyLister = new NotifyLister();


		// A repeat call reuses the same listener object, overwrites its target point and registers
		// it again.
		mNotifyLister.SetNotifyLocation( latitude,longtitude,distance,"gcj02");    //4个参数代表要位置提醒的点的坐标，具体含义依次为：纬度，经度，距离范围，坐标系类型(gcj02,gps,bd09,bd09ll)
		mLocationClient.registerNotify( mNotifyLister );    //注册位置提醒监听事件


        // A client already running for location updates is left as is, and a stopped one is
        // started here. Calling 停止定位 stops the client for both uses.
        if (!mLocationClient.isStarted()) { 
            mLocationClient.start();
        }
	}

	@Override
	public void 关闭位置提醒()
	{
		// Only the alert listener is removed, while the client keeps running and the listener
		// object is kept for reuse.
		if( mLocationClient != null && mNotifyLister != null )
			mLocationClient.removeNotifyEvent( mNotifyLister );  //移除提醒事件

	}

	/**
	 *
	 * 实现实位置提醒监听接口（用于在位置提醒范围内，提醒用户。）
	 *
	 */
	public class NotifyLister extends BDNotifyListener
	{
		public void onNotify(BDLocation mlocation, float distance)
		{
			位置提醒( distance );
		}
	}
	@Override
	public void 位置提醒(float distance)
	{
		EventDispatcher.dispatchEvent( this, "位置提醒" ,distance);
	}

	}
