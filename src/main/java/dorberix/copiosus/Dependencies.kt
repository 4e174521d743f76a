/*
 * Registers one shared CameraService as the Koin binding for ICameraService.
 */
package dorberix.copiosus

import org.koin.dsl.module
import dorberix.copiosus.video.CameraService
import dorberix.copiosus.video.ICameraService

val appDependencies = module {
    single<ICameraService> { CameraService() }
}
