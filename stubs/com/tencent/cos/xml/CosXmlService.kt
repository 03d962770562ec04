// Stand-in for the Tencent COS SDK.
package com.tencent.cos.xml

import android.content.Context

class CosXmlServiceConfig(val region: String) {
  class Builder {
    private var region = ""

    fun setRegion(region: String) = apply { this.region = region }

    // No network here.
    fun isHttps(isHttps: Boolean) = this

    /**
     * Keeps only the region, while the SDK's built config also keeps the HTTPS setting.
     */
    fun builder() = CosXmlServiceConfig(region)
  }
}

open class CosXmlSimpleService(val context: Context, val config: CosXmlServiceConfig)

class CosXmlService(context: Context, config: CosXmlServiceConfig) : CosXmlSimpleService(context, config)
