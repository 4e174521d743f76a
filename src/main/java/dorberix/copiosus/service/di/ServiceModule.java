/*
 * Dagger module that supplies the INotificationProcessor, built from the remote, the database
 * manager and the message manager.
 */
package dorberix.copiosus.service.di;

import dagger.Provides;

import javax.inject.Singleton;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.database.IDatabaseManager;
import dorberix.copiosus.common.manager.IMessageManager;
import dorberix.copiosus.service.INotificationProcessor;
import dorberix.copiosus.service.NotificationCoroutineProcessor;

// Let Dagger know this is a Dagger module
@dagger.Module
public class ServiceModule {

  /**
   * Singleton scope means one NotificationCoroutineProcessor is shared within the component that
   * uses this module.
   */
  @Provides
  @Singleton
  INotificationProcessor provideNotificationProcessor(
      IRemote remote, IDatabaseManager databaseManager, IMessageManager messageManager) {
    return new NotificationCoroutineProcessor(remote, databaseManager, messageManager);
  }
}
