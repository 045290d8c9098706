/*
 * Shows a swipeable gallery of door-access QR keys, draws each key's QR image according to its
 * driver and door type, and keeps the list current from the server and a local cache. The flow
 * runs as follows. layout() builds the views and wires the gallery callbacks. loadData() sends a
 * list request, and onRestComplete() hands the result to parseData(), which refills the shared
 * mData list, redraws or resets the gallery and caches the keys. A Handler timer started in
 * onResume() and stopped in onPause() redraws the current key, and for ZUOLIN_V2 keys while online
 * it reloads from the server instead. layout() must run before anything that touches mGallery.
 */
package com.taltevo.android.vendor.module.aclink.main.old.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkUpdateLinglingStoreyCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessQRKeyRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyRestResponse;
import com.taltevo.aclink.rest.aclink.UpdateAndQueryQRRequest;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKeyExtra;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil;
import com.taltevo.android.vendor.module.aclink.main.old.view.Gallery;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;

/**
 * Serves as the RestCallback for both the key-list request and the floor-update request, telling
 * them apart by the request id.
 */
public class QrLayoutController implements RestCallback {

	public static final String TAG = "QrLayoutController";
	
	/**
	 * Cast to Activity in layout(), so it must be an Activity whenever the view is built.
	 */
	public Context mContext;
	
	/**
	 * Supplied by the caller and then cleared and refilled in place by parseData(), so every
	 * holder of this list sees the new keys; notifySetDataChanged() hands this same instance to
	 * the gallery.
	 */
	public ArrayList<QrKey> mData;
	public Gallery mGallery;
	/**
	 * Opened when the explanation area is tapped; while it is null, the tap does nothing.
	 */
	public String mIntroUrl;

	public LinearLayout viewLayout;
	public LinearLayout mLayoutExplain;
	
	public AclinkQrDisplayType mQrType;
	
    /**
     * A chosen floor and the id of the key it belongs to, where 0 means no choice; parseData()
     * reapplies the floor to fresh server data and updateCache() writes it into the cached keys.
     */
    public long    mHaveChoosenId      = 0;
    public long    mHaveChoosenStorey  = 0;
    public String  mHavaeChoosenStoreyName;
    
    //二维码刷新间隔
    public long        QR_REFRESH_INTERVAL = 1 * 60 * 1000;
    /**
     * True between onResume() and onPause(); the timer task reposts itself only while this holds.
     */
    public boolean     isResfreshQr        = false;
    /**
     * Stays false until the network listener has fired once, so the first connectivity
     * notification never triggers a reload.
     */
    public boolean     hasFirstListen      = false;

	
    //refresh qr image periodically
    public Handler mHandler = new Handler();
    
    /**
     * The timer tick does nothing while there are no keys, which also ends the repost chain until
     * onResume() starts it again.
     */
    public Runnable mImageTimerTask = new Runnable() {
        public void run() {
        	if (mData == null 
					|| mData.size() == 0) {
				return;
			}
        	// Passing true for isTimerTask lets an online ZUOLIN_V2 key reload from the server;
        	// updateTimer is false because rescheduling happens just below.
        	refreshCurrentIndexQrImage(true, false);
        	
        	if (isResfreshQr) {
            	// Removing the pending callback before posting keeps a single chain of ticks
            	// instead of stacking duplicates.
            	mHandler.removeCallbacks(mImageTimerTask);
                mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
        	}
        }
    };
	
	/**
	 * Request ids that onRestComplete() switches on; the list result is parsed, while the floor
	 * update result is accepted and ignored.
	 */
	public static final int REQUEST_LIST_KEY = 1;
	public static final int REQUEST_UPDATE_CHOOSEN = 2;
	
	/**
	 * callback to activity
	 */
	public OnRequestResult mOnRequestResult;
	
	/**
	 * The activity-side listener; each REST callback is forwarded to it when it is set.
	 */
	public interface OnRequestResult {
		public void onRestComplete(ArrayList<QrKey> result);
		
		public void onRestError(int errorCode, String description);
		
		public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state);
	}

	/**
	 * 
	 * @param context
	 * @param datas
	 * @param qrType qr display type, QR_DISPLAY_ZUOLIN when null
	 */
    public QrLayoutController(Context context, ArrayList<QrKey> datas, AclinkQrDisplayType qrType) {
        this.mContext = context;
        this.mQrType = qrType;
        this.mData = datas;
        
        // A null display type falls back to QR_DISPLAY_ZUOLIN, so mQrType is never null after
        // construction.
        if (mQrType == null) {
        	mQrType = AclinkQrDisplayType.QR_DISPLAY_ZUOLIN;
        }
        
        // The LINGLING encoder is initialised here, before any key is drawn.
        initConfig();
        
        listenNetChange();
    }

    public void initConfig() {
    	// Types are compared by their codes rather than by identity.
    	if (mQrType.getCode() == AclinkQrDisplayType.QR_DISPLAY_LINGLING.getCode()) {
    		QrCodeUtil.init();
    	}
	}
    
    /**
     * Inflates with no parent, so the caller must attach the returned view; mGallery and
     * mLayoutExplain exist only after this call.
     */
    public View layout() {
    	
        int qrDisplayLingling = AclinkQrDisplayType.QR_DISPLAY_LINGLING.getCode();
		
        viewLayout = (LinearLayout) ((Activity)mContext).getLayoutInflater().inflate(R.layout.aclink_layout_accesscontrol_qr, null);

        mGallery = (Gallery) viewLayout.findViewById(R.id.gallery);
        mLayoutExplain = (LinearLayout)viewLayout.findViewById(R.id.layout_explain);
        
		//瓴岭二维码显示楼层选择
        if (mQrType.getCode() == qrDisplayLingling) {
        	mGallery.showChoosenFloor(true);
        	viewLayout.setGravity(Gravity.CENTER_VERTICAL);
        } else {
        	mGallery.showChoosenFloor(false);
        	
        	LinearLayout.LayoutParams galleryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        	galleryParams.setMargins(0, DensityUtils.dp2px(mContext, 30), 0, 0);
            mGallery.setLayoutParams(galleryParams);
        }
        
        mGallery.setOnGalleryPageChangeListener(new Gallery.GallaryPageChangeListener() {
        	@Override
        	public void onScrolledDone(int position) {
        		// Passing false, false redraws the newly shown page from local data only, so
        		// swiping never sends a network request, even for ZUOLIN_V2.
        		refreshCurrentIndexQrImage(false, false);
            }
        });
    	
    	mLayoutExplain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIntroUrl != null) {
					UrlHandler.redirect(mContext, mIntroUrl);
				}
			}
		});
        
        bindView();
        
		return viewLayout;
	}
	
 
	private void bindView() {
		// The gallery supplies each page's views in a fixed order: the QR image, the door-name
		// text, the floor bar and the floor text.
		mGallery.setDisplayContentListener(new Gallery.DisplayContentListener() {
            @Override
            public void onDisplayContent(int position, View[] viewList) {

            	// Pages can outlive a shrunken mData, so any position past the end is skipped.
            	if (mData == null 
    					|| mData.size() == 0
    					|| position >= mData.size()) {
    				return;
    			}
            	
            	ImageView iv = (ImageView)viewList[0];
            	TextView tv_qr_info =	(TextView)viewList[1]; 
            	LinearLayout ll_top = (LinearLayout)viewList[2];
            	TextView tv_top = (TextView)viewList[3];
            	
            	QrKey data = mData.get(position);
                if (data != null) {
                	String qrDriver = data.getQrDriver();
                    if(qrDriver == null){
                    	ToastManager.showToastShort(mContext, "qrDriver is null");
                    	return;
                    }
                    // An unknown driver code yields null, and such a key is drawn from its raw key
                    // string in the else branch.
                    if (DoorAccessDriverType.fromCode(qrDriver) != null) {
                    switch (DoorAccessDriverType.fromCode(qrDriver)){
                    case LINGLING:  
                        String qrCode = QrCodeUtil.createLinglingQrCode(data);
                        displayQrImage(qrCode, iv);
                        //楼层信息可能为 null
                        if (data.getAuthStoreyInfo() != null) {
                        	// A null storey counts as 0, and a missing display name falls back to
                        	// the storey number, so storey 12 with no name shows "12".
                        	int storey = data.getAuthStoreyInfo().getStorey() == null ? 0 : data.getAuthStoreyInfo().getStorey().intValue();
                        	String storeyName = data.getAuthStoreyInfo().getDisplayName() == null ? "" + storey : data.getAuthStoreyInfo().getDisplayName();
                        	tv_top.setText("呼梯楼层：" + storeyName + "楼");
                        } else {
                        	// Without storey info, the authStorey value is shown as it is.
                        	tv_top.setText("呼梯楼层：" + data.getAuthStorey() + "楼");
                        }
                        
                        // A tap on the floor bar is handled by QrLayoutControllerClosure, which
                        // gets this controller, the key and the text view to update.
                        ll_top.setOnClickListener(new QrLayoutControllerClosure(QrLayoutController.this, data, tv_top));
                        break;
                    case ZUOLIN:
                    	// Old-protocol door types are wrapped by createZlQrCode, while V3 and
                    	// union types draw the key as it is; any other door type leaves the image
                    	// untouched.
                    	if (data.getDoorType() == DoorAccessType.ZLACLINK_WIFI.getCode()
    							|| data.getDoorType() == DoorAccessType.ZLACLINK_NOWIFI.getCode()
    							|| data.getDoorType() == DoorAccessType.ACLINK_ZL_GROUP.getCode()) {
    						//zl 门禁 旧协议
    						String zlqr = QrCodeUtil.createZlQrCode(data.getQrCodeKey());
    						displayQrImage(zlqr, iv);
    					} else if (data.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode()
    							|| data.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
    						displayQrImage(data.getQrCodeKey(), iv);
    					}
                        break;
                    case ZUOLIN_V2:
                    	// The flap-door builders take QR_REFRESH_INTERVAL, and the new builder
                    	// also takes the server time stored on the key.
                    	if (data.getDoorType() == DoorAccessType.ZLACLINK_WIFI.getCode()
								|| data.getDoorType() == DoorAccessType.ZLACLINK_NOWIFI.getCode()
								|| data.getDoorType() == DoorAccessType.ACLINK_ZL_GROUP.getCode()) {
							//zl 门禁 旧协议的 ，不判断时效
							String zlqr = QrCodeUtil.createZlQrCodeForFlapDoor(data.getQrCodeKey(),QR_REFRESH_INTERVAL);
							displayQrImage(zlqr, iv);
						} else if (data.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode()
								|| data.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()){
							
							String zlQrCode = QrCodeUtil.createZlQrCodeForFlapDoorNew(data.getQrCodeKey(),data.getCurrentTime(), QR_REFRESH_INTERVAL);
							displayQrImage(zlQrCode, iv);
						}
                        break;
                    case DAOER:
                        // For DAOER and UCLBRT, the key holds a Base64 image rather than text to
                        // encode.
                        displayQrImageBase64(data.getQrCodeKey(), iv);
                        break;
                    case VANZHIHUI:
                        // Appends the current millis mod 10000, always between 0 and 9999, so at
                        // time 1700000012345 a key "K" is encoded as "K2345".
                        int offset = (int)(System.currentTimeMillis() % 10000);
                        String qrCodeTemp = data.getQrCodeKey() + offset;
                        displayQrImage(qrCodeTemp, iv);
                        break;
                    case UCLBRT:
                        displayQrImageBase64(data.getQrCodeKey(), iv);
                        break;
                    default:
                        displayQrImage(data.getQrCodeKey(), iv);
                        break;
                    }
                    } else {
                    	displayQrImage(data.getQrCodeKey(), iv);
                    }
                
                    // A missing door name is shown as "未知".
                    String doorName = "";
                    if (mData.get(position).getDoorName() == null) {
                        doorName = "未知";
                    } else {
                        doorName = mData.get(position).getDoorName();
                    }
                    if (tv_qr_info != null) {
                    	tv_qr_info.setText(doorName);
                    }
                }
            }
        });
	}
	
	/**
	 * Encodes the text into a QR bitmap. Null text clears the image, a null bitmap leaves the old
	 * image in place, and any exception is logged and swallowed.
	 */
	private void displayQrImage(String response, ImageView iv) {
		try {
        	if(iv!=null){
        		if (response != null) {
        			Bitmap bitmap = Encoder.createQRCodeBitmap(response, 400, 10, false, null, 0, false);
            		if (bitmap != null) {
           				iv.setImageBitmap(bitmap);
            		}
        		} else {
        			iv.setImageBitmap(null);
        		}
        	}
        } catch (Exception e) {
        	ELog.i(TAG, "displayQrImage.." + e.toString());
        }
	}
	
	public void displayQrImageBase64(String qrCodeKey, ImageView iv) {
        try {
        	if(iv!=null){
        		if (qrCodeKey != null) {
        			// NO_WRAP decoding; invalid Base64 throws and is caught below, while bytes
        			// that are not an image make decodeByteArray return null, so the old image
        			// stays.
        			byte[] decodeBuf = Base64.decode(qrCodeKey, Base64.NO_WRAP);
        			Bitmap decodedByte = BitmapFactory.decodeByteArray(decodeBuf, 0, decodeBuf.length);
            		if(decodedByte != null){
            		    iv.setImageDrawable(new BitmapDrawable(decodedByte));    
            		}
        		} else {
        			iv.setImageDrawable(null);
        		}
        	}
        } catch (Exception e) {
        	ELog.i(TAG, "displayQrImageBase64.." + e.toString());
        }
	}
	
	
	/**
	 * needUpdateUI rides on the request as initLoad and is read back in onRestComplete(); when it
	 * is false, the data is still parsed, redrawn and cached, but the activity is not called.
	 */
	public void loadData(boolean needUpdateUI) {
		
		ListDoorAccessQRKeyRequest listRequest = new ListDoorAccessQRKeyRequest(mContext);
		listRequest.setId(REQUEST_LIST_KEY);
		listRequest.setRestCallback(this);
		listRequest.setInitLoad(needUpdateUI);
		
		RestRequestManager.addRequest(listRequest.call(), this);
	}
	
	public void setOnRequestResult(OnRequestResult onRequestResult) {
		this.mOnRequestResult = onRequestResult;
	}
	
	@Override
	public boolean onRestError(RestRequestBase request, int errorCode, String description) {
		if(mOnRequestResult != null){
			mOnRequestResult.onRestError(errorCode, description);
		}
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		if(mOnRequestResult != null){
			mOnRequestResult.onRestStateChanged(request, state);
		}
	}

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		switch (request.getId()) {
		case REQUEST_LIST_KEY:
			if(response == null) {
	            return false;
	        }
			boolean needUpdateUI = false;
			if (request instanceof ListDoorAccessQRKeyRequest) {
				ListDoorAccessQRKeyRequest currentRequest = (ListDoorAccessQRKeyRequest)request;
				needUpdateUI = currentRequest.isInitLoad();
			}
			//if request list qr code, parse it into list before update ui on activity.
			ArrayList<QrKey> datas = null;
			// Every response for the list id is taken to be a ListDoorAccessQRKeyRestResponse.
			ListDoorAccessQRKeyRestResponse res = (ListDoorAccessQRKeyRestResponse) response;
			 if(res.getResponse() != null) {
				 datas = parseData(res.getResponse());
			 }
			//send call back to activity
			if (mOnRequestResult != null && needUpdateUI) {
				mOnRequestResult.onRestComplete(datas);
			}
			break;
		case REQUEST_UPDATE_CHOOSEN:
			break;
		default:
			return false;
		}
		return true;
	}
	
	
	/**
	 * parse response from service into list for UI handle
	 * @param response
	 * @return
	 */
	private ArrayList<QrKey> parseData(ListDoorAccessQRKeyResponse response) {
		if(response == null){
			return null;
		}
		ListDoorAccessQRKeyResponse res;
		res = response;
		QrKey qrInfo = null;
		QrKeyExtra qrExtra = null;
		ArrayList<QrKey> qrInfoList = new ArrayList<QrKey>();
		for (DoorAccessQRKeyDTO doorKey: res.getKeys()) {
        	if (doorKey != null && doorKey.getQrDriver() != null) {
        		String qrDriver = doorKey.getQrDriver();
        		
        		DoorAccessDriverType type = DoorAccessDriverType.fromCode(qrDriver);
        		if (type != null) {
        			switch (type) {
					//for linling
					case LINGLING:{
						qrInfo = new QrKey();
						qrInfo.setId(doorKey.getId());
						qrInfo.setQrDriver(qrDriver);
						// The display name wins whenever it is non-null; the default branch
						// instead tests it with Utils.isNullString.
						qrInfo.setDoorName(doorKey.getDoorDisplayName() == null ? doorKey.getDoorName() : doorKey.getDoorDisplayName());
						qrInfo.setQrCodeKey(doorKey.getQrCodeKey());
						// LINGLING keys take their timeout from the response level, with 0 when it
						// is absent.
						qrInfo.setQrTimeout((res.getQrTimeout() == null ? 0 : res.getQrTimeout()));
						qrInfo.setDoorType((doorKey.getDoorType() == null ? (byte)0 : doorKey.getDoorType()));
						if (doorKey.getExtra() != null) {
		                    // The extra field is JSON that carries the floor authorisation data.
		                    qrExtra = GsonHelper.fromJson(doorKey.getExtra(), QrKeyExtra.class);
		                    if (qrExtra != null) {
		                    	qrInfo.setAuthStorey(qrExtra.getAuthStorey());
		                    	qrInfo.setAuthLevel(qrExtra.getAuthLevel());
		                    	qrInfo.setLinglingId(qrExtra.getLinglingId());
		                    	qrInfo.setKeys(qrExtra.getKeys());
		                    	qrInfo.setStoreyAuthList(qrExtra.getStoreyAuthList());
		                    	qrInfo.setStoreyInfos(qrExtra.getStoreyInfos());
		                    	
		                    	//保存上次选择的楼层，有些二维码初始楼层不是用户上次选择的楼层，需要设置一下
		                    	if (0 != mHaveChoosenStorey 
		                    			&& mHaveChoosenStorey != qrInfo.getAuthStorey() 
		                    			&& mHaveChoosenId == qrInfo.getId()) {
		                    		qrInfo.setAuthStorey(mHaveChoosenStorey);
		                    	}
		                    }
		                }
						qrInfoList.add(qrInfo);
						break;
					}
					
					case ZUOLIN_V2:{
						qrInfo = new QrKey();
						qrInfo.setId(doorKey.getId());
						qrInfo.setQrDriver(qrDriver);
						qrInfo.setDoorName(doorKey.getDoorDisplayName() == null ? doorKey.getDoorName() : doorKey.getDoorDisplayName());
						qrInfo.setQrCodeKey(doorKey.getQrCodeKey());
						qrInfo.setCurrentTime((doorKey.getCurrentTime() == null ? 0 : doorKey.getCurrentTime()));
						// A null timeout gives 60000 ms; the value is written to the shared
						// interval as well as to the key.
						QR_REFRESH_INTERVAL = (doorKey.getQrImageTimeout() == null ? 60000L : doorKey.getQrImageTimeout());//过期间隔
						qrInfo.setQrImageTimeout(QR_REFRESH_INTERVAL);
						qrInfo.setDoorType((doorKey.getDoorType() == null ? (byte)0 : doorKey.getDoorType()));
						
						qrInfoList.add(qrInfo);
						break;
					}

					default:
						qrInfo = new QrKey();
						// A null id becomes 0 here, unlike the LINGLING and ZUOLIN_V2 branches,
						// which pass it on unchecked.
						qrInfo.setId((doorKey.getId() == null ? 0 : doorKey.getId()));
						qrInfo.setQrDriver(qrDriver);
						qrInfo.setDoorName(Utils.isNullString(doorKey.getDoorDisplayName()) ? doorKey.getDoorName() : doorKey.getDoorDisplayName());
						qrInfo.setQrCodeKey(doorKey.getQrCodeKey());
						qrInfo.setDoorType((doorKey.getDoorType() == null ? (byte)0 : doorKey.getDoorType()));
						
						qrInfoList.add(qrInfo);
						break;
					}
        		} else {
        			qrInfo = new QrKey();
					qrInfo.setId((doorKey.getId() == null ? 0 : doorKey.getId()));
					qrInfo.setQrDriver(qrDriver);
					qrInfo.setDoorName(Utils.isNullString(doorKey.getDoorDisplayName()) ? doorKey.getDoorName() : doorKey.getDoorDisplayName());
					qrInfo.setQrCodeKey(doorKey.getQrCodeKey());
					qrInfo.setDoorType((doorKey.getDoorType() == null ? (byte)0 : doorKey.getDoorType()));
					
					qrInfoList.add(qrInfo);
        		}
        	}
        }
		// An empty response empties the keys on screen, as it empties the cache below.
		//数量不变时直接刷新当前二维码，否则重新设置 gallery 数据
		if (qrInfoList.size() == mData.size()) {
			mData.clear();
            mData.addAll(qrInfoList);
            // Passing false, false here keeps a timer-driven reload from triggering another
            // reload.
            refreshCurrentIndexQrImage(false, false);
		} else {
			mData.clear();
            mData.addAll(qrInfoList);
            notifySetDataChanged();
		}
		// Overwritten on every parse, even with null, which disables the explanation tap.
		mIntroUrl = res.getQrIntro();
		
		//缓存二维码
		CacheAccessControl.cacheQrkey(mContext, qrInfoList, mIntroUrl);
		
		// Returns mData itself, so the list passed to the activity is the controller's own list.
		return mData;
	}

	public void setIntroUrl(String url) {
		this.mIntroUrl = url;
	}
	
	public void notifySetDataChanged() {
        // Replaces the gallery's pages with the current mData.
        mGallery.setData(mData);
    }
	
	/**
	 * The guard keeps a second onResume() from starting a second timer; the first tick comes one
	 * full interval later.
	 */
	public void onResume() {
		if (isResfreshQr == false) {
			isResfreshQr = true;
			
			mHandler.removeCallbacks(mImageTimerTask);
			mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
		}
	}
	
	public void onPause() {
		// Clearing the flag and removing the callback together stop the timer chain.
		isResfreshQr = false;
		mHandler.removeCallbacks(mImageTimerTask);
	}
	
	
	private void listenNetChange() {
        // On reconnect, reloads only when the key on screen is ZUOLIN_V2, and restarts the timer
        // so the next tick counts from now.
        TaltevoApp.getNetHelper().addWeakListener(isConnected -> {
            	if (isConnected && hasFirstListen) {
            		if (mData == null || mData.size() == 0) {
            			return;
            		}
            		// The selected index can exceed the list after a reload shrinks it, so it is
            		// bounds-checked before use.
            		int curViewIndex = mGallery.getCurSelectIndex();

					//数据刷新后当前位置可能越界
					if (mData.size() <= curViewIndex) {
						ELog.i(TAG, "listenNetChange...data size < gallery position");
						return;
					}

            		//防止出现二维码类型变换了，对Data进行判断一下
                	String qrDriver = mData.get(curViewIndex).getQrDriver();
                	
                	 if(qrDriver == null){
                    	ToastManager.showToastShort(mContext, "qrDriver is null");
                    	return;
                    }
                	
                	//只有 ZUOLIN_V2 类型的二维码需要重新请求数据
                     	if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {           
	            		mHandler.removeCallbacks(mImageTimerTask);
	                	mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL); 
	                	loadData(false);
	            	}
            	}
            	hasFirstListen = true;
        });
    }
	
	//refresh qr image for current index
	private void refreshCurrentIndexQrImage(boolean isTimerTask, boolean updateTimer) {
		if (mData == null 
				|| mData.size() == 0) {
			return;
		}
		
		int curPosition = mGallery.getCurSelectIndex();
		// Returns early when the current page has no built view yet.
		View curView = mGallery.getCurView(curPosition);
		
		if (curView == null) {
			ELog.i(TAG, "refreshCurrentIndexQrImage...view...null");
			return;
		}
		
		ImageView iv = (ImageView) curView.findViewById(R.id.qr_iv);
		//数据刷新后当前位置可能越界
		if (mData.size() <= curPosition) {
			ELog.i(TAG, "mImageTimerTask...data size < gallery position");
			return;
		}
    	
    	QrKey data = mData.get(curPosition);
        if (data != null) {
        	String qrDriver = data.getQrDriver();
            if(qrDriver == null){
            	ToastManager.showToastShort(mContext, "qrDriver is null");
            	return;
            }
            // fromCode may return null for an unknown driver, and switching on null throws; like
            // bindView, this path checks for null first and draws such a key raw.
            DoorAccessDriverType driverType = DoorAccessDriverType.fromCode(qrDriver.toLowerCase());
            if (driverType == null) {
            	displayQrImage(data.getQrCodeKey(), iv);
            	return;
            }
            switch (driverType){
            case LINGLING:  
                String qrCode = QrCodeUtil.createLinglingQrCode(data);
                displayQrImage(qrCode, iv);
                break;
            case ZUOLIN:
            	if (data.getDoorType() == DoorAccessType.ZLACLINK_WIFI.getCode()
						|| data.getDoorType() == DoorAccessType.ZLACLINK_NOWIFI.getCode()
						|| data.getDoorType() == DoorAccessType.ACLINK_ZL_GROUP.getCode()) {
					//zl 门禁 旧协议
					String zlqr = QrCodeUtil.createZlQrCode(data.getQrCodeKey());
					displayQrImage(zlqr, iv);
				} else if (data.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode()
						|| data.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
					displayQrImage(data.getQrCodeKey(), iv);
				}
                break;
            case ZUOLIN_V2:
            	// A timer tick while online fetches fresh data instead of drawing; the redraw
            	// follows when parseData() calls back here with isTimerTask false. Offline ticks
            	// and swipes draw locally from the stored key.
            	if (isTimerTask && TaltevoApp.getNetHelper().isConnected()) {
            		if (updateTimer) {
        				mHandler.removeCallbacks(mImageTimerTask);
        	        	mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL); 
        			}
        			
            		loadData(false);
            		break;
				}
            	
            	if (data.getDoorType() == DoorAccessType.ZLACLINK_WIFI.getCode()
						|| data.getDoorType() == DoorAccessType.ZLACLINK_NOWIFI.getCode()
						|| data.getDoorType() == DoorAccessType.ACLINK_ZL_GROUP.getCode()) {
					//zl 门禁 旧协议
					String zlqr = QrCodeUtil.createZlQrCodeForFlapDoor(data.getQrCodeKey(),QR_REFRESH_INTERVAL);
					displayQrImage(zlqr, iv);
				} else if (data.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode()
						|| data.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
					
					String zlQrCode = QrCodeUtil.createZlQrCodeForFlapDoorNew(data.getQrCodeKey(),data.getCurrentTime(), QR_REFRESH_INTERVAL);
					displayQrImage(zlQrCode, iv);
				}
                
                break;
            case DAOER:
                displayQrImageBase64(data.getQrCodeKey(), iv);
                break;
            case VANZHIHUI:
                int offset = (int)(System.currentTimeMillis() % 10000);
                String qrCodeTemp = data.getQrCodeKey() + offset;
                displayQrImage(qrCodeTemp, iv);
                break;
            case UCLBRT:
                displayQrImageBase64(data.getQrCodeKey(), iv);
                break;
            default:
                displayQrImage(data.getQrCodeKey(), iv);
                break;
            }
        }
	}
	
	//sync choosen floor to server
	final void syncChoosenFloor(long floor, long id) {
		AclinkUpdateLinglingStoreyCommand cmd = new AclinkUpdateLinglingStoreyCommand();
		cmd.setAuthId(id);
		cmd.setNewStorey(floor);
		
		UpdateAndQueryQRRequest listRequest = new UpdateAndQueryQRRequest(mContext, cmd);
	    listRequest.setId(REQUEST_UPDATE_CHOOSEN);
	    listRequest.setRestCallback(this);

	    RestRequestManager.addRequest(listRequest.call(), this);
	}
	
	/**
	 * 更新缓存中已选择二维码的呼梯楼层
	 */
	final void updateCache(){
		QrkeyCache objs = CacheAccessControl.loadCacheQrkey(mContext);
		if (objs != null && objs.getDataList() != null 
				&& objs.getDataList().size() > 0) {
			ArrayList<QrKey> tmpList = objs.getDataList();
			
			if (tmpList != null && tmpList.size() > 0) {
				for (QrKey qrKey : tmpList) {
					if (qrKey.getId() == mHaveChoosenId && 0 != mHaveChoosenId) {
						qrKey.setAuthStorey(mHaveChoosenStorey);
					}
				}
			}
			CacheAccessControl.cacheQrkey(mContext, tmpList, mIntroUrl);
		}
	}
}
