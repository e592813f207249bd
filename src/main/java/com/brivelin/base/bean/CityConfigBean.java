package com.brivelin.base.bean;

import java.util.List;

/**
 * A city's configuration as the backend gives it (cached as JSON in the config folder): the
 * house filters that the map's filter menu offers.
 */
public class CityConfigBean {
    /** The filters of the map's "more" menu. */
    public CheckFilterGroup more;

    public static class CheckFilterGroup {
        public List<CheckFilter> filters;

        /** One filter: its title, the request field it sets, and its options. */
        public static class CheckFilter {
            public String name;
            /** "price" (values "min-max", 0 for no bound), "room" (bedroom counts) or "rentType". */
            public String key;
            /** Several options can be chosen together. */
            public boolean multi;
            public List<CheckFilterItem> options;

            public static class CheckFilterItem {
                public String name;
                public String value;
            }
        }
    }
}
