package com.eltarix.yfb.Utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment

/**
 * 拍照: opens the camera app with an output Uri in the media store. The result comes back to
 * onActivityResult with GET_IMAGE_BY_CAMERA, and the photo is at imageUriFromCamera.
 */
object RxPhotoTool {

    const val GET_IMAGE_BY_CAMERA = 5001

    /** Uri of the photo of the last openCameraImage call. */
    var imageUriFromCamera: Uri? = null

    fun openCameraImage(activity: Activity) {
        activity.startActivityForResult(cameraIntent(activity), GET_IMAGE_BY_CAMERA)
    }

    fun openCameraImage(fragment: Fragment) {
        fragment.startActivityForResult(cameraIntent(fragment.requireContext()), GET_IMAGE_BY_CAMERA)
    }

    private fun cameraIntent(context: Context): Intent {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        imageUriFromCamera = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
}
