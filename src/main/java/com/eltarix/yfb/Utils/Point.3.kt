package com.eltarix.yfb.Utils

// Numeric ids of burying points, enclosure exposures, VIP shares and zb codes.
object Point {
    /**
     * 平台普通埋点id key:3000000301
     */
    const val POINT_3000000301: Long = 3000000301

    //启动app行为
    const val POINT_3000000201: Long = 3000000201

    //选项卡
    const val POINT_3000003010: Long = 3000003010

    //重点搜索次数
    const val POINT_3000003041: Long = 3000003041

    //招标分享点击
    const val POINT_3000003042: Long = 3000003042

    //分享招标卡片
    const val POINT_3000003043: Long = 3000003043

    //招标人次
    const val POINT_3000003044: Long = 3000003044

    //招标词汇联想接口请求次数/接口返回联想词库次数
    const val POINT_3000003045: Long = 3000003045

    //热门搜索/资讯趋势/资质查询/下载示例文件请求接口
    const val POINT_3000003046: Long = 3000003046

    //首页轮播投标券查看更多
    const val POINT_3000003047: Long = 3000003047

    //投标决策助手广告位
    const val POINT_3000003049: Long = 3000003049

    //平台普通埋点id key:3000003517
    const val POINT_3000003517: Long = 3000003517

    /**
     * 平台普通埋点id key:3000003519
     */
    const val POINT_3000003519: Long = 3000003519

    //中标新闻按时间-招标搜索词/地区品类搜索
    const val POINT_3000003524: Long = 3000003524

    //中标新闻查看全文-招标搜索词/地区品类搜索
    const val POINT_3000003525: Long = 3000003525

    //首页轮播banner广告位
    const val POINT_3000003580: Long = 3000003580

    //首页轮播banner广告位跳转
    const val POINT_3000003526: Long = 3000003526

    //首页轮播招标点击
    const val POINT_3000003527: Long = 3000003527

    //个人页购买
    const val POINT_3000003583: Long = 3000003583

    //个人页banner点击
    const val POINT_3000003587: Long = 3000003587

    //首页轮播底部tab购买
    const val POINT_3000003589: Long = 3000003589

    //金牌注册页面停留
    const val POINT_3000003593: Long = 3000003593

    //依赖倒置点击关闭弹窗
    const val POINT_3000003595: Long = 3000003595

    //小程序提醒设置
    const val POINT_3000006001: Long = 3000006001

    /**
     * From here on the ids exceed Int.MAX_VALUE (2147483647), so they can only be Long. For
     * example, 3000031000 is 852,547,353 over that limit. Kotlin would infer Long for a literal
     * this large anyway, but the L suffix keeps the type visible.
     */
    const val POINT_3000031000 = 3000031000L
    const val POINT_3000031001 = 3000031001L
    const val POINT_3000031002 = 3000031002L
    const val POINT_3000031003 = 3000031003L

    /**
     * Each name repeats its value digit for digit. A call site reads only the name, so keep the
     * name and the value equal when editing either.
     */
    const val POINT_3000051001 = 3000051001L
    const val POINT_3000051002 = 3000051002L
    const val POINT_3000051003 = 3000051003L
    const val POINT_3000051010 = 3000051010L
    const val POINT_3000051011 = 3000051011L
    const val POINT_3000051019 = 3000051019L
    const val POINT_3000051021 = 3000051021L
    const val POINT_3000051032 = 3000051032L
    const val POINT_3000051036 = 3000051036L
    const val POINT_3000051037 = 3000051037L
    const val POINT_3000051039 = 3000051039L
    const val POINT_3000051042 = 3000051042L
    const val POINT_3000051045 = 3000051045L
    const val POINT_3000051049 = 3000051049L
    const val POINT_3000051050 = 3000051050L
    const val POINT_3000051051 = 3000051051L
    const val POINT_3000051052 = 3000051052L
    const val POINT_3000051053 = 3000051053L
    const val POINT_3000051054 = 3000051054L
    const val POINT_3000051062 = 3000051062L
    const val POINT_3000051063 = 3000051063L
    const val POINT_3000051064 = 3000051064L
    const val POINT_3000051065 = 3000051065L
    const val POINT_3000051066 = 3000051066L
    const val POINT_3000051067 = 3000051067L
    const val POINT_3000051074 = 3000051074L
    const val POINT_3000051075 = 3000051075L
    const val POINT_3000051076 = 3000051076L
    const val POINT_3000051078 = 3000051078L
    const val POINT_3000051079 = 3000051079L
    const val POINT_3000051080 = 3000051080L
    const val POINT_3000051083 = 3000051083L
    const val POINT_3000051084 = 3000051084L
    const val POINT_3000051085 = 3000051085L
    const val POINT_3000051086 = 3000051086L
    const val POINT_3000051089 = 3000051089L
    const val POINT_3000051090 = 3000051090L
    const val POINT_3000051091 = 3000051091L
    const val POINT_3000051093 = 3000051093L
    const val POINT_3000051094 = 3000051094L
    const val POINT_3000051095 = 3000051095L
    const val POINT_3000051096 = 3000051096L
    const val POINT_3000051100 = 3000051100L
    const val POINT_3000051202 = 3000051202L
    const val POINT_3000051203 = 3000051203L
    const val POINT_3000051209 = 3000051209L
    const val POINT_3000051212 = 3000051212L
    const val POINT_3000051213 = 3000051213L
    const val POINT_3000051224 = 3000051224L
    const val POINT_3000051225 = 3000051225L
    const val POINT_3000051230 = 3000051230L
    const val POINT_3000051239 = 3000051239L
    const val POINT_3000051240 = 3000051240L
    const val POINT_3000051241 = 3000051241L
    const val POINT_3000051242 = 3000051242L
    const val POINT_3000051243 = 3000051243L
    const val POINT_3000051244 = 3000051244L
    const val POINT_3000051246 = 3000051246L
    const val POINT_3000051247 = 3000051247L
    const val POINT_3000051249 = 3000051249L
    const val POINT_3000051250 = 3000051250L
    const val POINT_3000051252 = 3000051252L
    const val POINT_3000051253 = 3000051253L
    const val POINT_3000051254 = 3000051254L
    const val POINT_3000051261 = 3000051261L
    const val POINT_3000051262 = 3000051262L
    const val POINT_3000051263 = 3000051263L
    const val POINT_3000051264 = 3000051264L
    const val POINT_3000051269 = 3000051269L
    const val POINT_3000051270 = 3000051270L
    const val POINT_3000051277 = 3000051277L
    const val POINT_3000051285 = 3000051285L
    const val POINT_3000051286 = 3000051286L
    const val POINT_3000051291 = 3000051291L
    const val POINT_3000051296 = 3000051296L
    const val POINT_3000051297 = 3000051297L
    const val POINT_3000051298 = 3000051298L
    const val POINT_3000051299 = 3000051299L
    const val POINT_3000051302 = 3000051302L
    const val POINT_3000051304 = 3000051304L
    const val POINT_3000051313 = 3000051313L
    const val POINT_3000051314 = 3000051314L
    const val POINT_3000051317 = 3000051317L
    const val POINT_3000051318 = 3000051318L
    const val POINT_3000051319 = 3000051319L
    const val POINT_3000051320 = 3000051320L
    const val POINT_3000051321 = 3000051321L
    const val POINT_3000051322 = 3000051322L
    const val POINT_3000051323 = 3000051323L
    const val POINT_3000051330 = 3000051330L
    const val POINT_3000051332 = 3000051332L
    const val POINT_3000051333 = 3000051333L
    const val POINT_3000051334 = 3000051334L
    const val POINT_3000051337 = 3000051337L
    const val POINT_3000051338 = 3000051338L
    const val POINT_3000051339 = 3000051339L
    const val POINT_3000051340 = 3000051340L
    const val POINT_3000051341 = 3000051341L
    const val POINT_3000051348 = 3000051348L
    const val POINT_3000051349 = 3000051349L

    /**
     * These are const val, so each value is copied into the calling code at compile time. Changing
     * a number here reaches a caller only when that caller is compiled again.
     */
    const val POINT_3000052001 = 3000052001L
    const val POINT_3000052003 = 3000052003L
    const val POINT_3000052201 = 3000052201L
    const val POINT_3000052202 = 3000052202L
    const val POINT_3000052203 = 3000052203L
    const val POINT_3000052205 = 3000052205L
    const val POINT_3000052206 = 3000052206L
    const val POINT_3000052301 = 3000052301L
    const val POINT_3000052481 = 3000052481L
    const val POINT_3000052483 = 3000052483L
    const val POINT_3000052484 = 3000052484L
    const val POINT_3000052486 = 3000052486L
    const val POINT_3000052489 = 3000052489L
    const val POINT_3000052491 = 3000052491L

    /**
     * Ids 3000053170 through 3000053204 run with no gaps. 3000053205 and 3000053206 are not
     * defined, and the run resumes at 3000053207.
     */
    const val POINT_3000053001 = 3000053001L
    const val POINT_3000053170 = 3000053170L
    const val POINT_3000053171 = 3000053171L
    const val POINT_3000053172 = 3000053172L
    const val POINT_3000053173 = 3000053173L
    const val POINT_3000053174 = 3000053174L
    const val POINT_3000053175 = 3000053175L
    const val POINT_3000053176 = 3000053176L
    const val POINT_3000053177 = 3000053177L
    const val POINT_3000053178 = 3000053178L
    const val POINT_3000053179 = 3000053179L
    const val POINT_3000053180 = 3000053180L
    const val POINT_3000053181 = 3000053181L
    const val POINT_3000053182 = 3000053182L
    const val POINT_3000053183 = 3000053183L
    const val POINT_3000053184 = 3000053184L
    const val POINT_3000053185 = 3000053185L
    const val POINT_3000053186 = 3000053186L
    const val POINT_3000053187 = 3000053187L
    const val POINT_3000053188 = 3000053188L
    const val POINT_3000053189 = 3000053189L
    const val POINT_3000053190 = 3000053190L
    const val POINT_3000053191 = 3000053191L
    const val POINT_3000053192 = 3000053192L
    const val POINT_3000053193 = 3000053193L
    const val POINT_3000053194 = 3000053194L
    const val POINT_3000053195 = 3000053195L
    const val POINT_3000053196 = 3000053196L
    const val POINT_3000053197 = 3000053197L
    const val POINT_3000053198 = 3000053198L
    const val POINT_3000053199 = 3000053199L
    const val POINT_3000053200 = 3000053200L
    const val POINT_3000053201 = 3000053201L
    const val POINT_3000053202 = 3000053202L
    const val POINT_3000053203 = 3000053203L
    const val POINT_3000053204 = 3000053204L
    const val POINT_3000053207 = 3000053207L
    const val POINT_3000053208 = 3000053208L
    const val POINT_3000053209 = 3000053209L
    const val POINT_3000053210 = 3000053210L
    const val POINT_3000053211 = 3000053211L
    const val POINT_3000053212 = 3000053212L
    const val POINT_3000053213 = 3000053213L
    const val POINT_3000053214 = 3000053214L
    const val POINT_3000053215 = 3000053215L
    const val POINT_3000053216 = 3000053216L
    const val POINT_3000053217 = 3000053217L

    //招标计划筛选项切换
    const val POINT_3000053233: Long = 3000053233

    /**
     * The block goes back to the L-suffix form after the explicitly typed 3000053233. Both forms
     * give a Long of the same value.
     */
    const val POINT_3000053234 = 3000053234L
    const val POINT_3000053287 = 3000053287L
    const val POINT_3000053288 = 3000053288L
    const val POINT_3000053327 = 3000053327L
    const val POINT_3000053328 = 3000053328L
    const val POINT_3000053330 = 3000053330L
    const val POINT_3000053400 = 3000053400L
    const val POINT_3000053401 = 3000053401L
    const val POINT_3000053402 = 3000053402L
    const val POINT_3000053403 = 3000053403L
    const val POINT_3000053405 = 3000053405L
    const val POINT_3000053407 = 3000053407L
    const val POINT_3000053408 = 3000053408L
    const val POINT_3000053409 = 3000053409L
    const val POINT_3000053419 = 3000053419L
    const val POINT_3000053420 = 3000053420L
    const val POINT_3000053421 = 3000053421L
    const val POINT_3000053422 = 3000053422L
    const val POINT_3000053423 = 3000053423L
    const val POINT_3000053424 = 3000053424L
    const val POINT_3000053425 = 3000053425L
    const val POINT_3000053426 = 3000053426L
    const val POINT_3000053427 = 3000053427L
    const val POINT_3000053428 = 3000053428L

    /**
     * Ids in this part are not in ascending order: 3000053435 is declared after 3000053442. Code
     * that walks these constants must not assume they are sorted.
     */
    const val POINT_3000053440 = 3000053440L

    //首页轮播-热门低价处查看更多
    const val POINT_3000053441 = 3000053441L

    //首页轮播-最后一招处查看更多
    const val POINT_3000053442 = 3000053442L

    //新手小白版
    const val POINT_3000053435 = 3000053435L

    //底部tab购买点击
    const val POINT_3000053629 = 3000053629L

    //付费/临期知识库
    const val POINT_3000053620 = 3000053620L

    //法规标准库
    const val POINT_3000053625 = 3000053625L

    //文章订阅强提醒弹窗立即开启
    const val POINT_3000053626 = 3000053626L

    //文章订阅强提醒弹窗立即开启
    const val POINT_3000053628 = 3000053628L

    //查看法规标准库
    const val POINT_3000053707 = 3000053707L

    //查看指定法规/标准
    const val POINT_3000053708 = 3000053708L

    //换一批指定法规/标准
    const val POINT_3000053709 = 3000053709L

    //法规标准库搜索框点击
    const val POINT_3000053703 = 3000053703L

    //法规标准库搜索热词
    const val POINT_3000053701 = 3000053701L

    /**
     * Unlike the ten-digit ids above, this id has no L suffix and no declared type, so Kotlin
     * makes it an Int. The same goes for the other six- and eight-digit POINT ids in this block.
     * Kotlin does not widen a named Int constant to Long, so passing one where a Long id is
     * expected needs toLong().
     */
    const val POINT_100001 = 100001

    //个人中心点击购买-升级账号
    const val POINT_10000264 = 10000264

    //列表排序—创建时间
    const val POINT_100011 = 100011
    /**
     * Still an Int. Eight digits (10000265) is well inside the Int range, so inference does not
     * switch it to Long.
     */
    const val POINT_10000265 = 10000265

    //个人中心点击购买-解锁更多vip专享功能
    const val POINT_10000266 = 10000266

    //个人中心点击续费
    const val POINT_10000267 = 10000267

    //弹窗购买点击
    const val POINT_100012 = 100012

    //购买行为开启成功
    const val POINT_10000268 = 10000268

    /**
     * Int like its neighbours. Give it an explicit Long type or an L suffix only if every call
     * site is changed to match.
     */
    const val POINT_10000279 = 10000279

    //首页点击查看更多结果
    const val POINT_100002 = 100002

    //点击购买VIP
    const val POINT_100010 = 100010

    //招标详情页预览
    const val POINT_100013 = 100013

    //招标搜索词
    const val POINT_100014 = 100014

    //搜索标签
    const val POINT_100015 = 100015

    //查看更多结果-w
    const val POINT_100016 = 100016

    //查看 中标结果
    const val POINT_100017 = 100017

    //搜不到-查看更多招标结果
    const val POINT_100019 = 100019

    //已经在这里了
    const val POINT_100023 = 100023

    //查看公告原文
    const val POINT_100026 = 100026

    //购买资质认证
    const val POINT_100027 = 100027

    //记录 '未开通' 租户登录APP
    const val POINT_100028 = 100028

    //查看服务时间段
    const val POINT_100029 = 100029

    //知道了（服务时间）
    const val POINT_100030 = 100030

    //收起说明
    const val POINT_100031 = 100031

    //查看说明
    const val POINT_100032 = 100032

    //支付成功-去服务台注册
    const val POINT_100033 = 100033

    //招标HOME-我是小白
    const val POINT_100034 = 100034

    //移动端-招标首页-免费留资
    const val POINT_100035 = 100035

    //弹窗留资-获取试用
    const val POINT_100036 = 100036

    //弹窗留资-获取试用-获取验证码
    const val POINT_100037 = 100037

    /**
     * 平台【诊断报告】普通埋点id key:3130032000
     */
    const val PLATFORM_BURYING_POINT_3130032000: Long = 3130032000

    /**
     *诊断封面注册按钮点击
     */
    const val PLATFORM_BURYING_POINT_3190003001: Long = 3190003001

    /**
     *诊断内容注册按钮点击
     */
    const val PLATFORM_BURYING_POINT_3190003002: Long = 3190003002

    /**
     * 平台【诊断报告】普通埋点id key:3130032100 评测app购买按钮
     */
    const val PLATFORM_BURYING_POINT_3130032100: Long = 3130032100

    /**
     * 平台【评测报告】普通埋点id key:3130032101 评测报告小程序注册转化按钮
     */
    const val PLATFORM_BURYING_POINT_3130032101: Long = 3130032101

    /**
     * 平台【评测报告】普通埋点id key:3130032102 评测报告立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130032102: Long = 3130032102

    /**
     * 平台【评测报告】普通埋点id key:3130032103 评测报告查看开通弹窗按钮
     */
    const val PLATFORM_BURYING_POINT_3130032103: Long = 3130032103

    /**
     * 平台【评测报告】普通埋点id key:3130032104 评测报告小程序立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130032104: Long = 3130032104

    /**
     * 平台【诊断报告】普通埋点id key:3191007001
     */
    const val PLATFORM_BURYING_POINT_3191007001: Long = 3191007001

    /**
     * Declared Long to match the typed neighbours. 3191007002 is above the Int range and could not
     * be an Int in any case.
     */
    const val PLATFORM_BURYING_POINT_3191007002: Long = 3191007002

    /**
     * 平台【诊断报告】普通埋点id key:3050000000
     */
    const val PLATFORM_BURYING_POINT_3050000000: Long = 3050000000

    /**
     * 平台【诊断报告】普通埋点id key:3191010001
     * 评测报告小程序注册转化按钮*/
    const val PLATFORM_BURYING_POINT_3191010001: Long = 3191010001

    /**
     * This id differs from 3191010001 above only in the last digit. Check that digit when copying
     * either id into a call.
     */
    const val PLATFORM_BURYING_POINT_3191010002: Long = 3191010002

    /**
     * 平台【诊断报告】普通埋点id key:3191011001
     * 查看诊断文章按钮
     */
    const val PLATFORM_BURYING_POINT_3191011001: Long = 3191011001

    /**
     * This id differs from 3191011001 only in the last digit, which is the only thing telling the
     * two apart at a call site.
     */
    const val PLATFORM_BURYING_POINT_3191011002: Long = 3191011002

    /**
     * 平台【诊断报告】普通埋点id key:3191014001
     * 取消宣传按钮
     */
    const val PLATFORM_BURYING_POINT_3191014001: Long = 3191014001

    /**
     * This id differs from 3191014001 only in the last digit. Keep the pair distinct when editing.
     */
    const val PLATFORM_BURYING_POINT_3191014002: Long = 3191014002

    /**
     * 平台【诊断报告】普通埋点id key:3130238642
     * 查看宣传
     */
    const val PLATFORM_BURYING_POINT_3130238642: Long = 3130238642

    /**
     * 平台【诊断报告】普通埋点id key:3230036727
     * APP：老客首购AI购买成功关闭
     */
    const val PLATFORM_BURYING_POINT_3230036727: Long = 3230036727

    /**
     * 平台【作为报名方】普通埋点id key:3130036718
     * 立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130036718: Long = 3130036718

    /**
     * 平台【作为报名方】普通埋点id key:3130036719
     * 查看service按钮按钮
     */
    const val PLATFORM_BURYING_POINT_3130036719: Long = 3130036719

    /**
     * This id is one above 3130036719. The three ids 3130036718 to 3130036720 are consecutive.
     */
    const val PLATFORM_BURYING_POINT_3130036720: Long = 3130036720

    /**
     * 平台【报名方下-推荐招标】普通埋点id key:3130060325
     * PV点击小程序注册转化按钮
     */
    const val PLATFORM_BURYING_POINT_3130060325: Long = 3130060325

    /**
     * 平台【报名方下-推荐招标】普通埋点id key:3130060326
     * UV点击小程序注册转化按钮
     */
    const val PLATFORM_BURYING_POINT_3130060326: Long = 3130060326

    /**
     * 平台【作为报名方】普通埋点id key:3191013001
     * 查看service按钮按钮
     */
    const val PLATFORM_BURYING_POINT_3191013001: Long = 3191013001

    /**
     * This id differs from 3191013001 only in the last digit.
     */
    const val PLATFORM_BURYING_POINT_3191013002: Long = 3191013002

    /**
     * 平台【自己宣传】普通埋点id key:3130036723
     * 查看service按钮按钮
     */
    const val PLATFORM_BURYING_POINT_3130036723: Long = 3130036723

    /**
     * 平台【自己宣传】普通埋点id key:3130036724
     * 查看宣传按钮
     */
    const val PLATFORM_BURYING_POINT_3130036724: Long = 3130036724

    /**
     * 平台【自己宣传】普通埋点id key:3130036725
     * 撤销宣传按钮
     */
    const val PLATFORM_BURYING_POINT_3130036725: Long = 3130036725

    /**
     * 平台【作为中标方展示】普通埋点id key:3130045667
     * 立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130045667: Long = 3130045667

    /**
     * 平台【作为中标方展示】普通埋点id key:3130045668
     * 查看service按钮
     */
    const val PLATFORM_BURYING_POINT_3130045668: Long = 3130045668

    /**
     * 平台【作为中标方】普通埋点id key:3130045728
     * 说明
     */
    const val PLATFORM_BURYING_POINT_3130045728: Long = 3130045728

    /**
     * 平台【自己宣传】普通埋点id key:3191012001
     * 查看service按钮按钮
     */
    const val PLATFORM_BURYING_POINT_3191012001: Long = 3191012001

    /**
     * This id differs from 3191012001 only in the last digit.
     */
    const val PLATFORM_BURYING_POINT_3191012002: Long = 3191012002

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040710
     */
    const val PLATFORM_BURYING_POINT_3130040710: Long = 3130040710

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040711
     * 查看service按钮
     */
    const val PLATFORM_BURYING_POINT_3130040711: Long = 3130040711

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040712
     * 立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130040712: Long = 3130040712

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040713
     * 查看宣传按钮
     */
    const val PLATFORM_BURYING_POINT_3130040713: Long = 3130040713

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040714
     * 更多服务按钮
     */
    const val PLATFORM_BURYING_POINT_3130040714: Long = 3130040714

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040715
     * 比赛service按钮
     */
    const val PLATFORM_BURYING_POINT_3130040715: Long = 3130040715

    /**
     * 平台【招标单位品类-查看本次更多招标信息】普通埋点id key:3130065338
     * 立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130065338: Long = 3130065338

    /**
     * 平台【首页招标保单】普通埋点id key:3191008001
     */
    const val PLATFORM_BURYING_POINT_3191008001: Long = 3191008001

    /**
     * This id differs from 3191008001 only in the last digit.
     */
    const val PLATFORM_BURYING_POINT_3191008002: Long = 3191008002

    /**
     * 平台【替看机构】普通埋点id key:3190226001
     * PV点击小程序联系按钮
     */
    const val PLATFORM_BURYING_POINT_3190226001: Long = 3190226001

    /**
     * 平台【替看机构】普通埋点id key:3190226002
     * UV点击小程序联系按钮
     */
    const val PLATFORM_BURYING_POINT_3190226002: Long = 3190226002

    /**
     * 平台【替看服务】普通埋点id key:3190226003
     */
    const val PLATFORM_BURYING_POINT_3190226003: Long = 3190226003

    /**
     * 平台：招标单位竞争对手展示点击 推荐供应商 评测首页转化
     * 平台【替看机构】普通埋点id key:3190226004
     */
    const val PLATFORM_BURYING_POINT_3190226004: Long = 3190226004

    /**
     * 平台【替看机构】普通埋点id key:3190226006
     * 双盲诊断提示注册转化文本
     */
    const val PLATFORM_BURYING_POINT_3190226006: Long = 3190226006

    /**
     * 平台【PV点击底部联系按钮】普通埋点id key:3030239654
     */
    const val PLATFORM_BURYING_POINT_3030239654: Long = 3030239654

    /**
     * 平台【UV点击底部联系按钮】普通埋点id key:3030239655
     */
    const val PLATFORM_BURYING_POINT_3030239655: Long = 3030239655

    /**
     * 平台【招标单位首页】普通埋点id key:3191009001
     */
    const val PLATFORM_BURYING_POINT_3191009001: Long = 3191009001

    /**
     * 平台【招标单位首页】普通埋点id key:3191028001
     * 衡量标准按钮
     */
    const val PLATFORM_BURYING_POINT_3191028001: Long = 3191028001

    /**
     * 平台【招标单位首页】普通埋点id key:3191028002
     * 科室宣传-说明按钮
     */
    const val PLATFORM_BURYING_POINT_3191028002: Long = 3191028002

    /**
     * 平台【招标单位首页】普通埋点id key:3191033001
     * pv点击科室宣传service按钮
     */
    const val PLATFORM_BURYING_POINT_3191033001: Long = 3191033001

    /**
     * 平台【招标单位首页】普通埋点id key:3191033002
     * uv点击科室宣传service按钮
     */
    const val PLATFORM_BURYING_POINT_3191033002: Long = 3191033002

    /**
     * 平台【替看机构】普通埋点id key:3190083150
     * 替看服务入口pv点击
     */
    const val PLATFORM_BURYING_POINT_3190083150: Long = 3190083150

    /**
     * 平台【招标单位品类-推荐代理机构】普通埋点id key:3191009002
     * pv点击资质和服务查看宣传
     */
    const val PLATFORM_BURYING_POINT_3191009002: Long = 3191009002

    /**
     * 平台【替看机构】普通埋点id key:3191024001
     * pv点击替看机构-联系按钮
     */
    const val PLATFORM_BURYING_POINT_3191024001: Long = 3191024001

    /**
     * 平台【替看机构】普通埋点id key:3191024002
     * uv点击替看机构-联系按钮
     */
    const val PLATFORM_BURYING_POINT_3191024002: Long = 3191024002

    /**
     * 平台【替看机构】普通埋点id key:3191027001
     * 点击关闭弹窗按钮
     */
    const val PLATFORM_BURYING_POINT_3191027001: Long = 3191027001

    /**
     * 平台【替看机构】普通埋点id key:3191018001
     *pv-招标单位品类-推荐代理机构 查看同样这么做过点击
     */
    const val PLATFORM_BURYING_POINT_3191018001: Long = 3191018001

    /**
     * 平台【上方招标名称】普通埋点id key:3191018002
     *pv-招标单位品类-推荐代理机构 上方招标名称点击
     */
    const val PLATFORM_BURYING_POINT_3191018002: Long = 3191018002

    /**
     * 平台【替看机构】普通埋点id key:3191010003
     *pv-招标单位品类-推荐代理机构 替看机构查看更多点击
     */
    const val PLATFORM_BURYING_POINT_3191010003: Long = 3191010003

    /**
     * 平台【诊断报告】普通埋点id key:3000003518
     * 宣传弹窗
     */
    const val PLATFORM_ENCLOSURE_EXPOSURE_3000003518: Long = 3000003518

    /**
     * 招标搜索——模型匹配点击
     */
    const val PLATFORM_ZB_DT_129973 = 129973

    /**
     * 平台【首页推荐栏智能标签】普通埋点id key: 129975  点击热点标签地市轮播，埋点地市名和标签名称
     */
    const val PLATFORM_ZB_DT_129975 = 129975

    /**
     * 平台【首页推荐栏智能标签】普通埋点id key: 129976， 点击地市标签区域中地市名称/热点标签区域序号、标签名称
     */
    const val PLATFORM_ZB_DT_129976 = 129976

    /**
     * 平台【首页推荐栏智能标签】普通埋点id key: 129977  点击推荐标签区域如建议查询查看更多，点击后，保存标签/建议查询名称
     */
    const val PLATFORM_ZB_DT_129977 = 129977

    /**
     *平台【招标单位品页】普通埋点id key: 120121 点击维护
     */
    const val PLATFORM_ZB_DT_120121 = 120121


    /**
     *平台【招标单位品类】普通埋点id key: 120122 无标签列表单项
     */
    const val PLATFORM_ZB_DT_120122 = 120122

    /**
     *平台【中标单位品页】普通埋点id key: 120123 点击维护
     */
    const val PLATFORM_ZB_DT_120123 = 120123

    /**
     *平台【中标单位品页】普通埋点id key: 120124 点击维护
     */
    const val PLATFORM_ZB_DT_120124 = 120124

    /**
     * The VIP share ids are Int as well. Even 501102 is far below Int.MAX_VALUE, so making them
     * Long would change only the type callers see, not the range they can hold.
     */
    const val PLATFORM_VIP_SHARE_501001 = 501001
    const val PLATFORM_VIP_SHARE_501006 = 501006
    const val PLATFORM_VIP_SHARE_501007 = 501007
    const val PLATFORM_VIP_SHARE_501009 = 501009
    const val PLATFORM_VIP_SHARE_501100 = 501100
    const val PLATFORM_VIP_SHARE_501101 = 501101
    const val PLATFORM_VIP_SHARE_501102 = 501102

}


// End of file: com/eltarix/yfb/Utils/Point.kt
