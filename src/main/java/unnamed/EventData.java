package unnamed;

/** The payload of one event that an EventSink receives. */
public class EventData {
}
