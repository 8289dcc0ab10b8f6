/*
 * Comparator that passes each comparison to one of two static methods chosen by kind, with the
 * owner object as context. Kind 0 orders session output configurations through a SurfaceSorter;
 * any other kind orders history records against a Map owner.
 */
package androidx.camera.core.internal.compat.workaround;

import androidx.camera.core.impl.SessionConfig;

import com.mapbox.search.record.HistoryDataProviderImpl;
import com.mapbox.search.record.HistoryRecord;

import java.util.Comparator;
import java.util.Map;

public final class OrderedComparator implements Comparator {
    public final int kind;
    public final Object owner;

    public OrderedComparator(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return SurfaceSorter.a((SurfaceSorter) this.owner, (SessionConfig.OutputConfig) first, (SessionConfig.OutputConfig) second);
            default:
                // Every kind except 0 takes this branch, so owner must be a Map and both compared
                // values HistoryRecords.
                return HistoryDataProviderImpl.F((Map) this.owner, (HistoryRecord) first, (HistoryRecord) second);
        }
    }
}
