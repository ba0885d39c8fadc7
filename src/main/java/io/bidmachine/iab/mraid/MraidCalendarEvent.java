package io.bidmachine.iab.mraid;

import java.util.Date;

/** An event that a creative asks to add to the calendar. */
public final class MraidCalendarEvent {
    public String title;
    public Date start;
    public Date end;
    public String description;
    public String location;
    public String status;
    public String transparency;
    public String recurrence;
}
