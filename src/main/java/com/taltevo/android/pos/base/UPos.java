/*
 * Bridges named POS calls to a cash drawer, a dot-matrix LCD and an ESC/POS printer from the
 * device SDK, wrapping each outcome in a PosCallResult. Most calls pause 50 ms first, then fail
 * when the device object is null or, where it is checked, when the SDK returns a negative code.
 * Printer status is asynchronous: EPStatus sends a query and blocks on this object's monitor until
 * the broadcast receiver registered in the constructor decodes the state byte into printerStatus
 * and calls notify. EPStringCmd and EPCheck both go through EPStatus. onRecycle closes the LCD and
 * printer and unregisters the receiver, after which no status broadcast can wake EPStatus.
 */
package com.taltevo.android.pos.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.annotation.NonNull;
import android.util.Base64;

import com.taltevo.android.pos.PosCallResult;
import com.taltevo.android.pos.PosInterface;
import com.taltevo.android.support.json.JSONArray;
import com.landetia.sdk.CashDrawer;
import com.landetia.sdk.DotMatrixLCD;
import com.landetia.sdk.ESCPrinter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UPos extends BasePos {

    /**
     * Field initializers, including receiver, run right after super(context) and before the rest
     * of this body, so receiver is already set when it is registered here.
     */
    public UPos(@NonNull Context context) {
        super(context);
        cash = new com.landetia.sdk.CashDrawer();
        lcd = new com.landetia.sdk.DotMatrixLCD();
        escprter = new com.landetia.sdk.ESCPrinter();

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.ESCSTATUS");
        context.registerReceiver(receiver, filter);
    }

    /**
     * These = null initializers run before the constructor body, so the fields end up holding the
     * objects created there.
     */
    public CashDrawer cash = null;
    public DotMatrixLCD lcd = null;
    public ESCPrinter escprter = null;

    @Override
    public void onRecycle() {
        if (null != lcd) {
            lcd.close();
        }
        if (null != escprter) {
            escprter.close();
        }
        // Unregisters on the Context, where the constructor registered the receiver.
        context.unregisterReceiver(receiver);
    }

    @PosInterface("CDOpen")
    public PosCallResult CDOpen() {
        // Success depends only on cash being non-null; the return of open() is not inspected.
        delay();
        PosCallResult ret;
        if (null != cash) {
            cash.open();
            ret = PosCallResult.sucResult();
        } else
            ret = PosCallResult.failResult("CDOpen 打开钱箱失败");
        return ret;
    }

    @PosInterface("DMLOpen")
    public PosCallResult DMLOpen() {
        delay();
        PosCallResult ret;
        // isSuc treats any non-negative SDK code as success, so both a null lcd and a negative
        // return give the failure result.
        if (null != lcd && isSuc(lcd.open()))
            ret = PosCallResult.sucResult();
        else
            ret = PosCallResult.failResult("DMLOpen 打开点阵屏失败");
        return ret;
    }

    @PosInterface("DMLForceOpen")
    public PosCallResult DMLForceOpen() {
        delay();
        PosCallResult ret;
        if (null != lcd && isSuc(lcd.forceOpen()))
            ret = PosCallResult.sucResult();
        else
            ret = PosCallResult.failResult("DMLForceOpen 强制打开点阵屏失败");
        return ret;
    }

    @PosInterface(value = "DMLSetBrightness", params = {"n"})
    public PosCallResult DMLSetBrightness(int percentage) {
        delay();
        PosCallResult ret;
        // As with CDOpen, the percentage is passed through unchecked and success is reported
        // whenever lcd exists.
        if (null != lcd) {
            lcd.setBrightness(percentage);
            ret = PosCallResult.sucResult();
        } else
            ret = PosCallResult.failResult("DMLSetBrightness 设置点阵屏亮度失败");
        return ret;
    }

    @PosInterface("DMLPowerOff")
    public PosCallResult DMLPowerOff() {
        delay();
        PosCallResult ret;
        if (null != lcd) {
            lcd.powerOff();
            ret = PosCallResult.sucResult();
        } else
            ret = PosCallResult.failResult("DMLPowerOff 关闭点阵屏失败");
        return ret;
    }

    @PosInterface(value = "DMLWriteString", params = {"text_utf8", "line", "xOffset", "yOffset", "font"})
    public PosCallResult DMLWriteString(String text_utf8, int line, int xOffset, int yOffset, int font) {
        delay();
        PosCallResult ret;
        if (null != lcd) {
            lcd.writeString(text_utf8, line, xOffset, yOffset, font);
            ret = PosCallResult.sucResult();
        } else
            ret = PosCallResult.failResult("DMLWriteString 写入文本失败");
        return ret;
    }

    @PosInterface("DMLSkipLine")
    public PosCallResult DMLSkipLine() {
        delay();
        PosCallResult ret;
        if (null != lcd && isSuc(lcd.skipLine()))
            ret = PosCallResult.sucResult();
        else
            ret = PosCallResult.failResult("DMLSkipLine 换行失败");
        return ret;
    }

    @PosInterface(value = "DMLDrawJPEG", params = {"x", "y", "w", "h", "jpegBase64"})
    public PosCallResult DMLDrawJPEG(int x, int y, int w, int h, String jpegBase64) {
        delay();

        final int PACKAGE_LENGTH = 2048;
        PosCallResult ret = null;

        // A draw already in progress makes this call fail at once with a retry-later message
        // instead of waiting.
        if (!isDrawRunning) {
            isDrawRunning = true;

            try {
                // Only the part after the first comma is decoded, so input must look like
                // prefix,payload; a null string throws NullPointerException, which the catch below
                // turns into a failure result.
                byte[] data = decodeBase64(jpegBase64.split(",")[1]);
                InputStream fis = new ByteArrayInputStream(data);
                // available() on a ByteArrayInputStream is the full decoded length.
                int size = fis.available();// 文件大小
                // The packet count rounds up: 5000 bytes gives 5000/2048 = 2 with remainder 904,
                // so pkg_cnt becomes 3, while exactly 2048 bytes gives 1.
                int pkg_cnt = size / PACKAGE_LENGTH;// 包数量
                if (size % PACKAGE_LENGTH > 0) {
                    pkg_cnt++;
                }
                int cntLeave = size;

                // A null lcd throws here and is reported through the NullPointerException catch.
                lcd.drawJPEGFile(x, y, w, h, pkg_cnt);// 放在开始写JPEG数据前
                delay();

                int index = 0;
                // With empty data pkg_cnt is 0, this loop never runs and the call still reports
                // success.
                while (cntLeave > 0) {
                    byte[] t_data;
                    // A fresh buffer per packet; the last packet still passes the whole 2048-byte
                    // array, but its length argument limits it to cntLeave bytes.
                    byte buffer[] = new byte[PACKAGE_LENGTH];
                    int readSize = 0, leaveSize = 0;
                    // Strictly greater, so a final chunk of exactly 2048 takes the last branch;
                    // for 5000 bytes packets 0 and 1 carry 2048 each and packet 2 carries 904.
                    if (cntLeave > PACKAGE_LENGTH) {
                        t_data = buffer;
                        readSize = fis.read(buffer, 0, PACKAGE_LENGTH);
                        lcd.sendJPEGdata(index, readSize, t_data);// JPEG数据

                        leaveSize = cntLeave - readSize;
                        cntLeave = leaveSize;
                        index++;
                    } else {
                        t_data = buffer;
                        readSize = fis.read(buffer, 0, cntLeave);
                        if (readSize > 0) {
                            lcd.sendJPEGdata(index, cntLeave, t_data);// JPEG数据
                        }
                        cntLeave = 0;
                        index = 0;
                    }
                    delay(200);
                }
                fis.close();

                ret = PosCallResult.sucResult();
            } catch (NullPointerException e) {
                e.printStackTrace();
                ret = PosCallResult.failResult("DMLDrawJPEG 绘图失败");
            } catch (IOException e) {
                e.printStackTrace();
                ret = PosCallResult.failResult("DMLDrawJPEG 绘图失败");
            } finally {
                // Runs on every exit from the try, including exceptions not caught here, so the
                // busy flag is never left set.
                isDrawRunning = false;
            }
        } else {
            ret = PosCallResult.failResult("DMLDrawJPEG 正在绘制其他图片，稍后重试");
        }

        return ret;
    }

    @PosInterface("DMLClear")
    public PosCallResult DMLClear() {
        delay();
        PosCallResult ret;
        if (null != lcd && isSuc(lcd.clear()))
            ret = PosCallResult.sucResult();
        else
            ret = PosCallResult.failResult("DMLClear 清除屏幕内容失败");
        return ret;
    }

    @PosInterface("DMLDisplay")
    public PosCallResult DMLDisplay() {
        delay();
        PosCallResult ret;
        if (null != lcd && isSuc(lcd.display()))
            ret = PosCallResult.sucResult();
        else
            ret = PosCallResult.failResult("DMLDisplay 显示屏幕内容失败");
        return ret;
    }

    @PosInterface("DMLClose")
    public PosCallResult DMLClose() {
        delay();
        PosCallResult ret;
        if (null != lcd) {
            lcd.close();
            ret = PosCallResult.sucResult();
        } else
            ret = PosCallResult.failResult("DMLClose 关闭点阵屏端口失败");
        return ret;
    }

    @PosInterface("EPOpen")
    public PosCallResult EPOpen() {
        delay();
        PosCallResult ret;
        if (null != escprter && isSuc(escprter.open()))
            ret = PosCallResult.sucResult();
        else
            ret = PosCallResult.failResult("EPOpen 打开热敏打印机失败");
        return ret;
    }

    @PosInterface("EPForceOpen")
    public PosCallResult EPForceOpen() {
        delay();
        PosCallResult ret;
        if (null != escprter && isSuc(escprter.forceOpen()))
            ret = PosCallResult.sucResult();
        else
            ret = PosCallResult.failResult("EPForceOpen 强制打开热敏打印机失败");
        return ret;
    }

    @PosInterface(value = "EPStringCmd", params = {"str", "time"})
    public PosCallResult EPStringCmd(String str, long time) {
        // Printing happens only when the status query passes; a printer fault returns that status
        // result unchanged, and the query alone costs at least 400 ms.
        PosCallResult ret = EPStatus();
        if (!ret.isSuc()) {
            return ret;
        }

        if (null != escprter && isSuc(escprter.escposStringcmd(str))) {
            // The caller-supplied time in milliseconds is slept only after a successful send.
            delay(time);
            ret = PosCallResult.sucResult();
        } else
            ret = PosCallResult.failResult("EPStringCmd 打印内容失败");
        return ret;
    }

    @PosInterface("EPCheck")
    public PosCallResult EPCheck() {
        delay(100);
        PosCallResult ret;
        // An empty command is sent first; only if it is accepted does the method pause 200 ms and
        // return the live printer status.
        if (null != escprter && isSuc(escprter.escposStringcmd(""))) {
            delay(200);
            ret = EPStatus();
        } else
            ret = PosCallResult.failResult("EPCheck 打印机检查失败");
        return ret;
    }

    @PosInterface(value = "EPCmd", params = {"esccmd"})
    public PosCallResult EPCmd(JSONArray esccmd) {
        delay(200);
        PosCallResult ret;
        if (null == esccmd) {
            ret = PosCallResult.failResult("EPCmd 参数为空");
        } else {
            // Each element is cast to byte, keeping its low 8 bits, so 27 stays 27 and 283 also
            // becomes 27; an empty array sends a zero-length command.
            byte[] cmds = new byte[esccmd.length()];
            for (int i = 0; i < esccmd.length(); i++) {
                cmds[i] = (byte) esccmd.optInt(i);
            }
            if (null != escprter && isSuc(escprter.escposcmd(cmds)))
                ret = PosCallResult.sucResult();
            else
                ret = PosCallResult.failResult("EPCmd 发送指令失败");
        }
        return ret;
    }

    @PosInterface("EPStatus")
    public PosCallResult EPStatus() {
        delay(400);
        // The reply to this query is awaited as the ESCSTATUS broadcast, not taken from the return
        // code.
        byte[] cmds = {0x0C, (byte) 0xFF};
        try {
            if (null != escprter) {
                // wait until the status broadcast has been handled by receiver
                synchronized (this) {
                    // Reset inside the monitor before sending, so a broadcast from an earlier
                    // query cannot end this wait.
                    statusReceived = false;
                    if (isSuc(escprter.escposcmd(cmds))) {
                        // wait releases the monitor so the receiver can set the flag, and the loop
                        // rechecks after spurious wakeups; there is no timeout, and since a
                        // receiver registered without a handler runs on the main thread, calling
                        // this from the main thread would never return.
                        while (!statusReceived) {
                            this.wait();
                        }
                        // printerStatus is written before the receiver takes the monitor, so the
                        // value read here is the one just decoded.
                        return printerStatus;
                    }
                }
            }
        } catch (Exception e) {
            // An interrupted wait lands here and falls through to the failure result.
            e.printStackTrace();
        }
        return PosCallResult.failResult("EPStatus 获取打印机状态失败");
    }

    @PosInterface("EPClose")
    public PosCallResult EPClose() {
        delay();
        PosCallResult ret;
        if (null != escprter) {
            escprter.close();
            ret = PosCallResult.sucResult();
        } else
            ret = PosCallResult.failResult("EPClose 关闭热敏打印机端口失败");
        return ret;
    }

    /**
     * Sleeps the calling thread; an interruption only cuts the pause short and is printed.
     */
    private void delay(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Default 50 ms pause used before most device calls.
     */
    private void delay() {
        delay(50);
    }

    /**
     * Any code of 0 or above counts as success, e.g. 0 and 3 pass while -1 fails.
     */
    private boolean isSuc(int ret) {
        return ret >= 0 ? true : false;
    }

    /**
     * Busy flag for DMLDrawJPEG, set for the whole packet transfer and cleared in its finally
     * block.
     */
    private boolean isDrawRunning;

    private byte[] decodeBase64(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * Reads bit pos, 0 being least significant; shifting the sign-extended byte still gives the
     * right bit for pos 0 to 7, e.g. (byte) 0x80 with pos 7 gives 1.
     */
    public int byteToBit(byte b, int pos) {
        return (b >> pos) & 1;
    }

    /**
     * Renders all eight bits, most significant first, e.g. 5 gives 00000101.
     */
    public String byteToBit(byte b) {
        return "" + (byte) ((b >> 7) & 0x1) + (byte) ((b >> 6) & 0x1)
                + (byte) ((b >> 5) & 0x1) + (byte) ((b >> 4) & 0x1)
                + (byte) ((b >> 3) & 0x1) + (byte) ((b >> 2) & 0x1)
                + (byte) ((b >> 1) & 0x1) + (byte) ((b >> 0) & 0x1);
    }

    /**
     * Last decoded printer status, written by the receiver and returned by EPStatus.
     */
    private PosCallResult printerStatus;
    /**
     * Set by the receiver under the UPos monitor; EPStatus loops on it while waiting.
     */
    private boolean statusReceived;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.ESCSTATUS")) {
                // Masked to the low byte; a broadcast without the extra reads 0 and reports
                // success.
                int state = intent.getIntExtra("state", 0) & 0xff;
                // Bits are tested from 0 upward and the first set one wins: state 12, binary
                // 00001100, reports the bit 2 failure, not bit 3.
                if (1 == byteToBit((byte) state, 0)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机电压过压");
                } else if (1 == byteToBit((byte) state, 1)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机压轴脱离");
                } else if (1 == byteToBit((byte) state, 2)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机缺纸");
                } else if (1 == byteToBit((byte) state, 3)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机温度过高");
                } else if (1 == byteToBit((byte) state, 4)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机卡纸");
                } else if (1 == byteToBit((byte) state, 5)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机切刀出现错误");
                } else if (1 == byteToBit((byte) state, 6)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机未知错误");
                } else if (1 == byteToBit((byte) state, 7)) {
                    printerStatus = PosCallResult.failResult("EPStatus 用户未取纸");
                } else {
                    printerStatus = PosCallResult.sucResult();
                }

                // Same monitor EPStatus waits on; notify wakes one waiting query.
                synchronized (UPos.this) {
                    statusReceived = true;
                    UPos.this.notify();
                }
            }
        }
    };

}
