/*
 * Wraps the device Bluetooth adapter as a component that searches for devices, connects to them
 * and exchanges bytes, reporting each outcome as a dispatched event. A broadcast receiver collects
 * found devices into foundDevices and flags them as paired by checking bondedDevices, which 取已配对设备
 * rebuilds. 连接设备 starts an outgoing ConnectThread, and 置工作模式(1) starts a listening AcceptThread.
 * Both post to mHandler, which on success takes the winning socket, stops the other thread and
 * starts a ConnectedThread that 发送数据 writes through. All of these share the socket and thread
 * fields, and 断开连接 closes the socket and drops the threads.
 */
package com.e4a.runtime.components.impl.android.n35;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.components.impl.android.n35.bluetooth.AcceptThread;
import com.e4a.runtime.components.impl.android.n35.bluetooth.ConnectThread;
import com.e4a.runtime.components.impl.android.n35.bluetooth.ConnectedThread;
import com.e4a.runtime.components.impl.android.n35.bluetooth.uuidUntil;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.variants.ArrayVariant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Each instance holds one receiver and one Handler, and at most one reference to each thread kind;
 * starting a new thread overwrites the previous reference.
 */
public class u84ddu7259Impl  extends ComponentImpl  implements u84ddu7259 ,mainActivity.OnActivityResultListener  {

	/**
	 * Null when the device has no Bluetooth adapter, which is exactly what 是否存在 reports.
	 */
	BluetoothAdapter bluetoothAdapter = null;
	public u84ddu7259Impl(ComponentContainer container) {
		super(container);
		// 取得设备蓝牙适配器实例
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// 注册蓝牙消息广播
		broadcast();
		// The listener routes enable and discoverable results into onActivityResult.
		mainActivity context = mainActivity.getContext();
		context.addOnActivityResultListener(this);
		// One unregister call is enough because the same receiver object was registered for all
		// three filters in broadcast.
		context.addOnDestroyListener(() -> context.unregisterReceiver(mReceiver));
	}
	
	/**
	* 注册蓝牙消息广播接收器
	*/
	private boolean isChat ;
	/**
	 * Called once from the constructor; calling it again would build and register a new receiver
	 * and overwrite mReceiver.
	 */
	public void broadcast() {
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				final String actionStr = intent.getAction();
				// The paired flag is only as current as bondedDevices, which is filled by 取已配对设备;
				// 搜索设备 calls that first, so a discovery started there flags bonded devices as
				// true.
				if (actionStr.equals(BluetoothDevice.ACTION_FOUND)) { // 发现设备
					BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					//add to found devices
					foundDevices.add(device);
					//check whether device is bonded.
					boolean contain = bondedDevices.contains(device);
					// show device as found
					发现设备(device.getName(), device.getAddress(), contain);
					// FOUND_DEVICE, START_DISCOVERY and FINISH_DISCOVERY all fall through to the
					// default branch of handleMessage, so only the direct 发现设备 call above raises
					// an event.
					mHandler.sendEmptyMessage(FOUND_DEVICE);
				} else if(actionStr.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)){
					mHandler.sendEmptyMessage(START_DISCOVERY);
				} else if(actionStr.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)){
					mHandler.sendEmptyMessage(FINISH_DISCOVERY);
				}
			}
		};
		
		 /*
		 * 注册广播
		 */
		IntentFilter filter1 = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		IntentFilter filter2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		IntentFilter filter3 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		mainActivity.getContext().registerReceiver(mReceiver, filter1);
		mainActivity.getContext().registerReceiver(mReceiver, filter2);
		mainActivity.getContext().registerReceiver(mReceiver, filter3);

	}
 
	/***
	 * 发现设备
	 * @param name 设备名称
	 * @param address 设备地址
	 * @param hasPared 是否已配对
	 */
	public void 发现设备(String name,String address,boolean hasPared ) {
		// Arguments reach the event in the order name, address, paired flag.
		EventDispatcher.dispatchEvent(this, "发现设备", name,address,hasPared);
	}
	
	/***
	 * 连接完毕
	 * @param result 连接是否成功
	 * @param name 连接上的设备名称
	 * @param address 连接上的设备地址
	 * @param mode 连接模式:1 主动连接 2被动连接
	 */
	public void 连接完毕(boolean result,String name,String address,int mode) {
		// The handler passes mode 1 for an outgoing connection, 2 for an accepted one and 0 with
		// empty strings on failure.
		EventDispatcher.dispatchEvent(this, "连接完毕", result, name,address,mode);
	}
	
	/***
	 * 收到数据
	 * @param msg 收到的消息
	 * @param name 消息来源设备名称
	 * @param address 消息来源设备地址
	 */
	public void 收到数据(byte[] msg,String name,String address) {
		EventDispatcher.dispatchEvent(this, "收到数据", msg, name,address);
	}
	
	/***
	 * 发送完毕
	 * @param result 已发送的数据
	 * @param name 目标设备名称
	 * @param address 目标设备地址
	 */
	public void 发送完毕(byte[] result,String name,String address) {
		EventDispatcher.dispatchEvent(this, "发送完毕", result, name,address);
	}
	
	/***
	 * 连接断开
	 */
	public void 连接断开() {
		EventDispatcher.dispatchEvent(this, "连接断开");
	}
	
	private BroadcastReceiver mReceiver;
	BluetoothSocket socket;
	AcceptThread acceptThread;
	ConnectThread connectThread;
	ConnectedThread connectedThread;
	List<BluetoothDevice> foundDevices = new ArrayList<BluetoothDevice>(); 
	List<BluetoothDevice> bondedDevices = new ArrayList<BluetoothDevice>(); 
	// handler message
	private static final int FOUND_DEVICE = 1;
	private static final int START_DISCOVERY = 2;
	private static final int FINISH_DISCOVERY = 3;
	private static final int CONNECT_FAIL = 4;
	private static final int CONNECT_SUCCEED_P = 5;
	private static final int CONNECT_SUCCEED_N = 6;
	private static final int RECEIVE_MSG = 7;
	private static final int SEND_MSG = 8;
	private static final int LOSE_CONNECT = 9;
	/**
	 * Created without a Looper argument, so it is bound to the looper of the thread that
	 * constructs the component, and every event raised from here runs on that thread rather than
	 * on a worker thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			
			case LOSE_CONNECT:
				连接断开();
				break;
			/***
			 * 收到本地发送完毕消息
			 */
				case SEND_MSG:
					
					// The bundle carries the bytes under "byte" and a two-element array under
					// "address" holding the device name at index 0 and the address at index 1.
					byte[] sent = msg.getData().getByteArray("byte");
					String[] sentTo = msg.getData().getStringArray("address"); 
					发送完毕(sent, sentTo[0], sentTo[1]);
					break;
			
					/***
					 * 收到消息
					 */
				case RECEIVE_MSG:
					 
					byte[] received = msg.getData().getByteArray("byte");
                    String[] receivedFrom = msg.getData().getStringArray("address");
                    收到数据(received, receivedFrom[0], receivedFrom[1]);
					break;
					
					/***
					 * 主动连接成功
					 */
				case CONNECT_SUCCEED_P:
					// The outgoing attempt won, so the listening thread is interrupted, and the
					// socket is taken from connectThread and handed to a new ConnectedThread that
					// posts back to this same handler.
					if(acceptThread !=null){
	        		   acceptThread.interrupt();
	        	}
	        	   socket =  connectThread.getSocket();
	        	   connectedThread = new ConnectedThread(socket,mHandler);
	        	   connectedThread.start();
	        	   String[] connectedTo = msg.getData().getStringArray("address");
	        	   连接完毕(true, connectedTo[0], connectedTo[1], 1);
		           
					break;
					/***
					 * 被动连接成功
					 */
				case CONNECT_SUCCEED_N:
			        
			        // Mirror of the case above: an accepted connection stops any outgoing attempt
			        // and takes its socket from acceptThread.
			        if(connectThread !=null){
			        	connectThread.interrupt();
			        }
			        socket =  acceptThread.getSocket();
		        	connectedThread = new ConnectedThread(socket,mHandler);
		        	connectedThread.start();
		        	String[] acceptedFrom = msg.getData().getStringArray("address");
		        	连接完毕(true, acceptedFrom[0], acceptedFrom[1], 2);
					break;
		
					/***
					 * 连接失败
					 */
				case CONNECT_FAIL:
					// A failure carries no device details, so name and address are empty and mode
					// is 0.
					连接完毕(false, "", "", 0); 
					break;
				case FOUND_DEVICE:

				case START_DISCOVERY:

				case FINISH_DISCOVERY:

				default:
					break;
			}
		}
		
	};
	
	/**
	* 开启蓝牙设置界面
	*/
	public void 打开蓝牙设置() {
		mainActivity.getContext().startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));

	}

	/***
	 * 判断设备是否支持蓝牙
	 * @return
	 */
	public boolean 是否存在() {
		
		if(bluetoothAdapter == null){//判断设备是否支持蓝牙
			return false;
		}
		else{return true;}
	}

	/***
	 * 判断蓝牙是否打开
	 * @return
	 */
	public boolean 是否已开启() {
		if(bluetoothAdapter.isEnabled()){//判断蓝牙是打开状态还是关闭状态
			return true;
		} else {
			return false;
		}
		
	}

	/***
	 * 设置蓝牙名称
	 */
	public boolean 置本机名称(String 名称) {
		
		return bluetoothAdapter.setName(名称);
	}

	/***
	 * 取蓝牙名称
	 * @return
	 */
	public String 取本机名称() {
	
		
		return bluetoothAdapter.getName();
	} 

	/***
	 * 取蓝牙地址
	 * @return
	 */
	public String 取本机地址() {
		
	
		return bluetoothAdapter.getAddress();
	}

	/***
	 * 开启蓝牙
	 */
	private static final int BLUETOOH_OPEN = 222; 
	private static final int BLUETOOH_DISCOVER = 333 ;
	 public void 开启蓝牙() {
		
		 Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		 // Request code 222 marks the answer that returns asynchronously to onActivityResult and
		 // then surfaces as 蓝牙设置完毕.
		 mainActivity.getContext().startActivityForResult(enableIntent, BLUETOOH_OPEN);
		
	}

	/***
	 * 关闭蓝牙
	 */
	public void 关闭蓝牙() {
		 if(bluetoothAdapter != null){
			 // Turns the adapter off without a user prompt, and no event follows.
			 bluetoothAdapter.disable();
		 }
	}

	/***
	 * 置可被发现
	 */
	public void 置可被发现() {
		
		 Intent intent = new Intent(    
		            BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);    
		 mainActivity.getContext().startActivityForResult(intent, BLUETOOH_DISCOVER);   
	}

	/**
	 * Same value as Activity.RESULT_OK.
	 */
	private final int RESULT_OK = -1;
	private String devicename="";
	private String deviceaddress = ""; 
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results map to 1 enabled, 2 refused, 3 or 4 for the discoverable request.
		switch (requestCode) {
		case BLUETOOH_OPEN:
			if (resultCode == RESULT_OK) {
				蓝牙设置完毕(1);
			} else {
				蓝牙设置完毕(2);
			}

			break;

		case BLUETOOH_DISCOVER:
			// For a discoverable request Android returns the granted duration in seconds as the
			// result code, with 120 as the default. Accepting the default gives 120 and maps to 3,
			// while declining returns 0 and maps to 4, as does any other duration.
			if (resultCode == 120) {
				蓝牙设置完毕(3);
			} else {
				蓝牙设置完毕(4);
			}
			break;
		default:
			break;
		}
	}
	
	/***
	 * 蓝牙设置完毕
	 * @param 操作结果
	 */
	public void 蓝牙设置完毕(int 操作结果) {
		EventDispatcher.dispatchEvent(this, "蓝牙设置完毕", 操作结果);

	}

	/***
	 * 置工作模式
	 * @param 模式
	 */
	public void 置工作模式(int 模式) {
		
		// Only mode 1 replaces and starts the accept thread; any other value merely clears isChat
		// and leaves an existing listener running. isChat is later passed to every ConnectThread.
		if (模式== 1){
			isChat = true;
			if(acceptThread !=null){
				acceptThread.interrupt();
			}
			acceptThread = new AcceptThread( mHandler ,  bluetoothAdapter);
		    acceptThread.start();}
		else
		{isChat = false;}

	}

	/***
	 * 置UUID
	 * @param UUID
	 */
	public void 置UUID(String UUID) {
		// Stored in a static field, so the value applies to every instance of this component.
		uuidUntil.UUID = UUID;
	}

	/**
	* 取已配对设备 
	*/
	public com.e4a.runtime.collections.u96c6u5408 取已配对设备() {
		// bondedDevices is replaced by a new list on each call, so a device unpaired since the
		// last call drops out. Each collection item is a two-element array of name and address,
		// and an empty bonded set yields an empty collection.
		Set<BluetoothDevice> deviceSet = bluetoothAdapter.getBondedDevices(); 
		bondedDevices = new ArrayList<BluetoothDevice>();
		com.e4a.runtime.collections.u96c6u5408 已配对设备 = new com.e4a.runtime.collections.u96c6u5408();
		
		if(deviceSet.size()>0){ 
			//存在已经配对的蓝牙设备
			for(Iterator<BluetoothDevice> it = deviceSet.iterator() ; it.hasNext();){
					BluetoothDevice device = it.next();
					bondedDevices.add(device);
					
					String[] data = new String[2];
					data[0] = device.getName();
					data[1] = device.getAddress();
					 
					已配对设备.加入项目(ArrayVariant.getArrayVariant(data));
			}
		}
		return 已配对设备;
	}

	/***
	 * 取已连接设备名称
	 * @return
	 */
	public String 取已连接设备名称() {
		 
		// socket is assigned only in the two connection-success cases of the handler, and 断开连接
		// closes it without clearing the field, so these report the last connected device.
		return socket.getRemoteDevice().getName();
		
	}

	/***
	 * 取已连接设备地址
	 * @return
	 */
	public String 取已连接设备地址() {
		return socket.getRemoteDevice().getAddress();
	}

	/***
	 * 搜索设备
	 */
	public void 搜索设备() {
		// Runs before discovery so that bondedDevices is current when the receiver flags found
		// devices.
		取已配对设备();//把已经配对的设备加入到bondedDevices
		bluetoothAdapter.cancelDiscovery();
		bluetoothAdapter.startDiscovery();//开始搜索，当发现第一个设备后会发出广播
		// Discovery results are collected into a fresh list created only after startDiscovery, so
		// ACTION_FOUND broadcasts arriving before this line would hit the old list;
		// bondedDevices is rebuilt first so found devices can be flagged as paired.
		foundDevices = new ArrayList<BluetoothDevice>();
	}

	/***
	 * 停止搜索
	 */
	public void 停止搜索() {
		bluetoothAdapter.cancelDiscovery();
	}

	/***
	 * 连接设备
	 * @param 地址
	 */
	public void 连接设备(String 地址) {
		//先从发现设备列表寻找，找不到时再从已配对列表寻找
		if(foundDevices != null){
			// Addresses are compared with exact, case-sensitive string equality. Found devices are
			// tried before bonded ones, and if neither list matches, no thread starts and no event
			// is raised.
			if(foundDevices.size()>0){
				for(int i=0;i<foundDevices.size();i++){
					BluetoothDevice device = foundDevices.get(i);
					if(地址.equals(device.getAddress())){
						bluetoothAdapter.cancelDiscovery();  //由于连接设备和搜索设备都会消耗本地大量伪的资源，因此在试图连接设备前会先取消设备搜索
						connectThread = new ConnectThread(device,mHandler,isChat);
						connectThread.start();
						// Returning here skips the bonded-list search once a found device matched.
						return;
					}
				}
			}
			if (bondedDevices != null){
				if(bondedDevices.size()>0){
					for(int i=0;i<bondedDevices.size();i++){
						BluetoothDevice device = bondedDevices.get(i);
						if(地址.equals(device.getAddress())){
							bluetoothAdapter.cancelDiscovery();  //由于连接设备和搜索设备都会消耗本地大量伪的资源，因此在试图连接设备前会先取消设备搜索
							connectThread = new ConnectThread(device,mHandler,isChat);
							connectThread.start();
							break;
						}
					}
				}
			}
		}
		else 	if (bondedDevices != null){
			if(bondedDevices.size()>0){
				for(int i=0;i<bondedDevices.size();i++){
					BluetoothDevice device = bondedDevices.get(i);
					if(地址.equals(device.getAddress())){
						bluetoothAdapter.cancelDiscovery();  //由于连接设备和搜索设备都会消耗本地大量伪的资源，因此在试图连接设备前会先取消设备搜索
						connectThread = new ConnectThread(device,mHandler,isChat);
						connectThread.start();
						break;
					}
				}
			}
		}
	}

	/***
	 * 发送数据
	 * @param 数据
	 */
	public void 发送数据(byte[] 数据) {
		// With no established connection the data is dropped silently, and no 发送完毕 event follows.
		if(socket!=null && connectedThread!=null){
			connectedThread.write(数据);
			}
	}

	/***
	 * 断开连接
	 */
	public void 断开连接() {
		// The socket is closed first so that blocking stream reads on it end, and then the threads
		// are interrupted and their fields cleared, which makes 发送数据 a no-op until the next
		// connection. The listener is stopped too, so 置工作模式(1) must be called again to accept
		// incoming connections.
		if(socket!=null)
		{
			try {
				socket.close();  //通知远程设备关闭socket，目前服务器端inputstream在进行阻塞式等待，因此需要通知其关闭socket
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			if(connectThread!=null)
			{
				connectThread.interrupt(); 
				connectThread=null;
			}
			if(connectedThread!=null)
			{
				connectedThread.interrupt();
				connectedThread=null;
			}
			if(acceptThread!=null){
				acceptThread.interrupt();
				acceptThread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
