package xyz.calretra.amps.control.dispatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import xyz.calretra.amps.control.dispatch.base.BaseParallelDispatcher;
import xyz.calretra.amps.control.filter.inter.ICalreTraMediationFilterInterface;
import xyz.calretra.amps.manager.inter.IAMPSUploadLogListener;
import xyz.calretra.amps.model.config.response.AdSourceModel;
import xyz.calretra.amps.model.config.response.SpaceModel;
import xyz.calretra.amps.tool.AMPSListUtil;

/**
 * process dispatch need parallel dispatcher
 */
public class CalreTraMediationParallelDispatcher extends BaseParallelDispatcher {


    public CalreTraMediationParallelDispatcher(SpaceModel spaceModel, IAMPSUploadLogListener uploadLogListener, ICalreTraMediationFilterInterface filterInterface, Map<String, AdSourceModel> loadAdResourceDatas) {
        super(spaceModel, uploadLogListener, filterInterface, loadAdResourceDatas);
    }

    @Override
    public List<AdSourceModel> fetchAdSources(AdSourceModel adSourceInfo) {

        //C2S\S2S
        if (isC2SOrS2SAdSource(adSourceInfo.getBiddingType())) {
            List<AdSourceModel> dispatchAdSources = new ArrayList<AdSourceModel>();
            List<AdSourceModel> biddingAdSources = getBiddingAdSources(getDispatchCount(true), adSourceInfo.getBiddingType());
            AMPSListUtil.addDataToList(dispatchAdSources, biddingAdSources);

            return dispatchAdSources;

        } else if ("WF".equalsIgnoreCase(adSourceInfo.getBiddingType()) && adSourceInfo.getAdStatus() == 6) {
            //If there is already a loaded advertisement,
            //there is no need to create this advertisement.
            if (hasReadyWfSource()) {
                return Collections.emptyList();
            }

            List<AdSourceModel> dispatchAdSources = new ArrayList<AdSourceModel>();
            List<AdSourceModel> waterfallAdSources = getWaterfallAdSources(getDispatchCount(false));
            for (AdSourceModel model : waterfallAdSources) {
                // Only candidates that no returned bidding price beats are dispatched.
                if(isTopPrice(model)){
                    dispatchAdSources.add(model);
                }
            }

            return dispatchAdSources;
        } else {

            return Collections.emptyList();
        }

    }

    /**
     * collect initial ads for bidding and waterfall
     * @return  initialAdSources
     */
    @Override
    public List<AdSourceModel> collectInitialAdSources() {

        List<AdSourceModel> dispatchAdSources = new ArrayList<AdSourceModel>();
        List<AdSourceModel> biddingAdSources = getBiddingAdSources(bidConcurrency, "C2S");

        appendAndActivate(biddingAdSources, dispatchAdSources, false);
        biddingAdSources = getBiddingAdSources(bidConcurrency, "S2S");
        appendAndActivate(biddingAdSources, dispatchAdSources, false);

        // bidding, waterfall is different
        List<AdSourceModel> waterfallAdSources = getWaterfallAdSources(wfConcurrency);
        appendAndActivate(waterfallAdSources, dispatchAdSources, false);
        return dispatchAdSources;

    }

    @Override
    public List<AdSourceModel> biddingTimeOut() {
        return null;
    }

}
