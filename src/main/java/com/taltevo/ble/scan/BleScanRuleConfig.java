package com.taltevo.ble.scan;

/**
 * How long a scan runs before it reports what it found.
 */
public class BleScanRuleConfig {
    /**
     * Ten seconds unless the Builder sets otherwise.
     */
    private long scanTimeOut = 10000;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setScanTimeOut(long millis) {
            config.scanTimeOut = millis;
            return this;
        }

        /**
         * Returns the builder's own instance, so later setter calls change an already built
         * config.
         */
        public BleScanRuleConfig build() {
            return config;
        }
    }
}
