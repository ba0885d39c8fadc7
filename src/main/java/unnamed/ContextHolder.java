/*
 * Pairs an Android Context with a pending callback slot, which starts out null.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
	public final Context context;
	public PendingCallback pendingCallback;

	public ContextHolder(Context context) {
		super();
		this.pendingCallback = null;
		this.context = context;
	}
}
