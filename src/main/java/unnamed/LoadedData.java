package unnamed;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.List;

/** The rows of a loaded result, copied out so that they outlive the holder. */
public final class LoadedData {
    public final List<Object> rows = new ArrayList<>();

    public LoadedData(DataHolder dataHolder) {
        for (int i = 0; i < dataHolder.getCount(); i++) {
            rows.add(dataHolder.getRow(i));
        }
    }
}
