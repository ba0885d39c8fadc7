package unnamed;

import android.os.IInterface;

public interface b86 extends IInterface {
}
