// Stand-in for the Tencent COS SDK.
package com.tencent.cos.xml.model

import com.tencent.qcloud.core.auth.SessionQCloudCredentials

open class CosXmlRequest {
  lateinit var credential: SessionQCloudCredentials
    private set

  fun setCredential(credential: SessionQCloudCredentials) {
    this.credential = credential
  }
}

/**
 * Empty here, unlike the SDK's result, which carries HTTP status fields.
 */
open class CosXmlResult
