/*
 * Holds rows of values under named columns with a status code. A parcel carries the status, the
 * column names, the row count and each row as an array, not the cursor windows that the library's
 * DataHolder uses.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Stand-in for the client framework's data holder (play-services-base): a table of rows under named
 * columns, with the status of the load that produced it, as the games services send their results.
 */
public final class DataHolder implements Parcelable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(final Parcel in) {
            final int statusCode = in.readInt();
            final String[] columns = in.createStringArray();
            final Object[][] rows = new Object[in.readInt()][];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = in.readArray(DataHolder.class.getClassLoader());
            }
            return new DataHolder(columns, rows, statusCode);
        }

        @Override
        public DataHolder[] newArray(final int size) {
            return new DataHolder[size];
        }
    };

    public final String[] columns;
    public final Object[][] rows;
    public final int statusCode;

    public DataHolder(final String[] columns, final Object[][] rows) {
        this(columns, rows, 0);
    }

    public DataHolder(final String[] columns, final Object[][] rows, final int statusCode) {
        this.columns = columns;
        this.rows = rows;
        this.statusCode = statusCode;
    }

    public int getCount() {
        return rows.length;
    }

    /** The value in the named column of the row, or null for an unknown column. */
    public Object get(final String column, final int row) {
        final int index = Arrays.asList(columns).indexOf(column);
        return index < 0 ? null : rows[row][index];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeInt(statusCode);
        out.writeStringArray(columns);
        out.writeInt(rows.length);
        for (final Object[] row : rows) {
            out.writeArray(row);
        }
    }

    @Override
    public String toString() {
        final StringBuilder text = new StringBuilder("DataHolder{status=").append(statusCode);
        for (final Object[] row : rows) {
            text.append(", {");
            for (int i = 0; i < columns.length; i++) {
                text.append(i == 0 ? "" : ", ").append(columns[i]).append('=').append(row[i]);
            }
            text.append('}');
        }
        return text.append('}').toString();
    }
}
