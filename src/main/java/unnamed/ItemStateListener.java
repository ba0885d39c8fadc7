/*
 * Callback interface that receives the new PollingState at each of five lifecycle transitions,
 * from creation to stop.
 */
package unnamed;

public interface ItemStateListener{
	void onCreated(final PollingState newState);
	void onStarted(final PollingState newState);
	void onResumed(final PollingState newState);
	void onPaused(final PollingState newState);
	void onStopped(final PollingState newState);
}
