package com.dream.baselib.utils

import android.content.Context
import com.bumptech.glide.oOOoou15foOOooucb5u15f_2
import kotlin.jvm.functions.Function2
import permissionlib.PermissionCatalog

class PermissionAgreeAction(
        val context: Context,
        val permissionTag: String,
        val onAgree: (List<PermissionBean>, Boolean) -> Any?
    ) : Function2<List<PermissionBean>, Boolean, Unit> {
        override fun invoke(
            list: List<PermissionBean>,
            grantedAll: Boolean
        ) {
            oOOoou15foOOooucb5u15f_2.`O0O0oŦO0O0oࢼŦ`("PermissionUtils", "requestReadWriteExternalStoragePermission  onAgree: $list $grantedAll ")

            // A denial stores the deny time under the read-media-images key for this tag.
            if (!grantedAll) {
                PermissionUtils.recordPermissionDeniedTime(
                    context,
                    PermissionCatalog.getReadMediaImagesPermission(),
                    permissionTag
                )
            }
            // On denial, onAgree is only called when the list is non-empty. An empty denied list
            // ends here with no callback.
            if (grantedAll) {

                // A grant writes 0 under the same key the denial time uses.
                val key =PermissionUtils.buildPermissionKey(
                    context, PermissionCatalog.getReadMediaImagesPermission(), permissionTag
                )
                MmkvUtils.put(0, key)
                oOOoou15foOOooucb5u15f_2.`O0O0oŦO0O0oࢼŦ`("PermissionUtils", "resetPermissionTime:  ")


                onAgree.invoke(list, grantedAll)
            } else if (!list.isNullOrEmpty()) {

                onAgree.invoke(list, grantedAll)
            }

        }
    }
