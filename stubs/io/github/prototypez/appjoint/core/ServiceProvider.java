package io.github.prototypez.appjoint.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for AppJoint's annotation (io.github.prototypez:app-joint-core, not served here): marks
 * the class that AppJoint.service hands out for the interfaces it implements. The build lists each
 * such class (scripts/android.sh), as AppJoint's Gradle plugin would.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
}
