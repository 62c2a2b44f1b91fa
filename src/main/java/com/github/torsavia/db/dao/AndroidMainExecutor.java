package com.github.torsavia.db.dao;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs each task on the main thread, through the main-looper Handler that its owner holds.
 */
public final class AndroidMainExecutor implements Executor {
    public final SearchHistoryDao_Impl owner;

    public AndroidMainExecutor(SearchHistoryDao_Impl owner) {
        this.owner = owner;
    }

    @Override
    public final void execute(Runnable command) {
        ((Handler) this.owner.__deletionAdapterOfSearchHistoryItem).post(command);
    }
}
