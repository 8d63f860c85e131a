/*
 * Sink for events tied to an EventState: its overloads carry no payload, one to three ints, one or
 * two longs, a boolean or an EventData, and separate calls mark start, end, flush, close, and
 * close with an int code.
 */
package com.lib.event;

import com.lib.eventdata.EventData;

public interface EventWriter {
    void writeEvent(EventState eventState);

    void writeEventInt(EventState eventState, int i);

    void writeEventIntInt(EventState eventState, int i, int i2);

    void writeEventIntIntInt(EventState eventState, int i, int i2, int i3);

    void writeEventLong(EventState eventState, long j);

    void writeEventLongLong(EventState eventState, long j, long j2);

    void writeEventObject(EventState eventState, EventData eventData);

    void writeEventBoolean(EventState eventState, boolean z);

    void writeStart(EventState eventState);

    void writeEnd(EventState eventState);

    void writeFlush(EventState eventState);

    void writeClose(EventState eventState);

    void writeCloseCode(EventState eventState, int i);
}
