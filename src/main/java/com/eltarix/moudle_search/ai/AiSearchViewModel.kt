package com.eltarix.moudle_search.ai

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationPublishTimeDuration
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentType
import com.eltarix.common_base.base.base_kotlin.AiSearchPageRequest
import com.eltarix.common_base.base.base_kotlin.AiSearchRequestIntent
import com.eltarix.common_base.base.base_kotlin.AiSearchResultPage
import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption
import com.eltarix.common_base.base.base_kotlin.AiSearchZbSearchResultItem
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

private const val AI_SEARCH_TIMEOUT_SECONDS = 60L

/**
 * The stream fails with a timeout error when no item arrives within 60 seconds.
 */
internal fun <T> Observable<T>.withAiSearchTimeout(): Observable<T> {
    return timeout(AI_SEARCH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
}

internal fun <T> HttpResult<T>.isSuccessful(): Boolean {
    // Only status 200 counts as success.
    return status == 200
}

internal fun <T> HttpResult<T>.takeDataOrNull(): T? {
    return data
}

class AiSearchViewModel : BaseViewModel() {

    /**
     * Each request kind has its own container, token and loading flag, so cancelling one does not
     * disturb the others. The page-request container holds only the latest request.
     */
    private val requestDisposable = CompositeDisposable()
    private val permissionDisposable = CompositeDisposable()
    private val optionsDisposable = CompositeDisposable()
    private val oneTouchSubscriptionDisposable = CompositeDisposable()
    private val companyMonitorDisposable = CompositeDisposable()
    private var requestToken = 0L
    private var permissionRequestToken = 0L
    private var unitTypeOptionsRequestToken = 0L
    private var informationTypeOptionsRequestToken = 0L
    private var oneTouchSubscriptionToken = 0L
    private var companyMonitorToken = 0L
    private var isPermissionChecking = false
    private var isOneTouchSubscriptionLoading = false
    private var isCompanyMonitorLoading = false
    private var unitTypeOptionsCache: List<AiSearchTreeOption>? = null
    private var informationTypeOptionsCache: List<AiSearchTreeOption>? = null
    private val _permissionState = SingleLiveEvent<AiSearchViewState>()
    private val _oneTouchSubscriptionState = SingleLiveEvent<AiSearchOneTouchSubscriptionState>()
    private val _companyMonitorState = SingleLiveEvent<AiSearchCompanyMonitorState>()
    private val _state = MutableLiveData<AiSearchViewState>()
    private val _unitTypeOptionsState = MutableLiveData<AiSearchOptionsState>(AiSearchOptionsState.Idle)
    private val _informationTypeOptionsState = MutableLiveData<AiSearchOptionsState>(AiSearchOptionsState.Idle)
    val unitTypeOptionsState: LiveData<AiSearchOptionsState> = _unitTypeOptionsState
    val informationTypeOptionsState: LiveData<AiSearchOptionsState> = _informationTypeOptionsState
    val state: LiveData<AiSearchViewState> = _state
    val permissionState: LiveData<AiSearchViewState> = _permissionState
    val oneTouchSubscriptionState: LiveData<AiSearchOneTouchSubscriptionState>
        get() = _oneTouchSubscriptionState
    val companyMonitorState: LiveData<AiSearchCompanyMonitorState>
        get() = _companyMonitorState

    private val recognizedIntentByGeneration = mutableMapOf<Int, AiSearchIntentResponse>()

    fun checkPermission(generation: Int) {
        // isDisposed becomes true only after onCleared disposes the container, so calls after that
        // are no-ops. The clear() calls elsewhere leave it usable.
        if (isPermissionChecking || permissionDisposable.isDisposed) return
        isPermissionChecking = true
        val token = ++permissionRequestToken
        permissionDisposable.clear()
        val disposable = RetrofitNocacheApi.getInstance().service.aiSearchCheckDetail()
            .withAiSearchTimeout()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ response ->
                val data = response.data
                val result = when {
                    // showType 0 grants access. 1 and 2 deny it and carry the server data for the
                    // UI. Any other value, a non-200 status or a null body is reported as a failed
                    // checkDetail stage.
                    response.status == 200 && data != null -> when (data.showType) {
                        0 -> AiSearchViewState.PermissionChecked(generation)
                        1, 2 -> AiSearchViewState.PermissionDenied(generation, data)
                        else -> AiSearchViewState.LoadFailed(generation, "checkDetail")
                    }

                    else -> AiSearchViewState.LoadFailed(generation, "checkDetail")
                }
                finishPermissionCheck(token, result)
            }, {
                finishPermissionCheck(token, AiSearchViewState.LoadFailed(generation, "checkDetail"))
            })
        permissionDisposable.add(disposable)
    }

    fun cancelPermissionCheck() {
        // Bumping the token makes a response already on its way to the main thread fail the check
        // in finishPermissionCheck.
        permissionRequestToken++
        permissionDisposable.clear()
        isPermissionChecking = false
        // This uses setValue, so it must be called on the main thread.
        _permissionState.value = null
    }

    fun cancelSearch() {
        cancelPermissionCheck()
        cancelSearchRequests()
    }

    fun loadUnitTypeOptions(forceRefresh: Boolean = false) {
        loadTreeOptions(
            forceRefresh = forceRefresh,
            cache = unitTypeOptionsCache,
            state = _unitTypeOptionsState,
            request = { RetrofitNocacheApi.getInstance().service.aiSearchUnitTypeOptions() },
            saveCache = { unitTypeOptionsCache = it },
            requestToken = { ++unitTypeOptionsRequestToken },
            isCurrentRequest = { it == unitTypeOptionsRequestToken }
        )
    }

    fun loadInformationTypeOptions(forceRefresh: Boolean = false) {
        loadTreeOptions(
            forceRefresh = forceRefresh,
            cache = informationTypeOptionsCache,
            state = _informationTypeOptionsState,
            request = { RetrofitNocacheApi.getInstance().service.aiSearchInformationTypeOptions() },
            saveCache = { informationTypeOptionsCache = it },
            requestToken = { ++informationTypeOptionsRequestToken },
            isCurrentRequest = { it == informationTypeOptionsRequestToken }
        )
    }

    fun recognizeIntent(keyword: String, infoType: String, generation: Int) {
        val token = beginRequest()
        val disposable = RetrofitNocacheApi.getInstance().service
            .aiSearchIntentRecognition(keyword)
            .withAiSearchTimeout()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ response ->
                if (!isCurrent(token)) return@subscribe
                val data = response.takeDataOrNull()
                if (!response.isSuccessful() || data?.intentType == null) {
                    emitLoadFailedIfCurrent(token, generation, "intentRecognition", true)
                    return@subscribe
                }
                saveRecognizedIntent(generation, data)
                emit(AiSearchViewState.IntentRecognized(generation, infoType, data))
            }, {
                emitLoadFailedIfCurrent(token, generation, "intentRecognition", true)
            })
        replaceRequest(disposable)
    }

    /**
     * Copies the stored intent to the new generation, so the relaxation check in requestPage
     * compares against the same recognized time range.
     */
    fun inheritRecognizedIntent(previousGeneration: Int, generation: Int) {
        recognizedIntentByGeneration[previousGeneration]?.let {
            saveRecognizedIntent(generation, it)
        }
    }

    fun requestPage(
        intent: AiSearchIntentResponse,
        infoType: String,
        generation: Int,
        pageNumber: Int,
        initialPage: Boolean,
        allowAreaRelaxation: Boolean = initialPage
    ) {
        // The token is taken before the NO_VALID_INFO branch. Even when no request is sent, any
        // page request still in flight is cleared and its late response is dropped.
        val token = beginRequest()
        // Initial loads always ask for page 1. Load-more asks for at least page 2, so a pageNumber
        // of 0 or 1 becomes 2 and never refetches the first page.
        val actualPage = if (initialPage) 1 else pageNumber.coerceAtLeast(2)
        // Area relaxation stays allowed only when no recognized intent is stored for this
        // generation or the time range still equals the recognized one. Once the caller has
        // changed the range, an empty area result is shown as is rather than widened.
        val originAllowAreaRelaxation = allowAreaRelaxation &&
            (recognizedIntentByGeneration[generation] == null ||
                intent.informationPublishTimeDuration == recognizedIntentByGeneration[generation]?.informationPublishTimeDuration)
        when {
            intent.intentType == AiSearchIntentType.NO_VALID_INFO -> emit(AiSearchViewState.NoValidInfo(generation, intent))
            else -> requestPageInternal(
                intent = intent,
                infoType = infoType,
                generation = generation,
                page = actualPage,
                initialLoad = initialPage,
                allowAreaRelaxation = originAllowAreaRelaxation,
                areaRelaxed = false,
                token = token
            )
        }
    }

    fun subscribeOneTouch(word: String, area: String, type: String, generation: Int) {
        // Calls are ignored while a subscription is in flight. Loading is set with setValue, so
        // this must be called on the main thread.
        if (isOneTouchSubscriptionLoading || oneTouchSubscriptionDisposable.isDisposed) return
        isOneTouchSubscriptionLoading = true
        val token = ++oneTouchSubscriptionToken
        oneTouchSubscriptionDisposable.clear()
        _oneTouchSubscriptionState.value = AiSearchOneTouchSubscriptionState.Loading(generation)
        val disposable = RetrofitNocacheApi.getInstance().service
            .yfbZjdy(word, area, type)
            .withAiSearchTimeout()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ response ->
                if (!isCurrentOneTouchSubscription(token)) return@subscribe
                // The loading flag is reset only by the current request's callbacks or by
                // cancelSearchRequests.
                isOneTouchSubscriptionLoading = false
                if (response?.status == 200) {
                    _oneTouchSubscriptionState.value = AiSearchOneTouchSubscriptionState.Success(
                        generation = generation,
                        data = response?.data
                    )
                    EventBus.getDefault().post(EventBusBean(EventBusTag.SUB_UPDATE, 1L, "false"))
                } else {
                    _oneTouchSubscriptionState.value = AiSearchOneTouchSubscriptionState.Error(
                        generation = generation,
                        message = response?.msg
                    )
                }
            }, {
                if (!isCurrentOneTouchSubscription(token)) return@subscribe
                isOneTouchSubscriptionLoading = false
                _oneTouchSubscriptionState.value = AiSearchOneTouchSubscriptionState.Error(
                    generation = generation,
                    message = it.message
                )
            })
        oneTouchSubscriptionDisposable.add(disposable)
    }

    fun monitorCompany(companyName: String, generation: Int) {
        // Blank names are ignored without emitting any state.
        if (companyName.isBlank() || isCompanyMonitorLoading || companyMonitorDisposable.isDisposed) return
        isCompanyMonitorLoading = true
        val token = ++companyMonitorToken
        companyMonitorDisposable.clear()
        _companyMonitorState.value = AiSearchCompanyMonitorState.Loading(generation, companyName)
        val disposable = RetrofitNocacheApi.getInstance().service
            .saveSubscribe1(companyName)
            .withAiSearchTimeout()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ response ->
                if (!isCurrentCompanyMonitor(token)) return@subscribe
                isCompanyMonitorLoading = false
                if (response?.status == 200) {
                    _companyMonitorState.value = AiSearchCompanyMonitorState.Success(
                        generation = generation,
                        companyName = companyName,
                        message = response?.data
                    )
                    EventBus.getDefault().post(EventBusBean(EventBusTag.REFRESH_BUSINESS_LIST))
                } else {
                    _companyMonitorState.value = AiSearchCompanyMonitorState.Error(
                        generation = generation,
                        companyName = companyName,
                        message = response?.msg
                    )
                }
            }, {
                if (!isCurrentCompanyMonitor(token)) return@subscribe
                isCompanyMonitorLoading = false
                _companyMonitorState.value = AiSearchCompanyMonitorState.Error(
                    generation = generation,
                    companyName = companyName,
                    message = it.message
                )
            })
        companyMonitorDisposable.add(disposable)
    }

    fun notifyLoadFailed(
        generation: Int,
        stage: String = "checkDetail"
    ) {
        // Cancelling first bumps every token, so a response still in flight cannot overwrite the
        // LoadFailed state emitted next.
        cancelSearch()
        emit(AiSearchViewState.LoadFailed(generation, stage))
    }

    override fun onCleared() {
        // dispose rather than clear, so the isDisposed guards in the entry points turn any later
        // call into a no-op.
        requestDisposable.dispose()
        permissionDisposable.dispose()
        optionsDisposable.dispose()
        oneTouchSubscriptionDisposable.dispose()
        companyMonitorDisposable.dispose()
        recognizedIntentByGeneration.clear()
        unitTypeOptionsCache = null
        informationTypeOptionsCache = null
        super.onCleared()
    }

    private fun requestPageInternal(
        intent: AiSearchIntentResponse,
        infoType: String,
        generation: Int,
        page: Int,
        initialLoad: Boolean,
        allowAreaRelaxation: Boolean,
        areaRelaxed: Boolean,
        token: Long
    ) {
        if (!isCurrent(token)) return
        val requestIntent = AiSearchRequestIntent.from(intent)
        // Only company searches replace missing exclude ids with empty lists. Other intent types
        // pass null through unchanged.
        val completeMatchExcludeIds = if (intent.intentType == AiSearchIntentType.ZB_UNIT) {
            intent.completeMatchExcludeIds.orEmpty()
        } else {
            intent.completeMatchExcludeIds
        }
        val possibleRelatedExcludeIds = if (intent.intentType == AiSearchIntentType.ZB_UNIT) {
            intent.possibleRelatedExcludeIds.orEmpty()
        } else {
            intent.possibleRelatedExcludeIds
        }
        val request = AiSearchPageRequest(
            page,
            PAGE_SIZE,
            requestIntent,
            completeMatchExcludeIds,
            possibleRelatedExcludeIds,
            currentMemberId()
        )
        // Trimmed and lowercased with Locale.ROOT, so " WB " matches "wb" whatever the device
        // locale is.
        val searchUrl = intent.searchUrl?.trim()?.lowercase(Locale.ROOT)
        // Order matters here. ZB_UNIT always goes to the company search, and then the normalised
        // searchUrl decides. Any other non-null intent type falls back to tender, so infoType is
        // consulted only when intentType is null.
        when {
            intent.intentType == AiSearchIntentType.ZB_UNIT -> requestCompany(request, intent, generation, page, initialLoad, token)
            searchUrl == SEARCH_URL_WIN_BID -> requestWinBid(request, intent, generation, page, initialLoad, token)
            searchUrl == SEARCH_URL_PURCHASE -> requestPurchase(request, intent, generation, page, initialLoad, token)
            searchUrl == SEARCH_URL_EARLY_BUSINESS -> requestEarlyBusiness(request, intent, infoType, generation, page, initialLoad, allowAreaRelaxation, areaRelaxed, token)
            searchUrl == SEARCH_URL_TENDER -> requestTender(request, intent, infoType, generation, page, initialLoad, allowAreaRelaxation, areaRelaxed, token)
            intent.intentType != null -> requestTender(request, intent, infoType, generation, page, initialLoad, allowAreaRelaxation, areaRelaxed, token)
            infoType == SEARCH_URL_WIN_BID -> requestWinBid(request, intent, generation, page, initialLoad, token)
            infoType == SEARCH_URL_PURCHASE -> requestPurchase(request, intent, generation, page, initialLoad, token)
            else -> requestTender(request, intent, infoType, generation, page, initialLoad, allowAreaRelaxation, areaRelaxed, token)
        }
    }

    private fun loadTreeOptions(
        forceRefresh: Boolean,
        cache: List<AiSearchTreeOption>?,
        state: MutableLiveData<AiSearchOptionsState>,
        request: () -> Observable<HttpResult<List<AiSearchTreeOption>>>,
        saveCache: (List<AiSearchTreeOption>) -> Unit,
        requestToken: () -> Long,
        isCurrentRequest: (Long) -> Boolean
    ) {
        // Cached options are served without a request unless forceRefresh is set.
        if (!forceRefresh && cache != null) {
            state.postValue(AiSearchOptionsState.Success(cache, fromCache = true))
            return
        }
        // A non-forced call is ignored while the state already reads Loading. forceRefresh always
        // starts a new request, and its newer token makes the older response be dropped.
        if (!forceRefresh && state.value is AiSearchOptionsState.Loading) return
        // The list passed in as cache rides along in Loading and Error, so the UI can keep showing
        // the previous options while loading or after a failure.
        val retainedData = cache.orEmpty()
        state.postValue(AiSearchOptionsState.Loading(cachedOptions = retainedData))
        val token = requestToken()
        val disposable = request()
            .withAiSearchTimeout()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ response ->
                if (!isCurrentRequest(token)) return@subscribe
                if (response.status != 200) {
                    state.postValue(
                        AiSearchOptionsState.Error(
                            message = response.msg,
                            cachedOptions = retainedData
                        )
                    )
                    return@subscribe
                }
                // toList copies the list. A null body caches an empty list, and because the cache
                // is then non-null, later non-forced calls serve that empty list without a
                // request.
                val data = response.data?.toList().orEmpty()
                saveCache(data)
                state.postValue(AiSearchOptionsState.Success(data, fromCache = false))
            }, {
                if (!isCurrentRequest(token)) return@subscribe
                state.postValue(
                    AiSearchOptionsState.Error(
                        message = it.message,
                        cachedOptions = retainedData
                    )
                )
            })
        // Both option loaders share this container and never clear it, so unit-type and
        // information-type loads can run side by side. Only onCleared stops them.
        optionsDisposable.add(disposable)
    }

    private fun beginRequest(): Long {
        requestToken++
        requestDisposable.clear()
        return requestToken
    }

    private fun replaceRequest(disposable: Disposable) {
        requestDisposable.clear()
        requestDisposable.add(disposable)
    }

    private fun cancelSearchRequests() {
        // Cancels the page request along with one-touch subscription and company monitoring, and
        // nulls their one-shot states. The option loaders and the permission check are left
        // running.
        requestToken++
        requestDisposable.clear()
        oneTouchSubscriptionToken++
        oneTouchSubscriptionDisposable.clear()
        isOneTouchSubscriptionLoading = false
        _oneTouchSubscriptionState.value = null
        companyMonitorToken++
        companyMonitorDisposable.clear()
        isCompanyMonitorLoading = false
        _companyMonitorState.value = null
    }

    private fun emit(state: AiSearchViewState) {
        // postValue delivers later on the main thread. Several posts made before it runs collapse
        // into the last one.
        _state.postValue(state)
    }

    private fun emitLoadFailedIfCurrent(
        token: Long,
        generation: Int,
        stage: String,
        clearPagingState: Boolean
    ) {
        if (!isCurrent(token)) return
        // Page callers pass initialLoad here, and intent recognition always passes true. A failed
        // first load cancels every search-side request, including one-touch subscription and
        // company monitoring, and then reports LoadFailed. A failed later page only emits Error
        // and cancels nothing.
        if (clearPagingState) {
            cancelSearchRequests()
            emit(AiSearchViewState.LoadFailed(generation, stage))
        } else {
            emit(AiSearchViewState.Error(generation, initialPage = false))
        }
    }

    /**
     * A response counts only if no newer request or cancel has bumped the token and onCleared has
     * not disposed the container. clear() leaves isDisposed false.
     */
    private fun isCurrent(token: Long) = token == requestToken && !requestDisposable.isDisposed

    private fun isCurrentOneTouchSubscription(token: Long) =
        token == oneTouchSubscriptionToken && !oneTouchSubscriptionDisposable.isDisposed

    private fun isCurrentCompanyMonitor(token: Long) =
        token == companyMonitorToken && !companyMonitorDisposable.isDisposed

    /**
     * Only the latest, not-cancelled check may publish a result; a stale or cancelled response
     * changes nothing.
     */
    private fun finishPermissionCheck(token: Long, result: AiSearchViewState) {
        if (token == permissionRequestToken && isPermissionChecking && !permissionDisposable.isDisposed) {
            isPermissionChecking = false
            permissionDisposable.clear()
            _permissionState.value = result
        }
    }

    private fun saveRecognizedIntent(
        generation: Int,
        intent: AiSearchIntentResponse
    ) {
        recognizedIntentByGeneration[generation] = intent
        // This keeps the four highest generation numbers, not the four most recent inserts.
        // Example: keys 1, 2, 3, 5, 7 sort in that order, and dropLast(4) leaves [1] to remove.
        if (recognizedIntentByGeneration.size > 4) {
            recognizedIntentByGeneration.keys
                .sorted()
                .dropLast(4)
                .forEach(recognizedIntentByGeneration::remove)
        }
    }

    /**
     * A memberId of zero or below is sent as null.
     */
    private fun currentMemberId(): Long? = UserInfoManager.getInstance().userInfo.memberId
        .takeIf { it > 0 }
        ?.toLong()

    // Takes the search models returned by the server into the requested intent;
    // sub-intents missing from the request fall back to the returned ones (except the company intent).
    private fun mergeResultIntent(
        requestIntent: AiSearchIntentResponse,
        resultIntent: AiSearchIntentResponse?
    ): AiSearchIntentResponse {
        if (resultIntent == null) return requestIntent
        val companySearchIntent = requestIntent.companySearchIntent?.let { requested ->
            resultIntent.companySearchIntent?.searchModel?.let { requested.copy(searchModel = it) } ?: requested
        }
        val businessSearchIntent = requestIntent.businessSearchIntent?.let { requested ->
            resultIntent.businessSearchIntent?.searchModel?.let { requested.copy(searchModel = it) } ?: requested
        } ?: resultIntent.businessSearchIntent
        val zbUnitTypeSearchIntent = requestIntent.zbUnitTypeSearchIntent?.let { requested ->
            resultIntent.zbUnitTypeSearchIntent?.searchModel?.let { requested.copy(searchModel = it) } ?: requested
        } ?: resultIntent.zbUnitTypeSearchIntent
        val complexSearchIntent = requestIntent.complexSearchIntent?.let { requested ->
            resultIntent.complexSearchIntent?.searchModel?.let { requested.copy(searchModel = it) } ?: requested
        } ?: resultIntent.complexSearchIntent
        val keywordSearchIntent = requestIntent.keywordSearchIntent?.let { requested ->
            resultIntent.keywordSearchIntent?.searchModel?.let { requested.copy(searchModel = it) } ?: requested
        } ?: resultIntent.keywordSearchIntent
        // Returned exclude ids replace the requested ones whenever they are non-null.
        return requestIntent.copy(
            companySearchIntent = companySearchIntent,
            businessSearchIntent = businessSearchIntent,
            zbUnitTypeSearchIntent = zbUnitTypeSearchIntent,
            complexSearchIntent = complexSearchIntent,
            keywordSearchIntent = keywordSearchIntent,
            completeMatchExcludeIds = resultIntent.completeMatchExcludeIds ?: requestIntent.completeMatchExcludeIds,
            possibleRelatedExcludeIds = resultIntent.possibleRelatedExcludeIds ?: requestIntent.possibleRelatedExcludeIds
        )
    }

    private fun emitSceneEmpty(
        pageIntent: AiSearchIntentResponse,
        generation: Int,
        returnedIntent: AiSearchIntentResponse?,
        oneTouchWord: String?,
        oneTouchArea: String?
    ) {
        // A null or unlisted intent type falls into the OPPORTUNITY scene.
        val scene = when (pageIntent.intentType) {
            AiSearchIntentType.PROJECT -> "PROJECT"
            AiSearchIntentType.BUSINESS -> "BUSINESS"
            AiSearchIntentType.COMPLEX -> "COMPLEX"
            AiSearchIntentType.ZB_UNIT -> "ZB_UNIT"
            AiSearchIntentType.ZB_UNIT_TYPE -> "ZB_UNIT_TYPE"
            AiSearchIntentType.KEYWORD -> "KEYWORD"
            AiSearchIntentType.AREA -> "AREA"
            else -> "OPPORTUNITY"
        }
        emit(
            AiSearchViewState.SceneEmpty(
                generation = generation,
                scene = scene,
                intent = pageIntent,
                resultIntent = returnedIntent,
                oneTouchWord = oneTouchWord,
                oneTouchArea = oneTouchArea
            )
        )
    }

    private fun handleTenderPage(
        page: AiSearchResultPage<AiSearchZbSearchResultItem>,
        intent: AiSearchIntentResponse,
        infoType: String,
        generation: Int,
        currentPage: Int,
        initialLoad: Boolean,
        allowAreaRelaxation: Boolean,
        areaRelaxed: Boolean,
        token: Long,
        earlyBusiness: Boolean
    ) {
        // Only the first page can end in a scene-empty state. An empty later page is emitted as a
        // normal Result.
        if (initialLoad && page.items.isNullOrEmpty()) {
            // An empty area search over the last three months is retried once over six months.
            if (
                intent.intentType == AiSearchIntentType.AREA &&
                allowAreaRelaxation &&
                !areaRelaxed &&
                intent.informationPublishTimeDuration == AiSearchInformationPublishTimeDuration.LAST_THREE_MONTHS
            ) {
                // The retry reuses the same token and page, so it still counts as the current
                // request. Passing allowAreaRelaxation = false and areaRelaxed = true limits
                // widening to a single attempt.
                requestPageInternal(
                    intent = intent.copy(
                        informationPublishTimeDuration = AiSearchInformationPublishTimeDuration.LAST_SIX_MONTHS
                    ),
                    infoType = infoType,
                    generation = generation,
                    page = currentPage,
                    initialLoad = initialLoad,
                    allowAreaRelaxation = false,
                    areaRelaxed = true,
                    token = token
                )
                return
            }
            emitSceneEmpty(mergeResultIntent(intent, page.intent), generation, page.intent, page.oneTouchWord, page.oneTouchArea)
            return
        }
        emit(
            AiSearchViewState.Result(
                generation = generation,
                initialPage = initialLoad,
                intent = mergeResultIntent(intent, page.intent),
                page = if (earlyBusiness) AiSearchPageResult.EarlyBusiness(page) else AiSearchPageResult.Tender(page)
            )
        )
    }

    private fun requestCompany(
        request: AiSearchPageRequest,
        intent: AiSearchIntentResponse,
        generation: Int,
        page: Int,
        initialLoad: Boolean,
        token: Long
    ) {
        val disposable = RetrofitNocacheApi.getInstance().service
            .aiSearchCompany(request)
            .withAiSearchTimeout()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ response ->
                if (!isCurrent(token)) return@subscribe
                val data = response.takeDataOrNull()
                if (!response.isSuccessful() || data == null) {
                    emitLoadFailedIfCurrent(token, generation, "company", initialLoad)
                    return@subscribe
                }
                val returnedIntent = mergeResultIntent(intent, data.intent)
                // A company result counts as empty only when it has no items and no named company
                // card.
                if (initialLoad && data.items.isNullOrEmpty() && data.companyCard?.name.isNullOrBlank()) {
                    emit(AiSearchViewState.SceneEmpty(generation, "ZB_UNIT", returnedIntent))
                    return@subscribe
                }
                emit(
                    AiSearchViewState.Result(
                        generation = generation,
                        initialPage = initialLoad,
                        intent = returnedIntent,
                        page = AiSearchPageResult.Company(data)
                    )
                )
            }, {
                emitLoadFailedIfCurrent(token, generation, "company", initialLoad)
            })
        replaceRequest(disposable)
    }

    private fun requestEarlyBusiness(
        request: AiSearchPageRequest,
        intent: AiSearchIntentResponse,
        infoType: String,
        generation: Int,
        page: Int,
        initialLoad: Boolean,
        allowAreaRelaxation: Boolean,
        areaRelaxed: Boolean,
        token: Long
    ) {
        val disposable = RetrofitNocacheApi.getInstance().service
            .aiSearchEarlyBusiness(request)
            .withAiSearchTimeout()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ response ->
                if (!isCurrent(token)) return@subscribe
                val data = response.takeDataOrNull()
                if (!response.isSuccessful() || data == null) {
                    emitLoadFailedIfCurrent(token, generation, "qqsj", initialLoad)
                    return@subscribe
                }
                handleTenderPage(data, intent, infoType, generation, page, initialLoad, allowAreaRelaxation, areaRelaxed, token, true)
            }, {
                emitLoadFailedIfCurrent(token, generation, "qqsj", initialLoad)
            })
        replaceRequest(disposable)
    }

    private fun requestTender(
        request: AiSearchPageRequest,
        intent: AiSearchIntentResponse,
        infoType: String,
        generation: Int,
        page: Int,
        initialLoad: Boolean,
        allowAreaRelaxation: Boolean,
        areaRelaxed: Boolean,
        token: Long
    ) {
        val disposable = RetrofitNocacheApi.getInstance().service
            .aiSearchTender(request)
            .withAiSearchTimeout()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ response ->
                if (!isCurrent(token)) return@subscribe
                val data = response.takeDataOrNull()
                if (!response.isSuccessful() || data == null) {
                    emitLoadFailedIfCurrent(token, generation, "zb", initialLoad)
                    return@subscribe
                }
                handleTenderPage(data, intent, infoType, generation, page, initialLoad, allowAreaRelaxation, areaRelaxed, token, false)
            }, {
                emitLoadFailedIfCurrent(token, generation, "zb", initialLoad)
            })
        replaceRequest(disposable)
    }

    private fun requestPurchase(
        request: AiSearchPageRequest,
        intent: AiSearchIntentResponse,
        generation: Int,
        page: Int,
        initialLoad: Boolean,
        token: Long
    ) {
        val disposable = RetrofitNocacheApi.getInstance().service
            .aiSearchPurchase(request)
            .withAiSearchTimeout()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ response ->
                if (!isCurrent(token)) return@subscribe
                val data = response.takeDataOrNull()
                if (!response.isSuccessful() || data == null) {
                    emitLoadFailedIfCurrent(token, generation, "cgyx", initialLoad)
                    return@subscribe
                }
                val returnedIntent = mergeResultIntent(intent, data.intent)
                if (initialLoad && data.items.isNullOrEmpty()) {
                    emitSceneEmpty(returnedIntent, generation, data.intent, data.oneTouchWord, data.oneTouchArea)
                    return@subscribe
                }
                emit(
                    AiSearchViewState.Result(
                        generation = generation,
                        initialPage = initialLoad,
                        intent = returnedIntent,
                        page = AiSearchPageResult.Purchase(data)
                    )
                )
            }, {
                emitLoadFailedIfCurrent(token, generation, "cgyx", initialLoad)
            })
        replaceRequest(disposable)
    }

    private fun requestWinBid(
        request: AiSearchPageRequest,
        intent: AiSearchIntentResponse,
        generation: Int,
        page: Int,
        initialLoad: Boolean,
        token: Long
    ) {
        val disposable = RetrofitNocacheApi.getInstance().service
            .aiSearchWinBid(request)
            .withAiSearchTimeout()
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ response ->
                if (!isCurrent(token)) return@subscribe
                val data = response.takeDataOrNull()
                if (!response.isSuccessful() || data == null) {
                    emitLoadFailedIfCurrent(token, generation, "wb", initialLoad)
                    return@subscribe
                }
                val returnedIntent = mergeResultIntent(intent, data.intent)
                if (initialLoad && data.items.isNullOrEmpty()) {
                    emitSceneEmpty(returnedIntent, generation, data.intent, data.oneTouchWord, data.oneTouchArea)
                    return@subscribe
                }
                emit(
                    AiSearchViewState.Result(
                        generation = generation,
                        initialPage = initialLoad,
                        intent = returnedIntent,
                        page = AiSearchPageResult.WinBid(data)
                    )
                )
            }, {
                emitLoadFailedIfCurrent(token, generation, "wb", initialLoad)
            })
        replaceRequest(disposable)
    }

    companion object {
        /**
         * Sent as the page size of every page request.
         */
        private const val PAGE_SIZE = 20
        /**
         * These are compared with the trimmed, lowercased searchUrl, and also with infoType
         * exactly as given.
         */
        private const val SEARCH_URL_EARLY_BUSINESS = "qqsj"
        private const val SEARCH_URL_TENDER = "zb"
        private const val SEARCH_URL_PURCHASE = "cgyx"
        private const val SEARCH_URL_WIN_BID = "wb"
    }
}
