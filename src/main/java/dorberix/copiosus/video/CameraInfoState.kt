/*
 * Holds a file name and its size in kilobytes, both fixed at construction.
 */
package dorberix.copiosus.video

class CameraInfoState(
  val fileName: String,
  val fileSizeInKb: Int)
