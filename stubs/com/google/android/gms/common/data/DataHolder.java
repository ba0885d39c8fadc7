// Stand-in for Play services' DataHolder (play-services-base): the rows of a result with its
// status code. The real one keeps columns in cursor windows; this one keeps one object a row.
// play-services-base is on the class path, but its DataHolder fails the JVM's bytecode verifier
// (a handler over its Cursor constructor's code before super()), so tests could not load it: this
// class is built in its place.
package com.google.android.gms.common.data;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public final class DataHolder implements Closeable {
    private final int statusCode;
    private final List<Object> rows;
    private boolean closed;

    public DataHolder(int statusCode, List<?> rows) {
        this.statusCode = statusCode;
        this.rows = new ArrayList<>(rows);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getCount() {
        return closed ? 0 : rows.size();
    }

    public Object getRow(int index) {
        if (closed) {
            throw new IllegalStateException("Data holder is closed");
        }
        return rows.get(index);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
