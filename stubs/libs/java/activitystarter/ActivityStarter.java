// Stand-in for the ActivityStarter library's runtime entry point (not served by any registry).
package activitystarter;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;

public final class ActivityStarter {
    private ActivityStarter() {
    }

    /** Calls the generated {@code <Activity>Starter.fill(<Activity>)}; screens without @Arg fields have no Starter. */
    public static void fill(Activity activity) {
        Class<?> type = activity.getClass();
        try {
            Class.forName(type.getName() + "Starter", true, type.getClassLoader())
                    .getMethod("fill", type).invoke(null, activity);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // no Starter for this screen
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
