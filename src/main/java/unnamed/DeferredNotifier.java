/*
 * Forwards an event to the ad session's event listener. Every value of kind, the default branch
 * included, takes the same path: it reads the listener and calls onAdEvent only when the listener
 * is non-null. An event that arrives while no listener is set is dropped without any notice.
 */
package unnamed;

public final class DeferredNotifier implements EventCallback {
	public final AdSession target;
	public final int kind;

	public DeferredNotifier(AdSession session, int i) {
		this.kind = i;
		this.target = session;
	}

	@Override
	public final void onEvent() {
		switch (this.kind) {
			case 0 :
				AdSession session = this.target;
				if (session.getEventListener() != null) {
					AdEventListener eventListener = session.getEventListener();
					eventListener.onAdEvent();
				}
				break;

			case 1 :
				session = this.target;
				if (session.getEventListener() != null) {
					AdEventListener eventListener = session.getEventListener();
					eventListener.onAdEvent();
				}
				break;

			case 2 :
				session = this.target;
				if (session.getEventListener() != null) {
					AdEventListener eventListener = session.getEventListener();
					eventListener.onAdEvent();
				}
				break;

			default :
				session = this.target;
				if (session.getEventListener() != null) {
					AdEventListener eventListener = session.getEventListener();
					eventListener.onAdEvent();
				}
				break;
		}
	}
}
