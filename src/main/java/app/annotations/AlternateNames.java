/*
 * Runtime-retained annotation giving one primary name plus optional alternate names.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateNames {
  String value();
  String[] alternate() default {};
}
