package com.milalor.mobile.sdk;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import unnamed.KeySample;
import unnamed.CallbackWrapper;
import unnamed.MilalorManager;
import unnamed.RingBuffer;
import unnamed.LogUtils;
import unnamed.LifeCycleDataManager;
import unnamed.MotionSample;

/**
 * Wrapper class replacing the default Android WindowCallback to muscle the key and motion
 * dispatchers.
 */
public class MilalorWindowCallback extends CallbackWrapper {

    public MilalorWindowCallback(Window.Callback wrapped) {
        super(wrapped);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Dereferenced without a null check, so milalorManager must be set before this callback
        // receives events.
        MilalorManager milalor = Milalor.milalorManager;

        if (milalor.enabled && event != null) {
            // key actions are stored as 1 (down) and 2 (up), other actions are not recorded
            int action = event.getAction();
            int keyAction = action == KeyEvent.ACTION_DOWN ? 1 : action == KeyEvent.ACTION_UP ? 2 : 0;
            if (keyAction != 0) {
                LifeCycleDataManager manager = milalor.lifeCycleDataManager;
                int source = event.getSource();
                int deviceId = event.getDeviceId();
                RingBuffer buffer = manager.keysBuffer;
                // The cast requires keysBuffer to hold KeySample items.
                KeySample[] records = (KeySample[]) buffer.data;
                // next slot of the ring buffer
                int slot = (buffer.index + 1) % records.length;
                // Each slot is guarded by its own record's monitor, not by the buffer. Code
                // reading a slot has to lock the same record to see a consistent write.
                synchronized (records[slot]) {
                    KeySample record = records[slot];
                    record.actionCode = keyAction;
                    record.downTime = event.getDownTime();
                    record.timestamp = event.getEventTime();
                    record.source = source;
                    record.deviceId = deviceId;
                    // The index advances only after every field of the slot is written. For
                    // example, with 64 slots and index 63, slot 0 is overwritten and becomes the
                    // newest.
                    buffer.index = slot;
                    // This check avoids building the argument array and calling toString() unless
                    // verbose logging is on.
                    if (LogUtils.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                        manager.logger.verbose("dispatchKey", "%s%s(%s)",
                                new Object[]{(String) buffer.name, record.toString(), buffer.index});
                    }
                }
            }
        }
        // pass to old handler
        return (wrapped == null) ? false : wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        MilalorManager milalor = Milalor.milalorManager;

        // Same precondition as for key events: milalorManager must already be set.
        if (milalor.enabled && event != null) {
            LifeCycleDataManager manager = milalor.lifeCycleDataManager;
            // touch actions: 1 down, 2 pointer down, 3 move or outside, 4 pointer up, 5 up;
            // other actions are not recorded
            int touchAction;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchAction = 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchAction = 2;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_OUTSIDE:
                    touchAction = 3;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    touchAction = 4;
                    break;
                case MotionEvent.ACTION_UP:
                    touchAction = 5;
                    break;
                default:
                    // ACTION_CANCEL and hover or scroll actions fall here and are not recorded.
                    touchAction = 0;
                    break;
            }
            if (touchAction != 0) {
                int deviceId = event.getDeviceId();
                int source = event.getSource();
                // a move is recorded for every pointer, other actions only for the acting pointer
                boolean allPointers = touchAction == 3;
                // pointerIndex is the position within this event; the stable identity across
                // events is getPointerId.
                int pointerIndex = allPointers ? 0 : event.getActionIndex();
                RingBuffer buffer = manager.motionBuffer;
                // For a move, this loops over pointers 0 to count-1; a 3-pointer move fills 3
                // slots. For other actions, the condition holds only at the action index, and the
                // break below ends the loop after one record.
                while (allPointers ? pointerIndex < event.getPointerCount() : pointerIndex == event.getActionIndex()) {
                    // The cast requires motionBuffer to hold MotionSample items.
                    MotionSample[] records = (MotionSample[]) buffer.data;
                    // next slot of the ring buffer
                    int slot = (buffer.index + 1) % records.length;
                    synchronized (records[slot]) {
                        MotionSample record = records[slot];
                        record.actionCode = touchAction;
                        record.downTime = event.getDownTime();
                        record.timestamp = event.getEventTime();
                        record.x = event.getX(pointerIndex);
                        record.y = event.getY(pointerIndex);
                        record.size = event.getSize(pointerIndex);
                        // Pressure is capped at 1.0 from above only; values below 0 pass through.
                        record.pressure = Math.min(event.getPressure(pointerIndex), 1.0F);
                        record.orientation = event.getOrientation(pointerIndex);
                        record.pointerId = event.getPointerId(pointerIndex);
                        record.source = source;
                        record.toolType = event.getToolType(pointerIndex);
                        record.deviceId = deviceId;
                        buffer.index = slot;
                        if (LogUtils.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                            manager.logger.verbose("dispatchTouch", "%s%s(%s)",
                                    new Object[]{(String) buffer.name, record.toString(), buffer.index});
                        }
                    }
                    if (!allPointers) {
                        break;
                    }
                    pointerIndex++;
                }
            }

            // Automated touch tracking - detect origo
            if (milalor.firstTouchTime == 0) {
                milalor.firstTouchTime = event.getEventTime();

                // derive the first touch timestamp from the init times
                milalor.firstTouchTimestamp = milalor.firstTouchTime - milalor.startUptime + milalor.startTime;
            }
        }
        // pass to old handler
        return (wrapped == null) ? false : wrapped.dispatchTouchEvent(event);
    }
}
