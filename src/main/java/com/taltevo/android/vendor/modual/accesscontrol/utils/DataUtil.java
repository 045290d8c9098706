/*
 * Extends the shared aclink byte utilities with a merge that appends scanned lock devices to a
 * queue, skipping any address already queued.
 */
package com.taltevo.android.vendor.modual.accesscontrol.utils;

import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;

import java.util.Deque;
import java.util.List;

/**
 * 门禁字节工具，另加设备队列合并
 */
public class DataUtil extends com.taltevo.rest.aclink.DataUtil {

    /**
     * 把扫描到的设备并入待查询队列，已在队列中的地址不重复加入
     */
    public static void mergeList(Deque<LockDevice> queue, List<LockDevice> devices) {
        if (queue == null || devices == null) {
            return;
        }
        for (LockDevice device : devices) {
            boolean found = false;
            for (LockDevice queued : queue) {
                // Devices added earlier in the same call count as queued, so repeats within
                // devices are skipped too. Queued entries with a null address never match.
                if (queued.getDeviceAddress() != null && queued.getDeviceAddress().equals(device.getDeviceAddress())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                queue.add(device);
            }
        }
    }
}
