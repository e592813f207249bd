package cn.brivelin.map.entity;

/**
 * The map screens' shared state.
 */
public class MapStaticParams {
    /** True until the map has settled for the first time. */
    public static boolean isMapNeedInit = true;
    /** The kind of markers the map shows now. */
    public static MapFinalParams.MarkerType markerType = MapFinalParams.MarkerType.CLUSTER;
}
