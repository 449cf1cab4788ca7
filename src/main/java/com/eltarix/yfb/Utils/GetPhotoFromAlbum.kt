package com.eltarix.yfb.Utils

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Resolves a content, document or file Uri to a filesystem path; returns null when it cannot be
 * resolved.
 */
object GetPhotoFromAlbum {

    @SuppressLint("NewApi")
    private fun getRealPathFromUriAboveApi19(context: Context, uri: Uri): String? {
        var filePath: String? = null
        //相册API是4.4版本+
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri 则通过document id来处理
            val documentId = DocumentsContract.getDocumentId(uri)
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                val id = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                val selection = MediaStore.Images.Media._ID + "=?"
                val selectionArgs = arrayOf(id)

                val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                filePath = getDataColumn(context, contentUri, selection, selectionArgs)
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                // A document id that does not parse as a Long gives a null path.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    documentId.toLongOrNull() ?: return null
                )
                filePath = getDataColumn(context, contentUri, null, null)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null)
        } else if ("file" == uri.scheme) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.path
        }
        // Document Uris from other providers, and other schemes, return null.
        return filePath
    }

    private fun getRealPathFromUriBelowAPI19(context: Context, uri: Uri): String? {
        return getDataColumn(context, uri, null, null)
    }

    /**
     * 获取数据库表中的_data, 即图片在sd卡上的绝对路径
     */
    private fun getDataColumn(
        context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?,
    ): String? {
        var cursor: Cursor? = null
        var path: String? = null
        val columns = arrayOf(MediaStore.Images.Media.DATA)
        // Query failures are swallowed and give a null path.
        try {
            cursor = context.contentResolver.query(uri, columns, selection, selectionArgs, null)
            // Only the first row is read; an empty or null cursor leaves the path null.
            if (null != cursor && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(columns[0])
                path = cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
        } finally {
            // The cursor is closed on both success and failure.
            cursor?.close()
        }
        return path
    }

    /**
     * Uri是否来自MediaProvider
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Uri是否来自DownloadsProvider
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        // KITKAT is API 19, where document Uris from the system picker need their own handling.
        val obtain = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getRealPathFromUriAboveApi19(context, uri)
        } else {
            getRealPathFromUriBelowAPI19(context, uri)
        }

        return obtain;
    }
}
