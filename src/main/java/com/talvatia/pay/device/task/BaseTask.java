/*
 * Generic queue-and-worker base: callers enqueue beans, startTask takes one from the front and
 * hands it to the executor, where the subclass's doTask runs and the outcome goes to the listener
 * on the UI thread. The worker then calls startTask again, so the queue drains one bean per pass.
 * canDoTask gates each pass; when it refuses, beans stay queued until the next execute. actions
 * holds the devices a subclass consults to decide whether work can run.
 */
package com.talvatia.pay.device.task;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.listener.OnPrintListener;

import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务类
 */
public abstract class BaseTask<Bean, Action extends BaseAction> {

    /**
     * Pending beans in FIFO order; Vector keeps single add and remove calls synchronized.
     */
    Vector<Bean> beanList = new Vector<>();
    protected List<Action> actions = new Vector<>(3);
    protected ExecutorService threadExecutor;


    public BaseTask() {
        threadExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Only a positive count creates a fixed pool of that many threads.
     */
    public BaseTask(int executor) {
        if (executor > 0) {
            threadExecutor = Executors.newFixedThreadPool(executor);
        }
    }

    /**
     * The lock covers enqueueing and the first pass only; the worker's follow-up startTask calls
     * run outside it.
     */
    public synchronized void execute(Bean bean) {
        beanList.add(bean);
        startTask();
    }

    public synchronized void execute(Collection<Bean> beans) {
        beanList.addAll(beans);
        startTask();
    }


    public boolean canDoTask() {
        return canDoTask(false);
    }

    public abstract boolean canDoTask(boolean shouldShowMsg);

    protected abstract void doTask(Bean bean) throws DeviceException;

    protected void startTask() {
        if (beanList.isEmpty()) {
            return;
        }
        // Passing true lets the subclass report why it refused; the bean stays queued.
        if (!canDoTask(true)) {
            return;
        }
        Bean tempBean = null;
        // If another thread empties the queue between the isEmpty check and remove, the exception is
        // logged and tempBean stays null.
        try {
            tempBean = beanList.remove(0);
        } catch (Exception e) {
            XLog.i(" startTask  4444 ： Exception  " + e.getMessage());
        }

        if (tempBean == null) {
            XLog.i(" startTask  3333 ");
            return;
        }
        XLog.i(" threadExecutor  ： ");

        final Bean bean = tempBean;
        // Only DeviceException is mapped to an error code; after reporting, startTask chains the
        // next bean, so with the single-thread executor beans run strictly one after another.
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doTask(bean);
                    notifyMsg(DeviceError.SUCCESS, "成功");
                } catch (DeviceException e) {
                    e.printStackTrace();
                    XLog.i(" startTask DeviceException  " + e.getMessage());
                    notifyMsg(e.getErrorCode(), e.getMessage());
                }
                startTask();
            }
        });
    }

    private OnPrintListener onPrintListener;

    public void setOnPrintListener(OnPrintListener onPrintListener) {
        this.onPrintListener = onPrintListener;
    }

    /**
     * The listener is read when the message is sent and invoked through SSDeviceManager.runUI;
     * with no listener the message is dropped.
     */
    protected void notifyMsg(final int errorCode, final String msg) {
        if (onPrintListener != null) {
            SSDeviceManager.getInstance().runUI(new Runnable() {
                @Override
                public void run() {
                    onPrintListener.onPrintResult(errorCode, msg);
                }
            });
        }
    }

    /**
     * Clears only pending beans; one already handed to the executor still runs.
     */
    public void clearTasks() {
        beanList.clear();
    }

    public List<Action> getActions() {
        return actions;
    }

    /**
     * True when at least one non-null action can work; false for an empty list.
     */
    public boolean isCanTask() {
        if (!actions.isEmpty()) {
            for (Action mAction : actions) {
                if (mAction != null && mAction.isCanTask()) {
                    return true;
                }
            }
        }
        return false;
    }

}
