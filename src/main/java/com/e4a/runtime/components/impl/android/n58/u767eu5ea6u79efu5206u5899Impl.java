/*
 * Forwards each function to the static OffersManager API, passing mainActivity's context where one
 * is taken. 初始化 stores the app id and secret and registers a PointsChangeListener that relays each
 * new total to 积分改变. Without 初始化, that listener is never registered by this class.
 */
package com.e4a.runtime.components.impl.android.n58;

import com.baidu.mobads.appoffers.OffersManager;
import com.baidu.mobads.appoffers.PointsChangeListener;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class u767eu5ea6u79efu5206u5899Impl extends ComponentImpl implements u767eu5ea6u79efu5206u5899{

	public u767eu5ea6u79efu5206u5899Impl (ComponentContainer container) 
	{  
		super(container);  
	}  

	public void 初始化(java.lang.String appSid, java.lang.String appSec)
	{
		OffersManager.setAppSid(appSid);
		OffersManager.setAppSec(appSec);
		OffersManager.setPointsChangeListener(new PointsChangeListener() {
			@Override
			public void onPointsChanged(int 总积分) 
			{
				// The total from the listener is passed unchanged into the script event.
				积分改变(总积分);
			}
		});
	}

	public void 积分改变(int 总积分)
	{
		EventDispatcher.dispatchEvent(this, "积分改变", 总积分);
	}

	public void 展示积分墙()
	{
		OffersManager.showOffers(mainActivity.getContext());
	}

	public void 增加积分(final int 积分数量)
	{
		OffersManager.addPoints(mainActivity.getContext(), 积分数量);
	}

	public void 减少积分(final int 积分数量)
	{
		OffersManager.subPoints(mainActivity.getContext(), 积分数量);
	}

	public int 查询积分()
	{
		// Returns whatever OffersManager.getPoints reports for the activity context, with no
		// caching in this class.
		return OffersManager.getPoints(mainActivity.getContext());
	}

	
}
