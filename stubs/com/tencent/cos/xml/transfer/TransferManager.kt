// Stand-in for the Tencent COS SDK: uploads are stored under the files dir.
package com.tencent.cos.xml.transfer

import android.net.Uri
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import java.io.File
import kotlin.concurrent.thread

class TransferConfig {
  class Builder {
    fun build() = TransferConfig()
  }
}

class TransferManager(private val service: CosXmlSimpleService, config: TransferConfig) {
  fun upload(request: PutObjectRequest, uploadId: String?) = COSXMLUploadTask(service, request)
}

class COSXMLUploadTask(private val service: CosXmlSimpleService, private val request: PutObjectRequest) {
  class COSXMLUploadTaskResult(val accessUrl: String) : CosXmlResult()

  /**
   * The upload starts only here, once a listener is set; in the COS SDK, TransferManager.upload
   * starts it and this call only registers the listener.
   */
  fun setCosXmlResultListener(listener: CosXmlResultListener) = thread {
    val now = System.currentTimeMillis() / 1000
    if (request.credential.run { secretId.isEmpty() || secretKey.isEmpty() || now !in startTime..expiredTime }) {
      return@thread listener.onFail(request, null, CosXmlServiceException("AccessDenied"))
    }
    val file = File(service.context.filesDir, "cos/${service.config.region}/${request.bucket}/${request.cosPath}")
    try {
      file.parentFile!!.mkdirs()
      file.writeBytes(service.context.contentResolver.openInputStream(request.uri)!!.use { it.readBytes() })
    } catch (e: Exception) {
      return@thread listener.onFail(request, CosXmlClientException(e.toString()), null)
    }
    listener.onSuccess(request, COSXMLUploadTaskResult(Uri.fromFile(file).toString()))
  }
}
