package cn.brivelin.map.entity;

/**
 * The map's fixed kinds.
 */
public class MapFinalParams {

    /** The kind of markers the map shows: districts (CLUSTER), zones, communities (HA), stations. */
    public enum MarkerType {
        CLUSTER, ZONE, HA, STATION
    }

    /** The degrees of an area, as the backend names them (the code compares with district). */
    public enum DegreeType {
        district
    }

    /** The kinds of line (the line map names metro). */
    public enum RouteType {
        met
    }
}
