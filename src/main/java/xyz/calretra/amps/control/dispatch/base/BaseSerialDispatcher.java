package xyz.calretra.amps.control.dispatch.base;

import java.util.List;
import java.util.Map;

import xyz.calretra.amps.control.dispatch.CalreTraMediationDispatcher;
import xyz.calretra.amps.control.filter.inter.ICalreTraMediationFilterInterface;
import xyz.calretra.amps.manager.inter.IAMPSUploadLogListener;
import xyz.calretra.amps.model.config.response.AdSourceModel;
import xyz.calretra.amps.model.config.response.SpaceModel;

public abstract class BaseSerialDispatcher extends CalreTraMediationDispatcher {
    public BaseSerialDispatcher(SpaceModel spaceModel, IAMPSUploadLogListener amapUploadLogListener, ICalreTraMediationFilterInterface filterInterface, Map<String, AdSourceModel> adSourceCacheMap) {
        super(spaceModel, amapUploadLogListener, filterInterface, adSourceCacheMap);
    }

    /**
     * True when there are no bidding sources, or when every C2S and S2S source is above status 2.
     * Null entries, and entries whose bidding type does not match their list, are ignored.
     */
    public boolean canDispatchSerial() {
        if (!hasBiddingSources()) {
            return true;
        }
        // 仍有状态不大于 2 的竞价源时不能分发
        if (this.c2sAdSources != null && this.c2sAdSources.size() > 0) {
            for (AdSourceModel sourceModel : this.c2sAdSources) {
                if (sourceModel == null || !"C2S".equalsIgnoreCase(sourceModel.getBiddingType())) {
                    continue;
                }
                if (sourceModel.getAdStatus() <= 2) {
                    return false;
                }
            }
        }
        if (this.s2sAdSources != null && this.s2sAdSources.size() > 0) {
            for (AdSourceModel sourceModel : this.s2sAdSources) {
                if (sourceModel == null || !"S2S".equalsIgnoreCase(sourceModel.getBiddingType())) {
                    continue;
                }
                if (sourceModel.getAdStatus() <= 2) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean hasBiddingSources() {
        // True if either the C2S or the S2S list has at least one entry, even a null one.
        return !(this.c2sAdSources == null || this.c2sAdSources.size() == 0) || !(this.s2sAdSources == null || this.s2sAdSources.size() == 0);
    }

    /**
     * True as soon as any non-null WF source has status 5. A null or empty list gives false.
     */
    public boolean hasExpiredAd() {
        if (this.wfAdSources == null || this.wfAdSources.size() == 0) {
            return false;
        }
        for (AdSourceModel sourceModel : this.wfAdSources) {
            if (sourceModel == null) {
                continue;
            }
            if (sourceModel.getAdStatus() == 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the status on every non-null entry, but setting 6 leaves statuses 3 and 5 alone. For
     * example, statuses 1, 3, 5 become 6, 3, 5.
     */
    public void updateAdStatus(List<AdSourceModel> list, int status) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (AdSourceModel sourceModel : list) {
            if (sourceModel == null) {
                continue;
            }
            if (status != 6) {
                sourceModel.setAdStatus(status);
                continue;
            }
            // 置为失败时保留状态 3 和 5
            if (sourceModel.getAdStatus() != 3 && sourceModel.getAdStatus() != 5) {
                sourceModel.setAdStatus(status);
            }
        }
    }
}
