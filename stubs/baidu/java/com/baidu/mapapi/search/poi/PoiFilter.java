// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiFilter: an industry
// filter and sort order that a POI search passes to the server. stubs/baidu's data holds no
// industry details (ratings, groupons, discounts), so its searches keep the filter unused.
package com.baidu.mapapi.search.poi;

public final class PoiFilter {
    final IndustryType industryType;
    final SortName sortName;
    final int sortRule;
    final boolean isGroupon;
    final boolean isDiscount;

    private PoiFilter(Builder builder) {
        industryType = builder.industryType;
        sortName = builder.sortName;
        sortRule = builder.sortRule;
        isGroupon = builder.isGroupon;
        isDiscount = builder.isDiscount;
    }

    public enum IndustryType {
        HOTEL,
        CATER,
        LIFE
    }

    /** A name to sort an industry's POIs by. */
    public interface SortName {
    }

    public static final class Builder {
        private IndustryType industryType;
        private SortName sortName;
        private int sortRule;
        private boolean isGroupon;
        private boolean isDiscount;

        public Builder industryType(IndustryType industryType) {
            this.industryType = industryType;
            return this;
        }

        public Builder sortName(SortName sortName) {
            this.sortName = sortName;
            return this;
        }

        public Builder sortRule(int sortRule) {
            this.sortRule = sortRule;
            return this;
        }

        public Builder isGroupon(boolean isGroupon) {
            this.isGroupon = isGroupon;
            return this;
        }

        public Builder isDiscount(boolean isDiscount) {
            this.isDiscount = isDiscount;
            return this;
        }

        public PoiFilter build() {
            return new PoiFilter(this);
        }
    }
}
