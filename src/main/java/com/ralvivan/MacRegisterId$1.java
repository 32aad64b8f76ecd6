package com.ralvivan;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

class MacRegisterId$1
        implements Callable<Map<Integer, MacMessages.MacRegisterId>> {

    @Override
    public Map<Integer, MacMessages.MacRegisterId> call() throws Exception {
        return buildLookup();
    }

    /**
     * Maps each id to its MacRegisterId, skipping entries with a null id. If two entries share an
     * id, the later one in values() order wins. The result cannot be modified.
     */
    public Map<Integer, MacMessages.MacRegisterId> buildLookup() {
        Map<Integer, MacMessages.MacRegisterId> ret = new HashMap<Integer, MacMessages.MacRegisterId>();
        for (MacMessages.MacRegisterId mr : MacMessages.MacRegisterId.values()) {
            if (mr.getId() != null) {
                ret.put(mr.getId(), mr);
            }
        }
        return Collections.unmodifiableMap(ret);
    }
}
