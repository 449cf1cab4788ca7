package xyz.calretra.amps.control.dispatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xyz.calretra.amps.control.dispatch.base.BaseParallelDispatcher;
import xyz.calretra.amps.control.filter.inter.ICalreTraMediationFilterInterface;
import xyz.calretra.amps.manager.inter.IAMPSUploadLogListener;
import xyz.calretra.amps.model.config.response.AdSourceModel;
import xyz.calretra.amps.model.config.response.SpaceModel;
import xyz.calretra.amps.tool.AMPSListUtil;

/**
 * 并行同价分发：C2S、S2S 竞价源与最高价的 WF 广告源组同时请求
 */
public class CalreTraMediationParallelSamePriceDispatcher extends BaseParallelDispatcher {
    public CalreTraMediationParallelSamePriceDispatcher(SpaceModel spaceModel, IAMPSUploadLogListener amapUploadLogListener, ICalreTraMediationFilterInterface filterInterface,
                                                       Map<String, AdSourceModel> adSourceCacheMap) {
        super(spaceModel, amapUploadLogListener, filterInterface, adSourceCacheMap);
    }
    @Override
    public List<AdSourceModel> fetchAdSources(AdSourceModel adSourceModel)
    {
        List<AdSourceModel> dispatchAdSourceList = new ArrayList<>();
        // A bidding callback always refills its own type through getDispatchCount(true), whatever
        // its status. It never touches the WF group.
        if (isC2SOrS2SAdSource(adSourceModel.getBiddingType())) {
            AMPSListUtil.addDataToList(dispatchAdSourceList, getBiddingAdSources(getDispatchCount(true), adSourceModel.getBiddingType()));
            return dispatchAdSourceList;
        }

        // 状态 6：加载失败
        if("WF".equalsIgnoreCase(adSourceModel.getBiddingType()) && adSourceModel.getAdStatus() == 6 && !hasReadyWfSource()){
            if (isUniquePrice(adSourceModel)) {
                List<AdSourceModel> temp = pollHighestEcpmGroup();
                if(temp != null && isTopPrice(temp.get(0))){
                    AMPSListUtil.addDataToList(dispatchAdSourceList, temp);
                }
            }
            return dispatchAdSourceList;
        }

        return null;
    }

    @Override
    public List<AdSourceModel> collectInitialAdSources() {
        // 依次收集 C2S、S2S 与 WF 广告源
        List<AdSourceModel> stageAdSources = new ArrayList<>();
        // Bidding sources pass activate false, so their status stays as it is. Only the WF group
        // is set to status 1.
        appendAndActivate(getBiddingAdSources(bidConcurrency, "C2S"), stageAdSources, false);
        appendAndActivate(getBiddingAdSources(bidConcurrency, "S2S"), stageAdSources, false);
        appendAndActivate(pollHighestEcpmGroup(), stageAdSources, true);
        return stageAdSources;
    }

    @Override
    public List<AdSourceModel> biddingTimeOut() {
        return null;
    }

}
