/*
 * Last stage of the chain: it receives text that is already formatted, together with its log type
 * and tag.
 */
package com.taltevo.android.core.log.strategy.log;

/**
 * 把排好的日志文本写到某处。
 */
public interface LogStrategy {
    void log(int type, String tag, String message);
}
