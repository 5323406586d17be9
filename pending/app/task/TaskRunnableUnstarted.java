package app.task;

import androidx.fragment.app.FragmentActivity;

import app.startup2.StartupTracker;

import com.nornelix.daqiandy.ui.homepage.HomePageFragment;
import com.nornelix.daqiandy.ui.main.MainActivity;

/**
 * The kind 5 branch of {@link TaskRunnable#run} (the home page's first content draw, marking the
 * start-up steps and reporting the main screen fully drawn), which no app code constructs (the home
 * page marks its content draw itself) and which reads members that stand nowhere in the tree
 * (HomePageFragment.isFirstLoad, MainActivity.helper and reportFullyDrawnOnce). It stays out of
 * the build, unchanged, until code builds a TaskRunnable of kind 5.
 */
final class TaskRunnableUnstarted {
    final Object second;
    final int taskId;

    TaskRunnableUnstarted(Object second, int taskId) {
        this.second = second;
        this.taskId = taskId;
    }

    public final void run() {
        int id = taskId;
        MainActivity activity = null;
        switch (id) {
            case 5: {
                HomePageFragment homePageFragment = (HomePageFragment) this.second;
                // isFirstLoad makes this run once per fragment, so the startup marks and the
                // fully-drawn report are not repeated.
                if (homePageFragment.isFirstLoad) {
                    return;
                }
                homePageFragment.isFirstLoad = true;
                StartupTracker.mark("home_content_draw", true);
                StartupTracker.mark("home_content_total", true);
                FragmentActivity hostActivity = homePageFragment.getActivity();
                if (hostActivity instanceof MainActivity) {
                    activity = (MainActivity) hostActivity;
                }
                // The fully-drawn report happens only when the host is a MainActivity.
                if (activity != null) {
                    activity.helper.ready = true;
                    activity.reportFullyDrawnOnce();
                }
                return;
            }
        }
    }
}
