/*
 * Immutable value holder for one hymn_fav row whose four string fields must all be non-null, which
 * the constructor enforces with Kotlin's parameter checks. Equality compares all four fields, and
 * hashCode folds the same four fields into one int so it agrees with equals in hash-based
 * collections.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import util.HashUtil;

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
        // Each check throws if its argument is null and names the parameter in the message, so
        // every HymnFav has four non-null fields; that is why hashCode can call hashCode on hymnId
        // and hymnNumber directly.
        Intrinsics.checkNotNullParameter(hymnId, "hymnId");
        Intrinsics.checkNotNullParameter(hymnSubtitle, "hymnSubtitle");
        Intrinsics.checkNotNullParameter(hymnType, "hymnType");
        Intrinsics.checkNotNullParameter(hymnNumber, "hymnNumber");
        this.hymnId = hymnId;
        this.hymnSubtitle = hymnSubtitle;
        this.hymnType = hymnType;
        this.hymnNumber = hymnNumber;
    }

    /**
     * Two instances are equal only when all four strings are equal; comparison stops at the first
     * differing field, in the order id, subtitle, type, number.
     */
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
        // The running hash starts as hymnId's hash times 31, subtitle and type are folded in
        // through HashUtil.combine with multiplier 31, and hymnNumber's hash is added last with no
        // further multiply.
        int idHash = this.hymnId.hashCode() * 31;
        int subtitleHash = HashUtil.combine(this.hymnSubtitle, idHash, 31);
        int typeHash = HashUtil.combine(this.hymnType, subtitleHash, 31);
        int result = this.hymnNumber.hashCode() + typeHash;
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("HymnFav(hymnId=").append(this.hymnId).append(", hymnSubtitle=").append(this.hymnSubtitle)
                .append(", hymnType=").append(this.hymnType).append(", hymnNumber=").append(this.hymnNumber).append(")").toString();
    }
}
