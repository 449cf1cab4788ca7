package xyz.calretra.amps.control.dispatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xyz.calretra.amps.control.dispatch.base.BaseSerialDispatcher;
import xyz.calretra.amps.control.filter.inter.ICalreTraMediationFilterInterface;
import xyz.calretra.amps.manager.inter.IAMPSUploadLogListener;
import xyz.calretra.amps.model.config.response.AdSourceModel;
import xyz.calretra.amps.model.config.response.SpaceModel;
import xyz.calretra.amps.tool.AMPSListUtil;

/**
 * 先请求竞价源 c2s和s2s, 回调后再请求wf源
 * 按照串行策略请求广告，WF 源按同价分组请求
 */
public class CalreTraMediationSerialSamePriceDispatcher extends BaseSerialDispatcher {
    // 标记 WF 广告源是否已开始分发
    private boolean isDispatchWFSort = false;
    public CalreTraMediationSerialSamePriceDispatcher(SpaceModel spaceModel, IAMPSUploadLogListener amapUploadLogListener, ICalreTraMediationFilterInterface filterInterface,
                                                     Map<String, AdSourceModel> adSourceCacheMap) {
        super(spaceModel, amapUploadLogListener, filterInterface, adSourceCacheMap);
    }

    @Override
    public List<AdSourceModel> fetchAdSources(AdSourceModel adSourceModel) {
        // A status-3 source is put back into wfQueue and re-sorted by eCPM. It then still runs
        // through the checks below.
        if(adSourceModel.getAdStatus() == 3){
            // 状态 3 的广告源重新加入 WF 队列
            if(this.wfQueue != null){
                this.wfQueue.add(adSourceModel);
                sortByEcpm(this.wfQueue);
            }
        }
        // A status-5 callback ends dispatch here, after any re-add above.
        if(adSourceModel.getAdStatus() == 5){
            return null;
        }
        // While any bidding source is still at status 2 or below, only bidding callbacks refill
        // bidding sources. WF callbacks get null.
        if (!canDispatchSerial()) {
            if(isC2SOrS2SAdSource(adSourceModel.getBiddingType())){
                // 还有竞价没有回调
                List<AdSourceModel> dispatchAdSourceList = new ArrayList<>();
                AMPSListUtil.addDataToList(dispatchAdSourceList, getBiddingAdSources(getDispatchCount(true), adSourceModel.getBiddingType()));

                return dispatchAdSourceList;
            }
            return null;
        }

        if (isDispatchWFSort) {
            // Later WF groups stop completely while any WF source has status 5.
            if(hasExpiredAd()){
                return null;
            }
            // 竞价源都已回调
            List<AdSourceModel> dispatchAdSourceList = new ArrayList<>();
            // A later group is polled only when isUniquePrice holds for the callback source.
            // Otherwise the list comes back empty, not null.
            if (isUniquePrice(adSourceModel)) {
                AMPSListUtil.addDataToList(dispatchAdSourceList, pollHighestEcpmGroup());
            }
            return dispatchAdSourceList;
        }else{
            // The flag is set before polling, so the first WF group skips the isUniquePrice check
            // and goes out only once.
            isDispatchWFSort = true;
            List<AdSourceModel> dispatchAdSourceList = new ArrayList<>();
            AMPSListUtil.addDataToList(dispatchAdSourceList, pollHighestEcpmGroup());

            return dispatchAdSourceList;
        }
    }

    @Override
    public List<AdSourceModel> collectInitialAdSources() {
        List<AdSourceModel> stageAdSources = new ArrayList<>();
        AMPSListUtil.addDataToList(stageAdSources, getBiddingAdSources(bidConcurrency, "C2S"));
        AMPSListUtil.addDataToList(stageAdSources, getBiddingAdSources(bidConcurrency, "S2S"));
        // With no bidding sources, the first WF group starts at once.
        if(!hasBiddingSources()) {
            isDispatchWFSort = true;
            List<AdSourceModel> temp = pollHighestEcpmGroup();
            if(temp != null){
                for (AdSourceModel adSourceModel : temp) {
                    // Every source in the initial group is set to status 1, whatever its prior
                    // status.
                    adSourceModel.setAdStatus(1);
                }
            }
            AMPSListUtil.addDataToList(stageAdSources, temp);
        }
        return stageAdSources;
    }

    @Override
    public List<AdSourceModel> biddingTimeOut() {
        // 竞价超时，不再请求竞价源
        if(isDispatchWFSort) return null;
        updateAdStatus(this.s2sAdSources, 6);
        updateAdStatus(this.c2sAdSources, 6);
        isDispatchWFSort = true;
        List<AdSourceModel> dispatchAdSourceList = new ArrayList<>();
        AMPSListUtil.addDataToList(dispatchAdSourceList, pollHighestEcpmGroup());
        return dispatchAdSourceList;
    }
}
