package xyz.calretra.amps.control.dispatch;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import xyz.calretra.amps.common.AMPSErrorCode;
import xyz.calretra.amps.control.dispatch.inter.IMediationDispatcherInterface;
import xyz.calretra.amps.control.filter.inter.ICalreTraMediationFilterInterface;
import xyz.calretra.amps.manager.inter.IAMPSUploadLogListener;
import xyz.calretra.amps.model.config.response.AdSourceModel;
import xyz.calretra.amps.model.config.response.AuctionStrategyModel;
import xyz.calretra.amps.model.config.response.LoadStrategyModel;
import xyz.calretra.amps.model.config.response.MinorExploreStrategyModel;
import xyz.calretra.amps.model.config.response.MinorStrategyModel;
import xyz.calretra.amps.model.config.response.SpaceModel;
import xyz.calretra.amps.report.AMPSEventReportCode;
import xyz.calretra.amps.tool.AMPSLogUtil;
import xyz.calretra.amps.tool.util.AMPSDateUtil;
import xyz.calretra.amps.tool.util.AMPSRandomUtil;

/**
 * launch dispatch
 */
public abstract class CalreTraMediationDispatcher implements IMediationDispatcherInterface {
    /**
     * Holds the runtime class's simple name, so log lines name the concrete dispatcher subclass.
     */
    private final String TAG = this.getClass().getSimpleName();

    private SpaceModel spaceModel;

    private ICalreTraMediationFilterInterface filterInterfaceImp;

    private int mAdRequestType;

    private Map<String, AdSourceModel> loadAdResourceDatas;

    public int bidConcurrency = 1;
    public int wfConcurrency = 1;
    public int accelerator = 1;//1:concurrent  0:non-concurrent
    public int priorityEnabled = 0;
    public int samePriceEnabled = 0;

    //s2s ads
    public List<AdSourceModel> s2sAdSources = null;
    //c2s ads
    public List<AdSourceModel> c2sAdSources = null;
    //waterfall ads
    public List<AdSourceModel> wfAdSources = new ArrayList<>();

    //s2s ads queue, used when priority is enabled
    public LinkedList<AdSourceModel> s2sQueue;
    //c2s ads queue, used when priority is enabled
    public LinkedList<AdSourceModel> c2sQueue;
    //waterfall ads queue, used when priority or same price is enabled
    public LinkedList<AdSourceModel> wfQueue;

    //current highest price
    private int mCurrentHighestPrice;

    private int mWeightRandomNum = 0;//weight random num

    public IAMPSUploadLogListener uploadLogListener;//report event listener

    public CalreTraMediationDispatcher(SpaceModel spaceModel, IAMPSUploadLogListener uploadLogListener, ICalreTraMediationFilterInterface filterInterface, Map<String, AdSourceModel> loadAdResourceDatas){

        // With no space model every field keeps its default: concurrency 1, null bidding lists, an
        // empty waterfall list and no queues.
        if (spaceModel == null) {
            return;
        }

        this.spaceModel = spaceModel;
        this.uploadLogListener = uploadLogListener;
        this.filterInterfaceImp = filterInterface;

        //config info newLoadStrategy
        LoadStrategyModel loadStrategyModel = spaceModel.getLoadStrategy();
        if(loadStrategyModel != null){
            // Queue sizes of zero or below fall back to 1, so at least one source is dispatched
            // per round under this strategy.
            this.bidConcurrency = loadStrategyModel.getBidQueue() > 0 ? loadStrategyModel.getBidQueue() : 1;
            this.wfConcurrency = loadStrategyModel.getWfQueue() > 0 ? loadStrategyModel.getWfQueue() : 1;
            this.mAdRequestType = loadStrategyModel.getBidMethod();
            this.accelerator = loadStrategyModel.getIsAccelerator();
            this.priorityEnabled = loadStrategyModel.getIsPriority();
            this.samePriceEnabled = loadStrategyModel.getIsSamePrice();


            // With priority on, the bid method is forced to 0, so handleWFRaisePrice never raises
            // C2S or S2S sources.
            if(1==priorityEnabled){
                //The bidding priority returns the highest price first
                mAdRequestType = 0;
            }
        }
        else{

            // old loadStrategy
            this.bidConcurrency = spaceModel.getBidParallelNum();
            this.wfConcurrency = spaceModel.getWaterfallParallelNum();

        }

        this.loadAdResourceDatas = loadAdResourceDatas;
        // One space-level number is checked against every source's weight range, so all three
        // lists use the same draw.
        mWeightRandomNum = spaceModel.getWeightRandomNum();
        //process advertisers
        List<AdSourceModel> localS2SAdSources = spaceModel.getS2sAdSourceList();
        List<AdSourceModel> localC2SAdSources = spaceModel.getC2sAdSourceList();
        List<AdSourceModel> localWFAdSources = spaceModel.getWfAdSourceList();

        if(localS2SAdSources != null && localS2SAdSources.size() > 0){
            this.s2sAdSources = localS2SAdSources;
            for (AdSourceModel adSourceModel : localS2SAdSources) {
                int startWeight = adSourceModel.getStartWeight();
                int endWeight = adSourceModel.getEndWeight();

                boolean hitWeight = AMPSRandomUtil.isHitRandomNum(startWeight, endWeight, mWeightRandomNum);
                adSourceModel.setHitWeight(hitWeight);
            }
            if (priorityEnabled == 1) {
                //priority sort
                sortByEcpm(s2sAdSources);

                // The queue is built after sorting, so it is consumed in priority-then-ecpm order.
                s2sQueue = new LinkedList<>(s2sAdSources);
            }

        }

        if(localC2SAdSources != null && localC2SAdSources.size() > 0){
            this.c2sAdSources = localC2SAdSources;
            for (AdSourceModel adSourceModel : localC2SAdSources) {
                int startWeight = adSourceModel.getStartWeight();
                int endWeight = adSourceModel.getEndWeight();
                boolean hitWeight = AMPSRandomUtil.isHitRandomNum(startWeight, endWeight, mWeightRandomNum);
                adSourceModel.setHitWeight(hitWeight);
            }

            if (priorityEnabled == 1) {
                //priority sort
                sortByEcpm(c2sAdSources);

                c2sQueue  = new LinkedList<>(c2sAdSources);
            }

        }

        if(localWFAdSources != null && localWFAdSources.size() > 0){
            wfAdSources.addAll(localWFAdSources);
        }

        //add minor adSources
        addMinorAdSourceListToWFAdSourceList(spaceModel);

        //alliance sorting
        if(wfAdSources!=null && wfAdSources.size()>0){
            for (AdSourceModel adSourceModel : wfAdSources) {
               //keep the configured ecpm for reporting
               adSourceModel.setReportEcpm(adSourceModel.getEcpm());
                int startWeight = adSourceModel.getStartWeight();
                int endWeight = adSourceModel.getEndWeight();

                boolean hitWeight = AMPSRandomUtil.isHitRandomNum(startWeight, endWeight, mWeightRandomNum);
                adSourceModel.setHitWeight(hitWeight);
            }

            //sorted by price
            sortByEcpm(wfAdSources);

            if(priorityEnabled==1 || samePriceEnabled==1){

                //to use link list
                wfQueue = new LinkedList<>(wfAdSources);
            }

            // This is the first source after sorting. It is the highest ecpm only when priority is
            // off, because priority is compared first. It caps waterfall raises.
            mCurrentHighestPrice = wfAdSources.get(0).getEcpm();

        }

    }


    /**
     * get minor adSourceLists
     * @param spaceModel
     */
    private void addMinorAdSourceListToWFAdSourceList(SpaceModel spaceModel){
        if (spaceModel == null){
            return;
        }
        try{
            //Get minor ad source policy
            MinorExploreStrategyModel minorExploreStrategyModel = spaceModel.getWfExploreStrategy();
            if(minorExploreStrategyModel == null ){
                return;
            }

            // Get the current hour, when it is less than 0, it means that the acquisition failed
            int currHour = AMPSDateUtil.getCurrentHour();
            if (currHour < 0 ){
                return;
            }

            //Time strategy, the default strategy is placed at the end of the time strategy collection
            List<MinorStrategyModel> minorStrategyModelList = minorExploreStrategyModel.getTimeStrategy();
            if(minorStrategyModelList == null || minorStrategyModelList.isEmpty()){
                minorStrategyModelList = new ArrayList<>();
            }

            MinorStrategyModel defaultMinorStrategyModel = minorExploreStrategyModel.getDefaultStrategy();
            if(defaultMinorStrategyModel != null ){
                // The default goes last, so a matching time strategy always wins over it.
                minorStrategyModelList.add(defaultMinorStrategyModel);
            }

            int minorRate = 0;
            for(MinorStrategyModel minorStrategyModel : minorStrategyModelList){
                if(minorStrategyModel != null && isHitMinorTimeStrategy(minorStrategyModel, currHour)){
                    minorRate = minorStrategyModel.getRate();
                    break;
                }
            }
            // A rate of zero or less, or no matching strategy, adds no minor sources.
            if(minorRate <= 0){
                return;
            }

            List<AdSourceModel> minorAdSourceList = spaceModel.getMinorAdSourceList();
            if(minorAdSourceList == null || minorAdSourceList.isEmpty()){
                return;
            }

            //If the additional radio rate is greater than 100%, it is also 100%
            minorRate = minorRate > 100 ? 100 : minorRate;
            //The percentage of additional ads in the overall ad configuration priority
            double rateNum = minorRate / 100D;
            //The total number of additional advertisers, rounded down
            int totalNum = (int) Math.floor(rateNum * minorAdSourceList.size());

            //random out minor adSources
            List<AdSourceModel> randomOutSourceModelList = new ArrayList<>();

            int Len = minorAdSourceList.size();
            totalNum = Math.min(totalNum, Len);

            if (totalNum == Len){
                randomOutSourceModelList.addAll(minorAdSourceList);
                for(AdSourceModel adSourceModel : randomOutSourceModelList){
                    adSourceModel.setMinor(1);
                }
            }else{
                Random rd = new Random();
                // Partial shuffle: each draw takes an index in the first Len - i slots and swaps
                // the pick to the tail, so a picked source is not drawn again. This reorders the
                // model's own minor list.
                for (int i=0; i < totalNum; i++){
                    int random = rd.nextInt(Len - i);
                    AdSourceModel adSourceModel = minorAdSourceList.get(random);
                    if (adSourceModel != null ){
                        adSourceModel.setMinor(1);
                        randomOutSourceModelList.add(adSourceModel);
                        //Swap the add source to the end
                        Collections.swap(minorAdSourceList,random, Len-1-i);
                    }
                }
            }
            if(randomOutSourceModelList.isEmpty()){
                return;
            }
            wfAdSources.addAll(randomOutSourceModelList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * upPrice bidding
     * @param adSourceModel
     */
    private void handleBiddingRaisePrice(AdSourceModel adSourceModel){

        if (adSourceModel == null){
            return;
        }
        String biddingType = adSourceModel.getBiddingType();
        if (!isC2SOrS2SAdSource(biddingType)){
            return;
        }

        AuctionStrategyModel auctionStrategyModel = adSourceModel.getAuctionStrategy();
        if(auctionStrategyModel == null){
            return;
        }

        //only once
        if (auctionStrategyModel.isRaise()) {
            return;
        }

        //not hit
        boolean isHit = AMPSRandomUtil.isHitRandomNum(auctionStrategyModel.getEffectRate());
        if (!isHit) {
            return;
        }
        auctionStrategyModel.setHit(true);
        //set hit and raisePrice
        auctionStrategyModel.setRaise(true);
        /**
         * c2s and s2s up price
         * report ecpm is not modified
         */
        int raiseSortPrice = auctionStrategyModel.getRaiseSortPrice();
        int ecpm = adSourceModel.getEcpm();
        ecpm += raiseSortPrice;
        adSourceModel.setEcpm(ecpm);
        auctionStrategyModel.setOriginEcpm(ecpm);

        if(auctionStrategyModel.getSecondPrice() > 0){
            int secondPrice = auctionStrategyModel.getSecondPrice();
            secondPrice += raiseSortPrice;
            //up second price
            auctionStrategyModel.setSecondPrice(secondPrice);
        }

    }

    /**
     * wf adSource up price
     * @param adSourceList
     */
    private void handleWFRaisePrice(List<AdSourceModel> adSourceList){
        if (adSourceList == null || adSourceList.isEmpty()) {
            return;
        }

        for (AdSourceModel adSourceModel : adSourceList) {

            if (adSourceModel == null) {
                continue;
            }
            String biddingType = adSourceModel.getBiddingType();

            //bidding ad sources are raised separately when the bid method is 1
            if (isC2SOrS2SAdSource(biddingType) && (mAdRequestType == 1)) {

                handleBiddingRaisePrice(adSourceModel);
                continue;
            }


            //only waterfall ad sources below
            if (!"WF".equalsIgnoreCase(biddingType)) {
                continue;
            }
            int originEcpm;
            AuctionStrategyModel auctionStrategyModel = adSourceModel.getAuctionStrategy();
            if (auctionStrategyModel == null) {
                continue;
            }
            //only once
            if (auctionStrategyModel.isRaise()) {
                continue;
            }
            int ecpm = adSourceModel.getEcpm();
            //set originPrice
            auctionStrategyModel.setOriginEcpm(ecpm);

            //not hit
            boolean isHit = AMPSRandomUtil.isHitRandomNum(auctionStrategyModel.getEffectRate());
            if (!isHit) {
                continue;
            }
            auctionStrategyModel.setHit(true);
            //set hit and raisePrice
            auctionStrategyModel.setRaise(true);
            int raiseSortPrice = auctionStrategyModel.getRaiseSortPrice();
            originEcpm = auctionStrategyModel.getOriginEcpm();
            int revisePrice = ecpm + raiseSortPrice;
            // The price exceeds the highest price
            if (revisePrice >= mCurrentHighestPrice && originEcpm < mCurrentHighestPrice) {
                revisePrice = mCurrentHighestPrice - 1;
            }
            //set revisePrice ecpm
            adSourceModel.setEcpm(revisePrice);
        }
    }

    /**
     * Determine if the current time strategy is matched
     * @param minorStrategyModel
     * @param currHour
     */
    private boolean isHitMinorTimeStrategy(MinorStrategyModel minorStrategyModel, int currHour){

        try{
            String timeStr = minorStrategyModel.getTime();
            if(TextUtils.isEmpty(timeStr)){
                return false;
            }

            if(!timeStr.contains("-")){
                return false;
            }
            String[] timeArray = timeStr.split("-");
            if (timeArray == null || timeArray.length < 2){
                return false;
            }

            int start = Integer.parseInt(timeArray[0]);
            int end = Integer.parseInt(timeArray[1]);

            //The current time is within the time period
            if(currHour >= start && currHour <= end){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;

    }

    /**
     *Get the maximum number of branches that can be dispatched
     * @param isBid         bidding adSource or waterfall adSource
     * @return              dispatch count
     */
    public int getDispatchCount(boolean isBid){

        // When accelerator is 0, nothing new is dispatched while any source is still in status 1
        // to 4.
        if(accelerator == 0 && hasLoadingResource()){
            return 0;
        }


        //getDispatchCount
        if(accelerator == 0){
            return isBid ? bidConcurrency : wfConcurrency;
        }else{
            // Any accelerator value other than 0 dispatches one source per call.
            return 1;
        }

    }

    /**
     * Check whether the advertiser passes the advertiser filter
     * @param adSourceModel
     * @return
     */
    public boolean passesFilter(AdSourceModel adSourceModel){
        boolean isPass = false;
        if(filterInterfaceImp != null){
            isPass = filterInterfaceImp.channelFilter(adSourceModel);
        }
        if (isPass){
            uploadLogListener.callBackUpLoadLog(adSourceModel, AMPSEventReportCode.EVENT_ADSOURCE_FILTER_SUCCESS_CODE, "", "", 0);
        }else{
            uploadLogListener.callBackUpLoadLog(adSourceModel, AMPSEventReportCode.EVENT_ADSOURCE_FILTER_FAIL_CODE, AMPSErrorCode.ReportLogErrorEnum.REPORT_LOG_ADSOURCE_FILTER_FAIL.getErrorCode(), AMPSErrorCode.ReportLogErrorEnum.REPORT_LOG_ADSOURCE_FILTER_FAIL.getErrorMsg(), 0);
            AMPSLogUtil.d("amps_log_tag", TAG + " filter not pass spaceId:" + adSourceModel.getSpaceId());

            adSourceModel.setAdStatus(6);
        }

        return isPass;

    }

    @Override
    public List<AdSourceModel> dispatch(AdSourceModel adSourceModel) {
        List<AdSourceModel> adSourceList = fetchAdSources(adSourceModel);
        // The raise runs after fetching, so only sources dispatched in this round are raised.
        handleWFRaisePrice(adSourceList);
        return adSourceList;
    }


    @Override
    public List<AdSourceModel> dispatchAdSourceByFloor() {

        return spaceModel.getFloorAdSourceList();
    }

    /**
     * Get the list of advertisers with bids
     * C2S\S2S The number to be fetched
     * type to get advertisers type
     * @return List<AdSourceModel>
     */
    public List<AdSourceModel> getBiddingAdSources(int count, String type) {

        List<AdSourceModel> adSourceList = new ArrayList<>();
        List<AdSourceModel> loadAdSources = s2sAdSources;
        if("C2S".equalsIgnoreCase(type)){
            loadAdSources = c2sAdSources;
        }
        if(loadAdSources == null || loadAdSources.size() <=0){
            return adSourceList;
        }

        for(AdSourceModel adSourceModel: loadAdSources){

            if(adSourceModel == null){
                continue;
            }

            String spaceId = adSourceModel.getSpaceId();
            if(TextUtils.isEmpty(spaceId)){
                continue;
            }

            boolean isPass = passesFilter(adSourceModel);
            if(!isPass){
                continue;
            }

            if(adSourceList.size() >= count){
                break;
            }

            if(adSourceModel.getAdStatus() == 0){
                adSourceModel.setAdStatus(1);
                adSourceList.add(adSourceModel);
            }

        }
        return adSourceList;
    }

    /**
     * Get the list of waterfall advertisers
     * @param count
     * @return
     */
    public List<AdSourceModel> getWaterfallAdSources(int count){
        List<AdSourceModel> adSourceList = new ArrayList<>();

        if(wfAdSources == null || wfAdSources.size() <=0){
            return adSourceList;
        }

        for(AdSourceModel adSourceModel: wfAdSources){
            if(adSourceModel == null){
                continue;
            }

            String spaceId = adSourceModel.getSpaceId();
            if(TextUtils.isEmpty(spaceId)){
                continue;
            }

            boolean isPass = passesFilter(adSourceModel);
            if(!isPass){
                continue;
            }

            if(adSourceList.size() >= count){
                break;
            }

            if(adSourceModel.getAdStatus() == 0){
                adSourceModel.setAdStatus(1);
                adSourceList.add(adSourceModel);
            }else if(adSourceModel.getAdStatus() == 3){
                adSourceList.add(adSourceModel);
            }
        }


        return adSourceList;
    }
    /**
     * First assign,
     * Bidding first and then waterfall
     * @return Advertiser collection
     */
    @Override
    public List<AdSourceModel> firstDisPatchAdSource() {

        List<AdSourceModel> adSourceList = collectInitialAdSources();

        handleWFRaisePrice(adSourceList);


        // The forward event is reported even when nothing was collected. An empty result is
        // returned as null.
        uploadLogListener.callBackUpLoadLog(null, AMPSEventReportCode.EVENT_FORWARD_RESULT_CODE, "", "", 0);

        if(adSourceList == null || adSourceList.size() ==0){
            return null;
        }

        return adSourceList;
    }

    /**
     *Return the advertisers with the highest price
     * @return
     */
    public List<AdSourceModel> pollHighestEcpmGroup(){

        if(wfQueue == null){
            return null;
        }

        AdSourceModel adSourceModel = null;
        //Take out the advertisers with the highest price
        while (!wfQueue.isEmpty() && wfQueue.getFirst() != null){
            AdSourceModel model = wfQueue.poll();
            //filter
            if(passesFilter(model)){
                adSourceModel = model;
                break;
            }
        }

        if(adSourceModel == null){
            return null;
        }

        List<AdSourceModel> adSourceList = null;
        try{

            int ecpm = adSourceModel.getEcpm();
            if(adSourceModel.getAdStatus() == 0){
                adSourceModel.setAdStatus(1);
            }
            adSourceList = new ArrayList<>();
            adSourceList.add(adSourceModel);

            //put into list
            while (wfQueue != null && !wfQueue.isEmpty() && wfQueue.getFirst()!=null){
                int queueEcpm = wfQueue.getFirst().getEcpm();
                // Compare the prices of advertisers for the second time
                if(queueEcpm == ecpm){
                    AdSourceModel tempModel = wfQueue.poll();

                    //filter
                    if(!passesFilter(tempModel)){
                        continue;
                    }

                    if(tempModel.getAdStatus() == 0){
                        tempModel.setAdStatus(1);
                    }
                    adSourceList.add(tempModel);
                }else{
                    break;
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return adSourceList;
    }

    /**
     * Is there an alliance advertiser ready
     * @return
     */
    public boolean hasReadyWfSource(){
        if(wfAdSources != null && wfAdSources.size()>0){
            for(AdSourceModel adSourceModel: wfAdSources){
                //Not an ad platform and not eligible
                if(adSourceModel == null || !"WF".equalsIgnoreCase(adSourceModel.getBiddingType())){
                    continue;
                }

                // Status 5 counts as a waterfall source that has already returned.
                if(adSourceModel.getAdStatus() == 5){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Is it the first price of the advertiser?
     * Compare bidding and alliance, if it is higher than what is returned finally
     * If there is one that is higher, return false
     * If not, return true
     * @return
     */
    public boolean isTopPrice(AdSourceModel adSourceModel){
        if(adSourceModel == null){
            return false;
        }

        if(c2sAdSources != null && c2sAdSources.size()>0){
            for(AdSourceModel model : c2sAdSources){
                //Not an ad platform and not eligible
                if(model == null || !"C2S".equalsIgnoreCase(model.getBiddingType())){
                    continue;
                }
                // Has this advertiser returned yet
                if(model.getAdStatus() != 5){
                    continue;
                }

                // What is the price of the returned advertiser?
                int ecpm = model.getEcpm();
                // Ties go against the candidate for C2S (>=) but in its favour for S2S (>) below.
                if(ecpm >= adSourceModel.getEcpm()){
                    return false;
                }

            }
        }

        if(s2sAdSources != null && s2sAdSources.size()>0){
            for(AdSourceModel model : s2sAdSources){
                //Not an ad platform and not eligible
                if(model == null || !"S2S".equalsIgnoreCase(model.getBiddingType())){
                    continue;
                }
                // Has this advertiser returned yet
                if(model.getAdStatus() != 5){
                    continue;
                }

                // What is the price of the returned advertiser?
                int ecpm = model.getEcpm();
                if(ecpm > adSourceModel.getEcpm()){
                    return false;
                }

            }
        }

        return true;
    }


    /**
     * Check if it is a bidding advertisement
     * @param biddingType
     * @return
     */
    public boolean isC2SOrS2SAdSource(String biddingType){
        boolean isBiddingAdSource = false;
        if(
           "C2S".equalsIgnoreCase(biddingType)
            || "S2S".equalsIgnoreCase(biddingType)
        ){
            isBiddingAdSource = true;
        }
        return isBiddingAdSource;
    }

    /**
     * Determine whether it is the only price
     * @return
     */
    public boolean isUniquePrice(AdSourceModel adSourceModel){
        if (adSourceModel == null || wfAdSources == null){

            return false;
        }

        int ecpm = adSourceModel.getEcpm();
        for(AdSourceModel model : wfAdSources){

            // Sources in status 6 (filtered out) are ignored when looking for the same price.
            if(model == adSourceModel || ecpm != model.getEcpm() || model.getAdStatus() == 6){
                continue;
            }

            return false;
        }

        return true;
    }

    /**
     * all advertiser ad_status
     */
    public boolean hasLoadingResource(){
        //Check the loading status of each advertiser
        try{
            // Statuses 1 to 4 count as still in progress. A null map is caught and reported as
            // nothing loading.
            for (AdSourceModel adSourceBean : loadAdResourceDatas.values()) {
                if(adSourceBean == null){
                    continue;
                }
                int adStatus = adSourceBean.getAdStatus();
                if(adStatus>=1&&adStatus<=4){
                    return true;
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * sort adSourceList by ecpm  hitWeight
     */
    public void sortByEcpm(List<AdSourceModel> adSourceList){
        // sort from ecpm big to little first
        Collections.sort(adSourceList, new Comparator<AdSourceModel>() {
            @Override
            public int compare(AdSourceModel o1, AdSourceModel o2) {
                try {
                    // If priority is enabled, the priority is judged first. The smaller the value, the higher the priority
                    if (priorityEnabled == 1) {
                        int priorityCompare = Integer.compare(o1.getPrioritySort(), o2.getPrioritySort());
                        if (priorityCompare != 0) {
                            return priorityCompare;
                        }
                    }

                    //arrive eCPM
                    int arriveCpmCompare = Integer.compare(o2.getEcpm(), o1.getEcpm());
                    if (arriveCpmCompare != 0) {
                        return arriveCpmCompare;
                    }

                    //reach weight
                    boolean isHitWeight1 = o1.isHitWeight();
                    boolean isHitWeight2 = o2.isHitWeight();
                    if (isHitWeight1 == isHitWeight2) {
                        return 0;
                    }
                    if (isHitWeight1) {
                        return -1;
                    }
                    else {
                        return 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return -1;
            }
        });

        for (AdSourceModel adSourceModel : adSourceList) {
            AMPSLogUtil.d("amps_log_tag"," sortAdSourceListByEcpm mWeightRandomNum:"+mWeightRandomNum+";getStartWeight:"+adSourceModel.getStartWeight()+";getEndWeight:"+adSourceModel.getEndWeight()+";getSeatId:"+adSourceModel.getSeatId());
        }
    }

    public abstract List<AdSourceModel> fetchAdSources(AdSourceModel adSourceModel);

    /**
     Collect the initial advertisers: C2S, S2S and then waterfall advertisers
     */
    public abstract List<AdSourceModel> collectInitialAdSources();

    @Override
    public abstract List<AdSourceModel> biddingTimeOut();

}
