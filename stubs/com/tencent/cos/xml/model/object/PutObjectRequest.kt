// Stand-in for the Tencent COS SDK.
package com.tencent.cos.xml.model.`object`

import android.net.Uri
import com.tencent.cos.xml.model.CosXmlRequest

class PutObjectRequest(val bucket: String, val cosPath: String, val uri: Uri) : CosXmlRequest()
