package expo.modules.aliyunoss

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

// Options for creating a bucket
class CreateBucketOptions : Record {
    @Field
    var bucketName: String = ""

    @Field
    var storageClass: String? = null // Or enum if you prefer type safety

    @Field
    var permission: String? = null // Or enum
}
