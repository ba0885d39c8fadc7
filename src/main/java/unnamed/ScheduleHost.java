package unnamed;

/** What a PollingScheduler watches (player), re-arms itself with (messageSender) and reports to (queue). */
public final class ScheduleHost {
    public final PlayerState player;
    public final MessageSender messageSender;
    public final MessageQueue queue;

    public ScheduleHost(PlayerState player, MessageSender messageSender, MessageQueue queue) {
        this.player = player;
        this.messageSender = messageSender;
        this.queue = queue;
    }
}
