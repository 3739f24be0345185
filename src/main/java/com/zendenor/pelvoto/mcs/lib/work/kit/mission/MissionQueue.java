/*
 * Holds missions in a Vector and drives them through a QueueImpl callback. start acts only while
 * idle: it sets queueFlag and calls keepOn. keepOn invokes queueRun while missions remain and an
 * impl is set, and otherwise clears the flag so a later start can resume. keepOn does not consume
 * missions; callers add and remove them.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.mission;

import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;

import java.util.Vector;

public class MissionQueue<T extends Mission> {
    private static final String TAG = SimpleLogger.getTag(MissionQueue.class);
    private Vector<T> list;
    private boolean queueFlag;
    private QueueImpl impl; //操作

    public MissionQueue() {
        SimpleLogger.e(TAG, "queue new");
        list = new Vector<>();
    }

    public synchronized T getFirstMission() {
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public synchronized T getLastMission() {
        if (list.size() == 0) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    /**
     * Throws for an out-of-range index, unlike the first and last getters, which return null when
     * the queue is empty.
     */
    public T getMission(int index) {
        return list.get(index);
    }

    public void setQueueImpl(QueueImpl impl) {
        this.impl = impl;
    }

    public synchronized void start() {
        if (!queueFlag) {
            SimpleLogger.e(TAG, "queue start!!!");
            queueFlag = true;
            keepOn();
        }

    }

    public synchronized void keepOn() {
        if (list.size() > 0 && impl != null) {
            impl.queueRun();
        } else {
            queueFlag = false;
        }
    }

    public int getSize() {
        return list.size();
    }

    public boolean addMissionIntoQueue(T mission) {
        return list.add(mission);
    }

    public boolean removeMissionFormQueue(T mission) {
        return list.remove(mission);
    }

    public interface QueueImpl {
        void queueRun();
    }
}
