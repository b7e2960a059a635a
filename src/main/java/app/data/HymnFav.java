package app.data;

import androidx.appcompat.widget.h1_2;

import c5.HashUtil;

import id.Intrinsics;

public final class HymnFav {
    public final String hymnId;
    public final String hymnSubtitle;
    public final String hymnType;
    public final String hymnNumber;

    public HymnFav(String hymnId,
            String hymnSubtitle,
            String hymnType,
            String hymnNumber) {
        super();
        Intrinsics.f("", hymnId);
        Intrinsics.f("hymnSubtitle", hymnSubtitle);
        Intrinsics.f("", hymnType);
        Intrinsics.f("hymnNumber", hymnNumber);
        this.hymnId = hymnId;
        this.hymnSubtitle = hymnSubtitle;
        this.hymnType = hymnType;
        this.hymnNumber = hymnNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HymnFav)) {
            return false;
        } else {
            HymnFav that = (HymnFav)other;
            if (!Intrinsics.areEqual(this.hymnId, that.hymnId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hymnSubtitle, that.hymnSubtitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hymnType, that.hymnType)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.hymnNumber, that.hymnNumber)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int idHash = this.hymnId.hashCode() * 31;
        int subtitleHash = HashUtil.e(this.hymnSubtitle, idHash, 31);
        int typeHash = HashUtil.e(this.hymnType, subtitleHash, 31);
        int result = this.hymnNumber.hashCode() + typeHash;
        return result;
    }

    @Override
    public final String toString() {
        return h1_2.f(new StringBuilder("").append(this.hymnId).append(", hymnSubtitle=").append(this.hymnSubtitle)
                .append("").append(this.hymnType).append(", hymnNumber="), this.hymnNumber, ")");
    }
}
