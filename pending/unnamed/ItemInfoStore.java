/*
 * Tracks one h22 record per RecyclerView holder in infoMap and uses bits in h22.a to mark which
 * parts are set. setPostInfo fills the part under bit 8, and popFlaggedInfo takes out a part by
 * flag. A record is reset and returned to the h22.d pool once neither bit 4 nor bit 8 remains, and
 * removeHolder drops a holder from both changedHolders and infoMap.
 */
package unnamed;

public final class ItemInfoStore {
    public final dn1 infoMap = new dn1(0);
    public final fw0 changedHolders = new fw0(null);

    public final void setPostInfo(androidx.recyclerview.widget.n holder, wc1 processCallback) {
        dn1 holderMap = this.infoMap;
        // The existing record is reused when there is one, so setting bit 8 keeps any bits already
        // there, such as 4.
        h22 itemInfo = (h22) holderMap.get(holder);
        if (itemInfo == null) {
            itemInfo = h22.a();
            holderMap.put(holder, itemInfo);
        }
        itemInfo.c = processCallback;
        itemInfo.a |= 8;
    }

    /**
     * Example: a record with a = 12 popped with 8 keeps a = 4, returns c and stays mapped. Popping
     * 4 next leaves a = 0 and returns b, and the record is then removed and pooled.
     */
    public final wc1 popFlaggedInfo(androidx.recyclerview.widget.n holder, int flags) {
        dn1 holderMap = this.infoMap;
        wc1 itemInfo = null;
        int indexOfKey = holderMap.d(holder);
        if (indexOfKey >= 0) {
            h22 itemInfo2 = (h22) holderMap.i(indexOfKey);
            if (itemInfo2 != null) {
                int i = itemInfo2.a;
                if ((flags & i) != 0) {
                    int i2 = ~flags;
                    int i3 = i & i2;
                    itemInfo2.a = i3;
                    if (flags == 4) {
                        itemInfo = itemInfo2.b;
                    } else {
                        if (flags != 8) {
                            c.g("Must provide flag PRE or POST");
                            return null;
                        }
                        itemInfo = itemInfo2.c;
                    }
                    // Mask 12 covers bits 4 and 8. The fields are cleared before pooling so that a
                    // pooled record holds no references to old data.
                    if ((i3 & 12) == 0) {
                        holderMap.g(indexOfKey);
                        itemInfo2.a = 0;
                        itemInfo2.b = null;
                        itemInfo2.c = null;
                        h22.d.a(itemInfo2);
                    }
                    return itemInfo;
                }
            }
        }
        return null;
    }

    public final void clearPreFlag(androidx.recyclerview.widget.n nVar) {
        h22 itemInfo = (h22) this.infoMap.get(nVar);
        if (itemInfo == null) {
            return;
        }
        // Mask -2 clears only bit 1 and keeps every other bit.
        itemInfo.a &= -2;
    }

    public final void removeHolder(androidx.recyclerview.widget.n nVar) {
        fw0 changeList = this.changedHolders;
        // Scans from the end and marks only the last matching slot with fy0.d, setting c_2. A slot
        // already marked is left as it is.
        for (int size = changeList.g() - 1; size >= 0; size--) {
            if (nVar == changeList.h(size)) {
                Object[] objArr = changeList.e;
                if (objArr[size] != fy0.d) {
                    objArr[size] = fy0.d;
                    changeList.c_2 = true;
                }
                break;
            }
        }
        // Resets and pools the removed record the same way popFlaggedInfo does.
        h22 itemInfo = (h22) this.infoMap.remove(nVar);
        if (itemInfo != null) {
            itemInfo.a = 0;
            itemInfo.b = null;
            itemInfo.c = null;
            h22.d.a(itemInfo);
        }
    }
}
