package com.inuker.bluetooth.library.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** BluetoothKit (not served): the services that a connected device offers. */
public class BleGattProfile {
    /**
     * UUIDs only; BluetoothKit keeps characteristics too.
     */
    private final List<UUID> services = new ArrayList<>();

    public BleGattProfile(List<UUID> services) {
        this.services.addAll(services);
    }

    public List<UUID> getServices() {
        return services;
    }

    public boolean containsService(UUID service) {
        return services.contains(service);
    }
}
