package com.drarotia.game.hotupdate;

import android.app.Activity;
import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.queue.DTaskQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads a list of files with Aria. Each startDownload() fetches the tasks not yet done, so a
 * retry after onFail fetches only what is still missing. The files go to the
 * app's cache, which needs no storage permission. Aria's listener proxies come from its
 * annotation processor, so the task states are read from its receiver instead.
 */
public class AriaDownload {
    private static String TAG = "AriaDownload";

    private static class Task {
        String url;
        String filePath;
        long taskId = -1;
        boolean done = false;
    }

    private Activity mActivity;
    private List<Task> mTasks = new ArrayList<>();

    public AriaDownload(Activity a) {
        mActivity = a;
    }

    public void addTask(String url, String filePath) {
        Task task = new Task();
        task.url = url;
        task.filePath = filePath;
        mTasks.add(task);
    }

    public void resetTasks() {
        mTasks.clear();
    }

    public void startDownload(AriaDownloadCallback callback) {
        final List<Task> running = new ArrayList<>();
        for (Task task : mTasks) {
            if (!task.done) running.add(task);
        }
        if (running.isEmpty()) {
            callback.onSuccess();
            return;
        }
        for (Task task : running) {
            if (task.taskId != -1) {
                // A failed task is started again as it stands in Aria's records.
                Aria.download(this).load(task.taskId).ignoreCheckPermissions().resume();
                Log.d(TAG, "startDownload|resume:" + task.taskId + "|" + task.url);
                continue;
            }
            File file = new File(task.filePath);
            file.getParentFile().mkdirs();
            if (file.exists()) file.delete();
            task.taskId = Aria.download(this).load(task.url).setFilePath(task.filePath, true)
                    .ignoreFilePathOccupy().ignoreCheckPermissions().create();
            Log.d(TAG, "startDownload|" + task.taskId + "|" + task.url);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean failed = false;
                while (!running.isEmpty()) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                    for (Task task : new ArrayList<>(running)) {
                        // A task has ended once Aria has also dropped it from its queue.
                        if (task.taskId != -1 && DTaskQueue.getInstance().taskExists(task.url)) continue;
                        int state = task.taskId == -1 ? IEntity.STATE_FAIL
                                : Aria.download(AriaDownload.this).load(task.taskId).getTaskState();
                        if (state == IEntity.STATE_COMPLETE) {
                            task.done = true;
                        } else if (state != IEntity.STATE_FAIL && state != IEntity.STATE_CANCEL) {
                            continue;
                        } else {
                            Log.d(TAG, "startDownload|fail:" + task.url);
                            failed = true;
                        }
                        running.remove(task);
                        callback.onProgress(mTasks.size(), doneCount());
                    }
                }
                if (failed) {
                    callback.onFail();
                } else {
                    callback.onSuccess();
                }
            }
        }).start();
    }

    private int doneCount() {
        int count = 0;
        for (Task task : mTasks) {
            if (task.done) count++;
        }
        return count;
    }
}
