/*
 * Tracks a batch of input items together with per-item records built by the subclass's
 * transformList, index-aligned with the inputs. Callers fill the success and failure lists and
 * counts, then test hasAllFinish.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.mission;

import java.util.ArrayList;
import java.util.List;

 public abstract class Mission<T1, T2> {

    private List<T1> missionList;
    private List<T2> processList;
    private List<T1> successList;
    private List<T1> failedList;
    protected int doingCount;
    protected int finishCount;

    public Mission(List<T1> missionList) {
        // transformList runs here, inside the superclass constructor, so it must not rely on
        // subclass fields, which are still unset at that point.
        toTransform(missionList);
    }

    public List<T1> getMissionList() {
        return missionList;
    }

    public void setMissionList(List<T1> missionList) {
        this.toTransform(missionList);
    }

    public List<T2> getProcessList() {
        return processList;
    }

    public List<T1> getSuccessList() {
        if (successList == null) {
            successList = new ArrayList<>();
        }
        return successList;
    }

    public List<T1> getFailedList() {
        if (failedList == null) {
            failedList = new ArrayList<>();
        }
        return failedList;
    }

    public int getDoingCount() {
        return doingCount;
    }

    public void handleDoingCount(int doingCount) {
        this.doingCount = doingCount;
    }

    public void onceFinish() {
        this.finishCount++;
    }

    public boolean hasAllFinish() {
        // Needs a non-null mission list, and setMissionList does not reset finishCount. For
        // example, three items are done after three onceFinish calls, and an empty list counts as
        // done at once.
        return this.finishCount >= this.missionList.size();
    }

    public abstract T2 transformList(T1 item);

    private synchronized void toTransform(List<T1> missionList) {
        if (missionList != null) {
            this.missionList = missionList;
            processList = new ArrayList<>();
            for (T1 item : missionList) {
                processList.add(transformList(item));
            }
        }

    }

}
