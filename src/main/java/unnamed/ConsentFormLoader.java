/*
 * load builds a consent form from the resource in formResource and the app component held by
 * consentInfo. A module factory provides settings, and the activity, form and component providers
 * are wired from the app component's own providers. The controller is then resolved and its
 * display is posted to the main thread. If formResource has not been set when load runs, the
 * method only logs an error and returns.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Monta o grafo de dependências do formulário de consentimento a partir de
 * [formResource] e entrega o formulário pronto na main thread.
 */
public final class ConsentFormLoader {

    public final ConsentInformation consentInfo;
    public final Executor executor;
    /**
     * formResource is held in an AtomicReference so its value can be read safely from whatever
     * thread calls load. If it is still null, load logs an error and returns without building
     * anything.
     */
    public final AtomicReference formResource = new AtomicReference();
    public final AtomicReference pendingForm = new AtomicReference();

    public ConsentFormLoader(ConsentInformation consentInfo, Executor executor) {
        this.consentInfo = consentInfo;
        this.executor = executor;
    }

    public final void load() {
        NameValuePair resource = (NameValuePair) this.formResource.get();
        if (resource == null) {
            Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
            return;
        }
        Provider controller;
        ComponentRef ref = (ComponentRef) this.consentInfo.getComponent();
        FormComponent appComponent = (FormComponent) ref.value;
        FormModule formModule = (FormModule) appComponent.module;

        ModuleFactory moduleFactory = new ModuleFactory(0, formModule);
        Provider settingsProvider = Provider.of(moduleFactory);

        FormModule module = new FormModule(resource);
        // This factory is passed to ActivityProvider before the controller exists. It is bound to
        // the controller's provider further down, so that the activity side and the controller can
        // refer to each other.
        DelegateFactory delegateFactory = new DelegateFactory();

        ActivityProvider activityProvider = new ActivityProvider(
                (FormModule) appComponent.module,
                settingsProvider,
                appComponent.settingsProvider,
                appComponent.handlerProvider,
                delegateFactory,
                appComponent.executorProvider);
        InstanceFactory formFactory = new InstanceFactory(25, settingsProvider, activityProvider);
        ComponentProvider componentProvider2 = new ComponentProvider(
                (FormModule) appComponent.module,
                appComponent.applicationProvider,
                settingsProvider,
                appComponent.executorProvider,
                module,
                formFactory,
                appComponent.storageProvider,
                5);
        controller = Provider.of(componentProvider2);
        // A DelegateFactory accepts its delegate only once, and a second binding goes to
        // Preconditions.failAlreadySet. Once bound, get returns the controller. The controller is
        // marked ready, and a FormShowTask for it is posted to the main handler.
        if (delegateFactory.delegate == null) {
            delegateFactory.delegate = controller;
            ConsentFormController form = (ConsentFormController) delegateFactory.get();
            form.ready = true;
            Threads.mainHandler.post(new FormShowTask(11, this, form));
            return;
        }
        Preconditions.failAlreadySet();
    }
}
