package xyz.calretra.amps.control.dispatch.base;

import java.util.List;
import java.util.Map;

import xyz.calretra.amps.control.dispatch.CalreTraMediationDispatcher;
import xyz.calretra.amps.control.filter.inter.ICalreTraMediationFilterInterface;
import xyz.calretra.amps.manager.inter.IAMPSUploadLogListener;
import xyz.calretra.amps.model.config.response.AdSourceModel;
import xyz.calretra.amps.model.config.response.SpaceModel;
import xyz.calretra.amps.tool.AMPSListUtil;

public abstract class BaseParallelDispatcher extends CalreTraMediationDispatcher {

    public BaseParallelDispatcher(SpaceModel spaceModel, IAMPSUploadLogListener amapUploadLogListener, ICalreTraMediationFilterInterface filterInterface, Map<String, AdSourceModel> adSourceCacheMap) {
        super(spaceModel, amapUploadLogListener, filterInterface, adSourceCacheMap);
    }

    /**
     * Appends stageAdSources to dispatchAdSources. A null or empty stage list leaves the target
     * unchanged. With activate true, every non-null entry is set to status 1 first, whatever its
     * prior status.
     */
    public void appendAndActivate(List<AdSourceModel> stageAdSources, List<AdSourceModel> dispatchAdSources, boolean activate) {
        if (stageAdSources != null && !stageAdSources.isEmpty()) {
            if (activate) {
                for (AdSourceModel adSourceModel : stageAdSources) {
                    if (adSourceModel != null) {
                        adSourceModel.setAdStatus(1);
                    }
                }
            }
            AMPSListUtil.addDataToList(dispatchAdSources, stageAdSources);
        }
    }
}
