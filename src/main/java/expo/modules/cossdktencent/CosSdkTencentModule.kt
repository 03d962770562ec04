package expo.modules.cossdktencent

import android.content.Context
import android.net.Uri
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.views.decorators.UseCSSProps
import java.net.HttpURLConnection
import java.net.URL

class CosSdkTencentModule : Module() {
  // Each module class must implement the definition function. The definition consists of components
  // that describes the module's functionality and behavior.
  override fun definition() = ModuleDefinition {
    // Sets the name of the module that JavaScript code will use to refer to the module. Takes a string as an argument.
    // Can be inferred from module's class name, but it's recommended to set it explicitly for clarity.
    // The module will be accessible from `requireNativeModule('CosSdkTencent')` in JavaScript.
    Name("CosSdkTencent")

    // Settles through the promise from the upload listener, not by return value; each call builds
    // a fresh service and transfer manager.
    AsyncFunction("upload2TencentCos") { config: UploadConfig, promise: Promise ->
      System.out.print("========upload2TencentCos=====")
      // 1. 创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
      val serviceConfig: CosXmlServiceConfig  = CosXmlServiceConfig.Builder()
        .setRegion(config.region)
        .isHttps(true) // 使用 HTTPS 请求, 默认为 HTTP 请求
        .builder()

      // 2. 获取服务
      val cosXmlService: CosXmlService = CosXmlService(context, serviceConfig) // 使用上面的 serviceConfig
      // Default transfer settings, with no custom part size or threshold.
      val transferConfig: TransferConfig = TransferConfig.Builder().build()

      // 3. 初始化 TransferManager
      val transferManager: TransferManager = TransferManager(cosXmlService, transferConfig)

      // 4. 设置上传桶和上传对象
      // filePath is parsed as a Uri, so it must be a URI string rather than a bare path.
      val putObjectRequest: PutObjectRequest = PutObjectRequest(config.bucket, config.cosKey, Uri.parse(config.filePath))

      // 5. 设置临时密钥
      val qCloudCredentials: SessionQCloudCredentials = SessionQCloudCredentials(
        config.tmpSecretId,
        config.tmpSecretKey,
        config.sessionToken,
        config.startTime,
        config.expiredTime)
      // Temporary credentials are attached to this request, so the service is built without a
      // credential provider; startTime and expiredTime bound when the key may sign.
      putObjectRequest.setCredential(qCloudCredentials)

      // 6. 上传文件
      val cosxmlUploadTask = transferManager.upload(putObjectRequest, null)

      // 7. 处理上传结果
      cosxmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
        override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
          // The cast relies on the result coming from a TransferManager upload task.
          val uploadResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
          // 状态码固定为 200
          val response: Map<String, Any?> = mapOf(
            "statusCode" to HttpURLConnection.HTTP_OK,
            "url" to uploadResult.accessUrl
          )
          // statusCode is always 200 here, not taken from the server response.
          promise.resolve(response)
        }

        // Either exception may be null; the rejection message is only request.toString(), so
        // neither exception's detail reaches JavaScript.
        override fun onFail(request: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
          promise.reject(CodedException(request.toString()))
        }
      })
    }

    // Defines constant property on the module.
    Constants(
      "PI" to Math.PI
    )

    // Defines event names that the module can send to JavaScript.
    Events("onChange")

    // Defines a JavaScript synchronous function that runs the native code on the JavaScript thread.
    Function("hello") {
      "Hello world! 👋"
    }

    // Defines a JavaScript function that always returns a Promise and whose native code
    // is by default dispatched on the different thread than the JavaScript runtime runs on.
    AsyncFunction("setValueAsync") { value: String ->
      // Send an event to JavaScript.
      sendEvent("onChange", mapOf(
        "value" to value
      ))
    }


    // Enables the module to be used as a native view. Definition components that are accepted as part of
    // the view definition: Prop, Events.
    View(CosSdkTencentView::class) {
      UseCSSProps()

      // Defines a setter for the `url` prop.
      Prop("url") { view: CosSdkTencentView, url: URL ->
        view.webView.loadUrl(url.toString())
      }
      // Defines an event that the view can send to JavaScript.
      Events("onLoad")
    }
  }

  /**
   * Throws ReactContextLost when the React context is gone, so an upload fails before any request
   * is built.
   */
  val context: Context
    get() = requireNotNull(appContext.reactContext) { throw Exceptions.ReactContextLost() }
}
