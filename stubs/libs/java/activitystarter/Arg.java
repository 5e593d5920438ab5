// Stand-in for the ActivityStarter library's @Arg (not served by any registry): marks a field filled from the intent by the generated <Activity>Starter.
package activitystarter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Arg {
}
