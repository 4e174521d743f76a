package dorberix.copiosus;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.encryption.IEncryption;
import dorberix.copiosus.common.encryption.IKeyManager;
import dorberix.copiosus.frontend.activity.BaseActivity_MembersInjector;
import dorberix.copiosus.frontend.activity.BlockListActivity;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.DeviceActivity;
import dorberix.copiosus.frontend.activity.FileChooserActivity;
import dorberix.copiosus.frontend.activity.GroupUsersListActivity;
import dorberix.copiosus.frontend.activity.IncomingCallActivity;
import dorberix.copiosus.frontend.activity.LoginRegisterActivity;
import dorberix.copiosus.frontend.activity.OutgoingCallActivity;
import dorberix.copiosus.frontend.activity.SettingsActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideBlockListActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideChatActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideFileChooserActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideGroupUsersListActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideHostnameActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideIncomingCallActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideLoginRegisterActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideOutgoingCallActivity;
import dorberix.copiosus.frontend.activity.di.ActivityBuilder_ProvideSettingsActivity;
import dorberix.copiosus.frontend.fragment.BaseFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.ChatDetailFragment;
import dorberix.copiosus.frontend.fragment.ChatOverviewFragment;
import dorberix.copiosus.frontend.fragment.ErrorFragment;
import dorberix.copiosus.frontend.fragment.IncomingCallFragment;
import dorberix.copiosus.frontend.fragment.LoginFragment;
import dorberix.copiosus.frontend.fragment.OngoingCallFragment;
import dorberix.copiosus.frontend.fragment.OngoingCallFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment;
import dorberix.copiosus.frontend.fragment.OutgoingCallFragment_MembersInjector;
import dorberix.copiosus.frontend.fragment.RegisterFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatDetailFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideChatOverviewFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideErrorFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideIncomingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideLoginFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideOngoingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideOutgoingCallFragment;
import dorberix.copiosus.frontend.fragment.di.CopiosusFragmentProvider_ProvideRegisterFragment;
import dorberix.copiosus.service.CopiosusFirebaseMessagingService;
import dorberix.copiosus.service.di.ServiceBuilder_ProvideCopiosusFirebaseMessagingService;

/**
 * Root component for the app. The subcomponents below keep a reference to it and read its provider
 * fields each time they inject, not when they are built. Every provider field must therefore be
 * set before any activity, fragment or service is injected, or the lookup will fail.
 */
public final class DaggerCopiosusComponent implements CopiosusComponent {
    private final DaggerCopiosusComponent copiosusComponent = this;

    private Provider<ActivityBuilder_ProvideLoginRegisterActivity.LoginRegisterActivitySubcomponent.Factory> loginRegisterActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ProvideChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ProvideHostnameActivity.DeviceActivitySubcomponent.Factory> deviceActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ProvideSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ProvideFileChooserActivity.FileChooserActivitySubcomponent.Factory> fileChooserActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ProvideBlockListActivity.BlockListActivitySubcomponent.Factory> blockListActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent.Factory> incomingCallActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ProvideOutgoingCallActivity.OutgoingCallActivitySubcomponent.Factory> outgoingCallActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ProvideGroupUsersListActivity.GroupUsersListActivitySubcomponent.Factory> groupUsersListActivitySubcomponentFactoryProvider;

    private Provider<ServiceBuilder_ProvideCopiosusFirebaseMessagingService.CopiosusFirebaseMessagingServiceSubcomponent.Factory> copiosusFirebaseMessagingServiceSubcomponentFactoryProvider;

    /**
     * The database, key manager, Gson, remote and encryption providers are shared by every
     * subcomponent below. Whether two screens get the same instance depends on what these
     * providers return from get().
     */
    private Provider<IDatabaseManager> provideDatabaseManagerProvider;

    private Provider<IKeyManager> provideKeyManagerProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<IRemote> provideRemoteProvider;

    private Provider<IEncryption> provideEncryptionProvider;

    /**
     * Injects an OutgoingCallFragment hosted by an IncomingCallActivity. It holds the root
     * component for the shared providers and the activity subcomponent that created it.
     */
    private static final class CFP_POCF7_OutgoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent {
        private final CFP_POCF7_OutgoingCallFragmentSubcomponentImpl cFP_POCF7_OutgoingCallFragmentSubcomponentImpl = this;

        private final DaggerCopiosusComponent copiosusComponent;

        private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

        private CFP_POCF7_OutgoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
            IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl,
            OutgoingCallFragment fragment) {
            this.copiosusComponent = copiosusComponent;
            this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;


        }

        @Override
        public void inject(OutgoingCallFragment fragment) {
            injectOutgoingCallFragment(fragment);
        }

        /**
         * Base-class members are set first, then the fields specific to OutgoingCallFragment. Each
         * get() is called at injection time, so a provider that creates new objects gives this
         * fragment its own instances.
         */
        private OutgoingCallFragment injectOutgoingCallFragment(OutgoingCallFragment instance) {
            BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
            BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
            OutgoingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
            OutgoingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
            return instance;
        }
    }

    /**
     * Injects an OngoingCallFragment hosted by an IncomingCallActivity. It is wired like the
     * outgoing-call fragment, with its own members injector.
     */
    private static final class CFP_POCF7_OngoingCallFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent {
        private final CFP_POCF7_OngoingCallFragmentSubcomponentImpl cFP_POCF7_OngoingCallFragmentSubcomponentImpl = this;

        private final DaggerCopiosusComponent copiosusComponent;

        private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

        private CFP_POCF7_OngoingCallFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
            IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl,
            OngoingCallFragment fragment) {
            this.copiosusComponent = copiosusComponent;
            this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;


        }

        @Override
        public void inject(OngoingCallFragment fragment) {
            injectOngoingCallFragment(fragment);
        }

        /**
         * Same order as the outgoing-call fragment: base members first, then remote and
         * encryption.
         */
        private OngoingCallFragment injectOngoingCallFragment(OngoingCallFragment instance) {
            BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
            BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
            OngoingCallFragment_MembersInjector.injectRemote(instance, copiosusComponent.provideRemoteProvider.get());
            OngoingCallFragment_MembersInjector.injectEncryption(instance, copiosusComponent.provideEncryptionProvider.get());
            return instance;
        }
    }

    /**
     * Injects an ErrorFragment hosted by an IncomingCallActivity.
     */
    private static final class CFP_PEF7_ErrorFragmentSubcomponentImpl implements CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent {
        private final CFP_PEF7_ErrorFragmentSubcomponentImpl cFP_PEF7_ErrorFragmentSubcomponentImpl = this;

        private final DaggerCopiosusComponent copiosusComponent;

        private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl;

        private CFP_PEF7_ErrorFragmentSubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
            IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl,
            ErrorFragment fragment) {
            this.copiosusComponent = copiosusComponent;
            this.incomingCallActivitySubcomponentImpl = incomingCallActivitySubcomponentImpl;


        }

        @Override
        public void inject(ErrorFragment fragment) {
            injectErrorFragment(fragment);
        }

        /**
         * Only the base members are set here. ErrorFragment receives no remote or encryption
         * object, so code in it cannot rely on those.
         */
        private ErrorFragment injectErrorFragment(ErrorFragment instance) {
            BaseFragment_MembersInjector.injectKeyManager(instance, copiosusComponent.provideKeyManagerProvider.get());
            BaseFragment_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
            BaseFragment_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for one IncomingCallActivity. It owns the factory providers for every fragment
     * that can be injected while this activity hosts it.
     */
    private static final class IncomingCallActivitySubcomponentImpl implements ActivityBuilder_ProvideIncomingCallActivity.IncomingCallActivitySubcomponent {
        private final IncomingCallActivitySubcomponentImpl incomingCallActivitySubcomponentImpl = this;

        private final DaggerCopiosusComponent copiosusComponent;

        private Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory> incomingCallFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory> outgoingCallFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory> ongoingCallFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory> errorFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory> chatOverviewFragmentSubcomponentFactoryProvider;

        private Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory> chatDetailFragmentSubcomponentFactoryProvider;

        private IncomingCallActivitySubcomponentImpl(DaggerCopiosusComponent copiosusComponent,
            IncomingCallActivity incomingCallActivityParam) {
            // The fragment providers and the injector map read copiosusComponent when they run, so
            // it is assigned before initialize.
            this.copiosusComponent = copiosusComponent;

            // initialize must run inside the constructor. The injector map reads the fragment
            // provider fields, and before this call they are still null.
            initialize(incomingCallActivityParam);

        }

        /**
         * Keys are the concrete classes to inject. The 18 entries are 9 activities plus 1 service,
         * taken from the root component, and 8 fragments from this subcomponent. The builder's
         * capacity equals that count, so adding a key should raise it. The raw Provider casts are
         * needed because Provider is invariant: a provider of a specific subcomponent factory is
         * not a Provider<AndroidInjector.Factory<?>> to the compiler.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
            ) {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(LoginRegisterActivity.class, (Provider) copiosusComponent.loginRegisterActivitySubcomponentFactoryProvider).put(ChatActivity.class, (Provider) copiosusComponent.chatActivitySubcomponentFactoryProvider).put(DeviceActivity.class, (Provider) copiosusComponent.deviceActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) copiosusComponent.settingsActivitySubcomponentFactoryProvider).put(FileChooserActivity.class, (Provider) copiosusComponent.fileChooserActivitySubcomponentFactoryProvider).put(BlockListActivity.class, (Provider) copiosusComponent.blockListActivitySubcomponentFactoryProvider).put(IncomingCallActivity.class, (Provider) copiosusComponent.incomingCallActivitySubcomponentFactoryProvider).put(OutgoingCallActivity.class, (Provider) copiosusComponent.outgoingCallActivitySubcomponentFactoryProvider).put(GroupUsersListActivity.class, (Provider) copiosusComponent.groupUsersListActivitySubcomponentFactoryProvider).put(CopiosusFirebaseMessagingService.class, (Provider) copiosusComponent.copiosusFirebaseMessagingServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider).put(ChatOverviewFragment.class, (Provider) chatOverviewFragmentSubcomponentFactoryProvider).put(ChatDetailFragment.class, (Provider) chatDetailFragmentSubcomponentFactoryProvider).put(IncomingCallFragment.class, (Provider) incomingCallFragmentSubcomponentFactoryProvider).put(OutgoingCallFragment.class, (Provider) outgoingCallFragmentSubcomponentFactoryProvider).put(OngoingCallFragment.class, (Provider) ongoingCallFragmentSubcomponentFactoryProvider).put(ErrorFragment.class, (Provider) errorFragmentSubcomponentFactoryProvider).build();
        }

        /**
         * A new map and injector are built on every call. No name-keyed factories are passed, so
         * dispatch depends only on the class-keyed map. An instance whose class is not a key there
         * cannot be injected through this injector.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        /**
         * Each provider returns a new factory on every get() and passes it this subcomponent.
         * Fragments injected while this activity is the host therefore resolve through this
         * activity's subcomponent. A fragment class missing here also has to be absent from the
         * map above, or its provider field stays null.
         */
        private void initialize(final IncomingCallActivity incomingCallActivityParam) {
            this.loginFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Factory get() {
                    return new CFP_PLF7_LoginFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.registerFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideRegisterFragment.RegisterFragmentSubcomponent.Factory get() {
                    return new CFP_PRF7_RegisterFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.chatOverviewFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideChatOverviewFragment.ChatOverviewFragmentSubcomponent.Factory get() {
                    return new CFP_PCOF7_ChatOverviewFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.chatDetailFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideChatDetailFragment.ChatDetailFragmentSubcomponent.Factory get() {
                    return new CFP_PCDF7_ChatDetailFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.incomingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideIncomingCallFragment.IncomingCallFragmentSubcomponent.Factory get() {
                    return new CFP_PICF7_IncomingCallFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.outgoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideOutgoingCallFragment.OutgoingCallFragmentSubcomponent.Factory get() {
                    return new CFP_POCF7_OutgoingCallFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.ongoingCallFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideOngoingCallFragment.OngoingCallFragmentSubcomponent.Factory get() {
                    return new CFP_POCF7_OngoingCallFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
            this.errorFragmentSubcomponentFactoryProvider = new Provider<CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory>() {
                @Override
                public CopiosusFragmentProvider_ProvideErrorFragment.ErrorFragmentSubcomponent.Factory get() {
                    return new CFP_PEF7_ErrorFragmentSubcomponentFactory(copiosusComponent, incomingCallActivitySubcomponentImpl);
                }
            };
        }

        @Override
        public void inject(IncomingCallActivity activity) {
            injectIncomingCallActivity(activity);
        }

        /**
         * The activity gets the database manager, the serializer and the dispatching injector. Its
         * fragments are injected through that dispatching injector, so it must be set before any
         * fragment asks for injection.
         */
        private IncomingCallActivity injectIncomingCallActivity(IncomingCallActivity instance) {
            BaseActivity_MembersInjector.injectDatabaseManager(instance, copiosusComponent.provideDatabaseManagerProvider.get());
            BaseActivity_MembersInjector.injectSerializer(instance, copiosusComponent.provideGsonProvider.get());
            BaseActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

}
