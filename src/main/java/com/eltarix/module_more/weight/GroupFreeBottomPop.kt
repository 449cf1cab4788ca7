package com.eltarix.module_more.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.text.Html
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.base.base_kotlin.HelperData
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.common_base.weight.ActivityCountTimer
import com.eltarix.common_base.weight.GroupFreeCountDownView
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.constants.Urls
import com.eltarix.yfb.weight.CircleImageView
import com.sytenia.business.dialog.NewShareDialog

/**
 * 参加限时免费持有活动
 */
class GroupFreeBottomPop(
    context: Context, val title: String?, val taskId: Int?,
    var base64Bitmap: String?
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_join_group_free_hold_view
    }

    var adapter: BaseQuickAdapter<HelperData, BaseViewHolder>? = null
    var imgList: ArrayList<HelperData> = ArrayList()
    var countDownTimer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        initView()
        // initView must run first so the adapter and placeholder list exist before any response
        // callback touches them.
        initData()
        initListener()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // When taskId is null no request is made, and the popup keeps the two placeholder slots
        // from initView.
        taskId?.let {
            RetrofitNocacheApi.getInstance().service.taskCompleteInfo2(it).doResponse(
                null, { throwable, msg ->

                },

                {
                },

                {
                    // The response can arrive after the popup is dismissed. In that case its views
                    // are left untouched.
                    if (!isShow) {
                        return@doResponse
                    }
                    val headIv = findViewById<CircleImageView>(R.id.circle_head_iv)
                    headIv.loadImage(it.data.inviterHeadImgUrl)
                    //拼团时间
                    if (it.data.currentTime.toLong() < it.data.activityEndTime.toLong()) {
                        // The times are treated as seconds and multiplied by 1000 for the timer.
                        // For example, end 1000 and current 940 give 60 s, which is 60000 ms,
                        // ticking every 100 ms.
                        val countdownTime = it.data.activityEndTime.toLong() - it.data.currentTime.toLong()
                        // The timer is built only once. Later responses restart the timer that was
                        // created with the first countdown value.
                        if (countDownTimer == null) {
                            countDownTimer = ActivityCountTimer(
                                countdownTime * 1000,
                                100,
                                findViewById<GroupFreeCountDownView>(R.id.count_down_layout), false
                            )
                        }
                        countDownTimer?.start()
                    }
                    // Clearing drops the two placeholders from initView. The list is then rebuilt
                    // with helper avatar URLs first, followed by one invite icon per remaining
                    // slot.
                    imgList.clear()
                    //已经助力的好友
                    if (!it.data.helperHeadImgUrlList.isEmpty()) {
                        for (ss in it.data.helperHeadImgUrlList) {
                            imgList.add(HelperData(ss, true))
                        }
                    }
                    //剩余可邀请的好友
                    if (it.data.remainCount > 0) {
                        for (i in 0 until it.data.remainCount) {
                            imgList.add(HelperData(R.drawable.invite_frient_icon, false))
                        }
                    }
                    // The span count equals the item count, so every avatar and slot sits in a
                    // single row.
                    findViewById<RecyclerView>(R.id.invite_friend_rv)?.layoutManager = GridLayoutManager(context, imgList.size)
                    adapter?.setNewData(imgList)
                    findViewById<TextView>(R.id.need_invite_num_tv)?.text = "还需再拼 " + it.data.remainCount + "人，即可获得"
                }
            )
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.close_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3130045728)
            dismiss()
        }
        findViewById<TextView>(R.id.wechat_share_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3130045667)
            StatisticsUtil.statistics(500083)
            //分享到微信好友
            NewShareDialog.Builder(context)
                .load(2)
                .shareTitle("助力好友领取$title")
                .shareDescription("动动手指，帮个小忙")
                .shareIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .shareUrl(Urls.URL_API_HOST_HTTPS + "task/jumpSharePage?taskId=" + taskId + "&openid=" + SPUtils.getInstance().openid + "&memberType=3&appVersion=" + VersionUtil.getVersionName(context))
                .dialog
                .wechatShare()
        }
        findViewById<TextView>(R.id.wx_friends_circle_icon)?.clickWithTrigger {
            StatisticsUtil.statistics(500083)
            BuryingPointUtil.save(3130045669)
            //点击分享
            NewShareDialog.Builder(context)
                .load(2)
                .shareTitle("助力好友领取$title")
                .shareDescription("动动手指，帮个小忙")
                .shareIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .shareUrl(Urls.URL_API_HOST_HTTPS + "task/jumpSharePage?taskId=" + taskId + "&openid=" + SPUtils.getInstance().openid + "&memberType=3&appVersion=" + VersionUtil.getVersionName(context))
                .dialog
                .wechatFriendCircleShare()
        }
        findViewById<TextView>(R.id.save_pic_share_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3130045668)
            StatisticsUtil.statistics(500083)
            //分享图片
            base64Bitmap?.let { it1 -> shareBitmap(it1) }
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.free_tv)?.text =
            Html.fromHtml("拼够人数  <font color='#FFF600'>免费领</font>")
        // Two invite placeholders are shown until the task info response replaces them.
        imgList.add(HelperData(R.drawable.invite_frient_icon, false))
        imgList.add(HelperData(R.drawable.invite_frient_icon, false))
        adapter =
            object : BaseQuickAdapter<HelperData, BaseViewHolder>(R.layout.item_invite_friend_view, imgList) {
                // HelperData.helper holds a URL loaded through Glide when isUrl is true, and
                // otherwise a drawable resource id.
                override fun convert(helper: BaseViewHolder, item: HelperData?) {
                    item?.let {
                        if (it.isUrl) {
                            val headIv = helper.getView<CircleImageView>(R.id.invite_friend_iv)
                            Glide.with(headIv.context).load(it.helper).into(headIv)
                        } else {
                            helper.setImageResource(R.id.invite_friend_iv, it.helper as Int)
                        }
                    }
                }
            }
        findViewById<RecyclerView>(R.id.invite_friend_rv)?.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setParams(base64: String) {
        // Only the string is stored here, and decoding happens at tap time, so a later call takes
        // effect on the next share.
        base64Bitmap = base64
    }


    /**
     * 根据图片BASE64编码生成图片并分享到微信
     *
     * @param imgStr base64 Imgage
     */
    private fun shareBitmap(imgStr: String) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        val decodedBytes = Base64.decode(imgStr, Base64.DEFAULT)
        val decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        //分享图片地址(上面生成的图片)
        NewShareDialog.Builder(context)
            .load(2)
            .transaction("img")
            .shareIcon(decodedBitmap)
            .dialog
            .wechatShare()
    }
}
