package org.litepal.crud.callback;

/**
 * Stands for LitePal's save callback (LitePal is not served): told on the main thread whether an
 * asynchronous save worked.
 */
public interface SaveCallback {
    void onFinish(boolean success);
}
