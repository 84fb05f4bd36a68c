/*
 * Ties an AppCompat activity to Dagger Hilt so that BoxMainActivity is injected once its context
 * becomes available. The constructors register a listener for that moment, and the listener calls
 * inject. inject reads the component from an ActivityComponentManager that is created once under a
 * lock, and ViewModels are built through Hilt's factory over the activity's default one.
 */
package com.alrivio.vow.views.voxbox;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BoxMainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BoxMainActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_BoxMainActivity(int contentLayoutId) {
    super(contentLayoutId);
    // Registering in both constructors means the listener is in place before any context exists,
    // whichever constructor is used.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking keeps manager creation to one instance even when several threads ask
    // at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Prevents a repeat injection if the context-available callback runs more than once.
    if (!injected) {
      injected = true;
      ((BoxMainActivity_GeneratedInjector) this.generatedComponent()).injectBoxMainActivity(UnsafeCasts.<BoxMainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
