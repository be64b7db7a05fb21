package utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, in start order. The base activities register themselves with
 * addActivity (onCreate) and removeActivity (onDestroy).
 */
public class ActivityManagerUtils {

    private static ActivityManagerUtils instance;

    /**
     * Holds strong references; an activity stays listed until removeActivity or a finish call
     * takes it out.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManagerUtils getInstance() {
        if (instance == null)
            instance = new ActivityManagerUtils();
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Duplicates are not checked; an activity added twice needs two removals.
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently added open activity of exactly this class, or null.
     */
    public synchronized Activity getActivity(Class<?> cls) {
        // Walks from the end so that the newest match wins.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Exact class match: an instance of a subclass of cls does not count.
            if (activity.getClass().equals(cls))
                return activity;
        }
        return null;
    }

    /**
     * The most recently added open activity, or null.
     */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every registered activity except keep (which may be null: then all are finished).
     */
    public synchronized void finishAllOtherActivity(Activity keep) {
        // Iterates a copy because the loop removes entries. Each entry is removed before finish,
        // so a later removeActivity finds nothing left to remove.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        finishAllOtherActivity(null);
    }
}
