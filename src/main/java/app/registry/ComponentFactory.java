/*
 * Builds a component from a container according to an int kind: kinds 0 and 1 hand the source and
 * the container to two registrar helpers, and any other kind constructs a PlatformController from
 * values the container yields.
 */
package app.registry;

import android.content.Context;

import androidx.appcompat.widget.z_2;

import app.core.EventWriter;
import app.di.CallContext;
import app.di.GridFileViewHolder;
import app.dispatch2.Dispatcher;
import app.platform.ApiLevel28Helper;
import app.platform.PlatformController;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory implements GridFileViewHolder {
    public final int kind;
    public final CallContext source;

    public ComponentFactory(CallContext source, int kind) {
        this.kind = kind;
        this.source = source;
    }

  @Override
  public final Object create(z_2 container) {
      // Any kind other than 0 or 1 falls to the default branch, so the kind given to the
      // constructor alone decides what is built.
      switch (this.kind) {
          case 0:
              return FirebasePerfRegistrar.b(this.source, container);
          case 1:
              return RemoteConfigRegistrar.a(this.source, container);
          default:
              return new PlatformController((Context) container.a(Context.class), ((EventWriter) container.a(EventWriter.class)).getKey(), container.d(CallContext.of(ApiLevel28Helper.class)), container.c(Dispatcher.class), (Executor) container.e(this.source));
      }
  }
}
