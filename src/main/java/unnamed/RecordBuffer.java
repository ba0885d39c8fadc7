/*
 * Wraps a DataHolder, exposing its row count and its rows as Records, and closes the holder on
 * close.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

/** The records of a games result; closing it closes the holder. */
public final class RecordBuffer implements AutoCloseable {
    public final DataHolder dataHolder;

    public RecordBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    public int getCount() {
        return dataHolder.getCount();
    }

    public Object get(int index) {
        Object row = dataHolder.getRow(index);
        // A row that is already a Record is returned as it is; any other row is wrapped in a new
        // Record on every call.
        return row instanceof Record ? row : new Record(row);
    }

    @Override
    public void close() {
        dataHolder.close();
    }
}
