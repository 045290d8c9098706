/*
 * Checks the printer choice screen using Robolectric's Bluetooth shadows. The test grants location
 * and Bluetooth permissions, turns the default adapter on and pairs two named devices. It then
 * starts printing from PrinterController, which has to open ChoosePrinterActivity. The list has to
 * show the paired printer but not the other paired device. A device announced by an ACTION_FOUND
 * broadcast has to be added, which leaves two rows.
 */
package com.taltevo.android.vendor.modual.printer;

import static com.taltevo.android.vendor.modual.VendorTestSupport.shows;
import static com.taltevo.android.vendor.modual.VendorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** Choosing the printer that an order is printed on. */
@RunWith(RobolectricTestRunner.class)
public class PrinterTest {

    /**
     * Gets a remote device for the address from the default adapter and names it through its
     * shadow, because the screen is checked by the names it shows.
     */
    private static BluetoothDevice device(String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    @Test
    public void printingOpensTheChoiceOfPairedAndFoundPrinters() throws Exception {
        // The location permissions and the Bluetooth connect and scan permissions are all granted
        // on the Application before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Set<BluetoothDevice> bonded = new HashSet<>();
        bonded.add(device("00:11:22:33:44:55", "DP-230"));
        // A second paired device, named as a headset, is added so the test can show that the list
        // leaves it out.
        bonded.add(device("00:11:22:33:44:66", "Headset"));
        shadowOf(adapter).setBondedDevices(bonded);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrinterController.getInstance().init(host, "{\"orderNo\":\"1\"}");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ChoosePrinterActivity.class.getName(), next.getComponent().getClassName());

        ChoosePrinterActivity activity = Robolectric.buildActivity(ChoosePrinterActivity.class, next).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        View root = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "DP-230")));
        // Being paired is not enough to be listed: the headset, paired just like the printer, has
        // to be missing.
        assertFalse(shows(root, "Headset"));

        // The broadcast carries a newly found device as EXTRA_DEVICE. The screen has to pick it up
        // while it is running.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device("00:11:22:33:44:77", "DP-80")));
        assertTrue(waitFor(() -> shows(root, "DP-80")));
        // Two rows remain: the paired printer and the found one.
        assertEquals(2, list.getAdapter().getCount());
    }
}
