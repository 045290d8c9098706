/*
 * Turns each message into a single text line and hands it to a LogStrategy, which must be set
 * through the builder.
 */
package com.taltevo.android.core.log.strategy.format;

import com.taltevo.android.core.log.strategy.log.LogStrategy;

/**
 * 纯文本：每条日志一行（行内的换行换成空格），交给写出的策略。
 */
public class TxtFormatStrategy implements FormatStrategy {

    private final LogStrategy logStrategy;

    private TxtFormatStrategy(Builder builder) {
        logStrategy = builder.logStrategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int type, String tag, String message) {
        // Both CR and LF become spaces, so one message never spans lines; for example "a\r\nb"
        // becomes "a  b" followed by one added newline.
        logStrategy.log(type, tag, message.replace('\n', ' ').replace('\r', ' ') + "\n");
    }

    public static class Builder {
        private LogStrategy logStrategy;

        private Builder() {
        }

        public Builder logStrategy(LogStrategy logStrategy) {
            this.logStrategy = logStrategy;
            return this;
        }

        public TxtFormatStrategy build() {
            // build fails at once when no LogStrategy was set, so log never runs without a
            // strategy.
            if (logStrategy == null) {
                throw new IllegalStateException("logStrategy is required");
            }
            return new TxtFormatStrategy(this);
        }
    }
}
