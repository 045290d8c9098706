/*
 * Filename filter that accepts non-null names ending in ".archive" and, when a prefix is set, also
 * requires that prefix.
 */
package com.taltevo.android.statistics.filter;

import com.taltevo.android.utils.Utils;

import java.io.File;
import java.io.FilenameFilter;

public class ArchiveLogFileFilter implements FilenameFilter {
	private String prefix = "";

	public ArchiveLogFileFilter() {
		super();
	}

	public ArchiveLogFileFilter(String prefix) {
		super();
		this.prefix = prefix;
	}

	@Override
	public boolean accept(File dir, String filename) {
		boolean isAccept = true;
		// When Utils.isNullString holds for the prefix, only the suffix is tested; otherwise both
		// tests must pass.
		if (Utils.isNullString(prefix)) {
			if (null == filename || !filename.endsWith(".archive")) {
				isAccept = false;
			}
		} else {
			if (null == filename || !filename.startsWith(prefix)
					|| !filename.endsWith(".archive")) {
				isAccept = false;
			}
		}
		return isAccept;
	}

}
