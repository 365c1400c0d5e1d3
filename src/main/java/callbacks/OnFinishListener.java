package callbacks;

/**
 * A screen that can be asked to finish, e.g. once the back prompt is closed.
 */
public interface OnFinishListener {
    void onFinishRequested(boolean isFinishRequestedFromPause);
}
