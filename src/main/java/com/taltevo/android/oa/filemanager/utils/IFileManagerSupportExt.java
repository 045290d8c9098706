/*
 * Holds the file-extension strings the file manager recognises and groups them into arrays by
 * kind: compressed, document, text, PDF, EPUB, web, picture, audio and video. Each array refers to
 * the single-extension constants above it, and FILE_EXT_ARRAY gathers eight of those groups into
 * one table. Every value is lowercase and starts with a dot, so it can be tested directly against
 * the end of a file name.
 */
package com.taltevo.android.oa.filemanager.utils;

/**
 * Fields declared in an interface are implicitly public static final, so any implementing class
 * can use these names without qualification.
 */
public interface IFileManagerSupportExt {

    /** RAR/ZIP/7z等压缩文件 */
    String FILE_EXT_RAR = ".rar";
    String FILE_EXT_ZIP = ".zip";
    String FILE_EXT_7Z = ".7z";
    String FILE_EXT_TAR = ".tar";
    String FILE_EXT_GZ = ".gz";
    String FILE_EXT_BZ2 = ".bz2";

    /** PPT/WORD/EXCEL等文档 */
    String FILE_EXT_PPT = ".ppt";
    String FILE_EXT_PPTX = ".pptx";
    String FILE_EXT_XLS = ".xls";
    String FILE_EXT_XLSX = ".xlsx";
    String FILE_EXT_DOC = ".doc";
    String FILE_EXT_DOCX = ".docx";

    /** PDF文档 */
    String FILE_EXT_PDF = ".pdf";

    /** epub文档 */
    String FILE_EXT_EPUB = ".epub";

    /** WEB文档 */
    String FILE_EXT_HTML = ".html";

    /** 图片 */
    String FILE_EXT_PNG = ".png";
    String FILE_EXT_JPG = ".jpg";
    String FILE_EXT_JPEG = ".jpeg";
    String FILE_EXT_GIF = ".gif";
    String FILE_EXT_BMP = ".bmp";
    String FILE_EXT_WEBP = ".webp";
    String FILE_EXT_TIF = ".tif";

    /** 播放音乐 */
    String FILE_EXT_MP3 = ".mp3";
    String FILE_EXT_M4R = ".m4r";
    String FILE_EXT_AAC = ".aac";
    String FILE_EXT_WAV = ".wav";
    String FILE_EXT_AC3 = ".ac3";
    String FILE_EXT_OGG = ".ogg";
    String FILE_EXT_FLAC = ".flac";
    String FILE_EXT_APE = ".ape";
    String FILE_EXT_AMR = ".amr";
    String FILE_EXT_WMA = ".wma";
    String FILE_EXT_MMF = ".mmf";

    /** 播放视频/直播 */
    String FILE_EXT_MP4 = ".mp4";
    String FILE_EXT_MOV = ".mov";
    String FILE_EXT_MKV = ".mkv";
    String FILE_EXT_MPG = ".mpg";
    String FILE_EXT_WMV = ".wmv";
    String FILE_EXT_WEBM = ".webm";
    String FILE_EXT_AVI = ".avi";
    String FILE_EXT_VOB = ".vob";

    /** 文本 */
    String FILE_EXT_TXT = ".txt";
    /**
     * The RTF, NUMBERS, KEY and PAGES constants below are not placed in any of the arrays, so a
     * lookup that walks the arrays will never match them.
     */
    String FILE_EXT_RTF = ".rtf";
    String FILE_EXT_MD = ".md";
    String FILE_EXT_NUMBERS = ".number";
    String FILE_EXT_KEY = ".key";
    String FILE_EXT_PAGES = ".pages";

    /**
     * This group is not included in FILE_EXT_ARRAY, so a scan over that table will not classify
     * archives.
     */
    String[] FILE_EXT_COMPRESSED_ARRAY = {
            FILE_EXT_RAR,
            FILE_EXT_ZIP,
            FILE_EXT_TAR,
            FILE_EXT_BZ2,
            FILE_EXT_GZ,
            FILE_EXT_7Z
    };

    String[] FILE_EXT_DOCUMENT_ARRAY = {
            FILE_EXT_DOC,
            FILE_EXT_DOCX,
            FILE_EXT_PPT,
            FILE_EXT_PPTX,
            FILE_EXT_XLS,
            FILE_EXT_XLSX
    };

    /**
     * Text matching covers only .txt and .md; the other text-like constants above are left out.
     */
    String[] FILE_EXT_TEXT_ARRAY = {
            FILE_EXT_TXT,
            FILE_EXT_MD
    };

    String[] FILE_EXT_PDF_ARRAY = {
            FILE_EXT_PDF
    };

    String[] FILE_EXT_EPUB_ARRAY = {
            FILE_EXT_EPUB
    };

    String[] FILE_EXT_WEB_ARRAY = {
            FILE_EXT_HTML
    };

    String[] FILE_EXT_PICTURE_ARRAY = {
            FILE_EXT_JPG,
            FILE_EXT_JPEG,
            FILE_EXT_PNG,
            FILE_EXT_GIF,
            FILE_EXT_WEBP,
            FILE_EXT_BMP,
            FILE_EXT_TIF
    };

    String[] FILE_EXT_AUDIO_ARRAY = {
            FILE_EXT_MP3,
            FILE_EXT_M4R,
            FILE_EXT_AAC,
            FILE_EXT_AC3,
            FILE_EXT_AMR,
            FILE_EXT_APE,
            FILE_EXT_FLAC,
            FILE_EXT_MMF,
            FILE_EXT_OGG,
            FILE_EXT_WAV,
            FILE_EXT_WMA
    };

    String[] FILE_EXT_VEDIO_ARRAY = {
            FILE_EXT_MP4,
            FILE_EXT_MOV,
            FILE_EXT_AVI,
            FILE_EXT_MKV,
            FILE_EXT_MPG,
            FILE_EXT_VOB,
            FILE_EXT_WMV,
            FILE_EXT_WEBM
    };

    /**
     * No extension appears in more than one group, so the order of groups here does not change
     * which group a name falls into. Matching is exact on the string: with a case-sensitive
     * endsWith, "IMG.JPG" does not match ".jpg" unless the name is lowercased first.
     */
    String[][] FILE_EXT_ARRAY = {
            FILE_EXT_DOCUMENT_ARRAY,
            FILE_EXT_TEXT_ARRAY,
            FILE_EXT_PDF_ARRAY,
            FILE_EXT_EPUB_ARRAY,
            FILE_EXT_WEB_ARRAY,
            FILE_EXT_PICTURE_ARRAY,
            FILE_EXT_AUDIO_ARRAY,
            FILE_EXT_VEDIO_ARRAY
    };

}
