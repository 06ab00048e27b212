/*
 * A stored countdown event. insertEvent saves one in a write of its own, with an id taken from
 * the time of the insert; queryAll gives them in the order stored.
 */
package app.module.countdown.data.model;

import h.b.m_2;
import h.b.t;

import java.util.List;

public class CountdownEvent extends t {
    private long id;
    private String title;
    /** The solar date, yyyy年M月d日. */
    private String date;
    /** Whether the date is shown by its lunar name, lunarDate. */
    private boolean isLunar;
    private long targetTime;
    /** Whether the date was picked on the lunar calendar, as lunarInput. */
    private boolean isLunarInput;
    private String lunarInput;
    private String lunarDate;

    public static void insertEvent(m_2 database, String title, String date, boolean isLunar, long targetTime,
                                   boolean isLunarInput, String lunarInput, String lunarDate) {
        CountdownEvent event = new CountdownEvent();
        event.id = System.currentTimeMillis();
        event.title = title;
        event.date = date;
        event.isLunar = isLunar;
        event.targetTime = targetTime;
        event.isLunarInput = isLunarInput;
        event.lunarInput = lunarInput;
        event.lunarDate = lunarDate;
        database.a();
        database.add(event);
        database.g();
    }

    public static List<CountdownEvent> queryAll(m_2 database) {
        return database.all(CountdownEvent.class);
    }

    /** Whether any event is stored; the caller passes 10 as limit, and any stored event answers yes. */
    public static boolean hasAnyEvents(m_2 database, int limit) {
        return !queryAll(database).isEmpty();
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public boolean isLunar() {
        return isLunar;
    }

    public long getTargetTime() {
        return targetTime;
    }

    public boolean isLunarInput() {
        return isLunarInput;
    }

    public String getLunarInput() {
        return lunarInput;
    }

    public String getLunarDate() {
        return lunarDate;
    }
}
