/*
 * Shared statistics constants: the format version, a batch of 100 logs per upload, and the
 * prefixes and suffixes that name event, log and archive files.
 */
package com.taltevo.android.statistics;

public interface IStatisticsConstant {

    /**
     * version
     * */
    String VERSION = "1.0";

    /**
     * 每次上传log的条数
     * */
    int UPLOAD_LOG_COUNT_PERTIME = 100;

    /**
     * event文件前缀
     * */
    String FILE_PREFIX_EVENT = "ZL_EVENTS";

    /**
     * log文件前缀
     * */
    String FILE_PREFIX_LOG = "ZL_LOGS";

    /**
     * 归档的文件后缀
     * */
    String FILE_SUFFIX_ANCHIVE = ".archive";

    /**
     * log文件后缀
     * */
    String FILE_SUFFIX_LOG = ".log";
}
