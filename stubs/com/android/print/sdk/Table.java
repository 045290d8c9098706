package com.android.print.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * com.android.print.sdk printer SDK (not served): a text table. The header and each row are split
 * at the separator into cells, each padded to its column's width in characters.
 */
public class Table {
    private final String separator;
    private final int[] widths;
    private final List<String> rows = new ArrayList<>();
    private boolean alignRight;

    public Table(String separator, String header, int[] widths) {
        this.separator = separator;
        this.widths = widths;
        rows.add(header);
    }

    public void addRow(String row) {
        rows.add(row);
    }

    public void setColumnAlignRight(boolean alignRight) {
        this.alignRight = alignRight;
    }

    public String getTableText() {
        StringBuilder sb = new StringBuilder();
        for (String row : rows) {
            String[] cells = row.split(java.util.regex.Pattern.quote(separator), -1);
            for (int i = 0; i < cells.length; i++) {
                int width = i < widths.length ? widths[i] : cells[i].length();
                String pad = cells[i].length() >= width ? "" : new String(new char[width - cells[i].length()]).replace('\0', ' ');
                sb.append(alignRight && i > 0 ? pad + cells[i] : cells[i] + pad);
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
