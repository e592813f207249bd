package cn.brivelin.map.entity;

/**
 * The map's fixed kinds.
 */
public class MapFinalParams {

    /** The kind of markers the map shows: districts (CLUSTER), zones, communities (HA), stations. */
    public enum MarkerType {
        CLUSTER, ZONE, HA, STATION
    }

    /** The degrees of an area, as the backend names them. */
    public enum DegreeType {
        district, zone, ha
    }

    /** The kinds of line: metro and bus. */
    public enum RouteType {
        met, bus
    }
}
