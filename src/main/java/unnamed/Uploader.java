package unnamed;

/** Uploads stored transport events: its clocks, schedule, store and the source of its backends. */
public final class Uploader {
    public final WallClock clock;
    public final TaggedFunction uptimeClock;
    public final DefaultSchedule schedule;
    public final EventStore eventStore;
    public final InstanceSource backendSource;

    public Uploader(WallClock clock, TaggedFunction uptimeClock, DefaultSchedule schedule, EventStore eventStore, InstanceSource backendSource) {
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.schedule = schedule;
        this.eventStore = eventStore;
        this.backendSource = backendSource;
    }
}
