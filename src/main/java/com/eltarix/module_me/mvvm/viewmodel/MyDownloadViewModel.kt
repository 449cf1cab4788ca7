package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid
import com.eltarix.common_base.base.base_kotlin.ExportDate
import com.eltarix.common_base.base.base_kotlin.ExportItem
import com.eltarix.common_base.base.base_kotlin.ExportSendEmail
import com.eltarix.common_base.base.base_kotlin.ReportPreview
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.module_me.ui.model.MyDownloadUiItem
import com.eltarix.yfb.api.RetrofitBasicNocacheApi
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * 我的下载列表 ViewModel
 */
class MyDownloadViewModel : BaseViewModel() {

    /** 下载列表 (含日期分隔符的扁平列表) */
    val downloadList = MutableLiveData<List<MyDownloadUiItem>>()

    /** 删除成功 → 返回被删除的 recordId */
    val deleteSuccess = MutableLiveData<String>()

    /** 删除失败 → errMsg */
    val deleteFail = MutableLiveData<String>()

    /** 重命名成功 → Pair(recordId, newName) */
    val renameSuccess = MutableLiveData<Pair<String?, String>>()

    /** 重命名失败 → errMsg */
    val renameFail = MutableLiveData<String>()

    /** 发邮件成功 → ExportSendEmail */
    val exportSendEmailSuccess = MutableLiveData<ExportSendEmail>()

    /** 发邮件失败 → errMsg */
    val exportSendEmailFail = MutableLiveData<String>()

    /** 标书详情 */
    val biaoshuDetail = MutableLiveData<BidDetailEntity>()

    /** 标书推荐列表 */
    val biaoshuRecommendList = MutableLiveData<EnterpriseFreeRecommendBid>()

    /** 请求失败 → Pair(isDownloadList, errorResult) */
    var requestFail = MutableLiveData<Pair<Boolean, Int>>()

    val reportPreviewUrl = MutableLiveData<ReportPreview>()

    /**
     * 加载下载列表
     */
    fun getDownloadList(isShowLoading: Boolean = false) {
        // A null data list becomes an empty UI list, so observers always receive a value on
        // success. The first element of requestFail is true only for this request; the second is 1
        // when the error code matches ERROR.CODE_ERROR, otherwise 0.
        launchOnlyResult(
            { RetrofitBasicNocacheApi.getInstance().service.queryRecordList() },
            { dataList ->
                downloadList.postValue(buildUiList(dataList ?: emptyList()))
            },
            { e ->
                requestFail.value = Pair(true, if (e.code == ERROR.CODE_ERROR.key) 1 else 0)
            },
            isShowLoading = isShowLoading
        )
    }

    /**
     * 删除下载记录
     */
    fun deleteRecord(recordId: String?) {
        // On success this posts the recordId that was passed in, which may be null.
        launchOnlyResult(
            { RetrofitBasicNocacheApi.getInstance().service.delRecord(recordId) },
            { deleteSuccess.postValue(recordId) },
            { e -> deleteFail.postValue(e.errMsg) }
        )
    }

    /**
     * 更新下载文件名称
     */
    fun updateFileName(recordId: String?, fileName: String) {
        // On success this posts the requested name, not a name read back from the server.
        launchOnlyResult(
            {
                RetrofitBasicNocacheApi.getInstance().service
                    .updateExportFileName(recordId, fileName)
            },
            { renameSuccess.postValue(Pair(recordId, fileName)) },
            { e -> renameFail.postValue(e.errMsg) }
        )
    }

    /**
     * 发送到邮箱
     */
    fun exportSendEmail(email: String, id: String) {
        launchOnlyResult(
            {
                // The service takes the id first and the email second.
                RetrofitNocacheApi.Companion.getInstance().service.exportSendEmail(id, email)
            },
            { exportSendEmailSuccess.postValue(it) },
            { e -> exportSendEmailFail.postValue(e.errMsg) }
        )
    }

    /**
     * 查询标书详情
     */
    fun getBiaoShuDetail(biaoshuId: String?) {
        launchOnlyResult(
            { RetrofitNocacheApi.Companion.getInstance().service.getBiaoShuDetail(biaoshuId) },
            { biaoshuDetail.postValue(it) },
            { e -> requestFail.value = Pair(false, if (e.code == ERROR.CODE_ERROR.key) 1 else 0) }
        )
    }

    /**
     * 获取标书推荐列表
     */
    fun getBiaoShuRecommendList(biaoShuId: String?, biaoShuName: String?) {
        // Only the id goes to the server; the id and name are carried into the result so the
        // observer gets both.
        launchOnlyResult(
            { RetrofitNocacheApi.Companion.getInstance().service.getBiaoShuRecommendedList(biaoShuId) },
            { biaoshuRecommendList.postValue(EnterpriseFreeRecommendBid(biaoShuId, biaoShuName, it.toMutableList())) },
            { e -> requestFail.value = Pair(false, if (e.code == ERROR.CODE_ERROR.key) 1 else 0) }
        )
    }

    /**
     * 查询标书报告预览链接
     */
    fun getReportPreview(reportId: String?) {
        launchOnlyResult(
            { RetrofitNocacheApi.Companion.getInstance().service.getBidReportPreview(reportId) },
            {
                // The preview is paired with the requested reportId so the observer can tell which
                // report it belongs to.
                reportPreviewUrl.postValue(ReportPreview(it, reportId))
            },
            { e -> requestFail.value = Pair(false, if (e.code == ERROR.CODE_ERROR.key) 1 else 0) }
        )
    }

    /**
     * 将按日期分组的数据转为扁平化 UI 列表,每组前插入日期分隔符,空组跳过
     */
    private fun buildUiList(source: List<ExportDate>): List<MyDownloadUiItem> {
        val result = mutableListOf<MyDownloadUiItem>()
        source.forEach { date ->
            val items = date.exportList
                .mapNotNull { item -> buildItem(item) }
            // A date whose items were all dropped gets no separator, so a header never appears
            // without rows beneath it.
            if (items.isNotEmpty()) {
                // itemType 0 为日期分隔符
                result.add(MyDownloadUiItem(viewType = MyDownloadUiItem.TYPE_DATE, dateText = date.date))
                result.addAll(items)
            }
        }
        return result
    }

    /**
     * 将单个 ExportItem 转为可展示的 MyDownloadUiItem。
     * 无法识别 exportType 时返回 null，由调用方过滤。
     */
    private fun buildItem(exportItem: ExportItem): MyDownloadUiItem? {
        // An item with no exportType is dropped, as is any type outside 1 to 4; buildUiList
        // filters out the null.
        val type = exportItem.exportType ?: return null
        // Each row's itemType equals its exportType, so 0 stays free for the date separator.
        val itemType = when (type) {
            1 -> MyDownloadUiItem.TYPE_BATCH_EXPORT
            2 -> MyDownloadUiItem.TYPE_SINGLE_EXPORT
            3 -> MyDownloadUiItem.TYPE_TENDER_TEMPLATE
            4 -> MyDownloadUiItem.TYPE_CREDIT_REPORT
            else -> return null
        }
        return MyDownloadUiItem(
            viewType = itemType,
            exportItem = exportItem,
            displayFileName = exportItem.fileName
        )
    }
}
