/*
 * Callback contract receiving a numeric state type and a cleared flag.
 */
package app.listener;

/**
 * 状态变化监听
 */
public interface StateListener {
    void onStateChanged(int type, boolean cleared);
}
