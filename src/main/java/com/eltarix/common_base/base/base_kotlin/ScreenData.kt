package com.eltarix.common_base.base.base_kotlin

/**
 * One filter section: a title, its full option list, display flags, and the current selection.
 * selected and selectedOptions are the only mutable fields. Each new instance starts with false
 * and its own empty list. As a data class, equals and hashCode include both vars, so an instance
 * used as a key in a hash-based set or map changes its hash when the selection changes.
 */
data class ScreenData(
    val title: String,
    val isMoreSelect: Boolean = true,
    val isVipLabel: Boolean = true,
    val isShowPriceInput: Boolean = false,      // 是否显示金额输入框
    val isShowDateInput: Boolean = false,

    val curModule: Int? = null,
    // 子选项列表
    val options: List<ScreenOption>,
    // 整个板块是否被选中
    var selected: Boolean = false,
    var selectedOptions: MutableList<ScreenOption> = ArrayList()
){
    /**
     * Holds the module ids and the factory methods. Every factory builds new lists, sections and
     * option objects on each call, so a caller may mutate a result without affecting later calls.
     * Module ids repeat across the commented groups, so a value only means something within the
     * group it is compared against.
     */
    companion object{

        //模块
        const val TENDER_TYPE = 0   //招标类型
        /**
         * TENDER_WAY and TENDER_STAGE share 1 and 2 with SUB_TENDER and SUB_BID below. Only the
         * curModule meaning applies when these are set on a ScreenData.
         */
        const val TENDER_WAY = 1    //招标方式
        const val TENDER_STAGE = 2  //招标阶段
        /**
         * SUB_* and SEARCH_* (1 to 6) are numbered apart from the curModule ids. SEARCH_PURCHASE
         * and TENDER_END_TIME are both 5, and SEARCH_PROJECT and PUBLISH_TIME are both 6.
         */
        const val SUB_TENDER = 1    //订阅招标项目
        const val SUB_BID = 2          //订阅中标项目
        const val SEARCH_TENDER = 3    //招标搜索
        const val SEARCH_BID = 4       //中标搜索
        const val SEARCH_PURCHASE = 5          //采购意向搜索
        const val SEARCH_PROJECT = 6          //计划项目搜索
        const val TENDER_END_TIME = 5   //剩余投标截止时间
        const val PUBLISH_TIME = 6      //发布时间
        /**
         * SEARCH_ICON_* take 7 to 10, the same numbers as CHECK_MODEL, CHECK_CONTENT, INFO_TYPE
         * and BUSINESS_TYPE.
         */
        const val SEARCH_ICON_TENDER = 7
        const val SEARCH_ICON_BID = 8
        const val SEARCH_ICON_PURCHASE = 9
        const val SEARCH_ICON_PROJECT = 10

        //可研立项公共模块
        const val INFO_TYPE = 9     //信息类型
        /**
         * Every business-unit section built below carries this curModule, including the '单位类型'
         * header.
         */
        const val BUSINESS_TYPE = 10     //单位类型
        /**
         * BUSINESS_SCALE is 11, the same value as PRE_COMMERCIAL.
         */
        const val BUSINESS_SCALE = 11    //中小企业
        //----------------------------------------------------------//
        const val CHECK_MODEL = 7    //检索模式
        const val CHECK_CONTENT = 8 //检索内容
        /**
         * Set as curModule by addContact.
         */
        const val OPTION_CONTACT_WAY = 3  //联系方式
        /**
         * Set as curModule by addPrice, for both the budget and the winning-amount titles.
         */
        const val OPTION_PRICE = 4     //金额

        //订阅中标信息类型
        const val HISTORY_BID_MSG_TYPE = 16
        /**
         * getHistoryBidData tags its only section with HISTORY_BID_MSG (17), not with
         * HISTORY_BID_MSG_TYPE (16).
         */
        const val HISTORY_BID_MSG = 17

        //订阅招标信息类型(搜索历史记录)
        const val HISTORY_TENDER = 12
        //订阅招标信息类型
        const val HISTORY_TENDER_MSG = 13
        /**
         * 12 is also HISTORY_TENDER, and HISTORY_TENDER_MSG (13) equals HISTORY_BID.
         * getHistoryTenderData tags its four sections 12, 13, 14 and 15, in list order.
         */
        const val HISTORY_TENDER_MSG_TYPE = 12
        const val HISTORY_TENDER_PURCHASE = 14
        const val HISTORY_TENDER_TENDER_STAGE = 15
        //订阅中标信息
        const val HISTORY_BID = 13

        //招标阶段
        const val PRE_COMMERCIAL = 11	//业务机会

        /**
         * Appends a single-select contact section. type 1 means with contact and 0 means without.
         * '不限' carries no type and starts selected. showVip defaults to false, so the VIP label
         * appears only for callers that pass true.
         */
        private fun addContact(list: MutableList<ScreenData>, showVip: Boolean = false) {
            val contactOptions = mutableListOf<ScreenOption>()
            contactOptions.add(ScreenOption(name = "不限", isSelect = true))
            contactOptions.add(ScreenOption(name = "有联系方式", typeValue = 1))
            contactOptions.add(ScreenOption(name = "无联系方式", typeValue = 0))
            list.add(ScreenData(title = "联系方式", isMoreSelect = false, isVipLabel = showVip, options = contactOptions, curModule = ScreenData.OPTION_CONTACT_WAY))
        }

        /**
         * Appends the amount section with a free-entry price box. isTender only changes the title
         * (budget for tenders, winning amount for awards). The ranges are identical either way.
         */
        private fun addPrice(list: MutableList<ScreenData>, isTender: Boolean = true) {
            val title = if (isTender) "金额预算" else "中标金额"
            val type = ScreenData.OPTION_PRICE
            val options = mutableListOf<ScreenOption>()
            options.add(ScreenOption(name = "不限", isSelect = true))
            // rangeVal is "min:max" in yuan, with 万 = 10,000. So 50万 is 500000, and '50~200万'
            // becomes 500000:2000000. Neighbouring ranges share their boundary value.
            options.add(ScreenOption(name = "50万以内", priceTypeValue = "0:500000"))
            options.add(ScreenOption(name = "50~200万", priceTypeValue = "500000:2000000"))
            options.add(ScreenOption(name = "200-500万", priceTypeValue = "2000000:5000000"))
            options.add(ScreenOption(name = "500-1000万", priceTypeValue = "5000000:10000000"))
            // The open-ended top range carries -1 as its upper bound.
            options.add(ScreenOption(name = "1000万以上", priceTypeValue = "10000000:-1"))
            // isMoreSelect keeps its default of true for this section.
            list.add(ScreenData(title = title, isShowPriceInput = true, curModule = type, options = options))
        }

        /**
         * Appends two single-select sections without VIP labels, in this order: search content,
         * then search mode. Neither has a '不限' entry, so one option starts selected in each: full
         * text (type 1) and smart search (type 1).
         */
        private fun addSearch(list: MutableList<ScreenData>) {
            val contentType = ScreenData.CHECK_CONTENT
            val contentOptions = mutableListOf<ScreenOption>()
            contentOptions.add(ScreenOption(name = "全文检索", typeValue = 1, isSelect = true))
            contentOptions.add(ScreenOption(name = "标题检索", typeValue = 2))

            list.add(ScreenData(title = "检索内容", isMoreSelect = false, isVipLabel = false, options = contentOptions, curModule = contentType))

            val modeType = ScreenData.CHECK_MODEL
            val modeOptions = mutableListOf<ScreenOption>()
            // Precise search is type 0 and smart search is type 1.
            modeOptions.add(ScreenOption(name = "精准检索", typeValue = 0))
            modeOptions.add(ScreenOption(name = "智能检索", typeValue = 1, isSelect = true))
            list.add(ScreenData(title = "检索模式", isMoreSelect = false, isVipLabel = false, options = modeOptions, curModule = modeType))
        }

        /**
         * Builds the award filter: 中标类型, then the two search sections when isSearch, then 中标阶段,
         * 联系方式 with the VIP label, and the winning amount. isSearch shifts every later section by
         * two positions.
         */
        fun getBidData(isSearch : Boolean = false): MutableList<ScreenData>{
            val screenDataList = mutableListOf<ScreenData>()
            //中标类型
            val module1 = ScreenData.TENDER_TYPE
            val options1 = mutableListOf<ScreenOption>()
            options1.add(ScreenOption(name = "不限", isSelect = true))
            options1.add(ScreenOption(name = "采购中标", typeValue = 1))
            options1.add(ScreenOption(name = "工程中标", typeValue = 2))
            options1.add(ScreenOption(name = "服务中标", typeValue = 3))
            options1.add(ScreenOption(name = "其他", typeValue = 4))
            // 中标类型 has 其他 (4), which the tender-type lists do not offer.
            val item1 = ScreenData(title = "中标类型",isVipLabel = false, curModule = module1, options = options1)
            screenDataList.add(item1)

            if (isSearch) {
                addSearch(screenDataList)
            }

            //中标阶段
            val module2 = ScreenData.TENDER_STAGE
            val options2 = mutableListOf<ScreenOption>()
            options2.add(ScreenOption(name = "不限", isSelect = true))
            // Stage types do not follow display order: 11, 9, 10, 12, 8, 7. getHistoryBidData and
            // getHistoryTenderData reuse the same six numbers.
            options2.add(ScreenOption(name = "中标通知", typeValue = 11))
            options2.add(ScreenOption(name = "开标公示", typeValue = 9))
            options2.add(ScreenOption(name = "候选人公示", typeValue = 10))
            options2.add(ScreenOption(name = "合同公告", typeValue = 12))
            options2.add(ScreenOption(name = "流标公告", typeValue = 8))
            options2.add(ScreenOption(name = "废标公告", typeValue = 7))
            val item2 = ScreenData(title = "中标阶段", curModule = module2, options = options2)
            screenDataList.add(item2)

            // This is the only caller that passes true, so only the award list shows a VIP label
            // on contact.
            addContact(screenDataList, true)
            // false only switches the title to '中标金额'. The ranges are the same as for tenders.
            addPrice(screenDataList, false)

            return screenDataList
        }

        /**
         * One single-select section of award notice types. '不限' starts selected.
         */
        fun getHistoryBidData(): MutableList<ScreenData>{
            val screenDataList = mutableListOf<ScreenData>()
            //信息类型
            val options1 = mutableListOf<ScreenOption>()
            options1.add(ScreenOption(name = "不限", isSelect = true))
            options1.add(ScreenOption(name = "中标通知", typeValue = 11))
            options1.add(ScreenOption(name = "开标公示", typeValue = 9))
            options1.add(ScreenOption(name = "候选人公示", typeValue = 10))
            options1.add(ScreenOption(name = "合同公告", typeValue = 12))
            options1.add(ScreenOption(name = "流标公告", typeValue = 8))
            options1.add(ScreenOption(name = "废标公告", typeValue = 7))
            val item1 = ScreenData(title = "信息类型",isMoreSelect = false, isVipLabel = false, curModule = ScreenData.HISTORY_BID_MSG, options = options1)

            //添加列表
            screenDataList.add(item1)

            return screenDataList
        }

        /**
         * Four single-select sections in fixed order. Only the first has '不限' preselected. In the
         * other three, no option is selected when the list is built.
         */
        fun getHistoryTenderData(): MutableList<ScreenData>{
            val screenDataList = mutableListOf<ScreenData>()

            //信息类型
            val options1 = mutableListOf<ScreenOption>()
            options1.add(ScreenOption(name = "不限", isSelect = true))
            // This section offers nothing but '不限'.
            val item1 = ScreenData(title = "信息类型",isMoreSelect = false, isVipLabel = false, curModule = ScreenData.HISTORY_TENDER_MSG_TYPE, options = options1)

            //招标信息
            val options2 = mutableListOf<ScreenOption>()
            options2.add(ScreenOption(name = "不限"))
            options2.add(ScreenOption(name = "意见征集", typeValue = 1))
            // 招标计划 uses 100, outside the 1–15 run of the other notice types. 招标预告 (2) is not
            // offered here.
            options2.add(ScreenOption(name = "招标计划", typeValue = 100))
            options2.add(ScreenOption(name = "招标公告", typeValue = 3))
            options2.add(ScreenOption(name = "重新招标", typeValue = 4))
            options2.add(ScreenOption(name = "信息变更", typeValue = 5))
            options2.add(ScreenOption(name = "答疑公告", typeValue = 6))
            options2.add(ScreenOption(name = "其他公告", typeValue = 15))
            val item2 = ScreenData(title = "招标信息", isMoreSelect = false, isVipLabel = false, curModule = ScreenData.HISTORY_TENDER_MSG, options = options2)

            //采购意向
            val options3 = mutableListOf<ScreenOption>()
            options3.add(ScreenOption(name = "不限"))
            val item3 = ScreenData(title = "采购意向",isMoreSelect = false, isVipLabel = false, curModule = ScreenData.HISTORY_TENDER_PURCHASE, options = options3)

            //中标阶段
            val options4 = mutableListOf<ScreenOption>()
            options4.add(ScreenOption(name = "不限"))
            options4.add(ScreenOption(name = "中标通知", typeValue = 11))
            options4.add(ScreenOption(name = "开标公示", typeValue = 9))
            options4.add(ScreenOption(name = "候选人公示", typeValue = 10))
            options4.add(ScreenOption(name = "合同公告", typeValue = 12))
            options4.add(ScreenOption(name = "流标公告", typeValue = 8))
            options4.add(ScreenOption(name = "废标公告", typeValue = 7))
            val item4 = ScreenData(title = "中标阶段", isMoreSelect = false, isVipLabel = false, curModule = ScreenData.HISTORY_TENDER_TENDER_STAGE, options = options4)

            //添加列表
            screenDataList.add(item1)
            screenDataList.add(item2)
            screenDataList.add(item3)
            screenDataList.add(item4)

            return screenDataList
        }

        /**
         * A publish-time section with a date box, then contact without the VIP label, then the two
         * search sections.
         */
        fun getPlanToBuildData() : MutableList<ScreenData>{
            val screenDataList = mutableListOf<ScreenData>()

            //筛选类型
            val types = mutableListOf<ScreenOption>()
            types.add(ScreenOption(name = "不限", typeValue = 0, isSelect = true))
            // Time types do not follow the span: 7 days is 5, one month 1, three months 2, half a
            // year 3, and 0 means no limit.
            types.add(ScreenOption(name = "近7日", typeValue = 5))
            types.add(ScreenOption(name = "近一个月", typeValue = 1))
            types.add(ScreenOption(name = "近三个月", typeValue = 2))
            types.add(ScreenOption(name = "近半年", typeValue = 3))

            val item1 = ScreenData(title = "发布时间",isMoreSelect = false, isVipLabel = false, isShowDateInput = true, curModule = ScreenData.PUBLISH_TIME, options = types)

            //添加列表
            screenDataList.add(item1)
            addContact(screenDataList)
            addSearch(screenDataList)

            return screenDataList
        }

        /**
         * Builds the pre-commercial filter. isBusinessOpportunityRecommend swaps the info-type
         * choices. The contact, unit-type header and unit groups are the same for both values.
         */
        fun getPreCommercialData(isSearch: Boolean = false, isBusinessOpportunityRecommend: Boolean = false): MutableList<ScreenData> {
            val screenDataList = mutableListOf<ScreenData>()
            // Info-type values are 3 to 9 for project stages and 1 to 2 for the recommendation
            // list. The flag picks exactly one set, so the two never appear in the same section.
            val tenderStage = 3
            val tenderStageInit = 4
            val tenderStageLiLi = 5
            val tenderStageHuanping = 6
            val tenderStageBJ = 7
            val tenderStageSJ = 8
            val tenderStageJL = 9
            val tenderStagePurchaseIntent = 1
            val tenderStagePurchaseContract = 2


            /**
             * 业务机会推荐列表显示另一组信息类型
            */
            val item0Options = mutableListOf<ScreenOption>()
            if (isBusinessOpportunityRecommend) {
                item0Options.add(ScreenOption(name = "不限", isSelect = true))
                // 合约商机 carries 1 and 采购预测 carries 2.
                item0Options.add(ScreenOption(name = "合约商机", typeValue = tenderStagePurchaseIntent))
                item0Options.add(ScreenOption(name = "采购预测", typeValue = tenderStagePurchaseContract))
            } else {
                item0Options.add(ScreenOption(name = "不限", isSelect = true))
                item0Options.add(ScreenOption(name = "审批项目", typeValue = tenderStage))
                item0Options.add(ScreenOption(name = "可研报告批复", typeValue = tenderStageInit))
                item0Options.add(ScreenOption(name = "立项批复", typeValue = tenderStageLiLi))
                item0Options.add(ScreenOption(name = "环评公示", typeValue = tenderStageHuanping))
                item0Options.add(ScreenOption(name = "勘察招标", typeValue = tenderStageBJ))
                item0Options.add(ScreenOption(name = "设计招标", typeValue = tenderStageSJ))
                item0Options.add(ScreenOption(name = "监理招标", typeValue = tenderStageJL))
            }
            // isMoreSelect stays at its default of true, so several info types can be chosen
            // together.
            screenDataList.add(ScreenData(title = "信息类型",isVipLabel = false, options = item0Options, curModule = ScreenData.INFO_TYPE))

            val module3 = ScreenData.TENDER_TYPE
            val options3 = mutableListOf<ScreenOption>()
            options3.add(ScreenOption(name = "不限", isSelect = true))
            options3.add(ScreenOption(name = "采购招标", typeValue = 1))
            options3.add(ScreenOption(name = "工程招标", typeValue = 2))
            options3.add(ScreenOption(name = "服务招标", typeValue = 3))
            val item3 = ScreenData(title = "招标类型", isVipLabel = false, isShowPriceInput = false, isShowDateInput = false, curModule = module3, options = options3)
            screenDataList.add(item3)

            addContact(screenDataList, false)

            // Header section for unit type, holding only a preselected '不限'. The five groups after
            // it also use BUSINESS_TYPE, so this list has six sections with the same curModule.
            // They cannot be told apart by that id alone.
            val item = ScreenData(title = "单位类型", curModule = ScreenData.BUSINESS_TYPE, options = mutableListOf<ScreenOption>().apply {
                add(ScreenOption(name = "不限", isSelect = true))
            })
            screenDataList.add(item)

            // Each unit group has its own '不限' type, above all real types: government 154,
            // education 155, medical 156, finance 158, commercial 157. None of these group-level
            // '不限' options starts selected. Real types run 1–55 for government, 56–62 for
            // education, 63–71 for medical, 72–79 for finance and 80–153 for commercial. So a type
            // number alone tells which group it came from.
            val cfgBusinessType0 = 154 //不限
            val cfgBusinessType1 = 1//国防
            val cfgBusinessType2 = 2//消防
            val cfgBusinessType3 = 3//交警
            val cfgBusinessType4 = 4//戒毒所
            val cfgBusinessType5 = 5//公安
            val cfgBusinessType6 = 6// 监狱
            val cfgBusinessType7 = 7//敬老/福利院
            val cfgBusinessType8 = 8//人大/政协
            val cfgBusinessType9 = 9//统战
            val cfgBusinessType10 = 10//红十字会
            val cfgBusinessType11 = 11//统计局
            val cfgBusinessType12 = 12//殡葬
            val cfgBusinessType13 = 13//检法司
            val cfgBusinessType14 = 14//政法委
            val cfgBusinessType15 = 15//纪委
            val cfgBusinessType16 = 16//宣传
            val cfgBusinessType17 = 17//组织
            val cfgBusinessType18 = 18//地方政务
            val cfgBusinessType19 = 19//国资委
            val cfgBusinessType20 = 20//海关
            val cfgBusinessType21 = 21//博物馆
            val cfgBusinessType22 = 22//审计局
            val cfgBusinessType23 = 23//城市管理
            val cfgBusinessType24 = 24//工会
            val cfgBusinessType25 = 25//党委
            val cfgBusinessType26 = 26//电网
            val cfgBusinessType27 = 27//彩票
            val cfgBusinessType28 = 28//外交
            val cfgBusinessType29 = 29//发展和改革
            val cfgBusinessType30 = 30//科学技术
            val cfgBusinessType31 = 31//民族事务

            val cfgBusinessType32 = 32//人力资源和社会保障
            val cfgBusinessType33 = 33//财政
            val cfgBusinessType34 = 34//税务
            val cfgBusinessType35 = 35//民政
            val cfgBusinessType36 = 36//市政
            val cfgBusinessType37 = 37//自然资源
            val cfgBusinessType38 = 38//生态环境
            val cfgBusinessType39 = 39//教育
            val cfgBusinessType40 = 40//气象
            val cfgBusinessType41 = 41//设计勘察院

            val options = mutableListOf<ScreenOption>()
            options.add(ScreenOption(name = "不限", typeValue = cfgBusinessType0))
            options.add(ScreenOption(name = "国防", typeValue = cfgBusinessType1))
            options.add(ScreenOption(name = "消防", typeValue = cfgBusinessType2))
            options.add(ScreenOption(name = "交警", typeValue = cfgBusinessType3))
            options.add(ScreenOption(name = "戒毒所", typeValue = cfgBusinessType4))
            options.add(ScreenOption(name = "公安", typeValue = cfgBusinessType5))
            options.add(ScreenOption(name = "监狱", typeValue = cfgBusinessType6))
            options.add(ScreenOption(name = "敬老/福利院", typeValue = cfgBusinessType7))
            options.add(ScreenOption(name = "人大/政协", typeValue = cfgBusinessType8))
            options.add(ScreenOption(name = "统战", typeValue = cfgBusinessType9))
            options.add(ScreenOption(name = "红十字会", typeValue = cfgBusinessType10))
            options.add(ScreenOption(name = "统计局", typeValue = cfgBusinessType11))
            options.add(ScreenOption(name = "殡葬", typeValue = cfgBusinessType12))
            options.add(ScreenOption(name = "检法司", typeValue = cfgBusinessType13))
            options.add(ScreenOption(name = "政法委", typeValue = cfgBusinessType14))
            options.add(ScreenOption(name = "纪委", typeValue = cfgBusinessType15))
            options.add(ScreenOption(name = "宣传", typeValue = cfgBusinessType16))
            options.add(ScreenOption(name = "组织", typeValue = cfgBusinessType17))
            options.add(ScreenOption(name = "地方政务", typeValue = cfgBusinessType18))
            options.add(ScreenOption(name = "国资委", typeValue = cfgBusinessType19))
            options.add(ScreenOption(name = "海关", typeValue = cfgBusinessType20))
            options.add(ScreenOption(name = "博物馆", typeValue = cfgBusinessType21))
            options.add(ScreenOption(name = "审计局", typeValue = cfgBusinessType22))
            options.add(ScreenOption(name = "城市管理", typeValue = cfgBusinessType23))
            options.add(ScreenOption(name = "工会", typeValue = cfgBusinessType24))
            options.add(ScreenOption(name = "党委", typeValue = cfgBusinessType25))
            // 电网 appears here as 26 and again under commercial companies as 83.
            options.add(ScreenOption(name = "电网", typeValue = cfgBusinessType26))
            options.add(ScreenOption(name = "彩票", typeValue = cfgBusinessType27))
            options.add(ScreenOption(name = "外交", typeValue = cfgBusinessType28))
            options.add(ScreenOption(name = "发展和改革", typeValue = cfgBusinessType29))
            options.add(ScreenOption(name = "科学技术", typeValue = cfgBusinessType30))
            options.add(ScreenOption(name = "民族事务", typeValue = cfgBusinessType31))
            options.add(ScreenOption(name = "人力资源和社会保障", typeValue = cfgBusinessType32))
            options.add(ScreenOption(name = "财政", typeValue = cfgBusinessType33))
            options.add(ScreenOption(name = "税务", typeValue = cfgBusinessType34))
            options.add(ScreenOption(name = "民政", typeValue = cfgBusinessType35))
            options.add(ScreenOption(name = "市政", typeValue = cfgBusinessType36))
            options.add(ScreenOption(name = "自然资源", typeValue = cfgBusinessType37))
            options.add(ScreenOption(name = "生态环境", typeValue = cfgBusinessType38))
            options.add(ScreenOption(name = "教育", typeValue = cfgBusinessType39))
            options.add(ScreenOption(name = "气象", typeValue = cfgBusinessType40))
            options.add(ScreenOption(name = "设计勘察院", typeValue = cfgBusinessType41))
            // From 42 on, the types are written inline instead of through local vals. Numbering
            // stays continuous up to 55.
            options.add(ScreenOption(name = "研究院", typeValue = 42))
            options.add(ScreenOption(name = "医疗", typeValue = 43))
            options.add(ScreenOption(name = "金融", typeValue = 44))
            options.add(ScreenOption(name = "能源", typeValue = 45))
            options.add(ScreenOption(name = "水利水电", typeValue = 46))
            options.add(ScreenOption(name = "交通运输", typeValue = 47))
            options.add(ScreenOption(name = "工业和信息化", typeValue = 48))
            options.add(ScreenOption(name = "农业农村", typeValue = 49))
            options.add(ScreenOption(name = "文化和旅游", typeValue = 50))
            options.add(ScreenOption(name = "住房和城乡建设", typeValue = 51))
            options.add(ScreenOption(name = "商场监督", typeValue = 52))
            options.add(ScreenOption(name = "应急管理", typeValue = 53))
            options.add(ScreenOption(name = "退役军人", typeValue = 54))
            options.add(ScreenOption(name = "社会团体", typeValue = 55))
            // The explicit isMoreSelect = true equals the default. The education, medical and
            // finance groups rely on the default.
            screenDataList.add(ScreenData(title = "政府机构", options = options, isMoreSelect = true, curModule = ScreenData.BUSINESS_TYPE))

            val cfgBusinessType50 = 155//不限
            val cfgBusinessType51 = 56//大学
            val cfgBusinessType52 = 57//党校
            val cfgBusinessType53 = 58//中学
            val cfgBusinessType54 = 59//小学
            val cfgBusinessType55 = 60//幼儿园
            val cfgBusinessType56 = 61//培训
            val cfgBusinessType57 = 62//学校
            val options0 = mutableListOf<ScreenOption>()
            options0.add(ScreenOption(name = "不限", typeValue = cfgBusinessType50))
            options0.add(ScreenOption(name = "大学", typeValue = cfgBusinessType51))
            options0.add(ScreenOption(name = "党校", typeValue = cfgBusinessType52))
            options0.add(ScreenOption(name = "中学", typeValue = cfgBusinessType53))
            options0.add(ScreenOption(name = "小学", typeValue = cfgBusinessType54))
            options0.add(ScreenOption(name = "幼儿园", typeValue = cfgBusinessType55))
            options0.add(ScreenOption(name = "培训", typeValue = cfgBusinessType56))
            options0.add(ScreenOption(name = "学校", typeValue = cfgBusinessType57))
            screenDataList.add(ScreenData(title = "教育单位", options = options0, curModule = ScreenData.BUSINESS_TYPE))

            val cfgBusinessType60 = 156//不限
            val cfgBusinessType61 = 63//血站
            val cfgBusinessType62 = 64//急救中心
            val cfgBusinessType63 = 65//疾控中心
            val cfgBusinessType64 = 66//卫生院
            val cfgBusinessType65 = 67//疗养院
            val cfgBusinessType66 = 68//专科医院
            val cfgBusinessType67 = 69//中医院
            val cfgBusinessType68 = 70//综合医院
            val cfgBusinessType69 = 71//诊所
            val options01 = mutableListOf<ScreenOption>()
            options01.add(ScreenOption(name = "不限", typeValue = cfgBusinessType60))
            options01.add(ScreenOption(name = "血站", typeValue = cfgBusinessType61))
            options01.add(ScreenOption(name = "急救中心", typeValue = cfgBusinessType62))
            options01.add(ScreenOption(name = "疾控中心", typeValue = cfgBusinessType63))
            options01.add(ScreenOption(name = "卫生院", typeValue = cfgBusinessType64))
            options01.add(ScreenOption(name = "疗养院", typeValue = cfgBusinessType65))
            options01.add(ScreenOption(name = "专科医院", typeValue = cfgBusinessType66))
            options01.add(ScreenOption(name = "中医院", typeValue = cfgBusinessType67))
            options01.add(ScreenOption(name = "综合医院", typeValue = cfgBusinessType68))
            options01.add(ScreenOption(name = "诊所", typeValue = cfgBusinessType69))
            screenDataList.add(ScreenData(title = "医疗单位", options = options01, curModule = ScreenData.BUSINESS_TYPE))


            val cfgBusinessType70001 = 158//不限
            val cfgBusinessType70002 = 72//银行
            val cfgBusinessType70003 = 73//证券
            val cfgBusinessType70004 = 74//保险
            val cfgBusinessType70005 = 75//信托
            val cfgBusinessType70006 = 76//金融合作社
            val cfgBusinessType70007 = 77//投资金融
            val cfgBusinessType70008 = 78//商务服务
            val cfgBusinessType70009 = 79//其他金融服务
            val options02 = mutableListOf<ScreenOption>()
            options02.add(ScreenOption(name = "不限", typeValue = cfgBusinessType70001))
            options02.add(ScreenOption(name = "银行", typeValue = cfgBusinessType70002))
            options02.add(ScreenOption(name = "证券", typeValue = cfgBusinessType70003))
            options02.add(ScreenOption(name = "保险", typeValue = cfgBusinessType70004))
            options02.add(ScreenOption(name = "信托", typeValue = cfgBusinessType70005))
            options02.add(ScreenOption(name = "金融合作社", typeValue = cfgBusinessType70006))
            options02.add(ScreenOption(name = "投资金融", typeValue = cfgBusinessType70007))
            options02.add(ScreenOption(name = "商务服务", typeValue = cfgBusinessType70008))
            options02.add(ScreenOption(name = "其他金融服务", typeValue = cfgBusinessType70009))
            screenDataList.add(ScreenData(title = "金融行业", options = options02, curModule = ScreenData.BUSINESS_TYPE))

            val cfgBusinessType90001 = 157//不限
            val cfgBusinessType90002 = 80//研究与应用
            val cfgBusinessType90003 = 81//采矿
            val cfgBusinessType90004 = 82//电力
            val cfgBusinessType90005 = 83//电网
            val cfgBusinessType90006 = 84//电器
            val cfgBusinessType90007 = 85//燃气热力
            val cfgBusinessType90008 = 86//石油化工
            val cfgBusinessType90009 = 87//污水处理
            val cfgBusinessType90010 = 88//水利
            val cfgBusinessType90011 = 89//网管
            val cfgBusinessType90012 = 90//新能源
            val cfgBusinessType90013 = 91//物流仓储
            val cfgBusinessType90014 = 92//机场港口
            val cfgBusinessType90015 = 93//轨道交通
            val cfgBusinessType90016 = 94//城市交通
            val cfgBusinessType90017 = 95//园林绿化工程
            val cfgBusinessType90018 = 96//城市建设
            val cfgBusinessType90019 = 97//医疗服务
            val cfgBusinessType90020 = 98//电梯生产及服务
            val cfgBusinessType90021 = 99//家居
            val cfgBusinessType90022 = 100//印刷
            val cfgBusinessType90023 = 101//文教体育用品及服务
            val cfgBusinessType90024 = 102//工程机械
            val cfgBusinessType90025 = 103//制造
            val cfgBusinessType90026 = 104//劳务服务
            val cfgBusinessType90027 = 105//餐饮食材
            val cfgBusinessType90028 = 106//保洁物业
            val cfgBusinessType90029 = 107//零售批发
            val cfgBusinessType90030 = 108//智慧科技
            val cfgBusinessType90031 = 109//烟草
            val cfgBusinessType90032 = 110//汽车销售
            val options05 = mutableListOf<ScreenOption>()
            options05.add(ScreenOption(name = "不限", typeValue = cfgBusinessType90001))
            options05.add(ScreenOption(name = "研究与应用", typeValue = cfgBusinessType90002))
            options05.add(ScreenOption(name = "采矿", typeValue = cfgBusinessType90003))
            options05.add(ScreenOption(name = "电力", typeValue = cfgBusinessType90004))
            options05.add(ScreenOption(name = "电网", typeValue = cfgBusinessType90005))
            options05.add(ScreenOption(name = "电器", typeValue = cfgBusinessType90006))
            options05.add(ScreenOption(name = "燃气热力", typeValue = cfgBusinessType90007))
            options05.add(ScreenOption(name = "石油化工", typeValue = cfgBusinessType90008))
            options05.add(ScreenOption(name = "污水处理", typeValue = cfgBusinessType90009))
            options05.add(ScreenOption(name = "水利", typeValue = cfgBusinessType90010))
            options05.add(ScreenOption(name = "网管", typeValue = cfgBusinessType90011))
            options05.add(ScreenOption(name = "新能源", typeValue = cfgBusinessType90012))
            options05.add(ScreenOption(name = "物流仓储", typeValue = cfgBusinessType90013))
            options05.add(ScreenOption(name = "机场港口", typeValue = cfgBusinessType90014))
            options05.add(ScreenOption(name = "轨道交通", typeValue = cfgBusinessType90015))
            options05.add(ScreenOption(name = "城市交通", typeValue = cfgBusinessType90016))
            options05.add(ScreenOption(name = "园林绿化工程", typeValue = cfgBusinessType90017))
            options05.add(ScreenOption(name = "城市建设", typeValue = cfgBusinessType90018))
            options05.add(ScreenOption(name = "医疗服务", typeValue = cfgBusinessType90019))
            options05.add(ScreenOption(name = "电梯生产及服务", typeValue = cfgBusinessType90020))
            options05.add(ScreenOption(name = "家居", typeValue = cfgBusinessType90021))
            options05.add(ScreenOption(name = "印刷", typeValue = cfgBusinessType90022))
            options05.add(ScreenOption(name = "文教体育用品及服务", typeValue = cfgBusinessType90023))
            options05.add(ScreenOption(name = "工程机械", typeValue = cfgBusinessType90024))
            options05.add(ScreenOption(name = "制造", typeValue = cfgBusinessType90025))
            options05.add(ScreenOption(name = "劳务服务", typeValue = cfgBusinessType90026))
            options05.add(ScreenOption(name = "餐饮食材", typeValue = cfgBusinessType90027))
            options05.add(ScreenOption(name = "保洁物业", typeValue = cfgBusinessType90028))
            options05.add(ScreenOption(name = "零售批发", typeValue = cfgBusinessType90029))
            options05.add(ScreenOption(name = "智慧科技", typeValue = cfgBusinessType90030))
            options05.add(ScreenOption(name = "烟草", typeValue = cfgBusinessType90031))
            options05.add(ScreenOption(name = "汽车销售", typeValue = cfgBusinessType90032))
            // Inline types continue from 111 to 153. 其他 (153) is the last commercial type.
            options05.add(ScreenOption(name = "汽车服务", typeValue = 111))
            options05.add(ScreenOption(name = "汽车", typeValue = 112))
            options05.add(ScreenOption(name = "消防安保", typeValue = 113))
            options05.add(ScreenOption(name = "通讯", typeValue = 114))
            options05.add(ScreenOption(name = "互联网", typeValue = 115))
            options05.add(ScreenOption(name = "运营商", typeValue = 116))
            options05.add(ScreenOption(name = "系统集成", typeValue = 117))
            options05.add(ScreenOption(name = "环保工程", typeValue = 118))
            options05.add(ScreenOption(name = "环保", typeValue = 119))
            options05.add(ScreenOption(name = "农业", typeValue = 120))
            options05.add(ScreenOption(name = "林业", typeValue = 121))
            options05.add(ScreenOption(name = "渔业", typeValue = 122))
            options05.add(ScreenOption(name = "畜牧", typeValue = 123))
            options05.add(ScreenOption(name = "生物", typeValue = 124))
            options05.add(ScreenOption(name = "体育", typeValue = 125))
            options05.add(ScreenOption(name = "文化", typeValue = 126))
            options05.add(ScreenOption(name = "旅游", typeValue = 127))
            options05.add(ScreenOption(name = "广电", typeValue = 128))
            options05.add(ScreenOption(name = "传媒", typeValue = 129))
            options05.add(ScreenOption(name = "教育服务", typeValue = 130))
            options05.add(ScreenOption(name = "健康产业", typeValue = 131))
            options05.add(ScreenOption(name = "工程服务", typeValue = 132))
            options05.add(ScreenOption(name = "电子安防", typeValue = 133))
            options05.add(ScreenOption(name = "专业服务", typeValue = 134))
            options05.add(ScreenOption(name = "水暖防腐", typeValue = 135))
            options05.add(ScreenOption(name = "消防工程", typeValue = 136))
            options05.add(ScreenOption(name = "照明工程", typeValue = 137))
            options05.add(ScreenOption(name = "装饰工程", typeValue = 138))
            options05.add(ScreenOption(name = "工程建筑", typeValue = 139))
            options05.add(ScreenOption(name = "建筑材料", typeValue = 140))
            options05.add(ScreenOption(name = "生活服务", typeValue = 141))
            options05.add(ScreenOption(name = "房地产", typeValue = 142))
            options05.add(ScreenOption(name = "金融冶炼", typeValue = 143))
            options05.add(ScreenOption(name = "检验检测", typeValue = 144))
            options05.add(ScreenOption(name = "办公设备", typeValue = 145))
            options05.add(ScreenOption(name = "实业", typeValue = 146))
            options05.add(ScreenOption(name = "企业服务", typeValue = 147))
            options05.add(ScreenOption(name = "法律服务", typeValue = 148))
            options05.add(ScreenOption(name = "再生资源", typeValue = 149))
            options05.add(ScreenOption(name = "招标代理及采购服务", typeValue = 150))
            options05.add(ScreenOption(name = "纺织品生产及服务", typeValue = 151))
            options05.add(ScreenOption(name = "信息技术与服务", typeValue = 152))
            options05.add(ScreenOption(name = "其他", typeValue = 153))
            screenDataList.add(ScreenData(title = "商业公司", options = options05, isMoreSelect = true, curModule = ScreenData.BUSINESS_TYPE))

            return screenDataList

        }

        /**
         * The purchase-intent filter consists only of the two search sections.
         */
        fun getPurchaseData(): MutableList<ScreenData>{
            val screenDataList = mutableListOf<ScreenData>()

            addSearch(screenDataList)

            return screenDataList
        }

        /**
         * Builds the tender filter. The order is 招标类型, 联系方式, the search sections when isSearch,
         * the unit-type header with five groups, 招标方式, 中小企业, 招标阶段, 金额预算, and 投标截止时间. isSearch
         * changes both section positions and stage option positions.
         */
        fun getTenderData(isSearch: Boolean = false): MutableList<ScreenData>{
            val screenDataList = mutableListOf<ScreenData>()
            //招标类型
            val module1 = ScreenData.TENDER_TYPE
            val options1 = mutableListOf<ScreenOption>()
            options1.add(ScreenOption(name = "不限", isSelect = true))
            options1.add(ScreenOption(name = "采购招标", typeValue = 1))
            options1.add(ScreenOption(name = "工程招标", typeValue = 2))
            options1.add(ScreenOption(name = "服务招标", typeValue = 3))
            val item1 = ScreenData(title = "招标类型",isVipLabel = false, curModule = module1, options = options1)
            screenDataList.add(item1)

            // Here contact comes before the search sections. In getBidData the search sections
            // come first.
            addContact(screenDataList, false)

            if (isSearch) {
                addSearch(screenDataList)
            }

            // Same header and five unit groups as getPreCommercialData, with the same type numbers
            // written out a second time. Editing one copy does not change the other.
            val item = ScreenData(title = "单位类型", curModule = ScreenData.BUSINESS_TYPE, options = mutableListOf<ScreenOption>().apply {
                add(ScreenOption(name = "不限", isSelect = true, ))
            })
            screenDataList.add(item)

            val cfgBusinessType0 = 154//不限
            val cfgBusinessType1 = 1//国防
            val cfgBusinessType2 = 2//消防
            val cfgBusinessType3 = 3//交警
            val cfgBusinessType4 = 4//戒毒所
            val cfgBusinessType5 = 5//公安
            val cfgBusinessType6 = 6// 监狱
            val cfgBusinessType7 = 7//敬老/福利院
            val cfgBusinessType8 = 8//人大/政协
            val cfgBusinessType9 = 9//统战
            val cfgBusinessType10 = 10//红十字会
            val cfgBusinessType11 = 11//统计局
            val cfgBusinessType12 = 12//殡葬
            val cfgBusinessType13 = 13//检法司
            val cfgBusinessType14 = 14//政法委
            val cfgBusinessType15 = 15//纪委
            val cfgBusinessType16 = 16//宣传
            val cfgBusinessType17 = 17//组织
            val cfgBusinessType18 = 18//地方政务
            val cfgBusinessType19 = 19//国资委
            val cfgBusinessType20 = 20//海关
            val cfgBusinessType21 = 21//博物馆
            val cfgBusinessType22 = 22//审计局
            val cfgBusinessType23 = 23//城市管理
            val cfgBusinessType24 = 24//工会
            val cfgBusinessType25 = 25//党委
            val cfgBusinessType26 = 26//电网
            val cfgBusinessType27 = 27//彩票
            val cfgBusinessType28 = 28//外交
            val cfgBusinessType29 = 29//发展和改革
            val cfgBusinessType30 = 30//科学技术
            val cfgBusinessType31 = 31//民族事务

            val cfgBusinessType32 = 32//人力资源和社会保障
            val cfgBusinessType33 = 33//财政
            val cfgBusinessType34 = 34//税务
            val cfgBusinessType35 = 35//民政
            val cfgBusinessType36 = 36//市政
            val cfgBusinessType37 = 37//自然资源
            val cfgBusinessType38 = 38//生态环境
            val cfgBusinessType39 = 39//教育
            val cfgBusinessType40 = 40//气象
            val cfgBusinessType41 = 41//设计勘察院
            val options4 = mutableListOf<ScreenOption>()
            options4.add(ScreenOption(name = "不限", typeValue = cfgBusinessType0))
            options4.add(ScreenOption(name = "国防", typeValue = cfgBusinessType1))
            options4.add(ScreenOption(name = "消防", typeValue = cfgBusinessType2))
            options4.add(ScreenOption(name = "交警", typeValue = cfgBusinessType3))
            options4.add(ScreenOption(name = "戒毒所", typeValue = cfgBusinessType4))
            options4.add(ScreenOption(name = "公安", typeValue = cfgBusinessType5))
            options4.add(ScreenOption(name = "监狱", typeValue = cfgBusinessType6))
            options4.add(ScreenOption(name = "敬老/福利院", typeValue = cfgBusinessType7))
            options4.add(ScreenOption(name = "人大/政协", typeValue = cfgBusinessType8))
            options4.add(ScreenOption(name = "统战", typeValue = cfgBusinessType9))
            options4.add(ScreenOption(name = "红十字会", typeValue = cfgBusinessType10))
            options4.add(ScreenOption(name = "统计局", typeValue = cfgBusinessType11))
            options4.add(ScreenOption(name = "殡葬", typeValue = cfgBusinessType12))
            options4.add(ScreenOption(name = "检法司", typeValue = cfgBusinessType13))
            options4.add(ScreenOption(name = "政法委", typeValue = cfgBusinessType14))
            options4.add(ScreenOption(name = "纪委", typeValue = cfgBusinessType15))
            options4.add(ScreenOption(name = "宣传", typeValue = cfgBusinessType16))
            options4.add(ScreenOption(name = "组织", typeValue = cfgBusinessType17))
            options4.add(ScreenOption(name = "地方政务", typeValue = cfgBusinessType18))
            options4.add(ScreenOption(name = "国资委", typeValue = cfgBusinessType19))
            options4.add(ScreenOption(name = "海关", typeValue = cfgBusinessType20))
            options4.add(ScreenOption(name = "博物馆", typeValue = cfgBusinessType21))
            options4.add(ScreenOption(name = "审计局", typeValue = cfgBusinessType22))
            options4.add(ScreenOption(name = "城市管理", typeValue = cfgBusinessType23))
            options4.add(ScreenOption(name = "工会", typeValue = cfgBusinessType24))
            options4.add(ScreenOption(name = "党委", typeValue = cfgBusinessType25))
            options4.add(ScreenOption(name = "电网", typeValue = cfgBusinessType26))
            options4.add(ScreenOption(name = "彩票", typeValue = cfgBusinessType27))
            options4.add(ScreenOption(name = "外交", typeValue = cfgBusinessType28))
            options4.add(ScreenOption(name = "发展和改革", typeValue = cfgBusinessType29))
            options4.add(ScreenOption(name = "科学技术", typeValue = cfgBusinessType30))
            options4.add(ScreenOption(name = "民族事务", typeValue = cfgBusinessType31))
            options4.add(ScreenOption(name = "人力资源和社会保障", typeValue = cfgBusinessType32))
            options4.add(ScreenOption(name = "财政", typeValue = cfgBusinessType33))
            options4.add(ScreenOption(name = "税务", typeValue = cfgBusinessType34))
            options4.add(ScreenOption(name = "民政", typeValue = cfgBusinessType35))
            options4.add(ScreenOption(name = "市政", typeValue = cfgBusinessType36))
            options4.add(ScreenOption(name = "自然资源", typeValue = cfgBusinessType37))
            options4.add(ScreenOption(name = "生态环境", typeValue = cfgBusinessType38))
            options4.add(ScreenOption(name = "教育", typeValue = cfgBusinessType39))
            options4.add(ScreenOption(name = "气象", typeValue = cfgBusinessType40))
            options4.add(ScreenOption(name = "设计勘察院", typeValue = cfgBusinessType41))
            options4.add(ScreenOption(name = "研究院", typeValue = 42))
            options4.add(ScreenOption(name = "医疗", typeValue = 43))
            options4.add(ScreenOption(name = "金融", typeValue = 44))
            options4.add(ScreenOption(name = "能源", typeValue = 45))
            options4.add(ScreenOption(name = "水利水电", typeValue = 46))
            options4.add(ScreenOption(name = "交通运输", typeValue = 47))
            options4.add(ScreenOption(name = "工业和信息化", typeValue = 48))
            options4.add(ScreenOption(name = "农业农村", typeValue = 49))
            options4.add(ScreenOption(name = "文化和旅游", typeValue = 50))
            options4.add(ScreenOption(name = "住房和城乡建设", typeValue = 51))
            options4.add(ScreenOption(name = "商场监督", typeValue = 52))
            options4.add(ScreenOption(name = "应急管理", typeValue = 53))
            options4.add(ScreenOption(name = "退役军人", typeValue = 54))
            options4.add(ScreenOption(name = "社会团体", typeValue = 55))
            screenDataList.add(ScreenData(title = "政府机构", options = options4, isMoreSelect = true, curModule = ScreenData.BUSINESS_TYPE))

            val cfgBusinessType50 = 155//不限
            val cfgBusinessType51 = 56//大学
            val cfgBusinessType52 = 57//党校
            val cfgBusinessType53 = 58//中学
            val cfgBusinessType54 = 59//小学
            val cfgBusinessType55 = 60//幼儿园
            val cfgBusinessType56 = 61//培训
            val cfgBusinessType57 = 62//学校
            val options06 = mutableListOf<ScreenOption>()
            options06.add(ScreenOption(name = "不限", typeValue = cfgBusinessType50))
            options06.add(ScreenOption(name = "大学", typeValue = cfgBusinessType51))
            options06.add(ScreenOption(name = "党校", typeValue = cfgBusinessType52))
            options06.add(ScreenOption(name = "中学", typeValue = cfgBusinessType53))
            options06.add(ScreenOption(name = "小学", typeValue = cfgBusinessType54))
            options06.add(ScreenOption(name = "幼儿园", typeValue = cfgBusinessType55))
            options06.add(ScreenOption(name = "培训", typeValue = cfgBusinessType56))
            options06.add(ScreenOption(name = "学校", typeValue = cfgBusinessType57))
            screenDataList.add(ScreenData(title = "教育单位", options = options06, curModule = ScreenData.BUSINESS_TYPE))

            val cfgBusinessType60 = 156//不限
            val cfgBusinessType61 = 63//血站
            val cfgBusinessType62 = 64//急救中心
            val cfgBusinessType63 = 65//疾控中心
            val cfgBusinessType64 = 66//卫生院
            val cfgBusinessType65 = 67//疗养院
            val cfgBusinessType66 = 68//专科医院
            val cfgBusinessType67 = 69//中医院
            val cfgBusinessType68 = 70//综合医院
            val cfgBusinessType69 = 71//诊所
            val options001 = mutableListOf<ScreenOption>()
            options001.add(ScreenOption(name = "不限", typeValue = cfgBusinessType60))
            options001.add(ScreenOption(name = "血站", typeValue = cfgBusinessType61))
            options001.add(ScreenOption(name = "急救中心", typeValue = cfgBusinessType62))
            options001.add(ScreenOption(name = "疾控中心", typeValue = cfgBusinessType63))
            options001.add(ScreenOption(name = "卫生院", typeValue = cfgBusinessType64))
            options001.add(ScreenOption(name = "疗养院", typeValue = cfgBusinessType65))
            options001.add(ScreenOption(name = "专科医院", typeValue = cfgBusinessType66))
            options001.add(ScreenOption(name = "中医院", typeValue = cfgBusinessType67))
            options001.add(ScreenOption(name = "综合医院", typeValue = cfgBusinessType68))
            options001.add(ScreenOption(name = "诊所", typeValue = cfgBusinessType69))
            screenDataList.add(ScreenData(title = "医疗单位", options = options001, curModule = ScreenData.BUSINESS_TYPE))


            val cfgBusinessType70001 = 158//不限
            val cfgBusinessType70002 = 72//银行
            val cfgBusinessType70003 = 73//证券
            val cfgBusinessType70004 = 74//保险
            val cfgBusinessType70005 = 75//信托
            val cfgBusinessType70006 = 76//金融合作社
            val cfgBusinessType70007 = 77//投资金融
            val cfgBusinessType70008 = 78//商务服务
            val cfgBusinessType70009 = 79//其他金融服务
            val options002 = mutableListOf<ScreenOption>()
            options002.add(ScreenOption(name = "不限", typeValue = cfgBusinessType70001))
            options002.add(ScreenOption(name = "银行", typeValue = cfgBusinessType70002))
            options002.add(ScreenOption(name = "证券", typeValue = cfgBusinessType70003))
            options002.add(ScreenOption(name = "保险", typeValue = cfgBusinessType70004))
            options002.add(ScreenOption(name = "信托", typeValue = cfgBusinessType70005))
            options002.add(ScreenOption(name = "金融合作社", typeValue = cfgBusinessType70006))
            options002.add(ScreenOption(name = "投资金融", typeValue = cfgBusinessType70007))
            options002.add(ScreenOption(name = "商务服务", typeValue = cfgBusinessType70008))
            options002.add(ScreenOption(name = "其他金融服务", typeValue = cfgBusinessType70009))
            screenDataList.add(ScreenData(title = "金融行业", options = options002, curModule = ScreenData.BUSINESS_TYPE))

            val cfgBusinessType90001 = 157//不限
            val cfgBusinessType90002 = 80//研究与应用
            val cfgBusinessType90003 = 81//采矿
            val cfgBusinessType90004 = 82//电力
            val cfgBusinessType90005 = 83//电网
            val cfgBusinessType90006 = 84//电器
            val cfgBusinessType90007 = 85//燃气热力
            val cfgBusinessType90008 = 86//石油化工
            val cfgBusinessType90009 = 87//污水处理
            val cfgBusinessType90010 = 88//水利
            val cfgBusinessType90011 = 89//网管
            val cfgBusinessType90012 = 90//新能源
            val cfgBusinessType90013 = 91//物流仓储
            val cfgBusinessType90014 = 92//机场港口
            val cfgBusinessType90015 = 93//轨道交通
            val cfgBusinessType90016 = 94//城市交通
            val cfgBusinessType90017 = 95//园林绿化工程
            val cfgBusinessType90018 = 96//城市建设
            val cfgBusinessType90019 = 97//医疗服务
            val cfgBusinessType90020 = 98//电梯生产及服务
            val cfgBusinessType90021 = 99//家居
            val cfgBusinessType90022 = 100//印刷
            val cfgBusinessType90023 = 101//文教体育用品及服务
            val cfgBusinessType90024 = 102//工程机械
            val cfgBusinessType90025 = 103//制造
            val cfgBusinessType90026 = 104//劳务服务
            val cfgBusinessType90027 = 105//餐饮食材
            val cfgBusinessType90028 = 106//保洁物业
            val cfgBusinessType90029 = 107//零售批发
            val cfgBusinessType90030 = 108//智慧科技
            val cfgBusinessType90031 = 109//烟草
            val cfgBusinessType90032 = 110//汽车销售
            val options007 = mutableListOf<ScreenOption>()
            options007.add(ScreenOption(name = "不限", typeValue = cfgBusinessType90001))
            options007.add(ScreenOption(name = "研究与应用", typeValue = cfgBusinessType90002))
            options007.add(ScreenOption(name = "采矿", typeValue = cfgBusinessType90003))
            options007.add(ScreenOption(name = "电力", typeValue = cfgBusinessType90004))
            options007.add(ScreenOption(name = "电网", typeValue = cfgBusinessType90005))
            options007.add(ScreenOption(name = "电器", typeValue = cfgBusinessType90006))
            options007.add(ScreenOption(name = "燃气热力", typeValue = cfgBusinessType90007))
            options007.add(ScreenOption(name = "石油化工", typeValue = cfgBusinessType90008))
            options007.add(ScreenOption(name = "污水处理", typeValue = cfgBusinessType90009))
            options007.add(ScreenOption(name = "水利", typeValue = cfgBusinessType90010))
            options007.add(ScreenOption(name = "网管", typeValue = cfgBusinessType90011))
            options007.add(ScreenOption(name = "新能源", typeValue = cfgBusinessType90012))
            options007.add(ScreenOption(name = "物流仓储", typeValue = cfgBusinessType90013))
            options007.add(ScreenOption(name = "机场港口", typeValue = cfgBusinessType90014))
            options007.add(ScreenOption(name = "轨道交通", typeValue = cfgBusinessType90015))
            options007.add(ScreenOption(name = "城市交通", typeValue = cfgBusinessType90016))
            options007.add(ScreenOption(name = "园林绿化工程", typeValue = cfgBusinessType90017))
            options007.add(ScreenOption(name = "城市建设", typeValue = cfgBusinessType90018))
            options007.add(ScreenOption(name = "医疗服务", typeValue = cfgBusinessType90019))
            options007.add(ScreenOption(name = "电梯生产及服务", typeValue = cfgBusinessType90020))
            options007.add(ScreenOption(name = "家居", typeValue = cfgBusinessType90021))
            options007.add(ScreenOption(name = "印刷", typeValue = cfgBusinessType90022))
            options007.add(ScreenOption(name = "文教体育用品及服务", typeValue = cfgBusinessType90023))
            options007.add(ScreenOption(name = "工程机械", typeValue = cfgBusinessType90024))
            options007.add(ScreenOption(name = "制造", typeValue = cfgBusinessType90025))
            options007.add(ScreenOption(name = "劳务服务", typeValue = cfgBusinessType90026))
            options007.add(ScreenOption(name = "餐饮食材", typeValue = cfgBusinessType90027))
            options007.add(ScreenOption(name = "保洁物业", typeValue = cfgBusinessType90028))
            options007.add(ScreenOption(name = "零售批发", typeValue = cfgBusinessType90029))
            options007.add(ScreenOption(name = "智慧科技", typeValue = cfgBusinessType90030))
            options007.add(ScreenOption(name = "烟草", typeValue = cfgBusinessType90031))
            options007.add(ScreenOption(name = "汽车销售", typeValue = cfgBusinessType90032))
            options007.add(ScreenOption(name = "汽车服务", typeValue = 111))
            options007.add(ScreenOption(name = "汽车", typeValue = 112))
            options007.add(ScreenOption(name = "消防安保", typeValue = 113))
            options007.add(ScreenOption(name = "通讯", typeValue = 114))
            options007.add(ScreenOption(name = "互联网", typeValue = 115))
            options007.add(ScreenOption(name = "运营商", typeValue = 116))
            options007.add(ScreenOption(name = "系统集成", typeValue = 117))
            options007.add(ScreenOption(name = "环保工程", typeValue = 118))
            options007.add(ScreenOption(name = "环保", typeValue = 119))
            options007.add(ScreenOption(name = "农业", typeValue = 120))
            options007.add(ScreenOption(name = "林业", typeValue = 121))
            options007.add(ScreenOption(name = "渔业", typeValue = 122))
            options007.add(ScreenOption(name = "畜牧", typeValue = 123))
            options007.add(ScreenOption(name = "生物", typeValue = 124))
            options007.add(ScreenOption(name = "体育", typeValue = 125))
            options007.add(ScreenOption(name = "文化", typeValue = 126))
            options007.add(ScreenOption(name = "旅游", typeValue = 127))
            options007.add(ScreenOption(name = "广电", typeValue = 128))
            options007.add(ScreenOption(name = "传媒", typeValue = 129))
            options007.add(ScreenOption(name = "教育服务", typeValue = 130))
            options007.add(ScreenOption(name = "健康产业", typeValue = 131))
            options007.add(ScreenOption(name = "工程服务", typeValue = 132))
            options007.add(ScreenOption(name = "电子安防", typeValue = 133))
            options007.add(ScreenOption(name = "专业服务", typeValue = 134))
            options007.add(ScreenOption(name = "水暖防腐", typeValue = 135))
            options007.add(ScreenOption(name = "消防工程", typeValue = 136))
            options007.add(ScreenOption(name = "照明工程", typeValue = 137))
            options007.add(ScreenOption(name = "装饰工程", typeValue = 138))
            options007.add(ScreenOption(name = "工程建筑", typeValue = 139))
            options007.add(ScreenOption(name = "建筑材料", typeValue = 140))
            options007.add(ScreenOption(name = "生活服务", typeValue = 141))
            options007.add(ScreenOption(name = "房地产", typeValue = 142))
            options007.add(ScreenOption(name = "金融冶炼", typeValue = 143))
            options007.add(ScreenOption(name = "检验检测", typeValue = 144))
            options007.add(ScreenOption(name = "办公设备", typeValue = 145))
            options007.add(ScreenOption(name = "实业", typeValue = 146))
            options007.add(ScreenOption(name = "企业服务", typeValue = 147))
            options007.add(ScreenOption(name = "法律服务", typeValue = 148))
            options007.add(ScreenOption(name = "再生资源", typeValue = 149))
            options007.add(ScreenOption(name = "招标代理及采购服务", typeValue = 150))
            options007.add(ScreenOption(name = "纺织品生产及服务", typeValue = 151))
            options007.add(ScreenOption(name = "信息技术与服务", typeValue = 152))
            options007.add(ScreenOption(name = "其他", typeValue = 153))
            screenDataList.add(ScreenData(title = "商业公司", options = options007, isMoreSelect = true, curModule = ScreenData.BUSINESS_TYPE))

            //招标方式
            val module3 = ScreenData.TENDER_WAY
            val options3 = mutableListOf<ScreenOption>()
            options3.add(ScreenOption(name = "不限", isSelect = true))
            options3.add(ScreenOption(name = "公开招标", typeValue = 0))
            options3.add(ScreenOption(name = "邀请招标", typeValue = 1))
            // Types do not follow display order: 询价采购 is 4, while 竞争性谈判磋商 is 2 and 单一采购来源 is 3.
            options3.add(ScreenOption(name = "询价采购", typeValue = 4))
            options3.add(ScreenOption(name = "竞争性谈判磋商", typeValue = 2))
            options3.add(ScreenOption(name = "单一采购来源", typeValue = 3))
            val item3 = ScreenData(title = "招标方式", curModule = module3, options = options3)
            screenDataList.add(item3)

            //中小企业
            val module8 = ScreenData.BUSINESS_SCALE
            val options8 = mutableListOf<ScreenOption>()
            options8.add(ScreenOption(name = "不限", isSelect = true))
            // 1 marks lots reserved for small and medium firms, and 2 those that are not.
            options8.add(ScreenOption(name = "专门面向中小企业", typeValue = 1))
            options8.add(ScreenOption(name = "非专门面向中小企业", typeValue = 2))
            val item8 = ScreenData(title = "中小企业", curModule = module8, options = options8)
            screenDataList.add(item8)

            //招标阶段
            val module2 = ScreenData.TENDER_STAGE
            val options2 = mutableListOf<ScreenOption>()
            options2.add(ScreenOption(name = "不限", isSelect = true))
            options2.add(ScreenOption(name = "意见征集", typeValue = 1))
            options2.add(ScreenOption(name = "招标预告", typeValue = 2))
            // 招标计划 uses 100, the same value as in getHistoryTenderData.
            options2.add(ScreenOption(name = "招标计划", typeValue = 100))
            // With isSearch an extra option sits after 招标计划, so every later stage option moves
            // down one position. Match options by type, not by index.
            if (isSearch) {
                options2.add(ScreenOption(name = "审批项目"))
            }
            options2.add(ScreenOption(name = "招标公告", typeValue = 3))
            options2.add(ScreenOption(name = "重新招标", typeValue = 4))
            options2.add(ScreenOption(name = "信息变更", typeValue = 5))
            options2.add(ScreenOption(name = "答疑公告", typeValue = 6))
            options2.add(ScreenOption(name = "其他公告", typeValue = 15))
            val item2 = ScreenData(title = "招标阶段", curModule = module2, options = options2)
            screenDataList.add(item2)

            //金额预算
            addPrice(screenDataList)

            //投标截止
            val module16 = ScreenData.TENDER_END_TIME
            val options16 = mutableListOf<ScreenOption>()
            options16.add(ScreenOption(name = "不限", isSelect = true))
            // The day count goes in as a string in the fourth positional argument, with null for
            // the second and third. '不限' is the only option here built with named arguments.
            options16.add(ScreenOption("7天内截止", null, null, "7"))
            options16.add(ScreenOption("14天内截止", null, null, "14"))
            options16.add(ScreenOption("30天内截止", null, null, "30"))
            options16.add(ScreenOption("45天内截止", null, null, "45"))
            options16.add(ScreenOption("90天内截止", null, null, "90"))
            // Single select, unlike the multi-select stage and type sections above.
            val item16 = ScreenData(title = "投标截止时间", isMoreSelect = false, curModule = module16, options = options16)
            screenDataList.add(item16)

            return screenDataList
        }
    }

}
