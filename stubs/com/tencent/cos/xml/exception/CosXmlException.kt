// Stand-in for the Tencent COS SDK.
package com.tencent.cos.xml.exception

class CosXmlClientException(message: String?) : Exception(message)

class CosXmlServiceException(message: String?) : Exception(message)
