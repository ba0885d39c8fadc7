/*
 * Debounces a qualifying player state that stays the same over time. Each poll reads the player's
 * state. While the player is active, its playback state is neither 1 nor 4, and its state is
 * neither 0 nor 1, the first sighting of a state arms delayed message 4 for interval milliseconds.
 * Later polls that see the same state for at least interval send player event 1003. Any other
 * condition cancels the pending message.
 */
package unnamed;

import android.os.SystemClock;

public final class PollingScheduler{
	public final ScheduleHost owner;
    public boolean pending;
    public long lastTime;
    public int lastState;
	public final int interval;
	public PollingScheduler(final ScheduleHost ref, int timeSpan){
		owner = ref;
		interval = timeSpan;
	}
	public final void poll(){
		ScheduleHost ref = owner;
		PlayerState context = (PlayerState)ref.player;
		MessageSender handler = (MessageSender)ref.messageSender;
		int newState = context.getState();
		if(context.isActive()  && context.getPlaybackState() != 1 && context.getPlaybackState() != 4 && newState != 0 && newState != 1){
			long currentTime = SystemClock.elapsedRealtime();
			// A changed state restarts the timer. For example, with interval 1000, state 2 seen at
			// 0 ms arms the timer, and the same state seen at 1200 ms sends the event.
			if(!pending || lastState != newState){
				pending = true;
				lastTime = currentTime;
				lastState = newState;
				handler.removeMessages(4);
				handler.androidHandler.sendEmptyMessageDelayed(4, interval);
				return;
			}
			long maxTime = currentTime - lastTime;
			if(maxTime >= interval){
				MessageQueue queue = (MessageQueue)ref.queue;
				MessageParams message = new MessageParams(4, interval);
				queue.target.sendEvent(new PlayerEvent(2, message, 1003));
			}
			return;
		}
		// Removes the delayed message only if one was armed, then clears the flag so the next
		// qualifying poll starts a new timer.
		if(pending){
			handler.removeMessages(4);
		}
		pending = false;
	}
}
