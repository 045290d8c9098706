/*
 * Filename filter that accepts non-null names ending in ".log" and, when a prefix is set, also
 * requires that prefix.
 */
package com.taltevo.android.statistics.filter;

import com.taltevo.android.utils.Utils;

import java.io.File;
import java.io.FilenameFilter;

public class LogFileFilter implements FilenameFilter {
	
	private String prefix = "";

	public LogFileFilter() {
		super();
	}

	public LogFileFilter(String prefix) {
		super();
		this.prefix = prefix;
	}

	@Override
	public boolean accept(File dir, String filename) {
		boolean isAccept = true;
		// When Utils.isNullString holds for the prefix, only the suffix is tested; otherwise both
		// tests must pass.
		if (Utils.isNullString(prefix)) {
			if (null == filename || !filename.endsWith(".log")) {
				isAccept = false;
			}
		} else {
			if (null == filename || !filename.startsWith(prefix)
					|| !filename.endsWith(".log")) {
				isAccept = false;
			}
		}
		return isAccept;
	}

}
