/*
 * Queues image-upload missions and feeds their items to UploadEngin at most MAX_ING_COUNT at a
 * time. uploadImage adds a mission to the MissionQueue and registers this manager as its
 * QueueImpl, and queueRun moves items from the newest mission's process list into uploadingList
 * and starts their uploads. Each result comes back through onPostUpload, which records it in the
 * mission's success or failed list, posts listener calls to the Android main thread, drops
 * finished missions from the queue and then calls keepOn. init must run before uploadImage, since
 * it creates the queue, the list and the engine.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.upload;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.work.kit.mission.ImageUploadMission;
import com.zendenor.pelvoto.mcs.lib.work.kit.mission.MissionQueue;
import com.zendenor.pelvoto.mcs.lib.work.kit.mission.UploadMission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UploadManager implements UploadEngin.uploadListener, MissionQueue.QueueImpl {

    public static final String TAG = SimpleLogger.getTag(UploadManager.class);
    private Application context;

    /**
     * Emits one empty item to each subscriber; combined with observeOn, it serves only to run a
     * listener callback on the main thread.
     */
    private Observable<Object> mainThreadObs;


    /**
     * Cap on items in uploadingList at once; queueRun asks for the cap minus the current count.
     */
    private static final int MAX_ING_COUNT = 1;
    private MissionQueue<UploadMission> queue;
    private volatile List<UploadItemInfo> uploadingList;

    private UploadEngin engin;

    private static UploadManager instance;

    private Gson gson;

    private UploadManager() {
    }


    public UploadManager init(Application context) {
        // Repeated calls keep the first Application and the existing state, and return the same
        // instance.
        if (this.context != null) return this;
        this.context = context;
        engin = UploadEngin.getInstance();
        queue = new MissionQueue<>();
        uploadingList = new ArrayList<>();
        mainThreadObs = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> e) throws Exception {
                e.onNext("");
            }
        });
        // Serializes only @Expose fields, such as the request body's file, and leaves the image
        // and the return info out.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return this;
    }


    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null)
                    instance = new UploadManager();
            }
        }
        return instance;
    }


    public void uploadImage(List<UploadRequest.RequestBody> list, final Listener<UploadRequest.RequestBody> listener) {
        // Input that isNullOrZero rejects never reaches the queue; the listener gets
        // onMissionFinish at once, on the calling thread, with the same list passed as both all
        // and failures.
        if (ConditionUtil.isNullOrZero(list)) {
            SimpleLogger.e(TAG, "uploadImage: list is empty.");
            listener.onMissionFinish(new ImageUploadMission(list, listener), list, list);
            return;
        }
        ImageUploadMission o = new ImageUploadMission(list, listener);
        queue.addMissionIntoQueue(o);
        queue.setQueueImpl(this);
        queue.start();
    }


    @Override
    public void queueRun() {
        // Locks on the class object, the same lock that onPostUpload and inflateUploadingList
        // take, so queue picks and result handling never interleave.
        synchronized (UploadManager.class) {
            final UploadMission mission = queue.getLastMission();
            if (mission != null) {
                // A mission whose process list is empty stays in the queue, and nothing starts.
                if (ConditionUtil.isNullOrZero(mission.getProcessList())) {
                    SimpleLogger.e(TAG, "get a mission but no upload item to process! hex = " + mission.toString());
                    return;
                }
                // With MAX_ING_COUNT at 1 and nothing in flight, length is 1 - 0 = 1, so one item
                // is taken.
                final List<UploadItemInfo> uploadQueue = inflateUploadingList(mission, MAX_ING_COUNT - uploadingList.size());
                // Taken items leave the process list before their uploads start, so the next
                // queueRun cannot pick them again.
                mission.getProcessList().removeAll(uploadQueue);

                uploadingList.addAll(uploadQueue);
                for (final UploadItemInfo model : uploadQueue) {
                    engin.upload(model, mission, UploadManager.this);
                }
            } else{
                long hex = System.currentTimeMillis();
                SimpleLogger.e(TAG, "get a null mission!");
            }
        }
    }


    /**
     * Copies items from the start of the process list and stops once the result reaches length; a
     * shorter process list is returned whole.
     */
    private List<UploadItemInfo> inflateUploadingList(UploadMission mission, int length) {
        synchronized (UploadManager.class) {
            List<UploadItemInfo> list = new ArrayList<>();
            for (int i = 0; i < mission.getProcessList().size(); i++) {
                list.add((UploadItemInfo) mission.getProcessList().get(i));
                if (list.size() >= length)
                    return list;
            }
            return list;
        }
    }


    @Override
    public void onPostUpload(final boolean success, final UploadItemInfo model, final UploadMission mission, final UploadReturnInfo imageBeanFromLips) {
        synchronized (UploadManager.class) {
            // The item's body gets the server result before it joins the success list, so the
            // listener sees it filled in.
            if (success) {
                UploadRequest.RequestBody bean = model.getUploadBean();
                bean.setReturnInfo(imageBeanFromLips);
                mission.getSuccessList().add(bean);
                if (mission.getListener() != null) {
                    mainThreadObs.observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Object>() {
                                @Override
                                public void accept(@NonNull Object o) throws Exception {
                                    mission.getListener().onUploadSuccess(model.getUploadBean());
                                }
                            })
                            .subscribe();
                }

            } else {
                mission.getFailedList().add(model.getUploadBean());
                if (mission.getListener() != null) {
                    mainThreadObs.observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Object>() {
                                @Override
                                public void accept(@NonNull Object o) throws Exception {
                                    mission.getListener().onUploadFailed(model.getUploadBean());
                                }
                            })
                            .subscribe();
                }
            }

            mission.onceFinish();
            if (mission.hasAllFinish()) {
                if (mission.getListener() != null) {
                    mainThreadObs.observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Object>() {
                                @Override
                                public void accept(@NonNull Object o) throws Exception {
                                    mission.getListener().onMissionFinish(mission, mission.getMissionList(), mission.getFailedList());
                                }
                            })
                            .subscribe();

                }


                queue.removeMissionFormQueue(mission);
            }
            // The slot is freed inside the lock and keepOn runs after it, so the next queueRun
            // sees room for another item.
            uploadingList.remove(model);
        }
        queue.keepOn();
    }


    public interface Listener<T> {
        void onUploadSuccess(T model);

        void onUploadFailed(T model);


        void onMissionFinish(UploadMission<T> mission, List<T> all, List<T> failures);
    }

}
