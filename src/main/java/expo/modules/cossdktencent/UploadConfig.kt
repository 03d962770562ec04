/*
 * Expo fills this record from a JavaScript object that describes one upload: region and bucket,
 * the local file, the object key and temporary credentials.
 */
package expo.modules.cossdktencent

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class UploadConfig : Record {

  @Field
  val region: String = ""

  @Field
  val bucket: String = ""

  @Field
  val sessionToken: String = ""

  @Field
  val filePath: String = ""

  @Field
  val cosKey: String = ""

  @Field
  val tmpSecretId: String = ""

  @Field
  val tmpSecretKey: String = ""

  /**
   * Stays 0L when the field is omitted; the private setter blocks assignment from other Kotlin
   * code.
   */
  @Field
  var expiredTime: Long = 0L
    private set

  @Field
  var startTime: Long = 0L
    private set
}
