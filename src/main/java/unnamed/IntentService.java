package unnamed;

import android.content.Intent;

// A service that handles each intent it is handed on a background thread; DispatchTask (opcode 9)
// completes the caller's task once the intent is handled.
public interface IntentService {
    void handleIntent(Intent intent);
}
