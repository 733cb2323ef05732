package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in the order they were created.
 */
public final class ActivityStack {
    public static List<Activity> activities = new ArrayList<>();
}
