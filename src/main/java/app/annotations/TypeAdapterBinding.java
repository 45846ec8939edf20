package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention lets the binding be read reflectively.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAdapterBinding {
  Class value();

  /**
   * Whether the type adapter is null-safe.
   *
   * <p>The default is {@code true}.
   */
  boolean nullSafe() default true;
}
