/*
 * Keeps one shared controller that takes an order as JSON, makes sure a Bluetooth printer is
 * connected, and prints the order as formatted text. init stores the JSON and context, then does
 * one of three things: asks the user to enable Bluetooth, starts WorkService and opens
 * ChoosePrinterActivity, or checks the existing work thread. printOrder parses the JSON into
 * OrderInfo and sends sections to PrinterUtil in a fixed order. Each print also restarts a
 * ten-minute timer that disconnects, stops the service and drops the singleton. A Bluetooth state
 * receiver restarts the service when Bluetooth turns on and tears everything down when it turns
 * off.
 */
package com.taltevo.android.vendor.modual.printer;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;

import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.printer.common.WorkService;
import com.taltevo.android.vendor.modual.printer.model.BuyerInfo;
import com.taltevo.android.vendor.modual.printer.model.DeliverFee;
import com.taltevo.android.vendor.modual.printer.model.DiscountDetails;
import com.taltevo.android.vendor.modual.printer.model.OrderDetails;
import com.taltevo.android.vendor.modual.printer.model.OrderInfo;
import com.taltevo.android.vendor.modual.printer.model.OrderItem;
import com.taltevo.android.vendor.modual.printer.model.PaymentMethod;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

public class PrinterController {
    /**
     * Created lazily, and set back to null by the timer and by Bluetooth turning off, so the next
     * getInstance builds a fresh controller without context or JSON.
     */
    private static PrinterController instance;
    private CountDownTimer mCountDownTimer;
    /**
     * 600000 ms, counted from the latest print, before the link is dropped.
     */
    private final int DISCONNECT_TIME = 10 * 60 * 1000;//10分钟断开链接
    /**
     * 10000 ms tick interval; the ticks do nothing.
     */
    private final int TICK_TIME = 10 * 1000;//10秒
    /**
     * Context from the latest init, used for toasts, the dialog, starting services and the
     * receiver registration.
     */
    private Context mContext;
    /**
     * Order JSON from the latest init; printOrder refuses to print while it is null or empty.
     */
    public String mJsonData;

    private PrinterController() {
    }

    public static PrinterController getInstance() {
        if (instance == null) {
            instance = new PrinterController();
        }
        return instance;
    }

    /**
     * Null context or data is ignored. Every other call with Bluetooth present registers the state
     * receiver again, including when Bluetooth is off, after dropping the earlier registration.
     */
    public void init(Context context, String jsonData) {
        if (context == null || jsonData == null) {
            return;
        }
        mJsonData = jsonData;
        // Drops the registration made on the previous context. The IllegalArgumentException that
        // Android throws for an unregistered receiver is ignored, because the timer or the
        // Bluetooth-off path may already have unregistered it.
        if (mContext != null) {
            try {
                mContext.unregisterReceiver(btStateBroadcastReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        mContext = context;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastManager.showToastShort(mContext, "不支持蓝牙功能");
        } else {
            // With Bluetooth off, only the dialog appears. Its positive button asks the system to
            // enable Bluetooth, and the STATE_ON broadcast then starts the service and opens the
            // chooser.
            if (!mBluetoothAdapter.isEnabled()) {//提示打开蓝牙
                new AlertDialog.Builder(mContext).setTitle("提示")
                        .setMessage("您尚未打开蓝牙功能，请打开")
                        .setNegativeButton("取消", new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        })
                        .setPositiveButton("去打开", new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                //请求打开蓝牙
                                Intent mIntent = new Intent(
                                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                mContext.startActivity(mIntent);
                            }
                        })
                        .create()
                        .show();
            } else if (WorkService.workThread == null) {
                //开启任务服务,进入选择打印机界面
                Intent intent = new Intent(mContext, WorkService.class);
                mContext.startService(intent);
                ChoosePrinterActivity.actionActivity(mContext);
            } else {//校验
                verify();
            }
            // Registered on mContext, which is the context that the next init and both teardown
            // paths unregister from.
            mContext.registerReceiver(btStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }

    /**
     * Only called with a non-null work thread. When connected it prints at once; otherwise the
     * service is stopped and started again and the chooser is opened so that a printer can be
     * connected.
     */
    private void verify() {
        //已连接打印机则直接打印  否则启动服务、进入选择界面
        if (WorkService.workThread.isConnected()) {
            ToastManager.showToastShort(mContext, "已连接设备,直接打印");
            printOrder();
        } else {
            mContext.stopService(new Intent(mContext, WorkService.class));
            mContext.startService(new Intent(mContext, WorkService.class));
            ChoosePrinterActivity.actionActivity(mContext);
        }
    }

    private void startCountDown() {
        /**
         * 参数(millisInFuture,countDownInterval)
         * millisInFuture表示从调用start()开始，多长时间后计时结束,单位是毫秒（ms）
         * countDownInterval表示每次间隔多长时间，单位是毫秒（ms）
         */
        if (mCountDownTimer == null) {
            // On expiry: disconnects if connected, stops WorkService, drops the singleton and
            // unregisters the state receiver.
            mCountDownTimer = new CountDownTimer(DISCONNECT_TIME, TICK_TIME) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if (WorkService.workThread != null
                            && WorkService.workThread.isConnected()) {
                        WorkService.workThread.disconnectBt();
                    }
                    mContext.stopService(new Intent(mContext, WorkService.class));
                    mCountDownTimer = null;
                    instance = null;
                    mContext.unregisterReceiver(btStateBroadcastReceiver);
                }
            };
        }
        // Cancelling and then starting makes each print restart the full ten minutes.
        mCountDownTimer.cancel();
        mCountDownTimer.start();
    }

    //打印数据
    public void printOrder() {
        // Null or empty JSON only shows a toast, and the timer is not started.
        if (TextUtils.isEmpty(mJsonData)) {
            ToastManager.showToastShort(mContext, "打印数据不能为空");
            return;
        }
        // The timer starts before parsing, so even JSON that parses to null restarts the
        // ten-minute countdown.
        startCountDown();
        // A null parse result ends printing before anything is sent.
        OrderInfo orderInfo = GsonHelper.fromJson(mJsonData,OrderInfo.class);
        if (orderInfo == null) {
            return;
        }

        String shopName = orderInfo.getShopName();//商家名称 大字体
        String shopContact = orderInfo.getShopContact();//商家联系方式
        String orderNo = orderInfo.getOrderNo();//订单号
        String orderTime = orderInfo.getOrderTime();//订单时间
        List<OrderDetails> orderDetailList = orderInfo.getOrderContent();//订单详情(商品+商品数量+单价)
        DeliverFee deliverFeeObj = orderInfo.getDeliverFee();//配送费
        List<DiscountDetails> promotionDetailList = orderInfo.getDiscounts();//优惠详情【活动名称+优惠金额】
        PaymentMethod payMethodObj = orderInfo.getPayment();//支付方式
        BuyerInfo buyerInfo = orderInfo.getBuyer();//买家信息
        String remark = orderInfo.getNote();//备注

        //店铺名称
        if (!TextUtils.isEmpty(shopName)) {
            PrinterUtil.printTitle(shopName + "\n\n");
        }

        if (!TextUtils.isEmpty(shopContact)) {
            PrinterUtil.printContentMiddle(shopContact + "\n");
        }

        //订单号、订单时间
        PrinterUtil.printContent("--------------------------------\n" + (orderNo == null ? "" : orderNo) + "\n" + (orderTime == null ? "" : orderTime) + "\n");

        if (orderDetailList != null) {
            for (int i = 0; i < orderDetailList.size(); i++) {
                OrderDetails orderDetails = orderDetailList.get(i);
                // Null categories are skipped entirely, including their separator.
                if (orderDetails == null) {
                    continue;
                }
                PrinterUtil.printContent("--------------------------------\n");
                String categoryName = orderDetails.getName();
                if (!TextUtils.isEmpty(categoryName)) {
                    PrinterUtil.printHighlightedContent(categoryName + "\n");
                }
                List<OrderItem> orderItemList = orderDetails.getItems();
                StringBuffer buffer = new StringBuffer();
                // An entry without items prints an empty block.
                for (int j = 0; orderItemList != null && j < orderItemList.size(); j++) {
                    OrderItem orderDetail = orderItemList.get(j);
                    // Each item becomes one line from splicingTwoNum with its content, amount and
                    // money; all the lines of a category are sent in a single printContent call.
                    buffer.append(PrinterUtil.splicingTwoNum(orderDetail.getContent(), orderDetail.getAmount(), orderDetail.getMoney()));
                }
                PrinterUtil.printContent(buffer.toString());
            }
        }

        // The delivery fee and the discounts share one buffer, so their separator prints only when
        // at least one of them produced text.
        StringBuffer promotionBuffer = new StringBuffer();
        if (deliverFeeObj != null) {
            promotionBuffer.append(PrinterUtil.splicingNum(deliverFeeObj.getName(), deliverFeeObj.getMoney()));//配送费
        }

        if (promotionDetailList != null) {
            for (int i = 0; i < promotionDetailList.size(); i++) {
                DiscountDetails promotionDetail = promotionDetailList.get(i);
                // Discount money gets a leading minus sign: a money value of 5 prints as "-5".
                promotionBuffer.append(PrinterUtil.splicingNum(promotionDetail.getDiscountContent(), "-" + promotionDetail.getMoney()));
            }
        }
        String promotion = promotionBuffer.toString();
        if (!TextUtils.isEmpty(promotion)) {
            PrinterUtil.printContent("--------------------------------\n");
            PrinterUtil.printContent(promotion);
        }

        if (payMethodObj != null) {
            String payMethod = PrinterUtil.splicingNum(payMethodObj.getMethod(), payMethodObj.getMoney());
            // The separator and the highlighted payment line print only when splicingNum returns
            // non-empty text.
            if (!TextUtils.isEmpty(payMethod)) {
                PrinterUtil.printContent("--------------------------------\n");
                PrinterUtil.printHighlightedContent(payMethod);
            }
        }

        StringBuffer infoBuffer = new StringBuffer();
        if (buyerInfo != null) {
            String buyerBuffer = "";
            String consignee = buyerInfo.getName();
            String consigneePhone = buyerInfo.getPhone();
            String consigneeAddress = buyerInfo.getAddress();

            // A missing name or phone becomes an empty string: name "A" with no phone gives "A
            // \n", which is printed large with an extra newline.
            buyerBuffer = (consignee == null ? "" : consignee) + "    " + (consigneePhone == null ? "" : consigneePhone) + "\n";
            if (!TextUtils.isEmpty(buyerBuffer)) {
                PrinterUtil.printHighlightedBigContent(buyerBuffer + "\n");
            }
            // The address is held back and printed in the final block together with the remark,
            // not on the large buyer line.
            if (!TextUtils.isEmpty(consigneeAddress)) {
                infoBuffer.append(consigneeAddress + "\n");
            }
        }

        // With a remark the final block is the address, a separator, the remark and three
        // newlines; without one it is the address and two newlines.
        if (!TextUtils.isEmpty(remark)) {
            PrinterUtil.printContent(infoBuffer.toString() + "--------------------------------\n" + remark + "\n\n\n");
        } else {
            PrinterUtil.printContent(infoBuffer.toString() + "\n\n");
        }

    }

    /**
     * Reads the state with a default of 0, which matches none of the cases below, so such a
     * broadcast changes nothing.
     */
    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_ON:
                    // When Bluetooth turns on, the service is restarted (stopped first if a work
                    // thread exists), and the chooser is opened unless it is already open.
                    if (WorkService.workThread != null) {
                        mContext.stopService(new Intent(mContext, WorkService.class));
                    }
                    mContext.startService(new Intent(mContext, WorkService.class));
                    if (ChoosePrinterActivity.instance == null) {//没打开选择界面则打开
                        ChoosePrinterActivity.actionActivity(mContext);
                    }
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                case BluetoothAdapter.STATE_OFF:
                    if (WorkService.workThread != null
                            && WorkService.workThread.isConnected()) {
                        WorkService.workThread.disconnectBt();
                    }
                    // The singleton is dropped and this receiver is unregistered.
                    mContext.stopService(new Intent(mContext, WorkService.class));
                    // The pending timer is cancelled so that its onFinish teardown does not run
                    // later for this dropped controller.
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    mCountDownTimer = null;
                    instance = null;
                    mContext.unregisterReceiver(btStateBroadcastReceiver);
                    break;
            }
        }
    };
}
