package com.eltarix.yfb;

/**
 * Base of the start-up tasks in YfbApplication. A task runs either on its own thread
 * (new Thread(task)) or directly on the caller's thread (task.run()), so run() here does nothing
 * that depends on the thread; subclasses call super.run() and then do their work.
 */
public class BaseTask implements Runnable {

    @Override
    public void run() {
    }
}
