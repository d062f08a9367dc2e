/*
 * Wires a graph of providers from a single Context. The Builder stores the context, and a()
 * constructs the component, whose constructor calls initialize to assign every provider field.
 * initialize builds them in dependency order: executor and context first, then store, event store,
 * clock and uploader, then config, worker, job factory, dispatcher and alarm. The backend comes
 * last because it takes the job factory, dispatcher and alarm. e() and h() read from the uploader
 * and backend providers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class CoreComponent extends cd0 {
  public tp4<Context> contextProvider;

  public tp4<we0> dispatcherProvider;

  public tp4<Executor> executorProvider;

  public tp4<ye0> alarmProvider;

  public tp4<gg0> uploaderProvider;

  public tp4<bd0> backendProvider;

  public tp4<ve0> configProvider;

  public tp4<be0> jobFactory;

  public tp4 storeProvider;

  public tp4<af0> workerProvider;

  public tp4 eventStoreProvider;

  public tp4 clockProvider;
  public static final class Builder implements cd0.a {
    public Context context;

    @Override
    public cd0.a b(Context context) {
      bindContext(context);
      return  this;
    }

    public Builder bindContext(Context context) {
      ud0.b(context);
      this.context = context;
      return  this;
    }

    @Override
    public cd0 a() {
      ud0.a(context, Context.class);
      return  new CoreComponent(context);
    }
  }

  public CoreComponent(Context context) {
    initialize(context);
  }

  public static cd0.a builder() {
    
    return new Builder();
  }

  public final void initialize(final Context context) {
    // Every later provider is built from fields assigned above it, so moving a line ahead of its
    // inputs would pass a field that is still null.
    this.executorProvider = rd0.a(uc0.a());
    this.contextProvider = td0.a(context);
    this.storeProvider = nd0.a(contextProvider, og0.a(), pg0.a());
    this.eventStoreProvider = rd0.a(pd0.a(contextProvider, (nd0) storeProvider));
    this.clockProvider = jg0.a(contextProvider, cg0.a(), dg0.a());
    this.uploaderProvider = rd0.a(hg0.a(og0.a(), pg0.a(), eg0.a(), clockProvider));
    this.configProvider = fe0.b(og0.a());
    this.workerProvider = he0.a(contextProvider, (tp4) uploaderProvider, (fe0) configProvider, pg0.a());
    // The uploader provider fills two parameter positions here, as it also does in the dispatcher
    // and alarm calls below.
    this.jobFactory = ce0.a(executorProvider, eventStoreProvider, (he0) workerProvider, (tp4) uploaderProvider, (tp4) uploaderProvider);
    this.dispatcherProvider = xe0.a(contextProvider, eventStoreProvider, (tp4) uploaderProvider, workerProvider, executorProvider, (tp4) uploaderProvider, og0.a());
    this.alarmProvider = ze0.a(executorProvider, (tp4) uploaderProvider, workerProvider, (tp4) uploaderProvider);
    this.backendProvider = rd0.a(dd0.a(og0.a(), pg0.a(), (tp4) jobFactory, dispatcherProvider, alarmProvider));
  }

  @Override
  public zf0 e() {
    return uploaderProvider.get();
  }

  @Override
  public bd0 h() {
    return backendProvider.get();
  }
}
