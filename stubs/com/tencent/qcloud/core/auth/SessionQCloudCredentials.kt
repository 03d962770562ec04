// Stand-in for the Tencent COS SDK.
package com.tencent.qcloud.core.auth

class SessionQCloudCredentials(val secretId: String, val secretKey: String, val token: String, val startTime: Long, val expiredTime: Long)
