package xyz.calretra.amps.control.dispatch;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import xyz.calretra.amps.control.dispatch.base.BaseParallelDispatcher;
import xyz.calretra.amps.control.filter.inter.ICalreTraMediationFilterInterface;
import xyz.calretra.amps.manager.inter.IAMPSUploadLogListener;
import xyz.calretra.amps.model.config.response.AdSourceModel;
import xyz.calretra.amps.model.config.response.SpaceModel;
import xyz.calretra.amps.tool.AMPSListUtil;

/**
 * 并行按优先级分发：C2S、S2S、WF 广告源各自按优先级分组同时请求，
 * 同一优先级的源全部失败后再请求下一优先级
 */
public class CalreTraMediationParallelPriorityDispatcher extends BaseParallelDispatcher {
    public CalreTraMediationParallelPriorityDispatcher(SpaceModel spaceModel, IAMPSUploadLogListener amapUploadLogListener, ICalreTraMediationFilterInterface filterInterface,
                                                      Map<String, AdSourceModel> adSourceCacheMap) {
        super(spaceModel, amapUploadLogListener, filterInterface, adSourceCacheMap);
    }

    @Override
    public List<AdSourceModel> fetchAdSources(AdSourceModel adSourceModel)
    {
        // 状态 6：加载失败
        if(!isC2SOrS2SAdSource(adSourceModel.getBiddingType()) && (adSourceModel.getAdStatus() != 6 || hasReadyWfSource())){
            return null;
        }

        List<AdSourceModel> dispatchAdSourceList = new ArrayList<>();
        // The next group of the same bidding type is polled only once every source sharing this
        // source's priority sort has reached status 6. Otherwise the list comes back empty.
        if (canDispatchPriority(adSourceModel)) {
            List<AdSourceModel> temp;
            temp = pollByBiddingType(adSourceModel.getBiddingType());
            // C2S and S2S groups are dispatched whole. A WF source from the group is kept only if
            // isTopPrice accepts it.
            if(isC2SOrS2SAdSource(adSourceModel.getBiddingType())){
                AMPSListUtil.addDataToList(dispatchAdSourceList, temp);
            }else if(temp != null){
                for (AdSourceModel sourceModel : temp) {
                    if (isTopPrice(sourceModel)) {
                        AMPSListUtil.addDataToList(dispatchAdSourceList, sourceModel);
                    }
                }
            }
        }
        return dispatchAdSourceList;
    }

    @Override
    public List<AdSourceModel> collectInitialAdSources() {
        List<AdSourceModel> stageAdSources = new ArrayList<>();
        // Each queue gives up its first priority group at start, and every source in it is set to
        // status 1.
        appendAndActivate(pollByBiddingType("C2S"), stageAdSources, true);
        appendAndActivate(pollByBiddingType("S2S"), stageAdSources, true);
        appendAndActivate(pollByBiddingType("WF"), stageAdSources, true);
        return stageAdSources;
    }

    @Override
    public List<AdSourceModel> biddingTimeOut() {
        // No extra sources are dispatched on bidding timeout.
        return null;
    }

    /**
     * 从优先级链表中取出同一优先级的广告源
     *
     * @param biddingType C2S: c2sQueue, S2S: s2sQueue, 其他: wfQueue
     * @return List<AdSourceModel> ：第一个通过过滤的源 + 与其优先级相同且通过过滤的源
     */
    public List<AdSourceModel> pollByBiddingType(String biddingType){
        LinkedList<AdSourceModel> linkedList;
        if ("C2S".equalsIgnoreCase(biddingType)) {
            linkedList = this.c2sQueue;
        }
        else if ("S2S".equalsIgnoreCase(biddingType)) {
            linkedList = s2sQueue;
        }
        else {
            linkedList = wfQueue;
        }
        if(linkedList == null){
            return null;
        }
        AdSourceModel firstSource =  null;
        // Head entries that fail the filter are dropped from the queue. An empty queue or a null
        // head ends polling with null.
        do {
            if(!linkedList.isEmpty() && linkedList.getFirst() != null) {
                firstSource = linkedList.poll();
            }else{
                firstSource = null;
                break;
            }
        } while (!passesFilter(firstSource));

        if(firstSource == null){
            return null;
        }
        List<AdSourceModel> list = null;
        try {
            // This holds the priority sort, not a price. Grouping stops at the first entry with a
            // different sort, so a group is only complete when the queue is ordered by sort. For
            // example, sorts 1, 1, 2 poll the first two and leave 2 queued.
            int samePrice = firstSource.getPrioritySort();
            // Only status 0 is raised to 1. Other statuses are kept.
            if(firstSource.getAdStatus() == 0){
                firstSource.setAdStatus(1);
            }
            list = new ArrayList<>();
            list.add(firstSource);

            while(!linkedList.isEmpty() && linkedList.getFirst() != null){
                if(linkedList.getFirst().getPrioritySort() != samePrice){
                    break;
                }
                AdSourceModel currentSource = linkedList.poll();
                // Entries of the same priority that fail the filter are still removed from the
                // queue.
                if(!passesFilter(currentSource)){
                    continue;
                }
                if(currentSource.getAdStatus() == 0){
                    currentSource.setAdStatus(1);
                }
                list.add(currentSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 判断同一竞价类型中与当前源优先级相同的广告源是否都已加载失败
     * @param adSourceModel Source
     * @return True 全部失败，可以请求下一优先级，False 仍有未失败的源
     */
    public boolean canDispatchPriority(AdSourceModel adSourceModel) {
        // Returns false for a null source or a missing list, so no further group is polled.
        if(adSourceModel == null){
            return false;
        }
        List<AdSourceModel> paramAdSourceList = null;
        switch (adSourceModel.getBiddingType()) {
            case "C2S":
                paramAdSourceList = this.c2sAdSources;
                break;
            case "S2S":
                paramAdSourceList = s2sAdSources;
                break;
            default:
                paramAdSourceList = this.wfAdSources;
                break;
        }
        if(paramAdSourceList == null) {
            return false;
        }
        int currSort = adSourceModel.getPrioritySort();
        // This checks the full source list rather than the queue, so sources already polled still
        // count.
        for (AdSourceModel sourceModel : paramAdSourceList) {
            if (currSort == sourceModel.getPrioritySort() && sourceModel.getAdStatus() != 6) {
                return false;
            }
        }
        return true;
    }

}
