/*
 * Builds three screen ViewModels by wiring their dependency graphs by hand from one Context.
 * create(Class) matches the requested class exactly. For each known class it constructs
 * preferences, data sources, repository and use cases in dependency order, then the ViewModel.
 * Nothing is cached between calls, so each create builds a fresh graph and two ViewModels never
 * share a repository or preferences object. The update and update-log branches build identical
 * data layers, while the notification branch needs only a local source and the Context.
 */
package com.fenbenor.app.di;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.fenbenor.app.data.repository.UpdateRepositoryImpl;
import com.fenbenor.app.data.repository.notification.NotificationRepositoryImpl;
import com.fenbenor.app.data.source.local.UpdateLocalDataSourceImpl;
import com.fenbenor.app.data.source.local.UpdatePreferences;
import com.fenbenor.app.data.source.local.notification.NotificationLocalDataSourceImpl;
import com.fenbenor.app.data.source.remote.UpdateApiService;
import com.fenbenor.app.data.source.remote.UpdateRemoteDataSourceImpl;
import com.fenbenor.app.domain.usecase.AutoCheckUpdateUseCase;
import com.fenbenor.app.domain.usecase.CheckUpdateUseCase;
import com.fenbenor.app.domain.usecase.GetUpdateLogUseCase;
import com.fenbenor.app.domain.usecase.IgnoreVersionUseCase;
import com.fenbenor.app.domain.usecase.notification.GetNotificationDisplayPreferenceUseCase;
import com.fenbenor.app.domain.usecase.notification.GetNotificationsUseCase;
import com.fenbenor.app.domain.usecase.notification.HideNotificationUseCase;
import com.fenbenor.app.domain.usecase.notification.SetNotificationDisplayPreferenceUseCase;
import com.fenbenor.app.domain.usecase.notification.ShowNotificationUseCase;
import com.fenbenor.app.domain.util.UpdateSourceManager;
import com.fenbenor.app.domain.util.VersionComparator;
import com.fenbenor.app.domain.validator.UpdateValidator;
import com.fenbenor.app.ui.notification.NotificationViewModel;
import com.fenbenor.app.ui.update.UpdateLogViewModel;
import com.fenbenor.app.ui.update.UpdateViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public static final int $stable = 8;

    /**
     * Kept for the factory's lifetime and passed as is to UpdatePreferences, the notification data
     * source and repository, CheckUpdateUseCase, and the update and notification ViewModels.
     */
    @NonNull
    public final Context context;

    /**
     * A null context throws NullPointerException through getClass, so a factory never holds null.
     */
    public ViewModelFactory(@NonNull Context context) {
        context.getClass();
        this.context = context;
    }

    public static UpdateApiService createUpdateApiService() {
        Retrofit build = new Retrofit.Builder()
                .baseUrl("https://gitee.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Object create = build.create(UpdateApiService.class);
        create.getClass();
        return (UpdateApiService) create;
    }

    /**
     * Uses equals rather than isAssignableFrom, so a subclass of a listed ViewModel falls through
     * to the IllegalArgumentException. The unchecked cast to T holds because each branch runs only
     * when modelClass is exactly that class.
     */
    @Override // ViewModelProvider.Factory
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        modelClass.getClass();
        Context ctx = context;
        if (modelClass.equals(UpdateViewModel.class)) {
            Gson gson = new Gson();
            // One UpdatePreferences instance goes to both the local and the remote source, so both
            // work over the same preferences object.
            UpdatePreferences updatePreferences = new UpdatePreferences(ctx, gson);
            UpdateLocalDataSourceImpl updateLocalDataSourceImpl = new UpdateLocalDataSourceImpl(updatePreferences);
            UpdateApiService updateApiService = createUpdateApiService();
            UpdateRemoteDataSourceImpl updateRemoteDataSourceImpl = new UpdateRemoteDataSourceImpl(updateApiService, updatePreferences);
            UpdateValidator updateValidator = new UpdateValidator();
            // The manager and the repository receive the very same remote and local source
            // instances, and the repository also gets the manager and validator.
            UpdateSourceManager updateSourceManager = new UpdateSourceManager(updateRemoteDataSourceImpl, updateLocalDataSourceImpl);
            UpdateRepositoryImpl updateRepositoryImpl = new UpdateRepositoryImpl(updateRemoteDataSourceImpl, updateLocalDataSourceImpl, updateSourceManager, updateValidator);
            VersionComparator versionComparator = new VersionComparator();
            // CheckUpdateUseCase is built first because AutoCheckUpdateUseCase takes it as a
            // dependency. IgnoreVersionUseCase and the ViewModel both receive the same repository.
            CheckUpdateUseCase checkUpdateUseCase = new CheckUpdateUseCase(ctx, updateRepositoryImpl, versionComparator);
            AutoCheckUpdateUseCase autoCheckUpdateUseCase = new AutoCheckUpdateUseCase(updateRepositoryImpl, checkUpdateUseCase);
            IgnoreVersionUseCase ignoreVersionUseCase = new IgnoreVersionUseCase(updateRepositoryImpl);
            return (T) new UpdateViewModel(ctx, checkUpdateUseCase, autoCheckUpdateUseCase, ignoreVersionUseCase, updateRepositoryImpl);
        }
        if (modelClass.equals(UpdateLogViewModel.class)) {
            // Builds the same data layer as the UpdateViewModel branch, but as separate instances;
            // this ViewModel only receives GetUpdateLogUseCase.
            Gson gson2 = new Gson();
            UpdatePreferences updatePreferences2 = new UpdatePreferences(ctx, gson2);
            UpdateLocalDataSourceImpl updateLocalDataSourceImpl2 = new UpdateLocalDataSourceImpl(updatePreferences2);
            UpdateApiService updateApiService2 = createUpdateApiService();
            UpdateRemoteDataSourceImpl updateRemoteDataSourceImpl2 = new UpdateRemoteDataSourceImpl(updateApiService2, updatePreferences2);
            UpdateValidator updateValidator2 = new UpdateValidator();
            UpdateSourceManager updateSourceManager2 = new UpdateSourceManager(updateRemoteDataSourceImpl2, updateLocalDataSourceImpl2);
            UpdateRepositoryImpl updateRepositoryImpl2 = new UpdateRepositoryImpl(updateRemoteDataSourceImpl2, updateLocalDataSourceImpl2, updateSourceManager2, updateValidator2);
            GetUpdateLogUseCase getUpdateLogUseCase = new GetUpdateLogUseCase(updateRepositoryImpl2);

            return (T) new UpdateLogViewModel(getUpdateLogUseCase);
        }
        if (modelClass.equals(NotificationViewModel.class)) {
            // This chain has no network part: one local source built from the Context feeds a
            // single repository, which all five use cases below share.
            NotificationLocalDataSourceImpl notificationLocalDataSourceImpl = new NotificationLocalDataSourceImpl(ctx);
            NotificationRepositoryImpl notificationRepositoryImpl = new NotificationRepositoryImpl(notificationLocalDataSourceImpl, ctx);
            GetNotificationsUseCase getNotificationsUseCase = new GetNotificationsUseCase(notificationRepositoryImpl);
            HideNotificationUseCase hideNotificationUseCase = new HideNotificationUseCase(notificationRepositoryImpl);
            ShowNotificationUseCase showNotificationUseCase = new ShowNotificationUseCase(notificationRepositoryImpl);
            GetNotificationDisplayPreferenceUseCase getNotificationDisplayPreferenceUseCase = new GetNotificationDisplayPreferenceUseCase(notificationRepositoryImpl);
            SetNotificationDisplayPreferenceUseCase setNotificationDisplayPreferenceUseCase = new SetNotificationDisplayPreferenceUseCase(notificationRepositoryImpl);

            return (T) new NotificationViewModel(ctx, getNotificationsUseCase, hideNotificationUseCase, showNotificationUseCase, getNotificationDisplayPreferenceUseCase, setNotificationDisplayPreferenceUseCase);
        }
        // Unknown classes are reported with the class name.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }

    @Override // ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Both overloads that take extras skip the class checks above and delegate to the default
        // create in ViewModelProvider.Factory.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override // ViewModelProvider.Factory
    public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }
}
